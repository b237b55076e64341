package barcode.gs1;

import com.talbemex.dms.internal.payload.DataBarInfo;
import com.talbemex.dms.internal.payload.BarcodePayload;
import com.talbemex.dms.internal.payload.TalbemexPayload;
import app.detector.events.DetectorEvent;
import scan.ScanData;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Objects;

/**
 * Barcode data wrapper specialized for GS1 AI IDs
 */
public class BarcodeData {
  /**
   * AI processing doesn't happen here. This class provides access to already parsed data items.
   */
  public final ScanData symbology;
  public final BarcodePayload payload;
  public final Enum type;

  /**
   * getValues walks these groups in this order, so any new ElementId enum must be added here or
   * its fields are never queried.
   */
  public static final ElementId[][] fieldGroups = {
        SymbologyType.values(), Sgtin96Element.values(), Gs1Element.values(), LegacyGiaiElement.values(),
  };

  /**
   * Ids must be unique across every enum, since getValue dispatches only on the numeric id and not
   * on the enum type.
   */
  public interface ElementId {
    int getId();
  }

  /**
   * Constant order is not id order; the ids, not ordinals, are what getValue switches on.
   */
  public enum SymbologyType implements ElementId {
    Image_Talbemex(10),
    Audio_Talbemex(11),
    UPC_A(1),
    UPC_E(2),
    EAN_13(3),
    EAN_8(4),
    PrintID(21),
    ContainerID(22),
    AudioID(23),
    SecureDigitalWatermark(24),
    Code_39(5),
    Code_128(6),
    DataBar(7),
    QRCode(8),
    PDF417(20),
    GTIN_14(9),
    VariableMeasure(14),
    Unstructured_Data(13),
    Description(12),
    GIAI(15),
    ITF(16),

    /**
     * Unformatted list of GS1 values, see GS1_Formatted_List
     */
    GS1_List(19),

    /**
     * Formatted list of GS1 values
     */
    GS1_Formatted_List(17),

    /**
     * Extra data of the payload
     */
    SimpleProductID_ExtraData(18);

    public final int id;
    SymbologyType(int id) {
      this.id = id;
    }
    @Override
    public final int getId() {
      return id;
    }
  }

  /**
   * SGTIN-96 fields.
   */
  @Deprecated
  public enum Sgtin96Element implements ElementId {
    SGTIN96_Std_Format(100),
    SGTIN96_CompanyPrefix(102),
    SGTIN96_SerialNumber(101),
    SGTIN96_ItemReference(103),
    SGTIN96_Indicator(104),
    SGTIN_96_FilterValue(105);

    public final int id;
    Sgtin96Element(int id) {
      this.id = id;
    }
    @Override
    public final int getId() {
      return id;
    }
  }

  public enum Gs1Element implements ElementId {
    /**
     * Trailing comments give the GS1 application identifier read by getValue for each element.
     */
    GS1_AI_Price(200), // 3922
    GS1_AI_WeightLb(201), // 3203 or 3202
    GS1_AI_WeightKg(202), // 3103 or 3102
    GS1_AI_SellByDate(203), // 16
    GS1_AI_ItemCount(204); // 30

    public final int id;
    Gs1Element(int id) {
      this.id = id;
    }
    @Override
    public final int getId() {
      return id;
    }
  }

  /**
   * GIAI fields.
   */
  @Deprecated
  public enum LegacyGiaiElement implements ElementId {
    GIAI_CompanyPrefix(300),
    GIAI_AssetID(301);

    public final int id;
    LegacyGiaiElement(int id) {
      this.id = id;
    }
    @Override
    public final int getId() {
      return id;
    }
  }

  /**
   * Typed tuple for values for different format types. Should be used with ElementId to identify the meaning.
   */
  public final static class ElementValue {
    public final ElementId field;
    public final Object value;
    /**
     * Only a SymbologyType can be passed in, though the field is typed as any ElementId.
     */
    public ElementValue(SymbologyType id, String value) {
      this.field = id;
      this.value = value;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (this == obj) {
        return true;
      }
      if ((null == obj) || (getClass() != obj.getClass())) return false;
      else {
        ElementValue other = (ElementValue) obj;
        // Throws NullPointerException if field or value is null, since both are dereferenced
        // without a check.
        return field.equals(other.field) && value.equals(other.value);
      }
    }

