/*
 * Logs a view event each time a multi-select option's checked state changes. The event is named
 * after the option's value and carries a tracker built from the group's title.
 */
package app.seller.filter2;

import analytics.pageview.PageTracker;

import android.widget.CompoundButton;

import com.miroro.glass.seller.common.filter.Item;
import com.miroro.glass.seller.common.filter.DorleRelData;
import com.miroro.glass.seller.common.filter.ui.DorleRelFragment;

import app.module3.ApiRegistry;
import app.seller.util.ApplyFilterTracker;

import kotlin.reflect.KProperty;

public final class MultiSelectCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Item item;
    public final DorleRelData.MultiSelect multiSelect;

    public MultiSelectCheckedListener(Item item, DorleRelData.MultiSelect multiSelect) {
        this.item = item;
        this.multiSelect = multiSelect;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        KProperty<Object>[] properties = DorleRelFragment.properties;
        PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
        String value = item.getValue();
        // isChecked is not consulted, so unchecking an option is logged the same way as checking
        // it, with the same value and title.
        ApplyFilterTracker filterTracker = new ApplyFilterTracker(multiSelect.getTitle());
        tracker.trackViewEvent(button, value, filterTracker);
    }
}
