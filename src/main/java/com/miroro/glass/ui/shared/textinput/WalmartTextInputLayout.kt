/*
 * A TextInputLayout subclass that can clear its error once the user edits the text. setError, or
 * setting clearErrorOnInput, posts a task that attaches one shared listener to the edit text. That
 * listener is built with a ClearErrorAction, which posts the listener's removal and then clears
 * and disables the error. hasClearOnChangeListener records whether an add is outstanding, so
 * neither an add nor a remove is posted twice. The class also moves the error icon onto the error
 * text, reads and persists clearErrorOnInput, and adds an accessibility watcher after inflation.
 */
package com.miroro.glass.ui.shared.textinput

import androidx.core.content.res.ResourcesCompat
import views.ViewCollector
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.customview.view.AbsSavedState
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.miroro.glass.ui.shared.R
import ui.textinput.AccessibilityAnnouncer
import ui.textinput.AddTextWatcherTask
import ui.textinput.RemoveTextWatcherTask
import ui.textinput.TextChangeListener

/**
 * Implementation of [TextInputLayout].
 */
@SuppressLint("CustomViewStyleable")
open class WalmartTextInputLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.walmartTextInputLayoutDefStyle /* default style attribute */) :
    TextInputLayout(context, attrs, defStyleAttr) {

  /* Constant to add padding between end of the text and the x icon */
  private val endIconPadding = resources.getDimensionPixelSize(R.dimen.space_075)
  // Assigned only when setCounterEnabled(true) is called; it stays null until then and is not
  // reset when the counter is disabled.
  @JvmField
  internal var counterView: AppCompatTextView? = null
  /* marks the listener as having been added to the view */
  @VisibleForTesting
  internal var hasClearOnChangeListener = false
    // Set to true when an add task is posted and to false when a remove task is posted, so it
    // changes before the posted task actually runs.
    private set

  // Lazy, so the add and remove tasks receive the same instance; the removal only matches a
  // watcher that was added with this exact object.
  private val clearOnChangeListener: TextChangeListener by lazy {
    TextChangeListener(
        ClearErrorAction(this),
    )
  }

  /* clears the text view error whenever the user input changes */
  var clearErrorOnInput: Boolean = true
    set(value) {
      // Setting true attaches the listener only if an error is currently shown and none is
      // attached yet. Unlike setError, this path does not check FeatureFlags. Setting true with no
      // error only stores the value, and a later setError does the attaching.
      if (value && super.getError() != null) {
        if (hasClearOnChangeListener.not()) {
          editText?.apply {
            // The flag is set at once, even though the watcher is added later, so a second call
            // made before the task runs does not post a duplicate.
            this@WalmartTextInputLayout.post(AddTextWatcherTask(this, clearOnChangeListener))
            hasClearOnChangeListener = true
          }
        }
      } else if (value.not()) {
        removeClearOnChangeListener()
      }
      field = value
    }
  init {
    // Set 0 min width for the end icon
    val endFrames = ArrayList<View>()
    // Every view collected here is cast to ImageView below without a check, so the collector must
    // only yield ImageViews.
    ViewCollector.collectChildren(
        endFrames,
        this,
    )

    endFrames.forEach { frame ->
      val anyFrame = frame as ImageView
      anyFrame.minimumWidth = 0
      // If the frame is gravity start
      if ((anyFrame.layoutParams as? FrameLayout.LayoutParams)?.gravity?.and(
              Gravity.START
          ) == Gravity.START
      ) {
        // Reached only when the params are FrameLayout.LayoutParams and the gravity contains every
        // bit of Gravity.START. For example, START|CENTER_VERTICAL passes, but plain LEFT fails
        // because it lacks the relative-direction bit.
        val anyIcon = anyFrame as android.widget.ImageView
        anyIcon.setPadding(0, 0, endIconPadding, 0)
      }
    }
    val a =
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WalmartTextInputLayout,
            defStyleAttr,
            0,
        )

    try {
      // For XML inflation the child edit text is added after this constructor, so editText is null
      // here and the setter only records the value.
      clearErrorOnInput = a.getBoolean(
          0, true)
    } finally {
      // Runs in finally so the TypedArray is released even if reading the attribute throws.
      a.recycle()
    }
  }

  /**
   * Updates the error icon to the provided icon and tint
   *
   * The icon drawable is shown at level [ERROR_ICON_SHOWN_LEVEL]
   */
  fun setErrorIcon(@DrawableRes icon: Int, tint: ColorStateList?) {
    (findViewById<View>(R.id.textinput_error) as? TextView).let { errorTextView ->
      errorTextView?.let {
        // Wrap-content width lets the end drawable sit right after the message instead of at the
        // far edge.
        it.updateLayoutParams { width = WRAP_CONTENT }
        // Set the error icon
        val errorDrawable = ResourcesCompat.getDrawable(it.resources, icon, it.context.theme)
        errorDrawable?.level = ERROR_ICON_SHOWN_LEVEL
        // Uses relative placement, so in RTL layouts the icon is drawn on the left.
        it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, errorDrawable, null)
        TextViewCompat.setCompoundDrawableTintList(it, tint)
        it.gravity = Gravity.CENTER_VERTICAL
      }
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // onFinishInflate only runs for XML inflation, so a layout built in code gets no announcer,
    // and neither does one without an edit text child at this point.
    editText?.let { edit -> edit.addTextChangedListener(AccessibilityAnnouncer(this)) }
  }

  /** Saves to state whether errors are cleared on input */
  public override fun onSaveInstanceState(): Parcelable {
    val superState = super.onSaveInstanceState()
    // A null super state is replaced with EMPTY_STATE because AbsSavedState rejects a null super
    // state.
    return SavedState(superState ?: AbsSavedState.EMPTY_STATE).also { it.clearErrorOnInput = clearErrorOnInput }
  }

  /** Restores whether errors are cleared on input */
  public override fun onRestoreInstanceState(state: Parcelable?) {
    if (state !is SavedState) {
      super.onRestoreInstanceState(state)
    } else {
      super.onRestoreInstanceState(state.superState)
      // Goes through the setter, so a restored error can immediately get its clear listener
      // attached.
      clearErrorOnInput = state.clearErrorOnInput
      requestLayout()
    }
  }

  override fun setCounterEnabled(enabled: Boolean) {
    super.setCounterEnabled(enabled)
    if (enabled) {
      counterView = findViewById(R.id.textinput_counter)
    }
  }

  override fun setError(errorText: CharSequence?) {
    super.setError(errorText)
    // For example, with all conditions true, setError("Required") posts one add. A following
    // setError("Other") posts nothing, because the flag is already set. Passing null never removes
    // the listener here.
    if (FeatureFlags.errorClearEnabled &&
        clearErrorOnInput &&
        errorText != null &&
        hasClearOnChangeListener.not()
    ) {
      editText?.apply {
        this@WalmartTextInputLayout.post(AddTextWatcherTask(this, clearOnChangeListener))
        hasClearOnChangeListener = true
      }
    }
  }

  override fun setErrorEnabled(enabled: Boolean) {
    super.setErrorEnabled(enabled)
    if (enabled) {
      // Clears the built-in end error icon, because the warning drawable is instead shown on the
      // error text by setErrorIcon.
      setErrorIconDrawable(0)
      setErrorIcon(R.drawable.shared_vector_warning, context.getColorStateList(R.color.pharmacy_error))
    } else {
      // If error is disabled, just remove any drawables
      setErrorIcon(0, null)
    }
  }

  fun removeClearOnChangeListener() {
    if (hasClearOnChangeListener) {
      post(RemoveTextWatcherTask(editText, clearOnChangeListener))
      // Cleared immediately, so repeated calls post only one removal.
      hasClearOnChangeListener = false
    }
  }

  /** Saves error view state across configuration changes */
  private class SavedState : AbsSavedState {
    var clearErrorOnInput = true

    constructor(superState: Parcelable) : super(superState)

    constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel, classLoader) {
      clearErrorOnInput = parcel.readInt() != 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      // Written after the super fields, so the parcel constructor must read it in that same order.
      out.writeInt(if (clearErrorOnInput) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
          object : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
              return SavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): SavedState {
              return SavedState(source, /*loader=*/ null)
            }

            override fun newArray(size: Int): Array<SavedState?> {
              return arrayOfNulls(size)
            }
          }
    }
  }

  companion object {
    @JvmField
    internal val thresholds: IntArray =
        intArrayOf(
            40,
            20,
            5
        )

    /* Drawable level at which the error icon is shown */
    private const val ERROR_ICON_SHOWN_LEVEL = 1
  }
}
