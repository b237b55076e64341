/*
 * Picks a ZXing writer for the requested barcode format and hands the whole encoding to it. A
 * fresh writer is created on every call, so the encoder keeps no state between calls and needs no
 * setup order.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public final class MultiFormatEncoder implements BarcodeEncoder {
  @Override
  public BitMatrix encode(
      String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
      throws WriterException {
    // The case numbers depend on the declaration order of BarcodeFormat. If that order changed,
    // formats would reach the wrong writer. A null format fails at the switch with
    // NullPointerException.
    Writer encoder;
    // Dispatch on the format's ordinal; formats without an encoder fall through to the error.
    switch (format.ordinal()) {
      case 0:
        encoder = new AztecWriter();
        break;
      case 1:
        encoder = new CodaBarWriter();
        break;
      case 2:
        encoder = new Code39Writer();
        break;
      case 3:
        encoder = new Code93Writer();
        break;
      case 4:
        encoder = new Code128Writer();
        break;
      case 5:
        encoder = new DataMatrixWriter();
        break;
      case 6:
        encoder = new EAN8Writer();
        break;
      case 7:
        encoder = new EAN13Writer();
        break;
      case 8:
        encoder = new ITFWriter();
        break;
      case 10:
        encoder = new PDF417Writer();
        break;
      case 11:
        encoder = new QRCodeWriter();
        break;
      case 14:
        encoder = new UPCAWriter();
        break;
      case 15:
        encoder = new UPCEWriter();
        break;
      // Ordinals 9, 12, 13 and anything from 16 upward have no case and end here with an
      // IllegalArgumentException naming the format.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The same format, size and hints go to the chosen writer, which may still reject the contents
    // with WriterException.
    return encoder.encode(contents, format, width, height, hints);
  }
}
