/*
 * Immutable set of fields decoded from a scan by native code. parse screens the scan, sends
 * "prefix.data" to the native decoder, reads its JSON, including optional sections gated by has_*
 * flags set to 1, and builds an instance. A rejected scan, a null native result, or any JSON error
 * makes parse return null. The static initializer loads the native library before the native
 * methods run.
 */
package com.talbemex.dms.internal.payload;

import com.talbemex.dms.internal.SdkInitProvider;

import org.json.JSONException;
import org.json.JSONObject;

class PayloadInfo
{
  private static native String getPayloadInfo(String payload);
  
  /**
   * Thin wrapper over the native UPC-E expansion; BarcodePayload.getGtin14 uses it for prefixed
   * UPC-E scans.
   */
  public static String toGtin14(String upce)
  {
    return upceToGtin14(upce);
  }
  
  private static native String upceToGtin14(String upce);
  
  public static PayloadInfo parse(String rawBarcode)
  {
    scan.ScanData scanData = new scan.ScanData(rawBarcode);
    boolean composite = scanData.isComposite();
    boolean accepted = !composite;
    if (!accepted) {
      return null;
    }
    boolean hasPrefix = scanData.hasPrefix();
    // accepted is true here, so this keeps it true only for scans that have no prefix and are not
    // extended.
    if (accepted && !hasPrefix) {
      accepted = !scanData.isExtended();
    } else {
      accepted = false;
    }
    if (!accepted) {
      return null;
    }
    if (scanData.isCompact()) {
      return null;
    }
    if (scanData.isNumeric()) {
      return null;
    }
    if (!scanData.symbology.equals("")) {
      return null;
    }
    if (!scanData.secondary.equals("")) {
      return null;
    }
    // Prefix and data are joined by a dot, e.g. prefix P and data 123 give "P.123".
    String payloadJson = getPayloadInfo(scanData.prefix + "." + scanData.data);
    if (payloadJson == null) {
      return null;
    }
    try
    {
      JSONObject root = new JSONObject(payloadJson);
      String upce = root.getString("upce");
      // Empty strings become null so getters report an absent value the same way for every field.
      if (upce.isEmpty()) {
        upce = null;
      }
      String gtin14 = root.getString("gtin14");
      if (gtin14.isEmpty()) {
        gtin14 = null;
      }
      String gs1String = root.getString("");
      if (gs1String.isEmpty()) {
        gs1String = null;
      }
      String extraData;
      // Each optional section is read only when its flag is 1; a missing flag or key throws
      // JSONException, which makes the whole parse return null.
      if (root.getInt("has_extra_data") == 1)
      {
        JSONObject spid = root.getJSONObject("spid");
        extraData = spid.getString("extra_data");
        spid.getString("extra_data_type");
      }
      else
      {
        extraData = null;
      }
      String serialNumber;
      String companyPrefix;
      String itemReference;
      String indicatorDigit;
      int filterValue;
      if (root.getInt("has_sgtin") == 1)
      {
        JSONObject sgtin = root.getJSONObject("sgtin");
        serialNumber = sgtin.getString("serial_number");
        companyPrefix = sgtin.getString("company_prefix");
        itemReference = sgtin.getString("item_reference");
        indicatorDigit = sgtin.getString("indicator_digit");
        filterValue = sgtin.getInt("filter_value");
      }
      else
      {
        companyPrefix = null;
        indicatorDigit = null;
        itemReference = null;
        serialNumber = null;
        // -1 marks a payload without SGTIN data; TalbemexPayload.getFilterValue turns it into
        // null.
        filterValue = -1;
      }
      if (root.getInt("has_expanded_fresh") == 1)
      {
        JSONObject expandedFresh = root.getJSONObject("expanded_fresh");
        expandedFresh.getString("sell_by");
        expandedFresh.getString("count");
        expandedFresh.getString("weight_in_lb_range_1");
        expandedFresh.getString("weight_in_lb_range_2");
        expandedFresh.getString("weight_in_kg_range_1");
        expandedFresh.getString("weight_in_kg_range_2");
        expandedFresh.getString("price");
      }
      String compatibleValue;
      int dataCarrier;
      if (root.getInt("has_compatible") == 1)
      {
        JSONObject compatible = root.getJSONObject("compatible");
        dataCarrier = compatible.getInt("data_carrier");
        compatibleValue = compatible.getString("compatible_value");
      }
      else
      {
        compatibleValue = null;
        // -1 marks a payload without a compatible section; TalbemexPayload.getResult then finds no
        // matching carrier and returns null.
        dataCarrier = -1;
      }
      return new PayloadInfo(upce, gtin14, serialNumber, companyPrefix, itemReference, indicatorDigit, filterValue, extraData, gs1String, dataCarrier, compatibleValue);
    }
    catch (JSONException e) {}
    return null;
  }
  
  public final String compatibleValue;
  public final String companyPrefix;
  public final int dataCarrier;
  public final String extraData;
  public final int filterValue;
  public final String gs1String;
  public final String gtin14;
  public final String indicatorDigit;
  public final String itemReference;
  public final String serialNumber;
  public final String upce;
  
  /**
   * Needs SdkInitProvider.instance to be set before this class is first used.
   */
  static
  {
    loader.Log2.getInstance().loadLibrary(SdkInitProvider.instance.context, "ImageWatermark");
  }
  
  public PayloadInfo(String upce, String gtin14, String serialNumber, String companyPrefix, String itemReference, String indicatorDigit, int filterValue, String extraData, String gs1String, int dataCarrier, String compatibleValue)
  {
    this.upce = upce;
    this.gtin14 = gtin14;
    this.serialNumber = serialNumber;
    this.companyPrefix = companyPrefix;
    this.itemReference = itemReference;
    this.indicatorDigit = indicatorDigit;
    this.filterValue = filterValue;
    this.extraData = extraData;
    this.gs1String = gs1String;
    this.dataCarrier = dataCarrier;
    this.compatibleValue = compatibleValue;
  }
}
