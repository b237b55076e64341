package scan;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Talbemex scanner SDK's parsed scan payload (vendor SDK, served by no registry;
 * the SDK parses payloads in native code). It reads a payload string written as dot-separated
 * parts:
 * <ul>
 *   <li>{@code Barcode.SYMBOLOGY.DATA} for a camera barcode, e.g. {@code Barcode.UPCA.012345678905};</li>
 *   <li>{@code SOURCE.VERSION[.KIND].DATA} for a watermark, SOURCE one of Image, Print, Container,
 *   Secure or Audio, VERSION like {@code v9}, KIND the kind of value it carries (URL, ID, COUPON,
 *   STORE_COUPON, GTIN, OFFER, GS1_COUPON, GS1, EXT, COMPACT) or a barcode symbology when the
 *   watermark carries a barcode value;</li>
 *   <li>{@code Raw.DATA} for a value passed on as it is.</li>
 * </ul>
 * Only the members the app's payload code reads are here.
 */
public class ScanData {

    private static final Set<String> SOURCES = new HashSet<>(Arrays.asList(
        "Barcode", "Image", "Print", "Container", "Secure", "Audio", "Raw"));

    private static final Set<String> LINEAR_SYMBOLOGIES = new HashSet<>(Arrays.asList(
        "UPCA", "UPCE", "EAN8", "EAN13", "CODE39", "CODE128", "GS1_128", "ITF", "ITF_GTIN14",
        "DATABAR_OMNIDIRECTIONAL", "DATABAR_EXPANDED"));

    private static final Set<String> SYMBOLOGIES = new HashSet<>(LINEAR_SYMBOLOGIES);

    static {
        SYMBOLOGIES.addAll(Arrays.asList("QRCODE", "PDF417", "AFRE"));
    }

    /** The payload string as read. */
    public final String id;
    public final String rawBarcode;
    /** The source part: Barcode, Image, Print, Container, Secure, Audio or Raw. */
    public final String prefix;
    public final String sourceType;
    /** The watermark version, e.g. "v9"; empty for barcodes. */
    public final String version;
    /** The barcode symbology, e.g. "UPCA"; "AFRE" for audio; empty when there is none. */
    public final String symbology;
    /** The kind of value a watermark carries; empty when it names none. */
    public final String secondary;
    /** The last part: the value itself. */
    public final String data;
    /** The text a barcode encodes. */
    public final String text;
    /** Everything after the source (and version): the scanned value. */
    public final String value;
    /** The symbology, or the source when there is no symbology. */
    public final String symbologyName;

    public ScanData(String payload) {
        id = payload;
        rawBarcode = payload;
        int dot = payload.indexOf('.');
        prefix = dot < 0 ? payload : payload.substring(0, dot);
        sourceType = prefix;
        String rest = dot < 0 ? "" : payload.substring(dot + 1);
        String parsedVersion = "";
        String parsedSymbology = "";
        String parsedSecondary = "";
        String parsedValue = rest;
        String parsedData = rest;
        if (prefix.equals("Barcode")) {
            int next = rest.indexOf('.');
            parsedSymbology = next < 0 ? "" : rest.substring(0, next);
            parsedData = next < 0 ? rest : rest.substring(next + 1);
            parsedValue = parsedData;
        } else if (!prefix.equals("Raw")) {
            String[] parts = rest.split("\\.", -1);
            int index = 0;
            if (parts.length > 1 && parts[0].matches("v\\d+")) {
                parsedVersion = parts[0];
                index = 1;
            }
            parsedValue = joinFrom(parts, index);
            if (parts.length - index > 1) {
                if (SYMBOLOGIES.contains(parts[index])) {
                    parsedSymbology = parts[index];
                } else {
                    parsedSecondary = parts[index];
                }
                index++;
            }
            parsedData = joinFrom(parts, index);
            if (prefix.equals("Audio") && parsedSymbology.isEmpty()) {
                parsedSymbology = "AFRE";
            }
        }
        version = parsedVersion;
        symbology = parsedSymbology;
        secondary = parsedSecondary;
        data = parsedData;
        value = parsedValue;
        text = parsedData;
        symbologyName = parsedSymbology.isEmpty() ? prefix : parsedSymbology;
    }

