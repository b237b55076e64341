/*
 * A bottom sheet that reports a camera error. createContentView inflates the layout, checks its
 * four required children and binds the root and the cta button. onViewCreated logs a "cameraError"
 * action, wires the button to DispatchClickListener and installs a dismiss interceptor that
 * finishes the host activity. While the sheet is attached, its parent fragment is captured as a
 * DismissListener and told of every dismissal, and the reference is dropped on detach.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageTracker
import analytics.pageview.trackAction
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.module3.ApiRegistry
import ui.clicks.DispatchClickListener
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.databinding.ElriTiaCameraErrorBottomSheetBinding
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import lifecycle.FragmentLifecycleFlows
import living.design.widget.Button

class ScannerCameraErrorBottomSheetFragment : BaseBottomSheetDialogFragment2() {
  /**
   * Implemented by the parent fragment so it can learn when this sheet has been dismissed.
   */
  interface DismissListener {
    fun onDismissed()
  }

  companion object

  /**
   * The binding property is created from this fragment through FragmentLifecycleFlows, and the
   * next line delegates to it.
   */
  private val bindingProperty = FragmentLifecycleFlows.fromFragment<ElriTiaCameraErrorBottomSheetBinding>(this)
  internal var cameraErrorBottomSheetBinding: ElriTiaCameraErrorBottomSheetBinding by bindingProperty
  /**
   * Set only in onAttach and cleared in onDetach; it is null when there is no parent fragment or
   * the parent does not implement DismissListener, and then dismissals notify no one.
   */
  var listener: DismissListener? = null

  init {
    // The content comes from createContentView, so the sheet takes a view-binding config.
    setConfig(BottomSheetConfig.ViewBindingConfig("ScannerCameraErrorBottomSheetFragment"))
  }

  override fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View {
    val view = inflater.inflate(R.layout.global_scanner_camera_error_bottom_sheet_fragment, parent, false)
    // Every required child view has to be present in the inflated layout.
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.camera_error_headline) as TextView?) == null) throw missingView(R.id.camera_error_headline)
    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.camera_error_decor) as ImageView?) == null) throw missingView(R.id.camera_error_decor)
    if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.camera_error_subtitle) as TextView?) == null) throw missingView(R.id.camera_error_subtitle)
    val ctaButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.camera_error_cta) as Button?
      ?: throw missingView(R.id.camera_error_cta)
    cameraErrorBottomSheetBinding =
      ElriTiaCameraErrorBottomSheetBinding(view as ConstraintLayout, ctaButton)
    return cameraErrorBottomSheetBinding.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // as? yields null instead of throwing when the parent is missing or is of another type.
    listener = parentFragment as? DismissListener
  }

  override fun onDetach() {
    super.onDetach()
    // Clearing the listener here stops a detached sheet from keeping or calling into its old
    // parent.
    listener = null
  }

  override fun onDismiss(di: DialogInterface) {
    super.onDismiss(di)
    // The listener is notified only after the base class has handled the dismissal.
    listener?.onDismissed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
      // CameraErrorConfigLambda receives this fragment so it can configure the tracked action.
      it.trackAction("cameraError", configLambda = CameraErrorConfigLambda(this@ScannerCameraErrorBottomSheetFragment))
    }
    cameraErrorBottomSheetBinding.button.setOnClickListener(DispatchClickListener(this, 1))
    // When invoked, the interceptor finishes the hosting activity and then returns false;
    // requireActivity throws if the fragment is detached by then.
    dismissInterceptor = {
      requireActivity().finish()
      false
    }
  }
}
