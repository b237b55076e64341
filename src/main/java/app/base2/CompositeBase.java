/*
 * Abstract base that joins the Refreshable and ProviderSource contracts and adds no members of its
 * own.
 */
package app.base2;

import app.callbacks2.Refreshable;

import app.tempo.ProviderSource;

public abstract class CompositeBase implements Refreshable, ProviderSource {
}
