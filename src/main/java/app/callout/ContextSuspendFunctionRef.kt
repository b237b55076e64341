/*
 * Exposes a DatabaseFactory's create(context) as a callable suspend function.
 */
package app.callout

import android.content.Context

public class ContextSuspendFunctionRef<T>(public val `$receiver`: ProductCarouselAdapter.DatabaseFactory<T>) {
  public suspend operator fun invoke(context: Context): T = `$receiver`.create(context)
}
