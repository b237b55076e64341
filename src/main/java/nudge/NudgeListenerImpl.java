package nudge;

import viewstate.ViewState;

/**
 * View state of the nudge view without any data.
 */
public final class NudgeListenerImpl implements ViewState {

}
