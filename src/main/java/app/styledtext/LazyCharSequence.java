/*
 * Marks text whose final form is built later from a Context.
 */
package app.styledtext;

import android.content.Context;

public interface LazyCharSequence extends CharSequence {
    CharSequence resolve(Context context);
}
