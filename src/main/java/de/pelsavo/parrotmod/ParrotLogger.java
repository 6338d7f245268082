/*
 * Wraps SLF4J so callers log an info line, or an error with its exception, under a logger named
 * after their class.
 */
package de.pelsavo.parrotmod;

import org.slf4j.LoggerFactory;

public class ParrotLogger {
    public static void logInfo(Class<?> clazz, String message){
        LoggerFactory.getLogger(clazz).info(message);
    }

    public static void logError(Class<?> clazz, String message, Exception e){
        LoggerFactory.getLogger(clazz).error(message, e);
    }
}
