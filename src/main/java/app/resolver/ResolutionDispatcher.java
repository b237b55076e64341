/*
 * Turns a scanned barcode into one result reported through a ScanCallback. ResolveTask runs a
 * decision chain: unsupported symbologies fail at once, and searchable marks get a locally built
 * shopping URL or their raw value. All other marks go through ResolverClient to the network, but
 * only when its endpoint is https. mapError translates non-success HTTP codes into detector
 * errors.
 */
package app.resolver;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import androidx.annotation.NonNull;

import app.threading.ExecutorHolder;
import app.http.HttpResponse;

import barcode.gs1.BarcodeData;

import com.miroro.android.seller.R;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.resolver.ResolvedContentException;

import app.detector.core.DetectorState;
import app.detector.core.DetectorStatus;
import app.detector.core.DetectorStatus.DetectorError;

import scan.ScanData;
import validation.ValueCheck;

import java.util.concurrent.ExecutorService;

/**
 * Dispatches resolution messages.
 */
public final class ResolutionDispatcher {
  public final DeviceInfoCollector handler;

  public final ExecutorService executor;

  public final ResolverClient resolver;

  public ResolutionDispatcher(@NonNull ResolverClient resolver, @NonNull DeviceInfoCollector deviceInfo) {
    // The executor is taken from the ExecutorHolder singleton instead of being created here.
    this.executor = ExecutorHolder.getInstance().executor;
    this.resolver = resolver;
    this.handler = deviceInfo;
  }

  /**
   * Expects body to be the response text, which is what ResolverClient.resolve stores for
   * non-success codes. A 400 whose text contains "Could not decrypt DSIN" maps to a secure
   * watermark failure and any other 400 to an invalid response. A 401 maps to an invalid license
   * key, and every other code maps to a network error.
   */
  public static DetectorError mapError(ResolveResult result) {
    String body = (String) result.body;
    switch (result.code) {
      case HTTP_BAD_REQUEST:
        if (body.contains("Could not decrypt DSIN")) {
          return DetectorError.Error_Secure_Watermark_Failure;
        }
        return DetectorError.Error_Invalid_Response;
      case HTTP_UNAUTHORIZED:
        return DetectorError.Error_Invalid_License_Key;
      default:
        return DetectorError.Error_Network;
    }
  }

