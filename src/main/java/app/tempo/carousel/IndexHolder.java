/*
 * Immutable ViewState that carries a single carousel position index.
 */
package app.tempo.carousel;

import viewstate.ViewState;

public final class IndexHolder implements ViewState {
    public final int index;
    public IndexHolder(int index) {
        this.index = index;
    }
}
