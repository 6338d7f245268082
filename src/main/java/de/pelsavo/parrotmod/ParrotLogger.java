package de.pelsavo.parrotmod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thin wrappers that fetch an SLF4J logger named after the given class on every call.
 */
public class ParrotLogger {
    public static void logInfo(Class<?> className, String message){
        Logger logger = LoggerFactory.getLogger(className);

        logger.info(message);
    }

    public static void logError(Class<?> className, String message, Exception e){
        Logger logger = LoggerFactory.getLogger(className);

        logger.error(message, e);
    }
}
