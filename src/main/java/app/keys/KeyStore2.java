/*
 * Holds a single static, mutable key string, null until something assigns it.
 */
package app.keys;

public final class KeyStore2 {

    public static String currentKey;
}
