package ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import living.design.themed.Switch;

public final class SwitchTouchListener implements View.OnTouchListener {
    public final Switch switchView;

    public SwitchTouchListener(Switch switchView) {
        this.switchView = switchView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = Switch.DEFAULT_STYLE;
        return this.switchView.getBinding().switchView.onTouchEvent(motionEvent);
    }
}
