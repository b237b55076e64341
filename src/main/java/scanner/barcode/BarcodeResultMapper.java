/*
 * Converts a scanner BarcodeResult into a ScanResult. toScanResult first rebuilds the
 * type-to-value map, passing each key through toBarcodeFormat, and trims the scanned value. It
 * then picks the result kind from the result's type: a Talbemex image with a usable link becomes
 * an image result, and anything else becomes a plain barcode result that carries the rebuilt map.
 * toBarcodeFormat works on enum ordinals, so its output depends on the declaration order of
 * BarcodeType.
 */
package scanner.barcode;

import com.miroro.glass.elritia.data.ScanResult;

import app.scanner.BarcodeResult;

import app.scanner.BarcodeResult.BarcodeType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class BarcodeResultMapper {
    public static final ScanResult toScanResult(BarcodeResult barcodeResult) {
        ScanResult barcodeScanResult;
        Map types = barcodeResult.getTypeValues();
        // mapCapacity sizes the map so all source entries fit without rehashing, and LinkedHashMap
        // keeps the source's iteration order.
        LinkedHashMap barcodeFormatMap = new LinkedHashMap(MapsKt.mapCapacity(types.size()));
        Iterator inItr = types.entrySet().iterator();
        while (inItr.hasNext()) {
            Map.Entry entry = (Map.Entry) inItr.next();
            // If two keys convert to the same format, the later entry's value replaces the earlier
            // one; for example, two types with ordinals above 11 both become UNKNOWN, and only the
            // last value survives.
            barcodeFormatMap.put(toBarcodeFormat((BarcodeResult.BarcodeType) entry.getKey()), entry.getValue());
        }
        // Leading and trailing whitespace is removed, so " 0123 " becomes "0123".
        String barcodeValue = StringsKt.trim(barcodeResult.getValue()).toString();
        BarcodeResult.BarcodeType barcodeType = barcodeResult.getType();
        switch (barcodeType) {
            case TALBEMEX_IMAGE:
                // A Talbemex image becomes a Talbemex result only with a non-empty String
                // link_url; a missing, non-String or empty value falls back to a plain barcode
                // result.
                Object linkUrl = barcodeResult.getAttributes().get("link_url");
                String url = linkUrl instanceof String ? (String) linkUrl : null;
                if (url == null) {
                    url = "";
                }
                if (url.length() > 0) {
                    // The image result gets the URL but not the rebuilt format map.
                    barcodeScanResult = new ScanResult.TalbemexImageScanResult(toBarcodeFormat(barcodeType), barcodeValue, url);
                } else {
                    barcodeScanResult = new ScanResult.BarcodeScanResult(toBarcodeFormat(barcodeType), barcodeValue, barcodeFormatMap);
                }
                return barcodeScanResult;
            default:
                return new ScanResult.BarcodeScanResult(toBarcodeFormat(barcodeType), barcodeValue, barcodeFormatMap);
        }
    }

    public static final BarcodeType toBarcodeFormat(BarcodeResult.BarcodeType barcodeType) {
        BarcodeType barcodeFormat;
        // Ordinals 0 to 11 map to fixed constants; reordering or inserting BarcodeType constants
        // changes which format each value gets.
        switch (barcodeType.ordinal()) {
            case 0:
                barcodeFormat = BarcodeType.CODE_39;
                break;
            case 1:
                barcodeFormat = BarcodeType.CODE_128;
                break;
            case 2:
                barcodeFormat = BarcodeType.TALBEMEX_IMAGE;
                break;
            case 3:
                barcodeFormat = BarcodeType.EAN_8;
                break;
            case 4:
                barcodeFormat = BarcodeType.EAN_13;
                break;
            case 5:
                barcodeFormat = BarcodeType.GS1_DATABAR;
                break;
            case 6:
                barcodeFormat = BarcodeType.GS1_DATABAR_EXPANDED;
                break;
            case 7:
                barcodeFormat = BarcodeType.ITF_14;
                break;
            case 8:
                barcodeFormat = BarcodeType.ITF_VAR;
                break;
            case 9:
                barcodeFormat = BarcodeType.QR_CODE;
                break;
            case 10:
                barcodeFormat = BarcodeType.UPC_A;
                break;
            case 11:
                barcodeFormat = BarcodeType.UPC_E;
                break;
            default:
                barcodeFormat = BarcodeType.UNKNOWN;
                break;
        }
        return barcodeFormat;
    }
}
