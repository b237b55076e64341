package barcode;

import kotlin.text.StringsKt;

public final class ItemValidator {
    /**
     * Data is valid only if it is non-null, its content is non-blank and it has a format. Width
     * and height may be null, but when set they must be positive, so 0 fails.
     */
    public static final boolean isValid(BarcodeData $this$isValid) {
        boolean valid = false;
        if (!($this$isValid == null || $this$isValid.barcodeContent == null || StringsKt.isBlank($this$isValid.barcodeContent) || $this$isValid.barcodeFormat == null || (($this$isValid.barcodeWidth != null && $this$isValid.barcodeWidth.intValue() <= 0) || ($this$isValid.barcodeHeight != null && $this$isValid.barcodeHeight.intValue() <= 0)))) {
            valid = true;
        }
        return valid;
    }
}
