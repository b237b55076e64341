/*
 * Layout watcher callback that watches the given view and then installs an ExtraAttributesApplier,
 * so its listener adds the attributes map to event parameters.
 */
package tracking

import analytics.pageview.LayoutWatcher
import android.view.View

class ExtraViewAttributesTracker(val view: View, val attributes: Map<String, String>) : Function1<LayoutWatcher, Unit> {

    override fun invoke(layoutWatcher: LayoutWatcher) {
        layoutWatcher.watch(view)
        layoutWatcher.setListener(ExtraAttributesApplier(attributes))
    }
}
