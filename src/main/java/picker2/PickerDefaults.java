/*
 * Image picker defaults: ImageSelectionMode.PickImage as the source and ImageOrderMode.Stack as
 * the order mode.
 */
package picker2;

import app.uploadimage.ImageOrderMode;
import app.uploadimage.ImageSelectionMode;

public final class PickerDefaults {
   public static final ImageSelectionMode defaultSource = ImageSelectionMode.PickImage;
   public static final ImageOrderMode defaultMode = ImageOrderMode.Stack;
}
