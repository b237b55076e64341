/*
 * Replaces barcode-based GS1 extraction with the native payload decode. hasPayloadInfo parses a
 * PayloadInfo from the raw barcode until one parse succeeds and seeds the inherited dataBarInfos
 * from its GS1 string, so inherited AI lookups work on payload data. Most getters are gated on
 * hasPayloadInfo and return a payload field or null. getResult checks print, container and
 * watermark scans before mapping the payload's data carrier to a type.
 */
package com.talbemex.dms.internal.payload;

import barcode.gs1.BarcodeData;

public final class TalbemexPayload
  extends BarcodePayload
{
  /**
   * Null until a parse succeeds; a failed parse is retried on each call.
   */
  public PayloadInfo payload;
  
  public TalbemexPayload(scan.ScanData barcode)
  {
    super(barcode);
  }
  
  /**
   * The checks run in order, so a scan flagged as print is reported as PrintID before the
   * container, watermark or payload checks are tried. Watermarks carry rawBarcode, not data.
   * Carriers map 0 to UPC_A, 1 to UPC_E, 2 to EAN_8, 3 to EAN_13; any other value, e.g. -1 when
   * the payload has no compatible section, returns null.
   */
  @Override
  public final BarcodeData.ElementValue getResult()
  {
    scan.ScanData scanData = barcode;
    if ((scanData.isPrint()) && ((scanData.prefix.contains("")) || (scanData.prefix.contains(""))) && (!scanData.isInvalid())) {
      return new BarcodeData.ElementValue(BarcodeData.SymbologyType.PrintID, scanData.data);
    }
    if ((scanData.isContainer()) && ((scanData.prefix.contains("")) || (scanData.prefix.contains("")))) {
      return new BarcodeData.ElementValue(BarcodeData.SymbologyType.ContainerID, scanData.data);
    }
    if (scanData.isWatermark()) {
      return new BarcodeData.ElementValue(BarcodeData.SymbologyType.SecureDigitalWatermark, scanData.rawBarcode);
    }
    if (hasPayloadInfo())
    {
      BarcodeData.SymbologyType type = BarcodeData.SymbologyType.GS1_List;
      BarcodeData.SymbologyType upcA = BarcodeData.SymbologyType.UPC_A;
      PayloadInfo info = payload;
      boolean known = true;
      int dataCarrier = info.dataCarrier;
      // data carrier 4 keeps the GS1 list type
      if (dataCarrier != 0)
      {
        if (dataCarrier == 1) {
          type = BarcodeData.SymbologyType.UPC_E;
        } else if (dataCarrier == 2) {
          type = BarcodeData.SymbologyType.EAN_8;
        } else if (dataCarrier == 3) {
          type = BarcodeData.SymbologyType.EAN_13;
        } else if (dataCarrier != 4) {
          known = false;
          type = upcA;
        }
      }
      else
      {
        type = upcA;
      }
      if (known) {
        return new BarcodeData.ElementValue(type, info.compatibleValue);
      }
    }
    return null;
  }
  
  @Override
  public final String getValueByAi(String ai)
  {
    // The base lookup then runs, and as hasDataBarInfo maps to hasPayloadInfo here, its null check
    // covers a payload whose GS1 string was empty.
    if (hasPayloadInfo()) {
      return super.getValueByAi(ai);
    }
    return null;
  }
  
  /**
   * With this override, the base class never parses the raw barcode for DataBar or CODE128 entries
   * on this type.
   */
  @Override
  public final boolean hasDataBarInfo()
  {
    return hasPayloadInfo();
  }
  
  @Override
  public final String getCompanyPrefix()
  {
    if (hasPayloadInfo()) {
      return payload.companyPrefix;
    }
    return null;
  }
  
  /**
   * Strips six leading zeros from the GTIN-14, e.g. 00000012345670 gives 12345670; any other GTIN
   * gives null.
   */
  @Override
  public final String getUpceCode()
  {
    String gtin14 = getGtin14();
    if (gtin14 != null && gtin14.startsWith("000000")) {
      return gtin14.substring(6);
    }
    return null;
  }
  
  @Override
  public final String getExtraData()
  {
    if (hasPayloadInfo()) {
      return payload.extraData;
    }
    return null;
  }
  
  @Override
  public final String getFilterValue()
  {
    if (hasPayloadInfo())
    {
      int filterValue = payload.filterValue;
      // -1 means the payload had no SGTIN section; e.g. 3 becomes "3".
      if (filterValue != -1) {
        return String.valueOf(filterValue);
      }
    }
    return null;
  }
  
  @Override
  public final String getGs1String()
  {
    if (barcode.isInvalid()) {
      return null;
    }
    if (hasPayloadInfo()) {
      return payload.gs1String;
    }
    return null;
  }
  
  @Override
  public final String getGtin14()
  {
    if (barcode.isInvalid()) {
      return null;
    }
    if (hasPayloadInfo()) {
      return payload.gtin14;
    }
    return null;
  }
  
  @Override
  public final String getIndicatorDigit()
  {
    if (hasPayloadInfo()) {
      return payload.indicatorDigit;
    }
    return null;
  }
  
  @Override
  public final String getItemReference()
  {
    if (hasPayloadInfo()) {
      return payload.itemReference;
    }
    return null;
  }
  
  @Override
  public final String getSerialNumber()
  {
    if (hasPayloadInfo()) {
      return payload.serialNumber;
    }
    return null;
  }
  
  /**
   * Joins company prefix, indicator digit plus item reference, and serial with dots, e.g. 0614141,
   * 1, 12345 and 400 give "0614141.112345.400".
   */
  @Override
  public final String getSgtinCode()
  {
    if (hasPayloadInfo())
    {
      PayloadInfo info = payload;
      String companyPrefix = info.companyPrefix;
      if ((companyPrefix != null) && (info.indicatorDigit != null) && (info.serialNumber != null)) {
        return companyPrefix + "." + info.indicatorDigit + info.itemReference + "." + info.serialNumber;
      }
    }
    return null;
  }
  
  @Override
  public final String getUpce()
  {
    if (barcode.isInvalid()) {
      return null;
    }
    if (hasPayloadInfo()) {
      return payload.upce;
    }
    return null;
  }
  
  /**
   * dataBarInfos is set only when the payload has a non-empty GS1 string; otherwise it stays null
   * and AI lookups return null although this method returns true.
   */
  public final boolean hasPayloadInfo()
  {
    if (payload == null)
    {
      PayloadInfo info = PayloadInfo.parse(barcode.rawBarcode);
      payload = info;
      // the payload's GS1 string backs the AI lookups of the base class
      if (info != null)
      {
        String gs1String = info.gs1String;
        if ((gs1String != null) && (gs1String.length() != 0)) {
          dataBarInfos = DataBarInfo.getDataBarInfoForGs1String(gs1String);
        }
      }
    }
    return payload != null;
  }
}
