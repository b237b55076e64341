/*
 * Reacts to the outcome of an EvreRen block screen and starts that screen on request. Each
 * callback does its manager work only through an EvreRenManager delegate. A solved captcha either
 * swaps the updated entry into the manager's selector and notifies listeners, or starts
 * MissingTokenCoroutine. A dismissal notifies listeners with false and posts a dismiss task.
 * Screen and delegate tasks go to the main thread, other work to Dispatchers.Default coroutines.
 */
package app.block

import android.os.Handler
import android.os.Looper
import app.challenge.MissingTokenCoroutine
import app.challenge.NotifyListenersTask
import app.challenge.EvreRenDismissTask
import app.challenge.EvreRenManager
import app.challenge.SellerSubscriptionViewModel
import app.challenge.TouchSession
import app.config6.BakeEntry
import app.config6.BakeSelector
import app.download2.AppController
import app.device.DeviceTrust
import app.info.AppInfo
import app.keys.EventUploadTask
import app.keys.KeyStore2
import app.keys.keyFor
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.block.PXBlockActivity
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import sensor.history.SensorHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BlockActivityHandler : BlockCallback {

        /**
         * Must be null or an EvreRenManager; every callback casts it, so any other RewardModel
         * makes the cast throw.
         */
        var delegate: RewardModel? = null
    override fun onCaptchaSolved(activity: PXBlockActivity, updatedEntry: BakeEntry?) {
        (delegate as EvreRenManager?)?.let { pxManager ->
            AppController.instance?.apply {
                // Re-enables the app controller's session only while the controller reports itself
                // active.
                if (isActive()) {
                    flow.session?.enabled = true
                }
            }

            val selector = pxManager.state.selector
            // Both the new entry and an existing selector are needed to patch the selector;
            // otherwise MissingTokenCoroutine is started on Dispatchers.Default.
            if (updatedEntry != null && selector != null) {
                pxManager.updateSelector(
                    BakeSelector(
                        selector.label,
                        selector.tag,
                        selector.entries.map {
                            // Replaces every entry whose name matches and keeps the order: entries
                            // a and b with an updated b give a and the new b; with no match the
                            // list is unchanged.
                            if (it.name == updatedEntry.name) updatedEntry
                            else it
                        }
                    )
                )

                pxManager.notifyListeners()
            } else {
                CoroutineScope(Dispatchers.Default).launch(block = MissingTokenCoroutine(pxManager, null))
            }
        }

        // remove block activity reference
        PXBlockActivity.A.remove(activity.f)
        // Closing comes last and happens even when no delegate is set.
        activity.finish()
    }
    /**
     * The result is handed to the main thread; with no EvreRenManager delegate it is dropped.
     */
    override fun onVerificationResult(result: Boolean) {
        (delegate as EvreRenManager?)?.let { pxManager ->
            Handler(Looper.getMainLooper()).post(
                SellerSubscriptionViewModel(result, pxManager)
            )
        }
    }
    override fun onBlockDismissed(activity: PXBlockActivity) {
        // remove block activity reference
        PXBlockActivity.A.remove(activity.f)
        // The activity is closed first, even when no EvreRenManager delegate is set, so a
        // dismissal never leaves the block screen open.
        activity.finish()

        (delegate as EvreRenManager?)?.let { pxManager ->
            CoroutineScope(Dispatchers.Default).launch(block = NotifyListenersTask(pxManager, false, null))

            // The app id and the manager's own delegate are read now and handed to a main-thread
            // dismiss task; the listener notification runs on another thread, so the two finish in
            // no fixed order.
            val appId = pxManager.state.appId
            val pxDelegate = pxManager.state.delegate
            Handler(Looper.getMainLooper()).post(EvreRenDismissTask(pxDelegate, appId))
        }
    }


    internal fun showBlockActivity(flow: ChallengeSession, reason: String) {
        TouchSession.application?.run {
            // The key is computed on the calling thread, while the block screen itself is started
            // by a task posted to the main thread.
            val challengeKey = flow.key()
            Handler(Looper.getMainLooper()).post(
                ShowBlockActivityTask(
                    this@BlockActivityHandler,
                    this,
                    challengeKey,
                    flow,
                    reason
                )
            )
        } ?: run {
            // no application available: report the failure instead
            val errors = hashMapOf(
                keyFor(1) to "failed to show block activity - missing context"
            )
            // Reporting needs both a current key and an application; if either is null when read
            // here, the failure is dropped.
            KeyStore2.currentKey?.run {
                TouchSession.application?.let {
                    val reportObj = JSONObject()
                    for (entry in errors.entries) {
                        reportObj.putOpt(entry.key, entry.value)
                    }
                    val sensorData = com.evreren.mobile_sdk.detections.device.b_2(null, SensorHistory()).a(it)
                    val appInfo = it.applicationContext.packageName.let { appId ->
                        val labelRes = it.applicationInfo.labelRes
                        // Falls back to the non-localized label when the app has no label
                        // resource.
                        val appName =
                            if (labelRes == 0) it.applicationInfo.nonLocalizedLabel.toString() else
                                it.getString(labelRes)
                        val appVersion = it.packageManager.getPackageInfo(it.packageName, 0).versionName
                        val appSdkVersion = EvreRen.sdkVersion()
                        val isRooted = DeviceTrust.from(it).isRooted()
                        AppInfo(appId, appName, appVersion, appSdkVersion, isRooted)
                    }
                    // The upload runs on Dispatchers.Default with the current key, the error
                    // report, sensor data and app info.
                    CoroutineScope(Dispatchers.Default).launch(block = EventUploadTask(
                            this,
                            reportObj,
                            sensorData,
                            appInfo,
                            null
                        ))
                }
            }
        }
    }
}
