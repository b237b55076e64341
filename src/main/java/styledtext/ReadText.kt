package styledtext

import android.content.res.TypedArray

/**
 * The text at index 0 of [typedArray] (a styleable holding android:text), or null when it is
 * unset. The typed array is recycled afterwards.
 */
fun readText(typedArray: TypedArray): CharSequence? {
    try {
        return typedArray.getText(0)
    } finally {
        typedArray.recycle()
    }
}
