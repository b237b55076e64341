/*
 * Controller binding an AbstractCompareView to CompareState2 that also handles compare clicks.
 */
package ui.comparestate;

import com.miroro.glass.ui.shared.compare.AbstractCompareView;

import viewcomponent.ViewController;

public interface CompareViewController extends ViewController<AbstractCompareView, CompareState2> {

    void onCompareClick();
}
