@file:JvmName("ViewUtilExtensions")

package viewutil

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import androidx.fragment.app.FragmentManager

// The extension forms of the helpers in ContextExtensions, ResourcesExtensions,
// ParcelableBundleCompat and EditTextExtensions, for Kotlin callers.

fun Context.findActivity(): Activity? = ContextExtensions.findActivity(this)

fun Context.findFragmentManager(): FragmentManager? = ContextExtensions.findFragmentManager(this)

fun Context.getThemeAttrData(attr: Int): Int = ContextExtensions.getThemeAttrData(this, attr)

fun Context.getThemeAttrValue(attr: Int): Int = ContextExtensions.getThemeAttrValue(this, attr)

fun Context.getThemeDimension(attr: Int): Float = ContextExtensions.getThemeDimension(this, attr)

fun Context.getThemeDimensionPixelSize(attr: Int): Int = ContextExtensions.getThemeDimensionPixelSize(this, attr)

fun Context.getThemeResourceId(attr: Int): Int = ContextExtensions.getThemeResourceId(this, attr)

fun Context.getThemeColor(attr: Int): Int = ContextExtensions.getThemeColor(this, attr)

fun Context?.isTouchExplorationEnabled(): Boolean = ContextExtensions.isTouchExplorationEnabled(this)

fun Resources.dpToPx(dp: Float): Float = ResourcesExtensions.dpToPx(this, dp)

fun Resources.getResourceNameOrId(id: Int): String = ResourcesExtensions.getResourceNameOrId(this, id)

/** The parcelable under [key] when it is a [cls], else null, on every API level. */
fun <T : Parcelable> Bundle.getParcelableCompat(cls: Class<T>, key: String): T? =
    ParcelableBundleCompat.getParcelable(this, cls, key)

fun EditText.setOnImeDoneListener(onDone: () -> Unit) = EditTextExtensions.setOnImeDoneListener(this, onDone)
