package app.block

import app.config6.BakeEntry
import com.evreren.mobile_sdk.block.PXBlockActivity

/**
 * What the challenge SDK's block screen reports back: a solved captcha (with the entry it
 * updated, if any), the result of a verification, and the screen being dismissed.
 */
internal interface BlockCallback {
    fun onCaptchaSolved(activity: PXBlockActivity, updatedEntry: BakeEntry?)

    fun onVerificationResult(result: Boolean)

    fun onBlockDismissed(activity: PXBlockActivity)
}
