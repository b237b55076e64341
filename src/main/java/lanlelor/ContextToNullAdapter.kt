/*
 * Maps any Context to null, typed as Any?, ignoring its argument.
 */
package lanlelor

import android.content.Context

internal val ContextToNullAdapter = { _: Context -> null as Any? }
