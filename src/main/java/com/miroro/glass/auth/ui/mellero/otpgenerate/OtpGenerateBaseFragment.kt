/*
 * Wires OTP generation for subclasses: the view model is observed once content is ready, and each
 * Result2<String> is forwarded to handleOtpState. Subclasses define startOtpGeneration, which runs
 * on every resume, so generation restarts each time the fragment returns to the foreground.
 */
package com.miroro.glass.auth.ui.mellero.otpgenerate

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.result.Result2
import auth.otp2.OtpGenerateViewModel
import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment

/**
 * A base fragment for fragments where otp is being generated
 */
abstract class OtpGenerateBaseFragment(final override val TAG: String) : OtpAuthBaseFragment(TAG) {
    /**
     * Falls back to the default factory when viewModelFactory is null.
     */
    val viewModel: OtpGenerateViewModel by viewModels(
        factoryProducer = { viewModelFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * Start generating otp
     */
    abstract fun startOtpGeneration()

    override fun onContentReady() {
        super.onContentReady()
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.stringFlow.observe(viewLifecycleOwner, Observer { state: Result2<String> -> handleOtpState(state) })
    }

    override fun onResume() {
        super.onResume()
        startOtpGeneration()
    }
}