  public static final class ResolveTask
    implements Runnable {

    public final BarcodeData request;

    public final ResolverClient resolver;

    public final DeviceInfoCollector deviceInfo;

    /**
     * Typed as ResolveCallback, but the constructor only ever assigns a ScanCallback, so each
     * report casts it back.
     */
    public final ResolveCallback callback;

    public ResolveTask(
      @NonNull ResolverClient resolver,
      @NonNull DeviceInfoCollector deviceInfo,
      @NonNull BarcodeData request,
      @NonNull DetectorStatus.ScanCallback callback) {
      this.resolver = resolver;
      this.deviceInfo = deviceInfo;
      this.request = request;
      this.callback = callback;
    }

    @Override
    public void run() {
      // check to see if the symbology is supported
      ScanData symbologyCheck = new ScanData(request.symbology.id);

      // Checked first, so an unsupported symbology fails before any local or network handling.
      if (symbologyCheck.isUnsupported()) {
        ((DetectorStatus.ScanCallback) callback).onScanFailed(request, DetectorStatus.DetectorError.Error_Unsupported_Symbology);
        return;
      }

      // Searchable marks get a locally built result instead of a network lookup.
      if (HttpUtils.isSearchable(request)) {
        String barcodeData;
        ScanData scanData = new ScanData(request.symbology.id);
        String digits = scanData.value;
        if (scanData.isPayoffUrl() || scanData.isPayoffIdentifier() || scanData.isCouponCode() ||
          scanData.isStoreCoupon()) {
          // These kinds search for the value as it is
          barcodeData = HttpUtils.buildShoppingUrl(digits);
        } else if (scanData.isTradeItem()) {
          // Prefer the UPC-A value as the search query
          String shoppingQuery =
            (String) request.getValue(BarcodeData.SymbologyType.UPC_A);
          // backup queries for shoppingQuery
          if (shoppingQuery == null) {
            // The fallback order is UPC-A, then EAN-13, then GTIN-14, then the scanned value. A
            // trade item that has only an EAN-13 value searches for that value.
            shoppingQuery = (String) request.getValue(BarcodeData.SymbologyType.EAN_13);
            if (shoppingQuery == null) {
              shoppingQuery = (String) request.getValue(BarcodeData.SymbologyType.GTIN_14);
              if (shoppingQuery == null) {
                // final backup is the scanned value itself
                shoppingQuery = digits;

              }
            }
          }
          barcodeData = HttpUtils.buildShoppingUrl(shoppingQuery);
        } else if (scanData.isGs1Coupon()) {
          String shoppingQuery = digits;
          ValueCheck digitCheck = new ValueCheck(shoppingQuery);
          // Only search when the check does not pass; otherwise keep the raw value
          if (!digitCheck.valid) {
            barcodeData = HttpUtils.buildShoppingUrl(shoppingQuery);
          } else {
            barcodeData = digits;
          }
        } else if (scanData.version.equals("v9") && scanData.elementCount() == 2) {
          // In this two-element v9 case only the GTIN-14 value becomes the search query. If that
          // value is absent, buildShoppingUrl returns null and the scan fails below with an
          // invalid response.
          String shoppingQuery = (String) request.getValue(BarcodeData.SymbologyType.GS1_List);

          String GTIN =
            (String) request.getValue(BarcodeData.SymbologyType.GTIN_14);

          String typeString =
            SdkInitProvider.instance.context.getResources().getString(R.string.resolution_dispatcher_text);
          barcodeData = HttpUtils.buildShoppingUrl(GTIN);
        } else {
          barcodeData = digits;
        }

        DetectorState resultData = null;
        // A null here comes from a failed URL build and is reported as an invalid response, not as
        // a success.
        if (barcodeData != null) {
          resultData = new DetectorState(request, barcodeData, 0);
        }
        if (resultData != null) {
          ((DetectorStatus.ScanCallback) callback).onScanSuccess(resultData);
        } else {
          ((DetectorStatus.ScanCallback) callback).onScanFailed(request, DetectorStatus.DetectorError.Error_Invalid_Response);
        }
        return;
      }

      // Network resolution is attempted only when the configured endpoint uses https; otherwise
      // the scan fails as an unsupported resolver.
      if (resolver.secure) {

        // ResolvedContentException is caught before the general handler, so it maps to an invalid
        // response. Any other exception, including I/O failures, maps to a network error.
        try {
          // perform attached network calls
          ResolveResult result = resolver.resolve(request, deviceInfo.buildDeviceInfo());

          // On success the body is the DetectorState built by ResolverClient.resolve; otherwise it
          // is response text that mapError inspects.
          if (HttpResponse.isSuccess(result.code)) {
            DetectorState detectedData =
              (DetectorState) result.body;

            ((DetectorStatus.ScanCallback) callback).onScanSuccess(detectedData);
          } else {
            DetectorError error = mapError(result);
            ((DetectorStatus.ScanCallback) callback).onScanFailed(request, error);
          }
        } catch (ResolvedContentException e) {
          ((DetectorStatus.ScanCallback) callback).onScanFailed(request, DetectorStatus.DetectorError.Error_Invalid_Response);
        } catch (Exception e) {
          ((DetectorStatus.ScanCallback) callback).onScanFailed(request, DetectorStatus.DetectorError.Error_Network);
        }
      } else {
        ((DetectorStatus.ScanCallback) callback).onScanFailed(request, DetectorStatus.DetectorError.Error_Unsupported_Resolver);
      }
    }
  }

  /**
   * Callback to provide resolution result.
   */
  public interface ResolveCallback {

  }
}
