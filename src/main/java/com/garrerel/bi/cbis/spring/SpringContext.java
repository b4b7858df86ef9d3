package com.garrerel.bi.cbis.spring;

import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Get access to the context initialised via the Spring Framework.
 * This provides an ability to look up any bean managed by Spring in a ad hoc situation.
 */
public class SpringContext {

    /**
     * Initialise the bean factory for the Spring Framework.
     * @param properties values used to resolve placeholders in the Spring configuration.
     */
    public static void initialiseBeanFactory(Properties properties) {
    	
        PropertyPlaceholderConfigurer propConfig = new PropertyPlaceholderConfigurer();
        propConfig.setProperties(properties);
        
        // The no-argument constructor delays refresh so the configurer can be added first.
        ClassPathXmlApplicationContext appContext = new ClassPathXmlApplicationContext();
        appContext.setConfigLocation("/spring/appContext.xml");
        // Must be added before refresh(), which runs the post-processors; added later,
        // placeholders in the XML stay unresolved.
        appContext.addBeanFactoryPostProcessor(propConfig);
        
        appContext.refresh();

        // Set only after refresh succeeds; if it throws, any earlier factory stays.
        beanFactory = appContext;
    }

    /**
     * Returns null until initialiseBeanFactory completes.
     */
    public static BeanFactory getBeanFactory() {
        return beanFactory;
    }

    private static BeanFactory beanFactory;
}
