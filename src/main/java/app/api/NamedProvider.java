/*
 * Adds a text accessor to the typed provider contract, fixed to Object.
 */
package app.api;

import app.registry.TypedProvider;

public interface NamedProvider extends TypedProvider<Object> {
    String getText();
}
