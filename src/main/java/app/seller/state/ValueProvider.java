/*
 * Exposes three untyped values, so callers must cast each result themselves.
 */
package app.seller.state;

public interface ValueProvider {

    Object getFirst();

    Object getSecond();

    Object getThird();
}
