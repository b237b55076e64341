package tempo.briravo;

import com.miroro.glass.tempo.shared.component.briravo.ui.view.BriraVoView;

import app.briravo.BriraVo;

import viewcomponent.ViewController;

/**
 * View controller contract binding an BriraVoView to an BriraVo model.
 */
public interface BriraVoViewController extends ViewController<BriraVoView, BriraVo> {
}
