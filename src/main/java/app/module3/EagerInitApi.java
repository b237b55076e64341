package app.module3;

/**
 * Marker for an api whose module is started as soon as the eager modules have registered their
 * apis, rather than on the api's first lookup.
 */
public interface EagerInitApi {
}
