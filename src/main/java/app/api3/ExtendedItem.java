/*
 * Marker interface that adds nothing to ContentModule; NamedItem builds on it.
 */
package app.api3;

import marker2.ContentModule;

public interface ExtendedItem extends ContentModule {
}
