/*
 * Paging settings backed by integer preferences. Items per page defaults to 20, and the
 * remaining-items threshold that triggers the next page load defaults to 15.
 */
package app.service.locator;

import scan.engine.ConfigProperty;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class PagingConfig {
    /**
     * Property metadata in delegate order: index 0 is itemLoadPerPage and index 1 is the trigger.
     * A getter reading a delegate passes the entry at the matching index.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(PagingConfig.class, "itemLoadPerPage", "getItemLoadPerPage()I", 0), ScheduledExecutorProvider.createProperty(PagingConfig.class, "triggerPageLoadOnItemRemaining", "getTriggerPageLoadOnItemRemaining()I", 0)};
    public final ConfigProperty itemLoadPerPage$delegate = PreferenceDelegatesKt.intPreference(20, "glass.seller.common.paging.itemsPerPage");
    public final ConfigProperty triggerPageLoadOnItemRemaining$delegate = PreferenceDelegatesKt.intPreference(15, "glass.seller.common.paging.triggerPageLoadOnItemRemaining");
}
