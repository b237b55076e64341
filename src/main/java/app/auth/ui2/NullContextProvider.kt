/*
 * Ignores the given Context and always returns null.
 */
package app.auth.ui2

import android.content.Context

object NullContextProvider : (Context) -> Nothing? by { null }
