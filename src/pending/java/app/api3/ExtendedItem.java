package app.api3;

import app.content.ContentModule;

/**
 * Content module marker for extended items.
 */
public interface ExtendedItem extends ContentModule {
}
