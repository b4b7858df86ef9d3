/*
 * Checks SpringContext's static bean factory: properties passed to initialiseBeanFactory fill
 * placeholders in bean definitions, and a failed re-initialisation leaves the previously published
 * factory in place. Each test initialises first, so neither depends on run order.
 */
package com.garrerel.bi.cbis.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.Test;
import org.springframework.beans.factory.BeanFactory;

public class SpringContextTest {

    @Test
    public void resolvesPlaceholderFromProperties() {
        Properties properties = new Properties();
        properties.setProperty("application.name", "cbis-test");
        SpringContext.initialiseBeanFactory(properties);

        assertEquals("cbis-test", SpringContext.getBeanFactory().getBean("applicationName"));
    }

    @Test
    public void failedInitialiseKeepsEarlierFactory() {
        Properties properties = new Properties();
        properties.setProperty("application.name", "cbis-test");
        SpringContext.initialiseBeanFactory(properties);
        BeanFactory earlier = SpringContext.getBeanFactory();

        try {
            // Empty properties leave application.name unset, so the placeholder cannot resolve and
            // a RuntimeException is expected.
            SpringContext.initialiseBeanFactory(new Properties());
            fail("unresolved placeholder should stop the refresh");
        } catch (RuntimeException expected) {
        }
        // assertSame demands the identical instance, not merely an equivalent factory.
        assertSame(earlier, SpringContext.getBeanFactory());
    }
}
