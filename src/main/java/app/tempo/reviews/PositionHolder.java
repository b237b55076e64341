package app.tempo.reviews;

import viewstate.ViewState;

/**
 * Holds an integer which represents a position
 */
public final class PositionHolder implements ViewState {
    public final int position;

    /**
     * The position is stored as given; no range is checked.
     */
    public PositionHolder(int position) {
        this.position = position;
    }
}
