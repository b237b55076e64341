/*
 * Defines a show rule whose AllInSetRule base gets an empty set of message types, unlike the
 * callout, dialog, bottom sheet and marketing rules.
 */
package app.rules;

import kotlin.collections.SetsKt;

import logging.LogTagged;
import logging.Logger2;

public final class SnackBarShowRule extends AllInSetRule implements LogTagged {

    public final Logger2 tag = new Logger2("SnackBarShowRule");

    public SnackBarShowRule() {
        super(SetsKt.emptySet());
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
