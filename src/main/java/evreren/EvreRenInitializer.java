/*
 * Implements BotDetector by starting the EvreRen SDK on the application context with a fixed
 * policy and the holder's static delegate. The static EvreRenDelegateHolder.enabled flag, not the
 * per-instance sdkState, guards against a second start, so the guard holds across all initializer
 * instances.
 */
package evreren;

import android.app.Application;
import android.content.Context;

import com.evreren.mobile_sdk.EvreRen;
import com.evreren.mobile_sdk.main.PXPolicy;
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType;
import com.evreren.mobile_sdk.main.PXStorageMethod;

import kotlin.text.StringsKt;

import botdetection.BotDetector;

import networking.EvreRenDelegateHolder;

/**
 * Starts the EvreRen SDK at most once per process, and only when an API key is configured.
 */
public final class EvreRenInitializer implements BotDetector {
   public final Context context;
   public final EvreRenDelegateHolder sdkState;

   public EvreRenInitializer(Context context) {
      this.context = context;
      this.sdkState = new EvreRenDelegateHolder();
   }

   @Override
   public final void initialize() {
      // With a blank key, nothing is started. Exceptions from getApiKey propagate unchanged.
      if (!StringsKt.isBlank(ApiKeyProvider.getApiKey())) {
         Application app = (Application)this.context.getApplicationContext();
         String apiKey = ApiKeyProvider.getApiKey();
         if (!EvreRenDelegateHolder.enabled) {
            // Policy: storage in the data store, requests intercepted and retried, touch detection
            // and doctor check both turned off.
            PXPolicy pxPolicy = new PXPolicy();
            pxPolicy.setStorageMethod(PXStorageMethod.DATA_STORE);
            pxPolicy.setUrlRequestInterceptionType(PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST);
            pxPolicy.setAllowTouchDetection(false);
            pxPolicy.setDoctorCheckEnabled(false);
            EvreRen.INSTANCE.start(app, apiKey, EvreRenDelegateHolder.delegate, pxPolicy);
            // The flag is set only after start returns, so a start that throws leaves it false and
            // a later call tries again.
            EvreRenDelegateHolder.enabled = true;
         }
      }

   }
}
