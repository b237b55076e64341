/*
 * Sends one barcode to a licensed resolver service as an authenticated POST and wraps the reply.
 * The constructor derives a Basic auth token and an api/v2 base URI from the license
 * configuration, and records whether that URI is https. resolve then builds a per-barcode path
 * under payoffCpm and posts the device-info JSON with Date, Authorization and Cache-Control
 * headers. It returns the status code together with either a DetectorState or the raw text.
 */
package app.resolver;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http.HttpClient;
import app.http.HttpRequest;
import app.http.HttpResponse;

import barcode.gs1.BarcodeData;

import com.talbemex.dms.resolver.ResolvedContentException;

import app.detector.core.DetectorState;

import license.LicenseChecker;

import scan.ScanData;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ResolverClient {
  public final boolean secure;

  public final HttpClient httpClient;

  @NonNull
  public final String authToken;

  @NonNull
  public final Uri endpoint;

  public ResolverClient(LicenseChecker licenseChecker) {
    this.httpClient = new HttpClient();
    String credentials = licenseChecker.config.licenseId + ":" + licenseChecker.config.featureKey;
    // The token is the UTF-8 text "licenseId:featureKey" in Base64. NO_WRAP keeps it on one line,
    // as a header value needs.
    authToken = Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    // configure URL/URI
    endpoint = Uri.parse(licenseChecker.config.licensePrefix)
      .buildUpon()
      .appendEncodedPath("api/v2/")
      .build();
    // The comparison is exact and case-sensitive, so only a scheme written "https" sets secure. A
    // prefix with no scheme leaves it false.
    secure = endpoint.getScheme() != null && endpoint.getScheme().equals("https");
  }

  @NonNull
  public ResolveResult resolve(@NonNull final BarcodeData request, @NonNull final JSONObject deviceInfo)
    throws IOException, ResolvedContentException {
    String barcodeData;
    @NonNull
    String date = HttpUtils.httpDate();

    // format DSIN
    @NonNull
    Uri.Builder builder = endpoint.buildUpon().appendEncodedPath("payoffCpm");
    String id = request.symbology.id;
    ScanData scanData = new ScanData(id);
    // Payoff URLs, payoff identifiers, coupon codes, trade items and store coupons keep their
    // plain id even when they are GS1 elements.
    boolean isGS1Element = scanData.isGs1Element() && !(scanData.isPayoffUrl() || scanData.isPayoffIdentifier() || scanData.isCouponCode() ||
      scanData.isTradeItem() || scanData.isStoreCoupon());
    if (isGS1Element) {
      // the last element is sent as the hex codes of its characters
      String[] splitSNSField = id.split("[.]");
      @NonNull StringBuilder encodedSNSFieldSB = new StringBuilder();
      // iterate through the elements and convert SNSField values
      for (int i = 0; i < splitSNSField.length; i++) {
        if (i != splitSNSField.length - 1) {
          encodedSNSFieldSB.append(splitSNSField[i]);
          encodedSNSFieldSB.append(".");
        } else {
          @NonNull
          String encodedSNSFieldStringBuilder = splitSNSField[splitSNSField.length - 1];
          StringBuilder stringBuilder = new StringBuilder();
          for (int j = 0; j < encodedSNSFieldStringBuilder.length(); j++) {
            // Each character of the last dot-separated segment becomes its character code in
            // upper-case hex, at least two digits wide. For example, id "x.y.12" is sent as
            // "x.y.3132".
            int hexFinal = encodedSNSFieldStringBuilder.charAt(j);
            String octalString = String.format("%02X", hexFinal);
            stringBuilder.append(octalString);
          }
          String encodedSNSField = stringBuilder.toString();
          encodedSNSFieldSB.append(encodedSNSField);
        }
      }
      barcodeData = encodedSNSFieldSB.toString();
    } else if (scanData.value.startsWith("ed2.")) {
      // Values beginning with "ed2." are sent as the scanned value instead of the id.
      barcodeData = scanData.value;
    } else {
      barcodeData = id;
    }
    // appendEncodedPath inserts the segment text without escaping it, so the segment must already
    // be valid in a URL path.
    @NonNull
    Uri url = builder.appendEncodedPath(barcodeData)
      .appendQueryParameter("clientdata", "3.7.2.215-SNAPSHOT")
      .build();
    // convert data to raw
    @NonNull Map<String, String> headers = new LinkedHashMap<>();
    String json = deviceInfo.toString();

    // The device-info JSON is sent as the UTF-8 request body.
    final ByteBuffer rawJSONData = StandardCharsets.UTF_8.encode(json);
    String method = "POST";
    // Assemble Headers
    headers.put("Date", date);
    headers.put("Authorization", "Basic " + authToken);
    headers.put("Cache-Control", "no-transform");
    if (url == null) {
      throw new IllegalArgumentException("URL cannot be null");
    }
    // Create Request and Send
    HttpRequest req = new HttpRequest(url, method,headers, rawJSONData, 2);
    req.toString();
    final HttpResponse response = httpClient.sendRequest(req);
    response.toString();
    int sc = response.statusCode;
    String jsonResult = response.body;
    @Nullable
    Object responseBody = HttpResponse.isSuccess(sc) ? new DetectorState(request, jsonResult) : jsonResult;
    return new ResolveResult(responseBody, sc);
  }
}
