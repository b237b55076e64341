/*
 * Implements CountSource with a constant: getCount returns the constructor's value unchanged on
 * every call.
 */
package app.tempo.reviews;

/**
 * Holds a fixed count.
 */
public final class CountHolder implements CountSource {
    public final int count;

    public CountHolder(int i) {
        this.count = i;
    }

    @Override // app.tempo.reviews.CountSource
    public final int getCount() {
        return this.count;
    }
}
