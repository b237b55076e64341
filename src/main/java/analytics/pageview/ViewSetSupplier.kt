/*
 * Exposes a builder's rendered views as a supplier that returns the live set, not a copy.
 */
package analytics.pageview

import android.view.View

class ViewSetSupplier(val tracker: AbstractPageBuilder) : Function0<java.util.LinkedHashSet<View>> {
    public override operator fun invoke(): java.util.LinkedHashSet<View> {
        return this.tracker.renderedViews
    }
}
