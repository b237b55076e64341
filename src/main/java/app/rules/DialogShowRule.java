/*
 * Defines a show rule whose AllInSetRule base gets a set holding only MessageType.CALLOUT, as the
 * bottom sheet and marketing rules do.
 */
package app.rules;

import app.callout2.MessageType;

import kotlin.collections.SetsKt;

import logging.LogTagged;
import logging.Logger2;

public final class DialogShowRule extends AllInSetRule implements LogTagged {

    public final Logger2 tag = new Logger2("DialogShowRule");

    public DialogShowRule() {
        super(SetsKt.setOf(MessageType.CALLOUT));
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
