package nudge;

import com.miroro.glass.tempo.shared.component.nudge.ui.view.NudgeView;

import viewcontract.ViewController;

/**
 * Controller contract for the NudgeView.
 */
public interface NudgeCallback extends ViewController<NudgeView, Object> {
}
