/*
 * Decides whether barcode data is complete enough to use.
 */
package barcode;

import kotlin.text.StringsKt;

public final class ItemValidator {
    public static final boolean isValid(BarcodeData $this$isValid) {
        boolean valid = false;
        // It is valid only when the data is non-null, the content is non-blank and the format is
        // set. Width and height must each be null or positive, so a width of 0 makes it invalid.
        if (!($this$isValid == null || $this$isValid.getBarcodeContent() == null || StringsKt.isBlank($this$isValid.getBarcodeContent()) || $this$isValid.getBarcodeFormat() == null || (($this$isValid.getBarcodeWidth() != null && $this$isValid.getBarcodeWidth().intValue() <= 0) || ($this$isValid.getBarcodeHeight() != null && $this$isValid.getBarcodeHeight().intValue() <= 0)))) {
            valid = true;
        }
        return valid;
    }
}
