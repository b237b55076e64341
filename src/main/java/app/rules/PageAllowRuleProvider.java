/*
 * Supplies PageAllowRule with PageTracker's flow of page id lists, looked up through ApiRegistry
 * on each getSource call.
 */
package app.rules;

import app.module3.ApiRegistry;

import java.util.List;

import logging.LogTagged;
import logging.Logger2;

import pages.PageTracker;

import ruleengine.RuleProvider;

public final class PageAllowRuleProvider implements RuleProvider<List<? extends Integer>, PageAllowRule>, LogTagged {

    public final Logger2 tag = new Logger2("PageAllowRuleProvider");

    @Override
    public final String getTAG() {
        return tag.name;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getSource() {
        // PageDenyRuleProvider returns this same flow; the two differ only in rule class.
        return ApiRegistry.getComponent(PageTracker.class).pageIds;
    }

    @Override
    public final Class<PageAllowRule> getRuleClass() {
        return PageAllowRule.class;
    }
}
