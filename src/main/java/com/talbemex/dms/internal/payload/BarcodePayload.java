/*
 * Wraps one scan.ScanData and derives GS1 values from it: a typed element value, GTIN-14, UPC-E, a
 * long serial and lookups by application identifier. Those lookups read the dataBarInfos cache,
 * which hasDataBarInfo fills from the raw barcode and getGs1String may instead fill from "01" plus
 * a GTIN-14, so whichever call runs first decides the cache's contents. Most getters return null
 * for an invalid scan, and several return null outright; TalbemexPayload overrides these to read
 * from its natively decoded payload.
 */
package com.talbemex.dms.internal.payload;

import barcode.gs1.BarcodeData;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import app.threading.StringUtils;

public class BarcodePayload
{
  public final scan.ScanData barcode;
  /**
   * Cache of parsed AI entries; null means either not parsed yet or nothing was found, so
   * hasDataBarInfo parses again on every call while it stays null.
   */
  public List<DataBarInfo> dataBarInfos;
  
  public BarcodePayload(scan.ScanData barcode)
  {
    this.barcode = barcode;
  }
  
  /**
   * Maps in two steps, symbology name to an index and index to a SymbologyType with its value;
   * e.g. "EAN8" gives index 6, then EAN_8 with the raw data. PDF417, QRCODE, ITF and CODE39 keep
   * the Unstructured_Data default, and an unknown symbology leaves index at -1.
   */
  public BarcodeData.ElementValue getResult()
  {
    scan.ScanData scanData = barcode;
    if (scanData.isInvalid()) {
      return null;
    }
    String symbology = scanData.symbology;
    int index = -1;
    switch (symbology)
    {
    case "PDF417": 
      index = 0;
      break;
    case "QRCODE": 
      index = 1;
      break;
    case "ITF_GTIN14": 
      index = 2;
      break;
    case "DATABAR_OMNIDIRECTIONAL": 
      index = 3;
      break;
    case "ITF": 
      index = 4;
      break;
    case "AFRE": 
      index = 5;
      break;
    case "EAN8": 
      index = 6;
      break;
    case "UPCA": 
      index = 7;
      break;
    case "UPCE": 
      index = 8;
      break;
    case "EAN13": 
      index = 9;
      break;
    case "DATABAR_EXPANDED": 
      index = 10;
      break;
    case "CODE128": 
      index = 11;
      break;
    case "CODE39": 
      index = 12;
      break;
    default: 
      break;
    }
    BarcodeData.SymbologyType resultType = BarcodeData.SymbologyType.Unstructured_Data;
    BarcodeData.SymbologyType gs1List = BarcodeData.SymbologyType.GS1_List;
    String value;
    switch (index)
    {
    case 0: 
    case 1: 
    case 4: 
    case 12: 
      value = scanData.data;
      break;
    case 2: 
      resultType = BarcodeData.SymbologyType.GTIN_14;
      value = scanData.data;
      break;
    case 3: 
    case 10: 
      value = scanData.data;
      resultType = gs1List;
      break;
    case 5: 
      resultType = BarcodeData.SymbologyType.AudioID;
      value = scanData.data;
      break;
    case 6: 
      resultType = BarcodeData.SymbologyType.EAN_8;
      value = scanData.data;
      break;
    case 7: 
      resultType = BarcodeData.SymbologyType.UPC_A;
      value = scanData.data;
      break;
    case 8: 
      resultType = BarcodeData.SymbologyType.UPC_E;
      value = scanData.data;
      break;
    case 9: 
      resultType = BarcodeData.SymbologyType.EAN_13;
      value = scanData.data;
      break;
    case 11: 
      // Code 128 is reported as a GS1 list when it carries GS1 data
      value = getGs1String();
      if (value != null)
      {
        resultType = gs1List;
        break;
      }
      // No GS1 string could be built, so the raw data is reported with the Unstructured_Data
      // default.
      value = scanData.data;
      break;
    // Only index -1 reaches here; value stays null, so getResult returns null whatever the type.
    default: 
      resultType = BarcodeData.SymbologyType.UPC_A;
      value = null;
      break;
    }
    return value != null ? new BarcodeData.ElementValue(resultType, value) : null;
  }
  
  /**
   * Returns the value of the first cached entry whose AI matches, in list order, or null for an
   * invalid scan, no entries, or no match.
   */
  public String getValueByAi(String ai)
  {
    if (barcode.isInvalid()) {
      return null;
    }
    // An override of hasDataBarInfo can report true while the list is still null, so the list is
    // checked separately before iterating.
    if ((hasDataBarInfo()) && (dataBarInfos != null))
    {
      Iterator<DataBarInfo> iterator = dataBarInfos.iterator();
      while (iterator.hasNext())
      {
        DataBarInfo info = iterator.next();
        if (info.getAI().equals(ai)) {
          return info.getValue();
        }
      }
      return null;
    }
    return null;
  }
  
