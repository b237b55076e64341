package app.module3;

import kotlin.jvm.functions.Function0;

/**
 * Registry for apis
 */
public interface ServiceRegistry {
    /**
     * Method to register any api
     *
     * @param klass [Class] of [Api] to be registered
     * @param factory factory creating the api instance
     */
    public <T> void register(Class<T> klass, Function0<? extends T> factory);
}
