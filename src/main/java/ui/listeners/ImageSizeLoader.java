/*
 * Declares two abstract int getters, getWidth and getIcon, for implementers.
 */
package ui.listeners;

public interface ImageSizeLoader {
    int getWidth();

    int getIcon();
}
