/*
 * Wraps an event-timer layout, exposing only its root view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerTickerView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class EventTimerBinding implements ViewBinding {
    public final View rootView;

    /**
     * Of eight arguments only the root is kept; the ticker view, both buttons, three text views
     * and the image are not stored.
     */
    public EventTimerBinding(View view, EventTimerTickerView eventTimerTickerView, Button button, Button button2, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
        this.rootView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
