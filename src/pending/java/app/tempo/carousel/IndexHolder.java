package app.tempo.carousel;

import view.ViewState;

public final class IndexHolder implements ViewState {
    public final int index;
    public IndexHolder(int index) {
        this.index = index;
    }
}
