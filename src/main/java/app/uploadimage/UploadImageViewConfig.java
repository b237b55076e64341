/*
 * Immutable value holding the limits and modes of an image upload view: the maximum number of
 * images, the maximum upload size, the selection mode and the order mode. copy$default builds a
 * new instance, using the mask to choose, field by field, between the existing config and the
 * supplied arguments. equals, hashCode and toString each cover all four fields.
 */
package app.uploadimage;

import hashing.LongHashCombiner;

public final class UploadImageViewConfig {

    public final int maxImageSelection;

    public final long maxUploadImageSize;

    public final ImageSelectionMode imageSelectionMode;

    public final ImageOrderMode imageOrderMode;

    public UploadImageViewConfig(
            int maxImageSelection,
            long maxUploadImageSize,
            ImageSelectionMode imageSelectionMode,
            ImageOrderMode imageOrderMode
    ) {
        this.maxImageSelection = maxImageSelection;
        this.maxUploadImageSize = maxUploadImageSize;
        this.imageSelectionMode = imageSelectionMode;
        this.imageOrderMode = imageOrderMode;
    }

    // Each set bit of mask keeps the corresponding value of config.
    public static UploadImageViewConfig copy$default(UploadImageViewConfig config, int maxImageSelection,
                                                     long maxUploadImageSize, ImageSelectionMode imageSelectionMode,
                                                     ImageOrderMode imageOrderMode, int mask) {
        // Bit 1 is maxImageSelection, bit 2 is maxUploadImageSize, bit 4 is imageSelectionMode and
        // bit 8 is imageOrderMode. For example, mask 5 keeps the selection count and selection
        // mode from config and takes the size and order mode from the arguments.
        int selection = (mask & 1) != 0 ? config.maxImageSelection : maxImageSelection;
        long size = (mask & 2) != 0 ? config.maxUploadImageSize : maxUploadImageSize;
        ImageSelectionMode selectionMode = (mask & 4) != 0 ? config.imageSelectionMode : imageSelectionMode;
        ImageOrderMode orderMode = (mask & 8) != 0 ? config.imageOrderMode : imageOrderMode;
        return new UploadImageViewConfig(selection, size, selectionMode, orderMode);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadImageViewConfig)) {
            return false;
        }
        UploadImageViewConfig other = (UploadImageViewConfig) o;
        if (maxImageSelection != other.maxImageSelection) {
            return false;
        }
        if (maxUploadImageSize != other.maxUploadImageSize) {
            return false;
        }
        // Both modes are compared with ==, so two configs are equal only when they hold the same
        // mode instances.
        if (imageSelectionMode != other.imageSelectionMode) {
            return false;
        }
        return imageOrderMode == other.imageOrderMode;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with a multiply by 31 between steps. A null
        // imageSelectionMode or imageOrderMode makes hashCode throw NullPointerException.
        int result = LongHashCombiner.combine(Integer.hashCode(maxImageSelection) * 31, 31, maxUploadImageSize);
        int i = (imageSelectionMode.hashCode() + result) * 31;
        return imageOrderMode.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "UploadImageViewConfig(maxImageSelection=" + maxImageSelection + ", maxUploadImageSize="
                + maxUploadImageSize + ", imageSelectionMode=" + imageSelectionMode + ", imageOrderMode="
                + imageOrderMode + ")";
    }
}
