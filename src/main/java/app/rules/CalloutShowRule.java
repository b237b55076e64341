/*
 * Defines a show rule whose AllInSetRule base gets BOTTOM_SHEET and DIALOG, where the bottom
 * sheet, dialog and marketing rules get only CALLOUT.
 */
package app.rules;

import app.callout2.MessageType;

import kotlin.collections.SetsKt;

import logging.LogTagged;
import logging.Logger2;

public final class CalloutShowRule extends AllInSetRule implements LogTagged {

    public final Logger2 tag = new Logger2("CalloutShowRule");

    public CalloutShowRule() {
        super(SetsKt.setOf(new MessageType[]{MessageType.BOTTOM_SHEET, MessageType.DIALOG}));
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
