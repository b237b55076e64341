/*
 * Empty base type for image sources; ImageRequest also holds its transformations as ImageSource
 * values.
 */
package app.imageloader;

public abstract class ImageSource {
}
