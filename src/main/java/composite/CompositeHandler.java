/*
 * Memberless final class typed as ContentModule, Refreshable and Interaction.
 */
package composite;

import app.callbacks2.Refreshable;
import marker2.ContentModule;
import interaction.Interaction;

public final class CompositeHandler implements ContentModule, Refreshable, Interaction {
}
