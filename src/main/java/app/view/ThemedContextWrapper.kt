package app.view

import android.content.Context
import android.view.ContextThemeWrapper

/**
 * A context whose theme is the given theme resource, applied over the base context's own theme.
 */
class ThemedContextWrapper(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
