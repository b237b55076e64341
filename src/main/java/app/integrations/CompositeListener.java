/*
 * Combines ContentModule and Refreshable in one type that has no members of its own.
 */
package app.integrations;

import marker2.ContentModule;

import app.callbacks2.Refreshable;

public final class CompositeListener implements ContentModule, Refreshable {
}
