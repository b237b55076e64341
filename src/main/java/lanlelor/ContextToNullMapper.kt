/*
 * A Context-to-Any? function that ignores its argument and returns null.
 */
package lanlelor

import android.content.Context

val ContextToNullMapper: (Context) -> Any? = { null }