    @Override
    public final int hashCode() {
      return Objects.hash(field, value);
    }
  }

  // Drops the first digit and appends a trailing zero
  public static String shiftLeft(String val) {
    // An empty string makes substring(1) yield "" and the result "0"; a null input throws, is
    // printed, and null is returned.
    try {
      String str = val.substring(1);
      return str + "0";
    } catch (Exception exc) {
      exc.printStackTrace();
    }
    return null;
  }

  public BarcodeData(final String _ScanData) {
    symbology = new ScanData(_ScanData);

    // Creating separate payload object for watermark data
    if (symbology.isImageWatermark() || symbology.isOtherImageWatermark()) {
      payload = new TalbemexPayload(symbology);
    } else {
      payload = new BarcodePayload(symbology);

    }

    // Detecting data source
    Enum _type = DetectorEvent.GeneralType.Undefined;
    // Watermark checks come first, so a watermark scan is typed Image_Talbemex even if it would
    // also match a later branch.
    if (symbology.isFromWatermark() || symbology.isImageWatermark() || symbology.isOtherImageWatermark()) {
      _type = DetectorEvent.ImageType.Image_Talbemex;
    } else if (symbology.isQrCode()) {
      _type = DetectorEvent.ImageType.Image_QRCode;
    } else if (symbology.isPdf417()) {
      _type = DetectorEvent.ImageType.Image_PDF417;
    } else if (symbology.isAudio()) {
      // Audio without "AFRE" in its name keeps the Undefined type.
      if (symbology.symbologyName.contains("AFRE")) {
        _type = DetectorEvent.AudioType.Audio_Talbemex;
      }
    } else if (symbology.isLinearBarcode()) {
      if (symbology.symbologyName.contains("UPCA")) {
        _type = DetectorEvent.ImageType.Image_1D_UPCA;
      } else if (symbology.symbologyName.contains("UPCE")) {
        _type = DetectorEvent.ImageType.Image_1D_UPCE;
      } else if (symbology.symbologyName.contains("EAN8")) {
        _type = DetectorEvent.ImageType.Image_1D_EAN8;
      } else if (symbology.symbologyName.contains("EAN13")) {
        _type = DetectorEvent.ImageType.Image_1D_EAN13;
      } else if (symbology.symbologyName.contains("CODE39")) {
        _type = DetectorEvent.ImageType.Image_1D_Code39;
      } else if (symbology.symbologyName.contains("CODE128")) {
        _type = DetectorEvent.ImageType.Image_1D_Code128;
      } else if (symbology.symbologyName.contains("DATABAR")) {
        _type = DetectorEvent.ImageType.Image_1D_DataBar;
      } else if (symbology.symbologyName.contains("ITF_GTIN14")) {
        _type = DetectorEvent.ImageType.Image_1D_ITF_GTIN_14;
      } else if (symbology.symbologyName.equals("ITF")) {
        _type = DetectorEvent.ImageType.Image_1D_ITF_Variable;
      }
    }

    this.type = _type;
  }

  /** The parsed scan this payload was made from. */
  public final ScanData getSymbology() {
    return symbology;
  }

  /** The payload's source kind: a DetectorEvent ImageType, AudioType or GeneralType. */
  public final Enum getType() {
    return type;
  }

  public final HashMap<ElementId, Object> getValues() {
    HashMap<ElementId, Object> result = new HashMap<>();
    // Elements whose value is null are left out, so the map holds only available fields.
    for (final ElementId[] group : fieldGroups) {
      for (final ElementId field : group) {
        final Object value = getValue(field);
        if (value != null) {
          result.put(field, value);
        }
      }
    }

    return result;
  }

