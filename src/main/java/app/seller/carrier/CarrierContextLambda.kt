/*
 * Supplies a Context-taking function whose invoke always returns null.
 */
package app.seller.carrier

import android.content.Context
import ui.binding2.ListItem2

object CarrierContextLambda : Function1<Context, ListItem2?> {
    override fun invoke(context: Context): ListItem2? {
        return null
    }
}
