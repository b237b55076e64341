package engine

import app.api3.NamedItem
import app.tempo.layout.ContentModuleUtils
import elements.TempoElement
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot
import marker2.ContentModule

/** Layout helpers of the render engine. */
object LayoutUtils {

    /**
     * Flattens a layout element: nested containers that share their parent's flow, or hold a
     * single element, are merged into the parent, and neighbouring slots are joined into one slot
     * that holds their modules in order (keeping the first slot's id). A container keeps a nested
     * container of the other flow with several elements, since one list can't show both flows.
     */
    fun flatten(element: TempoElement): TempoElement {
        if (element !is TempoLayoutContainer) return element
        val merged = ArrayList<TempoElement>()
        for (child in element.content.map { flatten(it) }) {
            val parts = if (child is TempoLayoutContainer && (child.flow == element.flow || child.content.size == 1)) {
                child.content
            } else {
                listOf(child)
            }
            for (part in parts) {
                val last = merged.lastOrNull()
                if (part is TempoLayoutSlot && last is TempoLayoutSlot) {
                    merged[merged.size - 1] = TempoLayoutSlot(last.id ?: part.id, last.modules + part.modules)
                } else {
                    merged.add(part)
                }
            }
        }
        return TempoLayoutContainer(element.flow, merged)
    }

    /**
     * Splits [modules] after the first module that pages its own content (one that unwraps to a
     * [NamedItem]): the first list is what can be shown now, up to and including that module; the
     * second waits until that module reports its paging complete. Without such a module all are
     * shown now.
     */
    fun partitionModules(modules: List<ContentModule>): Pair<List<ContentModule>, List<ContentModule>> {
        val pagingIndex = modules.indexOfFirst { ContentModuleUtils.unwrap(it) is NamedItem }
        if (pagingIndex == -1) return modules.toList() to emptyList()
        return modules.subList(0, pagingIndex + 1).toList() to modules.subList(pagingIndex + 1, modules.size).toList()
    }
}
