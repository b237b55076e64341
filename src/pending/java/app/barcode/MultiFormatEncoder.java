package app.barcode;

import app.barcode.aztec.AztecEncoder;
import app.barcode.common.BitMatrix;
import app.barcode.datamatrix.DataMatrixEncoder;
import app.barcode.oned.CodabarEncoder;
import app.barcode.oned.Code128Encoder;
import app.barcode.oned.Code39Encoder;
import app.barcode.oned.Code93Encoder;
import app.barcode.oned.Ean13Encoder;
import app.barcode.oned.Ean8Encoder;
import app.barcode.oned.ItfEncoder;
import app.barcode.oned.UpcAEncoder;
import app.barcode.oned.UpcEEncoder;
import app.barcode.pdf417.Pdf417Encoder;
import app.barcode.qrcode.QrCodeEncoder;

import com.google.zxing.WriterException;

import java.util.Map;

public final class MultiFormatEncoder implements BarcodeEncoder {
  @Override
  public BitMatrix encode(
      String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
      throws WriterException {
    // A new encoder is built on every call, so nothing is shared between calls.
    BarcodeEncoder encoder;
    // Dispatch on the format's ordinal; formats without an encoder fall through to the error.
    switch (format.ordinal()) {
      case 0:
        encoder = new AztecEncoder();
        break;
      case 1:
        encoder = new CodabarEncoder();
        break;
      case 2:
        encoder = new Code39Encoder();
        break;
      case 3:
        encoder = new Code93Encoder();
        break;
      case 4:
        encoder = new Code128Encoder();
        break;
      case 5:
        encoder = new DataMatrixEncoder();
        break;
      case 6:
        encoder = new Ean8Encoder();
        break;
      case 7:
        encoder = new Ean13Encoder();
        break;
      case 8:
        encoder = new ItfEncoder();
        break;
      case 10:
        encoder = new Pdf417Encoder();
        break;
      case 11:
        encoder = new QrCodeEncoder();
        break;
      case 14:
        encoder = new UpcAEncoder();
        break;
      case 15:
        encoder = new UpcEEncoder();
        break;
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The format is passed on, so each encoder can check it against its own format.
    return encoder.encode(contents, format, width, height, hints);
  }
}
