/*
 * Defines a show rule whose AllInSetRule base is given a set holding only MessageType.CALLOUT;
 * getTAG returns its logger name.
 */
package app.rules;

import app.callout2.MessageType;

import kotlin.collections.SetsKt;

import logging.LogTagged;
import logging.Logger2;

public final class BottomSheetShowRule extends AllInSetRule implements LogTagged {

    public final Logger2 tag = new Logger2("BottomSheetShowRule");

    public BottomSheetShowRule() {
        super(SetsKt.setOf(MessageType.CALLOUT));
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