  /**
   * DataBarInfo returns null for barcodes that are neither DataBar nor CODE128 starting with a
   * group separator, so such barcodes are parsed again on each call.
   */
  public boolean hasDataBarInfo()
  {
    if (dataBarInfos == null) {
      dataBarInfos = DataBarInfo.getDataBarInfoForBarcode(barcode.rawBarcode);
    }
    return dataBarInfos != null;
  }
  
  public String getCompanyPrefix()
  {
    return null;
  }
  
  public String getUpceCode()
  {
    scan.ScanData scanData = barcode;
    if (scanData.isInvalid()) {
      return null;
    }
    if (!scanData.hasPrefix() || !scanData.symbology.contains(""))
    {
      if (!scanData.isGs1()) {
        return null;
      }
      String value = scanData.getDataValue();
      // A GS1 value reaches the padding step only when it has 14 characters and starts with six
      // zeros, e.g. 00000012345670.
      if (value.length() != 14 || !value.startsWith("000000")) {
        return null;
      }
    }
    return StringUtils.padLeft(scanData.getDataValue(), 8);
  }
  
  public String getExtraData()
  {
    return getValueByAi("");
  }
  
  public String getFilterValue()
  {
    return null;
  }
  
  /**
   * Converts the hex value to decimal with BigInteger, e.g. "FF" becomes "255", and passes it to
   * padLeft with width 17; decimals longer than 17 digits give null, and a string that is not hex
   * makes BigInteger throw NumberFormatException.
   */
  public final String getLongSerial()
  {
    String hex = barcode.getHexValue();
    if (hex != null)
    {
      String decimal = new BigInteger(hex, 16).toString();
      if (decimal.length() > 17) {
        return null;
      }
      return StringUtils.padLeft(decimal, 17);
    }
    return getValueByAi("");
  }
  
  /**
   * When no entries come from the raw barcode, builds them from "01" (the GS1 GTIN identifier)
   * plus the GTIN-14, e.g. 00012345678905 gives "0100012345678905", and caches them so later AI
   * lookups see them. The result is the unformatted string from the native assembler.
   */
  public String getGs1String()
  {
    if (barcode.isInvalid()) {
      return null;
    }
    if (!hasDataBarInfo())
    {
      if (dataBarInfos == null)
      {
        String gtin14 = getGtin14();
        if ((gtin14 != null) && (gtin14.length() != 0)) {
          dataBarInfos = DataBarInfo.getDataBarInfoForGs1String("01".concat(gtin14));
        }
      }
      if (dataBarInfos == null) {
        return null;
      }
    }
    return DataBarInfo.getGs1StringForDataBarInfo(dataBarInfos, false);
  }
  
  /**
   * The long condition is true only when none of the direct cases holds; any one that holds jumps
   * to padding the data value to 14, e.g. a prefixed UPCA scan, or a GS1 value of 14 characters
   * starting with "00". Otherwise it tries UPC-E expansion, then plain GS1 padding, then an AI
   * lookup.
   */
  public String getGtin14()
  {
    scan.ScanData scanData = barcode;
    if (scanData.isInvalid()) {
      return null;
    }
    String value = scanData.getDataValue();
    String otherValue;
    if ((!scanData.hasPrefix() || !scanData.symbology.contains("UPCA") && (!scanData.symbology.contains("") || !value.startsWith("0")))
        && (!scanData.isGs1() || value.length() != 14 || !value.startsWith("00"))
        && (!scanData.hasPrefix() || !scanData.symbology.contains("") && !scanData.symbology.contains(""))
        && (!scanData.isGs1() || (otherValue = scanData.getDataValue()).length() != 14 || !otherValue.startsWith("0")))
    {
      if (scanData.hasPrefix() && scanData.symbology.contains("UPCE")) {
        // UPC-E is expanded to GTIN-14 in native code through PayloadInfo.
        return PayloadInfo.toGtin14(scanData.getDataValue());
      }
      if (scanData.isGs1()) {
        return StringUtils.padLeft(scanData.getDataValue(), 14);
      }
      if (hasDataBarInfo()) {
        return getValueByAi("");
      }
      return null;
    }
    return StringUtils.padLeft(scanData.getDataValue(), 14);
  }
  
  public String getIndicatorDigit()
  {
    return null;
  }
  
  public String getItemReference()
  {
    return null;
  }
  
  public String getSerialNumber()
  {
    return getValueByAi("");
  }
  
  public String getSgtinCode()
  {
    return null;
  }
  
  /**
   * Returns a value only for prefixed scans whose symbology contains UPCE.
   */
  public String getUpce()
  {
    if (barcode.isInvalid()) {
      return null;
    }
    if ((barcode.hasPrefix()) && (barcode.symbology.contains("UPCE"))) {
      return StringUtils.padLeft(barcode.getDataValue(), 8);
    }
    return null;
  }
}
