/*
 * Shows a bottom sheet of caption and flag options, driven by a view model it shares with the host
 * activity. When the view is created, two collectors on the view lifecycle copy the view model's
 * loading and refreshing flows into the caption icon, the primary switch, the flag row's spoken
 * description and click handling, and the secondary switch. They also report each value through
 * onCaptionToggled and onFlagToggled. In the other direction, flipping the primary or secondary
 * switch writes the new state back to the view model and notifies onPrimaryToggled or
 * onSecondaryToggled. A fragment argument decides whether the caption row is shown, and the dialog
 * gets a show listener before it is returned.
 */
package com.miroro.glass.tempo.shared.component.videocarousel.ui.view

import accessibility3.BottomSheetOnShowListener
import accessibility3.ButtonAccessibilityDelegate
import accessibility3.MoreDialogToggleListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import binding.ActionButtonMoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.DebouncedClickUtils
import app.listeners.ToggleClickListener
import app.styledtext.StringsHelper
import app.session2.LanleLorViewModel
import app.auth.views.MultiActionClickListener

class ActionButtonMoreDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any use before that throws.
     */
    private lateinit var binding: ActionButtonMoreBinding

    /**
     * Each callback defaults to an empty lambda, so invoking one before the host assigns it does
     * nothing.
     */
    var onCaptionToggled: (Boolean) -> Unit = {}
    var onFlagToggled: (Boolean) -> Unit = {}
    var onPrimaryToggled: (Boolean) -> Unit = {}
    var onSecondaryToggled: (Boolean) -> Unit = {}
    var onDismissed: () -> Unit = {}

    /**
     * Scoped to the host activity, so this dialog gets the same instance as other fragments of
     * that activity that request this type.
     */
    internal val viewModel: LanleLorViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ActionButtonMoreBinding.inflate(inflater, container, false)

        val iconView = TextView(requireContext()).apply {
            text = StringsHelper.getString(R.string.waffle_tile_label)
            setTextColor(context.resources.getColor(R.color.retail_color_white, null))
            // These padding values are in pixels, not density-independent units.
            setPadding(0, 4, 0, 4)
            background = ContextCompat.getDrawable(context, R.drawable.pill_background)
            alpha = 0.7f
        }

        // Launched on the view lifecycle's scope, this collection is stopped when the dialog's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // start to observe caption
            launch {
                // collectLatest cancels unfinished handling of an older value, so only the newest
                // loading state is drawn; these views are updated from the view lifecycle's scope.
                viewModel.loading.collectLatest { captionOn ->
                    binding.captionIcon.setImageResource(if (captionOn){
                        R.drawable.caption_on
                    }else{
                        R.drawable.caption_off
                    })
                    binding.primarySwitch.isChecked = captionOn
                    onCaptionToggled(captionOn)
                }
            }

            // start to observe flag
            launch {
                viewModel.refreshing.collectLatest { flagOn ->
                    binding.let { views ->
                        views.flagRow.also {
                            // The spoken description follows the flag: true picks the expand
                            // string and false picks the collapse string, each filled with the
                            // flag button title under the "title" key.
                            it.contentDescription = if (flagOn) {
                                StringsHelper.getFormatted(
                                    R.string.tts_share_button_expand_secondary,
                                    "title" to StringsHelper.getString(R.string.flag_share_button_title),
                                )
                            } else {
                                StringsHelper.getFormatted(
                                    R.string.tts_share_button_collapse_secondary,
                                    "title" to StringsHelper.getString(R.string.flag_share_button_title),
                                )
                            }
                            it.accessibilityDelegate = ButtonAccessibilityDelegate()
                            // This block runs for every refreshing value, so the row's
                            // accessibility delegate and debounced click listener are installed
                            // again on each emission.
                            DebouncedClickUtils.setDebouncedClickListener(
                                it,
                                ToggleClickListener(views, 1)
                            )
                        }
                        views.secondarySwitch.isChecked = flagOn
                        // The listener is built with the flag value just received, so each
                        // emission gives it the current state.
                        views.secondarySwitch.setOnCheckedChangeListener(MoreDialogToggleListener(flagOn, this@ActionButtonMoreDialog))
                        onFlagToggled(flagOn)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the caption row keeps its layout visibility; with arguments but no
        // such key, getBoolean returns false and the row is hidden.
        arguments?.let {
            binding.captionRow.visibility =
                if (it.getBoolean("shouldShowCaptionOption"))
                    View.VISIBLE
                else
                    View.GONE
        }

        binding.let {
            // Each switch change is written to the view model first and only then passed to the
            // host callback.
            it.primarySwitch.setOnCheckedChangeListener { isChecked ->
                viewModel.setLoading(isChecked)
                onPrimaryToggled(isChecked)
            }

            it.secondarySwitch.setOnCheckedChangeListener { isChecked ->
                viewModel.setSecondaryEnabled(isChecked)
                onSecondaryToggled(isChecked)
            }

            it.closeButton.setOnClickListener(MultiActionClickListener(this, 2))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // apply sets the show listener on the dialog created by super and returns that same
        // dialog.
        return (super.onCreateDialog(savedInstanceState)).apply {
            setOnShowListener(BottomSheetOnShowListener())
        }
    }
}
