/*
 * Lets a type expose its configuration object, bounded to BaseModel subclasses.
 */
package app.tempo.module;

public interface Configurable<T extends BaseModel> {

    T getConfigs();
}
