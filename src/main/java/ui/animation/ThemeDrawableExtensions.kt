@file:JvmName("ThemeDrawableExtensions")

package ui.animation

import android.content.Context
import android.graphics.drawable.Drawable

/** The Kotlin form of [ThemeDrawables.resolveDrawable]: null for resource id 0. */
fun resolveDrawable(context: Context, resId: Int): Drawable? = ThemeDrawables.resolveDrawable(context, resId)
