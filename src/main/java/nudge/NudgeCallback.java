package nudge;

import com.miroro.glass.tempo.shared.component.nudge.ui.view.NudgeView;

import viewcomponent.ViewController;

/**
 * Controller contract for the NudgeView.
 */
public interface NudgeCallback extends ViewController<NudgeView, Object> {
}
