package composite;

import app.callbacks2.Refreshable;
import content.ContentModule;
import interaction.Interaction;

public final class CompositeHandler implements ContentModule, Refreshable, Interaction {
}
