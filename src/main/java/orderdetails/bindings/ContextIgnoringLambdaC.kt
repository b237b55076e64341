/*
 * Always returns null, whatever Context it is given.
 */
package orderdetails.bindings

import android.content.Context

internal val ContextIgnoringLambdaC: (Context) -> Any? = { null }
