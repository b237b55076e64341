/*
 * Declares an int size getter and an icon getter whose boxed Integer result permits null.
 */
package ui.listeners;

public interface NullableIconProvider {
    int getSizeA();

    Integer getIconOrNull();
}
