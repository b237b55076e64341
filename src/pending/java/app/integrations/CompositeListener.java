package app.integrations;

import content.ContentModule;

import app.callbacks2.Refreshable;

/**
 * Implements both content module and refresh contracts with no members of its own.
 */
public final class CompositeListener implements ContentModule, Refreshable {
}
