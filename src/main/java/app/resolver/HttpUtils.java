/*
 * Static helpers for the resolver: they decide whether a scanned mark is handled locally, build a
 * shopping search URL, and format the current time for an HTTP Date header.
 */
package app.resolver;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import barcode.gs1.BarcodeData;

import scan.ScanData;

public final class HttpUtils {

  /**
   * A GS1 list counts only when its version is exactly "v9" and it has exactly two elements. Other
   * list forms are not searchable and go to the network resolver.
   */
  public static boolean isSearchable(@NonNull BarcodeData data) {
    ScanData scanData = new ScanData(data.symbology.id);

    return (
      scanData.isGs1Coupon() || scanData.isPayoffUrl() || scanData.isPayoffIdentifier() ||
        scanData.isCouponCode() || scanData.isTradeItem() || scanData.isCouponOffer() ||
        scanData.isStoreCoupon() || (
        scanData.isGs1List() && scanData.version.equals("v9")  && scanData.elementCount() == 2));
  }

  public static String buildShoppingUrl(String query) {
    String url = null;
    try {
      String VENDOR_STRING = "https://www.google.com/search";
      // The query is UTF-8 form-encoded, so "12 34" becomes "?q=12+34". If encoding throws, as it
      // does for a null query, the method returns null.
      @NonNull String encodedQuery = "?q=" + URLEncoder.encode(query, "UTF-8");
      // Uses a bare "&", not the literal entity "&amp;".
      String TBM_SHOP = "&tbm=shop";
      url = VENDOR_STRING + encodedQuery + TBM_SHOP;
    } catch (UnsupportedEncodingException | NullPointerException ignore) {}

    return url;
  }

  /**
   * @return the HTTP-formatted time.
   */
  public static String httpDate() {
    Date currentDate = new Date();
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // threads. Locale.US keeps the day and month names in English.
    DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
    @NonNull Calendar calendar = Calendar.getInstance(new SimpleTimeZone(0, "GMT"), Locale.US);
    dateFormat.setCalendar(calendar);
    // Example: "Tue, 05 Mar 2024 14:03:09 GMT"; the day is zero-padded.
    return dateFormat.format(currentDate) + " GMT";
  }

}
