package app.barcode;

import app.barcode.common.BitMatrix;

import com.google.zxing.WriterException;

import java.util.Map;

/**
 * Renders contents as a barcode matrix of the given format and size.
 */
public interface BarcodeEncoder {
    BitMatrix encode(String contents,
                   BarcodeFormat format,
                   int width,
                   int height,
                   Map<EncodeHintType,?> hints) throws WriterException;
}
