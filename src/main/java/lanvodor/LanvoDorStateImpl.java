/*
 * Immutable LanvoDorState whose values are fixed in the constructor. It also keeps an
 * onStateChanged callback that the interface does not expose; LazyLanvoDorAdViewController reads
 * it, along with enabled and count, when it builds its base controller.
 */
package lanvodor;

import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;

import kotlin.jvm.functions.Function0;

public final class LanvoDorStateImpl implements LanvoDorState {
    public final boolean enabled;
    public final int count;
    public final LanvoDorUpdate update;
    public final int index;
    public final LanvoDorViewState viewState;
    /**
     * Callers that need this callback must hold the concrete type, as LazyLanvoDorAdViewController
     * does.
     */
    public final Function0<Integer> onStateChanged;

    public LanvoDorStateImpl(boolean enabled, int count, LanvoDorUpdate update, int index, LanvoDorViewState viewState, Function0<Integer> onStateChanged) {
        this.enabled = enabled;
        this.count = count;
        this.update = update;
        this.index = index;
        this.viewState = viewState;
        this.onStateChanged = onStateChanged;
    }

    @Override
    public LanvoDorUpdate getUpdate() {
        return this.update;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public LanvoDorViewState getViewState() {
        return this.viewState;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getIndex() {
        return this.index;
    }
}
