/*
 * Declares one operation that binds badge, tag and button views for a tile state. A static helper
 * fills in defaults from a bit mask before calling it. The helper passes its customTag argument in
 * the inStoreTag position and always passes null as the fourth argument.
 */
package app.ui;

import android.view.View;

import com.miroro.glass.ubs.badge.BadgesView;
import com.miroro.glass.ui.shared.tag.CustomTag;

import app.fulfillment.badge.LargeTileClickListener;

import living.design.widget.Button;

import seller.sections.TileState;

public interface BadgesBinder {
    void bindBadges(TileState tileState, BadgesView badgesView, CustomTag inStoreTag, CustomTag customTag, boolean enabled, Button button, View.OnClickListener onClickListener);

    public final class BadgesBinderDefaults {
        /**
         * Each set bit in defaultsMask replaces one argument. Bit 2 nulls badgesView, bit 4 nulls
         * customTag, bit 16 forces enabled to false, bit 32 nulls button and bit 64 nulls the
         * listener. For example, a mask of 6 (2|4) sends null for both badgesView and customTag.
         */
        public static void bindBadgesWithDefaults(BadgesBinder badgesBinder, TileState tileState, BadgesView badgesView, CustomTag customTag, boolean enabled, Button button, LargeTileClickListener onClickListener, int defaultsMask) {
            badgesBinder.bindBadges(tileState, (defaultsMask & 2) != 0 ? null : badgesView, (defaultsMask & 4) != 0 ? null : customTag, null, (defaultsMask & 16) != 0 ? false : enabled, (defaultsMask & 32) != 0 ? null : button, (defaultsMask & 64) != 0 ? null : onClickListener);
        }
    }
}
