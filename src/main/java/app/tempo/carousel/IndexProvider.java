/*
 * Exposes a position index; IndexValue is the implementation that holds a fixed value.
 */
package app.tempo.carousel;

public interface IndexProvider {
    int getIndex();
}