    private static String joinFrom(String[] parts, int from) {
        StringBuilder joined = new StringBuilder();
        for (int i = from; i < parts.length; i++) {
            if (i > from) {
                joined.append('.');
            }
            joined.append(parts[i]);
        }
        return joined.toString();
    }

    public String getName() {
        return symbologyName;
    }

    public String getBarcodeText() {
        return text;
    }

    public String getDataValue() {
        return data;
    }

    /** The value a watermark carries for display, or null when it carries a bare id. */
    public String getDisplayValue() {
        return isWatermark() && !secondary.isEmpty() ? data : null;
    }

    /** A watermark's hexadecimal serial, or null when the data is not hexadecimal. */
    public String getHexValue() {
        return isWatermark() && data.matches("[0-9A-Fa-f]+") ? data : null;
    }

    /** The number of dot-separated parts of the value. */
    public int elementCount() {
        return value.isEmpty() ? 0 : value.split("\\.", -1).length;
    }

    public boolean isInvalid() {
        return data.isEmpty();
    }

    public boolean isUnsupported() {
        return !SOURCES.contains(prefix);
    }

    /** True for a barcode read by the camera, whose payload starts with its symbology. */
    public boolean hasPrefix() {
        return prefix.equals("Barcode");
    }

    public boolean isRawValue() {
        return prefix.equals("Raw");
    }

    public boolean isImageWatermark() {
        return prefix.equals("Image");
    }

    public boolean isPrint() {
        return prefix.equals("Print");
    }

    public boolean isContainer() {
        return prefix.equals("Container");
    }

    public boolean isOtherImageWatermark() {
        return isPrint() || isContainer();
    }

    public boolean isSecureWatermark() {
        return prefix.equals("Secure");
    }

    public boolean isAudio() {
        return prefix.equals("Audio");
    }

    public boolean isWatermark() {
        return isImageWatermark() || isOtherImageWatermark() || isSecureWatermark() || isAudio();
    }

    /** A barcode value carried inside a watermark. */
    public boolean isFromWatermark() {
        return isWatermark() && !symbology.isEmpty() && !isAudio();
    }

    public boolean isLinearBarcode() {
        return hasPrefix() && LINEAR_SYMBOLOGIES.contains(symbology);
    }

    public boolean isQrCode() {
        return symbology.equals("QRCODE");
    }

    public boolean isPdf417() {
        return symbology.equals("PDF417");
    }

    public boolean isCode39() {
        return symbology.equals("CODE39");
    }

    public boolean isCode128() {
        return symbology.equals("CODE128");
    }

    /** GS1-128, the Code 128 form that carries GS1 data. */
    public boolean isOtherCode128() {
        return symbology.equals("GS1_128");
    }

    public boolean isDataBar() {
        return symbology.startsWith("DATABAR");
    }

    public boolean isItf() {
        return symbology.equals("ITF") || symbology.equals("ITF_GTIN14");
    }

    /** A composite barcode, whose symbology ends with its composite component. */
    public boolean isComposite() {
        return symbology.endsWith("_CC");
    }

    public boolean isNumeric() {
        return data.matches("\\d+");
    }

    public boolean isPayoffUrl() {
        return secondary.equals("URL");
    }

    public boolean isPayoffIdentifier() {
        return secondary.equals("ID");
    }

    public boolean isCouponCode() {
        return secondary.equals("COUPON");
    }

    public boolean isStoreCoupon() {
        return secondary.equals("STORE_COUPON");
    }

    public boolean isCouponOffer() {
        return secondary.equals("OFFER");
    }

    public boolean isTradeItem() {
        return secondary.equals("GTIN");
    }

    public boolean isGs1Coupon() {
        return secondary.equals("GS1_COUPON");
    }

    public boolean isGs1List() {
        return secondary.equals("GS1");
    }

    /** A watermark whose value is a list of GS1 elements. */
    public boolean isGs1Element() {
        return isGs1List() || isGs1Coupon();
    }

    /** A payload that carries GS1 data. */
    public boolean isGs1() {
        return isGs1Element() || isDataBar() || isOtherCode128();
    }

    public boolean isExtended() {
        return secondary.equals("EXT");
    }

    public boolean isCompact() {
        return secondary.equals("COMPACT");
    }
}
