package theming

import android.content.Context
import app.api2.ContextUtil

/**
 * The context wrapped in the current app theme, through the registered ContextProvider.
 */
fun Context.wrapWithProvider(): Context = ContextUtil.wrapWithProvider(this)
