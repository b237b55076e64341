/*
 * Logs a view event when a radio option becomes checked. The event is named after the option's
 * value and carries a tracker built from the radio group's title.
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

public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Item item;
    public final DorleRelData.Radio radio;

    public RadioCheckedListener(Item item, DorleRelData.Radio radio) {
        this.item = item;
        this.radio = radio;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        KProperty<Object>[] properties = DorleRelFragment.properties;
        // Unchecked events are dropped, so a button that loses its check, as the previous choice
        // can when another is picked, logs nothing.
        if (isChecked) {
            PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
            String value = item.getValue();
            ApplyFilterTracker filterTracker = new ApplyFilterTracker(radio.getTitle());
            tracker.trackViewEvent(button, value, filterTracker);
        }
    }
}
