/*
 * Runnable step that refreshes the main list after new content arrives. It rebinds rows whose
 * module unwraps to a list item, restores the layout manager's saved state, runs the optional
 * callback, then releases view states that the new items no longer use.
 */
package tempo.render

import android.os.Parcelable
import glass.platform.tempo.components.widget.ui.view.TempoRenderEngine
import marker.ViewStateMarker
import app.scope.ListItem2
import app.tempo.layout.ContentModuleUtils
import marker2.ContentModule

class RenderUpdate(
    private val engine: TempoRenderEngine,
    private val resetSelection: Boolean,
    private val savedState: Parcelable?,
    private val onComplete: (() -> Unit)?,
    private val previousState: Map<String, ViewStateMarker>,
    private val items: List<ContentModule>
) : () -> Unit {
    override fun invoke() {
        val engine = engine
        val resetSelection = resetSelection
        // When resetSelection is true, rows are not rebound and view states are not released; only
        // the restore and the callback run.
        if (!resetSelection) {
            val diff = engine.delegatesManager
            // Update each position whose module maps to a list item
            diff.main.items.forEachIndexed { index, module ->
                if (ContentModuleUtils.unwrap(module) is ListItem2) {
                    // Only list-item rows are notified. With items [banner, list item], just
                    // position 1 is rebound.
                    diff.main.notifyItemChanged(index)
                }
            }
        }
        // The restore happens after the notifications, so the rebound rows keep the saved scroll
        // position.
        engine.layoutManager.onRestoreInstanceState(savedState)
        val onComplete = onComplete
        if (onComplete != null) {
            onComplete.invoke()
        }
        if (!resetSelection) {
            val newIdsMap = engine.toViewStateMap(items)
            // This release runs after onComplete, comparing the previous view states with those
            // built from the new items.
            engine.releaseMainViewStates(previousState, newIdsMap)
        }
    }
}
