/*
 * Single-method interface that returns an untyped value.
 */
package app.api4;

public interface ValueSupplier {
    Object getValue();
}