  /**
   * @return value of the given element, or null if it is not available
   */
  public final Object getValue(final ElementId eid) {
    switch (eid.getId()) {
      case 1: { // UPC_A
        String gs = payload.getGtin14();
        // A 14-digit GTIN with two leading zeros yields the 12-digit UPC-A, e.g. "00012345678905"
        // gives "012345678905".
        return (gs == null) ? null : gs.length() == 14 && gs.startsWith("00") ? gs.substring(2) : null;
      }
      case 2: { // UPC_E
        return payload.getUpce();
      }
      case 3: {
        String gs = payload.getGtin14();
        // A 14-digit GTIN with one leading zero yields the 13-digit EAN-13.
        return (gs == null) ? null : gs.length() == 14 && gs.startsWith("0") ? gs.substring(1) : null;
      }
      case 4: {
        return payload.getUpceCode();
      }
      case 5: { // Code_39
        ScanData sd = payload.barcode;
        return (sd.isCode39() && !sd.isFromWatermark()) ? sd.getBarcodeText() : null;
      }
      case 6: { //  Code_128
        ScanData sd = payload.barcode;
        return ((sd.isCode128() || sd.isOtherCode128()) && !sd.isFromWatermark()) ? sd.getBarcodeText() : null;
      }
      case 7: { // DataBar
        return payload.barcode.isDataBar() ? payload.getGs1String() : null;
      }
      case 8: { // QRCode
        ScanData sd = payload.barcode;
        return (sd.isQrCode() && !sd.isFromWatermark()) ? sd.text : null;
      }
      case 9: { // GTIN_14
        return payload.getGtin14();
      }
      case 10: { // Image_Talbemex
        ScanData sd = symbology;
        return ((sd.isImageWatermark() || sd.isOtherImageWatermark()) && !sd.isFromWatermark()) ? sd.value : null;
      }
      case 11: { // Audio_Talbemex
        return symbology.isAudio() ? symbology.value : null;
      }

      case 12: { // Description
        // Casts type to DetectorEvent.ScanType; the cast throws if type is not one.
        StringBuilder _builder = new StringBuilder(((DetectorEvent.ScanType) type).getName()).append(": ");
        // The v8 display value wins over the raw GTIN; other listed versions append the GTIN,
        // which may be "null".
        if (symbology.isImageWatermark() && symbology.version.contains("v8") && symbology.getDisplayValue() != null) {
          _builder.append(symbology.getDisplayValue());
        } else if (symbology.isImageWatermark() && (symbology.version.contains("v7") || symbology.version.contains("v8") || symbology.version.contains("v9") || symbology.version.contains("v4"))) {
          String gs = payload.getGtin14();
          _builder.append(gs);
        } else if (symbology.isAudio() || symbology.isImageWatermark() || symbology.isOtherImageWatermark() || symbology.isRawValue()) {
          _builder.append(symbology.value);
        } else if (symbology.isLinearBarcode()) {
          _builder.append(symbology.getBarcodeText());
        } else if (symbology.isQrCode()) {
          _builder.append(symbology.text);
        }
        return _builder.toString();
      }

      case 13: { // Unstructured_Data
        ScanData sd = symbology;
        if (sd.isCode39() || sd.isCode128())
          return sd.getBarcodeText();

        else if (
              (sd.sourceType.contains("Barcode") && sd.symbologyName.contains("ITF") && !sd.symbologyName.contains("ITF_GTIN14"))
                    || sd.isQrCode() || sd.isPdf417()
        )
          return sd.text;

        else
          return null;
      }

      case 14: { // VariableMeasure
        String gs = payload.getGtin14();
        if (payload.barcode.isFromWatermark()) {
          return null;
        } else {
          return gs == null ? null
                : gs.startsWith("002") ? gs.substring(3)
                      : gs.startsWith("02") ? gs.substring(3)
                            : null
          ;
        }
      }
      case 15: { // GIAI
        return payload.getLongSerial();
      }

      case 16: { // ITF
        return symbology.isItf() ? symbology.text : null;
      }

      case 17: { // GS1_Formatted_List
        String val = payload.getGs1String();
        // payload.getGs1String() only gates the call; the list itself is built from payload.dataBarInfos.
        return val != null ? DataBarInfo.getFormatted(payload.dataBarInfos) : null;
      }
      case 18: { // SimpleProductID_ExtraData
        return payload.getExtraData();
      }
      case 19: { // GS1_List
        String val = payload.getGs1String();
        return val != null ? DataBarInfo.getUnformattedList(payload.dataBarInfos) : null;
      }
      case 20: { // PDF417
        ScanData sd = payload.barcode;
        return (sd.isPdf417() && !sd.isFromWatermark()) ? sd.text : null;
      }
      case 21: { // PrintID
        ElementValue res = payload.getResult();
        return (res != null && res.field == SymbologyType.PrintID) ? res.value : null;
      }
      case 22: { // ContainerID
        ElementValue res = payload.getResult();
        return (res != null && res.field == SymbologyType.ContainerID) ? res.value : null;
      }
      case 23: { // AudioID
        ElementValue res = payload.getResult();
        return (res != null && res.field == SymbologyType.AudioID) ? res.value : null;
      }
      case 24: { // SecureDigitalWatermark
        return symbology.isSecureWatermark() ? symbology.value : null;
      }

      case 100: {
        return payload.getSgtinCode();
    }
      case 101: {
        return payload.getSerialNumber();
    }
      case 102: {
        return payload.getCompanyPrefix();
    }
      case 103: {
        return payload.getItemReference();
    }
      case 104: {
        return payload.getIndicatorDigit();
    }
      case 105: {
        return payload.getFilterValue();
    }

      case 200: {
        String dbl = payload.getValueByAi("3922"); // with two decimals
        // AI 3922 carries two implied decimals, e.g. "1299" becomes 12.99.
        return (dbl != null) ? new BigDecimal(dbl).movePointLeft(2) : null;
    }
      case 201: {
        String lb = payload.getValueByAi("3203");
        if (lb == null) {
          lb = payload.getValueByAi("3202");
          // A 3202 value has two decimals; shifting left and appending a zero turns it into three,
          // e.g. "001234" becomes "012340", then 12.340.
          lb = (lb != null) ? shiftLeft(lb) : null;
        }
        // A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        return (lb != null) ? new BigDecimal(lb).movePointLeft(3) : null;
    }
      case 202: {
        String kg = payload.getValueByAi("3103");
        if (kg == null) {
          kg = payload.getValueByAi("3102");
          kg = (kg != null) ? shiftLeft(kg) : null;

          // 3102 Net weight, kilograms
          // 3103 Net weight, kilograms
        }
        return (kg != null) ? new BigDecimal(kg).movePointLeft(3) : null;
    }
      case 203: {
        String date = payload.getValueByAi("16");
        // YYMMDD; years map to 2000 to 2099, and the month is made zero-based for
        // GregorianCalendar, e.g. "240315" gives 15 March 2024.
        return (date != null && date.length() == 6)
                    ? new GregorianCalendar(
                    2000 + Integer.parseInt(date.substring(0, 2)),
                    Integer.parseInt(date.substring(2, 4)) - 1,
                    Integer.parseInt(date.substring(4, 6))
              )
                    : null;
    }
      case 204: {
        String qty = payload.getValueByAi("30");
        // A non-numeric count throws NumberFormatException.
        return (qty != null) ? Integer.valueOf(qty) : null;
    }

      case 300: { // GIAI_CompanyPrefix
        String giai = payload.getLongSerial();
        // The first eight characters are the prefix; shorter values are returned whole.
        return (giai == null) ? null : giai.substring(0, Math.min(8, giai.length()));
    }
      case 301: { // GIAI_AssetID
        String giai = payload.getLongSerial();
        // The asset id is everything after the eighth character; null when nothing follows.
        return (giai != null && giai.length() > 8) ? giai.substring(8) : null;
    }
    }
    return null;
  }

  @Override
  public final boolean equals(final Object other) {
    // Equality and hashing depend only on the scanned value, so two scans with the same value are
    // equal regardless of type.
    return (this == other)
          || (other instanceof BarcodeData
          && this.symbology.value.equals(((BarcodeData) other).symbology.value))
          ;
  }

  @Override
  public final int hashCode() {
    return symbology.value.hashCode();
  }
}
