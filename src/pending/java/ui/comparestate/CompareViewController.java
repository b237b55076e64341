package ui.comparestate;

import com.miroro.glass.ui.shared.compare.AbstractCompareView;

import app.controller.ViewController;

public interface CompareViewController extends ViewController<AbstractCompareView, CompareState2> {

    void onCompareClick();
}
