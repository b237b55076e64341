/*
 * Supplies a list's two groups: item models and comparison chart sections.
 */
package app.auth.ui;

import java.util.List;

import app.fulfillment.badge.ItemModel;

public interface ListSource {
    List<ItemModel> getPrimaryItems();
    
    List<ComparisonChartSection> getSecondaryItems();
}
