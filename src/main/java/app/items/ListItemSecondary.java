/*
 * An ItemConfig subtype that adds nothing: the constructor passes all nine arguments unchanged to
 * ItemConfig, so it differs from ListItemPrimary only by type.
 */
package app.items;

import app.context.DrawableSource;

import item.config.ItemConfig;

public final class ListItemSecondary extends ItemConfig {
    public ListItemSecondary(int id, int layoutRes, DrawableSource icon, boolean iconVisible, Integer background, boolean style, int titleRes, String bindingVariable, int bindingId) {
        super(id, layoutRes, icon, iconVisible, background, style, titleRes, bindingVariable, bindingId);
    }
}
