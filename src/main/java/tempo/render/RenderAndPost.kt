/*
 * Runnable step that refreshes the pinned list after new content arrives. It rebinds list-item
 * rows, restores the saved scroll state, runs the caller's callback, releases outdated pinned view
 * states, then queues a margin update.
 */
package tempo.render

import android.os.Parcelable
import glass.platform.tempo.components.widget.ui.view.TempoRenderEngine
import marker.ViewStateMarker
import app.scope.ListItem2
import app.tempo.layout.ContentModuleUtils
import marker2.ContentModule

class RenderAndPost(
    private val engine: TempoRenderEngine,
    private val resetSelection: Boolean,
    private val savedState: Parcelable?,
    private val onComplete: (() -> Unit)?,
    private val previousState: Map<String, ViewStateMarker>,
    private val items: List<ContentModule>
) : () -> Unit {
    /**
     * Same flow as RenderUpdate, but it uses the pinned adapter and the pinned layout manager.
     */
    override fun invoke() {
        val engine = engine
        val resetSelection = resetSelection
        // Rows are rebound only when the selection is kept. For example, with pinned items
        // [header, list item, list item], positions 1 and 2 are notified.
        if (!resetSelection) {
            val diff = engine.delegatesManager
            // Update each position whose module maps to a list item
            diff.pinned.items.forEachIndexed { index, module ->
                if (ContentModuleUtils.unwrap(module) is ListItem2) {
                    diff.pinned.notifyItemChanged(index)
                }
            }
        }
        val snapLayoutManager = engine.pinnedContentLayoutManager
        // The saved state is restored after the change notifications, and a null savedState is
        // passed on unchanged.
        snapLayoutManager.onRestoreInstanceState(savedState)
        val onComplete = onComplete
        // The callback runs after the restore but before stale view states are released.
        if (onComplete != null) {
            onComplete.invoke()
        }
        if (!resetSelection) {
            // The map is rebuilt from the new items so that the engine can compare it with
            // previousState and release entries that are no longer needed.
            val newIdsMap = engine.toViewStateMap(items)
            engine.releasePinnedViewStates(previousState, newIdsMap)
        }
        // The margin update is posted to the root view's queue, so it runs after this invocation
        // returns. RenderUpdate has no such step.
        engine.binding.root.post(TempoMarginUpdater(engine))
    }
}
