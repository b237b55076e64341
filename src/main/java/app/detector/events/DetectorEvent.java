package app.detector.events;

/**
 * The kinds of source a scanned payload comes from: an image reader (barcodes, QR codes and image
 * watermarks), the audio reader, or neither. BarcodeData types each payload with one of these.
 */
public final class DetectorEvent {

    private DetectorEvent() {
    }

    /** A payload kind with the name shown to people, e.g. in a payload's description. */
    public interface ScanType {
        String getName();
    }

    /** Payloads read from camera frames. */
    public enum ImageType implements ScanType {
        Image_Talbemex("Image Talbemex"),
        Image_QRCode("QR Code"),
        Image_PDF417("PDF417"),
        Image_1D_UPCA("UPC-A"),
        Image_1D_UPCE("UPC-E"),
        Image_1D_EAN8("EAN-8"),
        Image_1D_EAN13("EAN-13"),
        Image_1D_Code39("Code 39"),
        Image_1D_Code128("Code 128"),
        Image_1D_DataBar("DataBar"),
        Image_1D_ITF_GTIN_14("ITF GTIN-14"),
        Image_1D_ITF_Variable("ITF Variable");

        private final String displayName;

        ImageType(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String getName() {
            return displayName;
        }
    }

    /** Payloads read from the microphone. */
    public enum AudioType implements ScanType {
        Audio_Talbemex("Audio Talbemex");

        private final String displayName;

        AudioType(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String getName() {
            return displayName;
        }
    }

    /** A payload whose source could not be told. */
    public enum GeneralType implements ScanType {
        Undefined("Undefined");

        private final String displayName;

        GeneralType(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String getName() {
            return displayName;
        }
    }
}
