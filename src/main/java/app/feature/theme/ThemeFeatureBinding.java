package app.feature.theme;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;

// Has no members of its own; only implements the two interfaces.
public final class ThemeFeatureBinding implements ExtendedItem, Refreshable {
}
