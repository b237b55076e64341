/*
 * Drives a PIN entry screen in one of two modes, chosen by isPinFlowEnabled(): a passcode view
 * under a title, or a plain text field whose label moves between start and center. Subclasses
 * supply the button and subtitle strings and onPinSubmitted, which submitPin calls only after the
 * input passes its check. The lifecycle callbacks hand performance phases on in order: initialize
 * runs from onCreate to onCreateView, viewAppeared covers onViewCreated, and renderPage runs from
 * the end of onViewCreated to onStart.
 */
package com.miroro.glass.auth.ui.pin

import com.miroro.android.seller.R
import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.bottomsheet.setBackButtonVisible
import app.bottomsheet.setCloseButtonVisible
import com.miroro.glass.auth.databinding.AuthFragmentPinCreateBinding
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import tracking.AnalyticsTracker
import viewutil.setOnImeDoneListener

abstract class BaseEnterPinFragment : BasePinFragment() {
    /**
     * Scoped by LifecycleProperty to the view lifecycle and assigned in onCreateView, so every
     * binding access here expects a created view.
     */
    internal var binding: AuthFragmentPinCreateBinding by LifecycleProperty<AuthFragmentPinCreateBinding> {
        viewLifecycleOwner.lifecycle
    }

    @StringRes
    abstract fun getButtonTextRes(): Int

    @StringRes
    abstract fun getAltSubtitleRes(): Int

    @StringRes
    abstract fun getDescriptionRes(): Int

    abstract fun onPinSubmitted(pin: String)

    /**
     * Lets BasePinFragment.showError write its messages into this layout's alert.
     */
    final override fun getAlert(): Alert = binding.alert

    /**
     * The progress button is the only action view, so disableInput and setViewsEnabled toggle just
     * that button.
     */
    final override fun getActionViews(): List<View> {
        return listOf(binding.progressButton)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthFragmentPinCreateBinding.inflate(inflater, container, false)

        ApiRegistry.findApi(AnalyticsTracker::class.java)?.trackView(binding.root)

        performanceTracker.endPhases("initialize")
        performanceTracker.startPhases("viewAppeared")
        if (isPinFlowEnabled()) {
            setScreenTitle(R.string.base_enter_pin_fragment_screen_title)
        }
        findParentSheet()?.setBackButtonVisible(true)
        findParentSheet()?.setCloseButtonVisible(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The "4" passed as cellSize matches the four-character minimum that submitPin
            // enforces in text-field mode.
            subtitle.text = StringsHelper.getFormatted(getDescriptionRes(), "cellSize" to "4")
            with(progressButton) {
                setText(getButtonTextRes())
                setOnClickListener {
                    submitPin()
                }
            }
            val isPinFlowEnabled = isPinFlowEnabled()
            // Only one of the two input groups is visible at a time, and submitPin reads from the
            // same mode's input.
            if (isPinFlowEnabled) {
                val titleText = StringsHelper.getFormatted(R.string.base_enter_pin_fragment_title_text, "cellSize" to "4")
                this@with.titleText.text = titleText
                pinGroup.visibility = View.VISIBLE
                fieldGroup.visibility = View.GONE
                altSubtitle.setText(getAltSubtitleRes())
            } else {
                pinGroup.visibility = View.GONE
                fieldGroup.visibility = View.VISIBLE
                with(this@BaseEnterPinFragment.binding.textField) {
                    editText.setOnImeDoneListener {
                        submitPin()
                    }
                    // Keeps the label alignment in step with focus: an empty, unfocused field
                    // aligns to the start, anything else is centered.
                    setOnFocusChangeListener { _, hasFocus ->
                        updateHintGravity(hasFocus)
                    }
                }
            }
        }
        performanceTracker.endPhases("viewAppeared")
        performanceTracker.startPhases("renderPage")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceTracker.startPhases("initialize")
    }

    override fun onStart() {
        super.onStart()
        performanceTracker.endPhases("renderPage")
    }

    override fun onResume() {
        super.onResume()
        // Sets the gravity for the unfocused state on every resume, so an empty field shows its
        // label at the start.
        updateHintGravity(isFocused = false)
    }

    fun submitPin() {
        if (isPinFlowEnabled()) {
            with(binding.passcodeView) {
                // An incomplete passcode never reaches onPinSubmitted; it only shows the formatted
                // error in the alert.
                if (isComplete()) {
                    onPinSubmitted(input)
                } else {
                    showError(StringsHelper.getFormatted(R.string.base_enter_pin_fragment_error, "cellSize" to "4"))
                }
            }
        } else {
            with(binding.textField) {
                // Rejects empty or short input before submitting: "123" has length 3 and gets the
                // error, "1234" is passed to onPinSubmitted.
                if (editText.text.isNullOrEmpty() || editText.text.toString().length < 4) {
                    this@BaseEnterPinFragment.binding.textField.setError(StringsHelper.getString(R.string.base_enter_pin_fragment_error_2))
                    return
                }
                onPinSubmitted(editText.text.toString())
            }
        }
    }

    fun updateHintGravity(isFocused: Boolean) {
        with(binding) {
            // With text "12" or with focus, the field is centered; only an empty, unfocused field
            // aligns to the start and has its label set.
            if (textField.editText.text.isNullOrEmpty() && !isFocused) {
                textField.setGravity(Gravity.START)
                textField.setLabel(StringsHelper.getString(R.string.base_enter_pin_fragment_label))
            } else {
                textField.setGravity(Gravity.CENTER)
            }
        }
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = arrayOf(BaseEnterPinFragment::binding)
    }
}
