package app.tempo.reviews;

/**
 * Provides a count.
 */
public interface CountSource {
    /**
     * Supplies the data type of ReviewItemsCallback.
     */
    int getCount();
}
