package barcode.gs1;

/**
 * Subclass of {@link BarcodeData}.
 */
public final class BarcodeDataCompat extends BarcodeData {
      /**
       * Adds no behaviour; all parsing and lookup comes from BarcodeData.
       */
      public BarcodeDataCompat(final String codePayload) {
        super(codePayload);
      }
}
