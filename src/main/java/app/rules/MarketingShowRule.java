/*
 * Defines a show rule built on AllInSetRule with a set holding only MessageType.CALLOUT; getTAG
 * returns the logger name.
 */
package app.rules;

import app.callout2.MessageType;

import kotlin.collections.SetsKt;

import logging.LogTagged;
import logging.Logger2;

public final class MarketingShowRule extends AllInSetRule implements LogTagged {

    public final Logger2 tag = new Logger2("MarketingShowRule");

    public MarketingShowRule() {
        super(SetsKt.setOf(MessageType.CALLOUT));
    }

    @Override
    public final String getTAG() {
        return tag.name;
    }
}
