/*
 * A Material button that swaps its label for an animated spinner drawn as its foreground while
 * loading. setLoadingState drives the switch; setText keeps the label in textCache and shows
 * nothing while loading; setEnabled ties a disabled state to loading when showProgressWhenDisabled
 * is on. When loadingMatchesTextWidth is set, the width measured before loading is kept while
 * loading. Loading, enabled state, cached text and the kept width are written to and restored from
 * SavedState.
 */
package com.miroro.glass.ui.shared

import accessibility.AccessibilityDelegateHelper
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.withStyledAttributes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.view.AbsSavedState
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.listeners.WalmartProgressStartTask
import app.styledtext.StringsHelper
import viewutil.getThemeColor
import viewutil.getThemeResourceId

/**
 * Button with progress indicator shown in the foreground while loading.
 */
class WalmartProgressButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    MaterialButton(context, attrs, defStyleAttr), Drawable.Callback {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(
        context,
        attrs,
        R.attr.materialButtonStyle
    )

    init {
        // Android only saves and restores a view's state when the view has an id.
        setSaveEnabled(true)
    }

    /** When true, the width measured before loading is kept while loading. */
    private var loadingMatchesTextWidth = false
    /** Width measured while the text was displayed, used as the exact width while loading.  Only kept when [loadingMatchesTextWidth] is set. */
    internal var buttonActiveMeasuredWidth: Int? = null
        set(value) {
            // Without loadingMatchesTextWidth the stored width is dropped, so onMeasure measures
            // normally while loading.
            field = if (loadingMatchesTextWidth) {
                value
            } else {
                null
            }
        }
    /** true - Disabling the button shows the loading state.  false - A disabled button uses [disabledTintColor] as background. */
    var showProgressWhenDisabled = true
        set(value) {
            field = value
            updateBackgroundTint(isEnabled)

            // Turning the option off while disabled leaves loading, so the disabled tint shows
            // instead of the spinner. Turning it on does not start loading here.
            if (!value && !isEnabled) {
                setLoadingState(value)
            }
        }
    /** Loading state, loading, not-loading */
    var loading: Boolean = false
        private set
    /** Background color used when disabled and not showing progress. */
    @ColorInt
    private var disabledTintColor: Int = 0
    /** Store cached text for loading and non-loading states.  Adjusts when [text] is called. */
    var textCache: CharSequence? = null
    /** Loading state drawable color used in the foreground of the button. Only used during loading state. */
    @ColorInt
    var progressDrawableColor: Int = 0
    /** Loading state drawable used in the foreground of the button. Only used during loading state. */
    var progressDrawable: Drawable? = null
    /** Set once construction has finished. */
    private var initialized: Boolean = false

