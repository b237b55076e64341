/*
 * Serializes on-screen view hierarchies into JSON, one root view at a time. For each root it first
 * builds a ViewNode tree synchronously, skipping excluded views and any view already seen. It then
 * blocks on a coroutine that awaits each view and detaches descendants that shouldRemove rejects.
 * Finally it walks the pruned tree, writing attributes, text and nested child arrays through the
 * BaseCollector helpers.
 */
package sdk.pendo.io.screen

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import sdk.pendo.io.utils.ViewUtils
import java.util.ArrayList

/**
 * Collector implementation for traversing and serializing the ViewGroup hierarchy.
 */
internal class ViewHierarchyCollector(
    fragmentsInfoList: ArrayList<FragmentInfo>,
    viewPagerOnPageSelectedListener: ViewPager.OnPageChangeListener?,
    isRespondToScrollChangeEventsForScreenId: Boolean,
    excludeNestedText: Boolean,
    includeText: Boolean,
    isForCapture: Boolean
) : BaseCollector(
    fragmentsInfoList,
    viewPagerOnPageSelectedListener,
    isRespondToScrollChangeEventsForScreenId,
    excludeNestedText,
    includeText,
    isForCapture
) {

    /**
     * Depth-first: a rejected child is detached through the iterator, which allows removal while
     * iterating the children list.
     */
    private suspend fun pruneNodes(dalnolioViewNode: ViewNode) {
        val iter = dalnolioViewNode.children.iterator()
        while (iter.hasNext()) {
            val child = iter.next()
            // A child without a view is kept in place and its subtree is not visited.
            val subView = child.view ?: continue
            // The view is awaited before shouldRemove is evaluated on it.
            ViewUtils.awaitView(subView)
            if (shouldRemove(subView)) {
                iter.remove()
            }
            pruneNodes(child)
        }
    }

    private suspend fun visitNode(dalnolioViewNode: ViewNode) {
        val view = dalnolioViewNode.view ?: return

        ViewUtils.awaitView(view)

        // The root node is never detached here; a rejected root only skips pruning of its
        // descendants.
        if (shouldRemove(view)) {
            return
        }

        pruneNodes(dalnolioViewNode)
    }

    private fun buildNodeTree(viewNullable: View, discoverySet: MutableSet<View>): ViewNode? {
        val view = viewNullable
        // if view is to be excluded from processing, return null
        if (isExcluded(view)) {
            return null
        }

        val viewNode = ViewNode(view)
        // The view is marked before its children are walked, so a view reachable twice enters the
        // tree only once.
        discoverySet.add(view)

        if (view !is ViewGroup || view.childCount <= 0) {
            return viewNode
        }
        val viewGroup: ViewGroup = view
        val firstInclusive: Int
        val lastInclusive: Int
        val stepArg: Int
        // childIndices supplies the child walk order as a progression, which may run backwards
        // with a negative step.
        ViewUtils.childIndices(viewGroup).let {
            firstInclusive = it.first
            lastInclusive = it.last
            stepArg = it.step
        }
        // An empty progression (for example first 0, last -1, step 1) leaves the node with no
        // children.
        if (stepArg > 0 && firstInclusive > lastInclusive ||
            stepArg < 0 && lastInclusive > firstInclusive
        ) {
            return viewNode
        }
        // The loop stops on an exact match with lastInclusive, which a normalized progression
        // always reaches: first 2, last 0, step -1 visits 2, 1, 0.
        var ite = firstInclusive
        while (true) {
            val child = viewGroup.getChildAt(ite)
            if (!discoverySet.contains(child)) {
                val childNode = buildNodeTree(child, discoverySet)
                if (childNode != null) {
                    viewNode.addChild(childNode)
                }
            }
            if (ite == lastInclusive) {
                break
            }
            ite += stepArg
        }
        return viewNode
    }

    private fun serializeRoot(
        rootView: View,
        tree: MutableSet<View>,
        childElements: JSONArray,
        textsWithElementsInfo: JSONArray
    ) {
        val root = buildNodeTree(rootView, tree) ?: return
        // runBlocking holds the calling thread until pruning finishes, so serialization only ever
        // sees the pruned tree.
        runBlocking(ViewUtils.coroutineContext()) {
            visitNode(root)
        }
        serializeNode(root, tree, childElements, textsWithElementsInfo)
    }

    private fun serializeNode(
        viewNode: ViewNode,
        discoverySet: MutableSet<View>,
        specialElementsJsonArray: JSONArray?,
        textsWithElementsInfo: JSONArray
    ) {
        val view = viewNode.view ?: return

        // Text is gathered for every node, group or leaf, into the single shared
        // textsWithElementsInfo array.
        addText(view, textsWithElementsInfo)
        val parentElement = JSONObject()
        addAttributes(view, parentElement)

        // A leaf gets only its attributes and special elements, with no child array.
        if (view !is ViewGroup) {
            addSpecialElements(parentElement, specialElementsJsonArray)
            return
        }
        val childElements = JSONArray()
        // childElementsFor picks the special-elements target for each child based on this parent.
        viewNode.children.forEach { child ->
            serializeNode(
                child,
                discoverySet,
                childElementsFor(parentElement, childElements, specialElementsJsonArray),
                textsWithElementsInfo
            )
        }
        // Children are attached only after all of them have been serialized.
        addChildElements(childElements, parentElement)
        addSpecialElements(parentElement, specialElementsJsonArray)
    }

    override fun collect(rootViews: Set<View>, textsWithElementsInfo: JSONArray, childElements: JSONArray) {
        for (rootView in rootViews) {
            // Each root gets its own discovery set, so a view under two roots can appear under
            // both.
            serializeRoot(rootView, mutableSetOf(), childElements, textsWithElementsInfo)
        }
    }
}
