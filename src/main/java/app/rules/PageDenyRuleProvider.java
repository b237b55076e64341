/*
 * Supplies PageDenyRule with the pageIds flow of PageTracker, fetched from ApiRegistry each time
 * getSource is called.
 */
package app.rules;

import app.module3.ApiRegistry;

import java.util.List;

import logging.LogTagged;
import logging.Logger2;

import pages.PageTracker;

import ruleengine.RuleProvider;

public final class PageDenyRuleProvider implements RuleProvider<List<? extends Integer>, PageDenyRule>, LogTagged {

    public final Logger2 tag = new Logger2("PageDenyRuleProvider");

    @Override
    public final String getTAG() {
        return tag.name;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        // The same flow feeds PageAllowRuleProvider, so allow and deny rules see identical page id
        // lists.
        return ApiRegistry.getComponent(PageTracker.class).pageIds;
    }

    @Override
    public final Class<PageDenyRule> getRuleClass() {
        return PageDenyRule.class;
    }
}