    /**
     * Kotlin property initializers run after the superclass constructor, so they reset any
     * textCache or loading values set during construction.
     */
    init {
        context.withStyledAttributes(
            attrs, R.styleable.WalmartProgressButton, 0,
            com.miroro.glass.ui.R.style.Widget_Walmart_Button_Progress
        ) {
            loadingMatchesTextWidth =
                getBoolean(R.styleable.WalmartProgressButton_loadingMatchesTextWidth, false)
            progressDrawableColor = getColor(
                R.styleable.WalmartProgressButton_progressDrawableColor,
                context.getThemeColor(R.attr.colorPrimary)
            )
            showProgressWhenDisabled = getBoolean(
                R.styleable.WalmartProgressButton_showProgressWhenDisabled, true
            )
            disabledTintColor = getColor(
                R.styleable.WalmartProgressButton_disabledTintColor, context.getThemeColor(R.attr.colorGray30)
            )
        }
        // If the theme attribute resolves to 0, the default spinner drawable is used; the !!
        // throws if no drawable can be created.
        val animatedDrawable = AnimatedVectorDrawableCompat.create(context, context.getThemeResourceId(R.attr.walmartProgressButtonAnimatedDrawable).takeIf { it != 0 } ?: R.drawable.spinner_create)!!
        animatedDrawable.setTint(progressDrawableColor)
        animatedDrawable.registerAnimationCallback(WalmartProgressStartTask(this, animatedDrawable))
        progressDrawable = animatedDrawable
        // Captures any text applied by the superclass constructor, because the textCache
        // initializer has just reset it to null.
        textCache = text
        // A button inflated as disabled starts out in the loading state when
        // progress-when-disabled is on.
        setLoadingState(showProgressWhenDisabled && !isEnabled)
        // setEnabled only toggles loading once this flag is true. Before that, calls made during
        // construction only update the tint.
        initialized = true

        //call this functions last
        updateBackgroundTint(isEnabled)

        //ensuring progress bar label is read on accessiblity focus
        AccessibilityDelegateHelper.setDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val button: WalmartProgressButton = this@WalmartProgressButton
                    // While loading the visible label is cleared, so the spoken description is
                    // built from the cached text.
                    info.contentDescription = button.accessibilityText
                    info.isEnabled = button.isEnabled
                }
            }
        )
    }

    private fun updateBackgroundTint(isEnabled: Boolean) {
        // disabledTintColor is used only when the button is disabled and progress-when-disabled is
        // off. In every other case the theme's default progress tint applies.
        val tintColor = if (isEnabled || showProgressWhenDisabled) {
            context.getThemeColor(R.attr.wm_jng_button_progress_default_tint)
        } else {
            disabledTintColor
        }

        backgroundTintList = ColorStateList.valueOf(tintColor)
    }

    private val accessibilityText: String
        get() {
            // For example, a cached "Save" while loading gives "Save, " followed by the localized
            // loading string.
            return if(loading) {
                "${textCache}${", "}${StringsHelper.getString(com.miroro.glass.ui.R.string.wmcp_loading)}"
            } else {
                "${textCache}"
            }
        }

    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)

        // The spinner is the foreground, so each animation frame must redraw the button. Other
        // drawables are left to the superclass.
        if (progressDrawable == drawable) {
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec

        // For example, if the button measured 240px with its label, the loading state measures at
        // exactly 240px, so it does not shrink when the text is cleared.
        val buttonActiveMeasureWidth = if (loading) {
            buttonActiveMeasuredWidth
        } else {
            null
        }

        if (buttonActiveMeasureWidth != null) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(buttonActiveMeasureWidth, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as SavedState

        super.onRestoreInstanceState(ss.superState)

        // The flags are restored before isEnabled, so the setEnabled override sees the restored
        // values. setLoadingState then applies the restored loading state in either case.
        textCache = ss.textCache
        showProgressWhenDisabled = ss.showProgressWhenDisabled
        loading = ss.loading
        isEnabled = ss.enabled
        setLoadingState(loading)

        // The width is restored after setLoadingState, which overwrites buttonActiveMeasuredWidth.
        // The setter still discards it unless loadingMatchesTextWidth is set.
        val _buttonActiveMeasuredWidth = ss.buttonActiveMeasuredWidth

        if (_buttonActiveMeasuredWidth == -1) {
            buttonActiveMeasuredWidth = null
        } else {
            buttonActiveMeasuredWidth = _buttonActiveMeasuredWidth
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        return SavedState(superState).also { ss ->
            ss.textCache = textCache
            ss.showProgressWhenDisabled = showProgressWhenDisabled
            ss.loading = loading
            ss.enabled = isEnabled
            // A null width is stored as -1, which onRestoreInstanceState maps back to null.
            ss.buttonActiveMeasuredWidth = buttonActiveMeasuredWidth ?: -1
        }
    }

    fun setLoadingMatchesTextWidth(loadingMatchesTextWidth: Boolean) {
        // Affects only widths stored later; a width already kept is not cleared.
        this.loadingMatchesTextWidth = loadingMatchesTextWidth
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        updateBackgroundTint(enabled)

        // loading == enabled means the two are out of step. A disabled button that is not loading
        // starts loading, and an enabled button that is loading stops. An enabled button that is
        // not loading is left alone.
        if (initialized && showProgressWhenDisabled && loading == enabled) {
            setLoadingState(!enabled)
        }
    }

    /** Adjusts button to active state (pass false) and loading indiciator (pass true). */
    fun setLoadingState(loading: Boolean) {
        val parent = this.parent
        if (parent is ViewGroup) {
            // Animates the parent's layout change caused by swapping the label for the spinner.
            TransitionManager.beginDelayedTransition(parent, null)
        }

        this.loading = loading

        when {
            loading -> {
                // measuredWidth still reflects the last measure with the label, before the text is
                // cleared. Because loading is already true, setText passes null to the superclass
                // but keeps the cached label.
                buttonActiveMeasuredWidth = measuredWidth
                setText(this.textCache)
                (progressDrawable as? Animatable)?.start()

                foreground = progressDrawable
                foregroundGravity = Gravity.CENTER
            }
            else -> {
                buttonActiveMeasuredWidth = null
                (progressDrawable as? Animatable)?.apply{
                    if (isRunning) {
                        stop()
                    }
                }

                foreground = null
                // loading is false by now, so the cached label is shown again.
                setText(this.textCache)
            }
        }

        if (isAccessibilityFocused) {
            // Re-announces the button so screen readers pick up the changed loading description.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // For example, setText("Done") while loading shows nothing but caches "Done", which
        // appears once loading ends.
        val textToSet = if (this.loading) null else text
        super.setText(textToSet, type)

        this.textCache = text
    }

    /**
     * Parcel order must match between the reading constructor and writeToParcel: text, enabled,
     * loading, the progress option, then width.
     */
    class SavedState : AbsSavedState {
        var enabled: Boolean = true
        var loading: Boolean = true
        var showProgressWhenDisabled: Boolean = true
        var buttonActiveMeasuredWidth: Int = -1

        var textCache: CharSequence? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            textCache = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)

            enabled = source!!.readInt() != 0
            loading = source.readInt() != 0
            showProgressWhenDisabled = source.readInt() != 0
            buttonActiveMeasuredWidth = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            TextUtils.writeToParcel(textCache, out, flags)
            out?.writeInt(if (enabled) 1 else 0)
            out!!.writeInt(if (loading) 1 else 0)
            out!!.writeInt(if (showProgressWhenDisabled) 1 else 0)
            out!!.writeInt(buttonActiveMeasuredWidth)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(parcel, loader)
                }

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
