/*
 * Models a promotional section as a tree of blocks: leaf items that each create one view, and
 * groups that either chain their children horizontally or stack them vertically under a shared
 * config. Group constructors flatten their children, inserting barriers next to nested groups, and
 * set each child's parent link. The neighbour, leaf and config lookups are lazy and walk that
 * link, so a block must sit in its final group before any of them is read. Callers run
 * createViews, put the views into a ConstraintLayout, and then run applyLayout with a
 * ConstraintSet, which finds the views by the ids given at creation. Builders and buildGroup
 * assemble the tree and collapse trivial wrappers.
 */
package com.miroro.glass.ui.shared.promotional

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import app.module3.ApiRegistry
import app.styledtext.CustomSpan
import app.styledtext.LazyCharSequence
import app.styledtext.SpannedFormatter
import app.styledtext.TextAppearanceSpanLambda
import app.styledtext.TextSpec
import app.styledtext.resolvedText
import collectionutil.firstIndexOrNull
import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.PromoHelpers.dimenPx
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.PromoHelpers.styledText
import constraintutil.connect
import living.design.widget.Button
import living.design.widget.CheckBox
import ui.promotional.PromoDiscountModel
import util.orFalse
import viewext.applySpacing
import viewext.strikeThrough
import viewutil.getThemeDimensionPixelSize

/**
 * Backing elements for a block of promotional views.
 */
sealed class PromotionalBlock : PromoDiscountModel {

  /**
   * Set by the constructor of the group that receives this block, and null for a top level block.
   * Every lazy property below reads it and caches its first result, so reading one (toString
   * included) before the block joins a group fixes a null answer for good.
   */
  internal var parent: ParentItem? = null

  /**
   * Constrains side childSide of this block's view to parentSide of the other block's view,
   * passing a null id when the other block is null. Despite the parameter name, the other block is
   * any neighbour, not necessarily the parent.
   */
  fun connectTo(
    set: ConstraintSet,
    childSide: Int,
    parent: PromotionalBlock?,
    parentSide: Int,
  ) {
    set.connect(viewId, childSide, parent?.viewId, parentSide)
  }

  /**
   * Returns this block's views, or for groups the views of all descendants; each view's id equals
   * its block's viewId, which applyLayout relies on.
   */
  abstract fun createViews(
    context: Context,
    listenerForwarder: PromotionalView.PromotionalListener,
  ): List<View>

  /**
   * The parent must already hold the views from createViews, since paddings are read and applied
   * through findViewById.
   */
  abstract fun applyLayout(
    parent: ConstraintLayout,
    set: ConstraintSet,
  )

  /**
   * Generated on first read and kept for the block's lifetime, so every view created for this
   * block gets the same id.
   */
  internal val viewId: Int by lazy { View.generateViewId() }

  /**
   * Position of this block among its parent's children, null when it has no parent.
   */
  internal val parentIndex: Int? by lazy { parent?.children?.firstIndexOrNull(this) }

  /**
   * Null for the first child or for a block without a parent; nextSibling mirrors this for the
   * last child.
   */
  internal val previousSibling: PromotionalBlock? by lazy {
    parentIndex?.let { index -> parent?.children?.getOrNull(index - 1) }
  }

  internal val nextSibling: PromotionalBlock? by lazy {
    parentIndex?.let { index -> parent?.children?.getOrNull(index + 1) }
  }

  /**
   * Within a configured group the previous sibling, else the parent's.
   */
  internal val above: PromotionalBlock? by lazy {
    // Only configured groups supply vertical neighbours. For ConfiguredGroup(T, Bar, Row(A, B)), A
    // sits in a spaced group, so A.above is Row.above, which is the barrier.
    if (parent is ConfiguredGroup) {
      previousSibling?.let { return@lazy it }
    }
    parent?.above
  }

  /**
   * Within a configured group the next sibling, else the parent's.
   */
  internal val below: PromotionalBlock? by lazy {
    if (parent is ConfiguredGroup) {
      nextSibling?.let { return@lazy it }
    }
    parent?.below
  }

  /**
   * Within a spaced group the previous sibling, else the parent's.
   */
  internal val start: PromotionalBlock? by lazy {
    // For Row(A, B), B.start is A, while A.start is Row.start: whatever precedes Row in an
    // enclosing spaced group, or null.
    if (parent is SpacedGroup) {
      previousSibling?.let { return@lazy it }
    }
    parent?.start
  }

  /**
   * Within a spaced group the next sibling, else the parent's.
   */
  internal val end: PromotionalBlock? by lazy {
    if (parent is SpacedGroup) {
      nextSibling?.let { return@lazy it }
    }
    parent?.end
  }

  /**
   * Finds the nearest [SpacerItem] this block aligns its start to.
   */
  internal val firstLeaf: SpacerItem? by lazy {
    // In ConfiguredGroup(Row(S, T), Bar, Row2(U, V)) with S a spacer, U is first in Row2, so it
    // asks Row2's above, Bar. Bar asks Row, which finds S, so U starts at S's end and lines up
    // under T. V has a previous sibling and gets null.
    when {
      this is SpacerItem -> this
      this is BarrierItem -> above?.firstLeaf
      this is SpacedGroup -> {
        children.firstNotNullOfOrNull { it.firstLeaf }
      }
      this is ConfiguredGroup -> {
        // Configured group children are searched in reverse order.
        children.reversed().firstNotNullOfOrNull { it.firstLeaf }
      }
      previousSibling == null -> {
        above?.firstLeaf
      }
      else -> null
    }
  }

  /**
   * Configuration of the configured group this block belongs to, else null.
   */
  internal val effectiveConfig: ConfiguredGroup.Config? by lazy {
    val parent = parent
    // A top level block that is neither kind of group has no config.
    when {
      parent == null && this is ConfiguredGroup -> config

      // A top level spaced group uses its first configured child's config.
      parent == null && this is SpacedGroup -> {
        children.filterIsInstance<ConfiguredGroup>()
          .firstOrNull()
          ?.config
      }
      else -> parent?.effectiveConfig
    }
  }

  /**
   * Whether the previous sibling is a checkbox, or a spacer which follows one.
   */
  internal val isChecked: Boolean by lazy {
    // Spacers pass the question back, so in (CheckBox, Spacer, Text) the text counts as checked
    // through the spacer.
    when (val last = previousSibling) {
      is SpacerItem -> last.isChecked
      is CheckBoxItem -> true
      else -> false
    }
  }

  /** The configuration of the configured group this block belongs to (see [effectiveConfig]). */
  internal fun getConfig(): ConfiguredGroup.Config? = effectiveConfig

  /**
   * Attribute of the start padding applied to a leaf view, or null for none.
   */
  internal val paddingDimen: Int? by lazy {
    // A TextItem or ButtonItem with no start, inside a group with a background, gets the first
    // attribute. Any other eligible leaf with a start gets the second, and a leaf with neither a
    // start nor a background gets none. Leaves after a checkbox, directly or through spacers, or
    // aligned to a spacer that follows one, also get none.
    when {
      this !is ViewItem<*> || this is SpacerItem || this is CheckBoxItem -> null
      firstLeaf?.isChecked.orFalse() ||
        isChecked ||
        start == null && effectiveConfig?.background == null ->
        null

      start == null && (this is TextItem ||
        this is ButtonItem) -> R.attr.textInputHelperDimensionPixelSize2

      else -> R.attr.largeListProductTileViewSize2
    }
  }

  /**
   * A basic leaf with no inner children.
   */
  internal open class ViewItem<V : View>(
    val viewFactory: ((Context, PromotionalView.PromotionalListener) -> V)?,
    val layoutParamsInit: ((LayoutParams, Context) -> Unit)? = null,
    val isInteractive: Boolean = false,
  ) : PromotionalBlock() {

    override fun createViews(
      context: Context,
      listenerForwarder: PromotionalView.PromotionalListener,
    ): List<View> {
      return listOf(createView(context, listenerForwarder))
    }

    fun createView(
      context: Context,
      listenerForwarder: PromotionalView.PromotionalListener,
    ): V {
      // The factory must be non-null here. The id and the wrap-content params are set before the
      // view is returned, so later lookups and constraints find it.
      val view = viewFactory!!
        .invoke(context, listenerForwarder)
        .apply {
          id = viewId
          val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
          )
          // layoutParamsInit may adjust the fresh params before they are attached.
          layoutParamsInit?.invoke(params, context)
          layoutParams = params
        }
      return view
    }

    final override fun applyLayout(
      parent: ConstraintLayout,
      set: ConstraintSet,
    ) {
      // Barriers are not constrained.
      if (this is BarrierItem) return

      // Top and bottom come from the vertical neighbours and end from the horizontal one; start is
      // chosen below.
      connectTo(set, ConstraintSet.TOP, above, ConstraintSet.BOTTOM)

      connectTo(set, ConstraintSet.BOTTOM, below, ConstraintSet.TOP)

      connectTo(set, ConstraintSet.END, end, ConstraintSet.START)

      // A spacer never aligns to a leaf, itself included, so it falls back to the plain start
      // chain.
      val firstLeaf = firstLeaf?.takeIf { this !is SpacerItem }

      // Prioritize attaching to leaf starts, copying the start padding of the
      // view following the leaf.
      if (firstLeaf != null) {
        // With Row(S, T) and T padded 16px at its start, a block aligned to S passes 16 to
        // applySpacing, so it lines up with T's content. A missing view, or a non-leaf after the
        // spacer, yields 0 and no spacing.
        val previousPadding = (firstLeaf.nextSibling as? ViewItem<*>)
          ?.let { parent.findViewById<View>(it.viewId)?.paddingStart }
          ?: 0

        if (previousPadding > 0) {
          applySpacing(previousPadding, parent.findViewById(viewId))
        }

        connectTo(set, ConstraintSet.START, firstLeaf, ConstraintSet.END)
      } else {
        // Without a leaf, the theme attribute from paddingDimen is resolved to pixels; a view
        // missing from the parent skips the spacing.
        paddingDimen?.let {
          val view = parent.findViewById<View>(viewId) ?: return@let
          applySpacing(view.context.getThemeDimensionPixelSize(it), view)
        }

        connectTo(set, ConstraintSet.START, start, ConstraintSet.END)
      }
    }
  }

  internal class ButtonItem protected constructor() : ViewItem<Button>(null, null, false)

  /**
   * A single text view. singleLine only sets constrainedWidth, so a wrap-content width is held
   * within its constraints, and longer text wraps up to maxLines before being ellipsized at the
   * end.
   */
  internal class TextItem(
    val text: CharSequence,
    @StyleRes textStyle: Int?,
    contentDescription: String?,
    singleLine: Boolean,
    maxLines: Int,
    gravity: Int,
    strikethrough: Boolean,
  ) : ViewItem<TextView>(
    viewFactory = { context, _ ->
      TextView(context).apply {
        // With a style the text is re-spanned through styledText; otherwise it is used as given.
        resolvedText = textStyle?.let { style ->
          text.styledText(style)
        } ?: text

        this.contentDescription = contentDescription
        this.maxLines = maxLines

        ellipsize = TextUtils.TruncateAt.END
        this.gravity = gravity

        val flag = strikeThrough.flag
        // Sets or clears only the strike-through bit, leaving the other paint flags as they were.
        paintFlags = if (strikethrough) {
          flag or paintFlags
        } else {
          flag.inv() and paintFlags
        }
      }
    },
    layoutParamsInit = { params: LayoutParams, _ ->
      params.constrainedWidth = singleLine
    },
  )

  internal class CheckBoxItem(
    viewFactory: ((Context, PromotionalView.PromotionalListener) -> CheckBox)? = null,
    layoutParamsInit: ((LayoutParams, Context) -> Unit)? = null,
    isInteractive: Boolean = false,
  ) : ViewItem<CheckBox>(
    viewFactory = viewFactory,
    layoutParamsInit = layoutParamsInit,
    isInteractive = isInteractive,
  )

  /**
   * An empty Space whose end is the anchor that other leaves align their start to through
   * firstLeaf.
   */
  internal class SpacerItem : ViewItem<Space>(
    viewFactory = { context: Context, _ -> Space(context) },
  )

  /**
   * Inserted by flatten between neighbours when either of them is a group; applyLayout gives it no
   * constraints.
   */
  internal class BarrierItem(
    viewFactory: ((Context, PromotionalView.PromotionalListener) -> Barrier)? = null,
    layoutParamsInit: ((LayoutParams, Context) -> Unit)? = null,
    isInteractive: Boolean = false,
  ) : ViewItem<Barrier>(
    viewFactory = viewFactory,
    layoutParamsInit = layoutParamsInit,
    isInteractive = isInteractive,
  ) {
    override fun createViews(
      context: Context,
      listenerForwarder: PromotionalView.PromotionalListener,
    ): List<View> {
      val barrier = createView(context, listenerForwarder)

      // Inside a configured group, blocks stack vertically, so the barrier marks a bottom edge;
      // anywhere else it marks an end edge.
      barrier.type = when (parent) {
        is ConfiguredGroup -> Barrier.BOTTOM
        else -> Barrier.END
      }
      return listOf(barrier)
    }
  }

  /**
   * Placeholder for content with nothing in it; wrapInGroup replaces it whenever group children
   * exist.
   */
  internal class EmptyItem : ViewItem<Space>(
    { context, _ -> Space(context) },
  )

  /**
   * Groups together a set of child blocks.
   */
  internal sealed class ParentItem : PromotionalBlock() {

    // Holds the flattened list, barriers included, with each entry's parent set to this group.
    abstract val children: List<PromotionalBlock>

    // Depth-first, with each group before its own descendants: G(A, H(B, C), D) gives A, H, B, C,
    // D.
    val flatChildren: List<PromotionalBlock> by lazy {
      buildList {
        for (child in children) {
          add(child)
          addAll((child as? ParentItem)?.flatChildren.orEmpty())
        }
      }
    }

    final override fun applyLayout(parent: ConstraintLayout, set: ConstraintSet) {
      children.forEach { it.applyLayout(parent, set) }

      // For a spaced group whose first child is a leaf, that child heads the horizontal chain. It
      // gets the packed style and uses spacing as the bias: 0 packs the row to the start and 0.5
      // centres it.
      val firstLeader = children.firstOrNull() as? ViewItem<*> ?: return
      (this as? SpacedGroup)?.let {
        set.getConstraint(firstLeader.viewId)
          .layout.horizontalBias = it.spacing
        set.getConstraint(firstLeader.viewId).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED
      }
    }

    final override fun createViews(
      context: Context,
      listenerForwarder: PromotionalView.PromotionalListener,
    ): List<View> {
      // Pairs each child with its views, so only the views of interactive children are adjusted
      // below.
      val topLevelViews = children.map { block ->
        block to block.createViews(context, listenerForwarder)
      }

      val allViews = topLevelViews.flatMap { (_, views) -> views }

      // With no interactive child, or below with no plain text view, the views are returned
      // untouched.
      val interactables = topLevelViews
        .filter { (block, _) ->
          (block as? ViewItem<*>)?.isInteractive == true
        }
        .takeIf { it.isNotEmpty() }
        ?: return allViews

      // From each group of view elements, find the base text child.
      val baseChild = allViews
        .filterIsInstance<TextView>()

        // Exclude Checkboxes which are also TextViews
        .firstOrNull { it !is CheckBox }
        ?: return allViews

      // Align every other view of the interactive blocks with the line height
      // of the base text, measured with its leading text appearance span.
      interactables.forEach { (_, views) ->
        views
          .filter { it != baseChild }
          .forEach { view ->
            val span = (baseChild.text as? Spanned)
              ?.getSpans(0, 1, TextAppearanceSpan::class.java)
              ?.filterIsInstance<TextAppearanceSpan>()
              ?.firstOrNull()
            // The span's size and, from Android Q, its typeface are put on the text view only to
            // read lineHeight; the original size and typeface are then restored.
            val targetHeight = if (span != null) {
              val textSize = baseChild.textSize
              val typeface = baseChild.typeface
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                baseChild.typeface = span.typeface
              }
              baseChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, span.textSize.toFloat())
              val spanLineHeight = baseChild.lineHeight
              baseChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
              baseChild.typeface = typeface
              spanLineHeight
            } else {
              baseChild.lineHeight
            }

            view.updateLayoutParams<LayoutParams> {
              // Bias 0 keeps the view at the top of its vertical constraints.
              verticalBias = 0f

              val totalHeight = height + view.paddingTop + view.paddingBottom
              // Example: target 60, height 24 and padding 4 at top and bottom give a total of 32
              // and diff = 30 - 16 - 4 = 10, so the top margin is the dimension plus 10.
              // Wrap-content and match-constraint heights are not positive, so such views get the
              // target as their minimum height instead.
              if (height > 0 && targetHeight > totalHeight) {
                val diff = targetHeight / 2 - totalHeight / 2 - view.paddingTop
                topMargin = view.context.dimenPx(R.dimen.promotional_block_top_margin) + diff
              } else {
                view.minimumHeight = targetHeight
              }
            }
          }
      }

      return allViews
    }

    // Collects blocks in insertion order for a subclass builder to turn into a group.
    abstract class ParentItemBuilder {
      val children = ArrayList<PromotionalBlock>()

      fun add(block: PromotionalBlock) {
        children.add(block)
      }
    }

    companion object {
      fun List<PromotionalBlock>.flatten(): List<PromotionalBlock> {
        // Example: [A, G, B] with G a group becomes [A, barrier, G, barrier, B], and two leaves
        // [A, B] stay unchanged. A single block comes back alone, since windowed(2) yields no pair
        // and only last() is appended.
        if (isEmpty()) return this

        // Add a barrier after each pair of neighbours of which either is a group.
        return windowed(2)
          .flatMap { (first, second) ->
            val barriers = when {
              first !is ParentItem &&
                second !is ParentItem -> emptyList<PromotionalBlock>()
              else -> listOf(BarrierItem({ context, _ -> Barrier(context) }))
            }
            listOf(first) + barriers
          }
          .plus(this.last())
      }
    }
  }

  /**
   * A group whose children are chained from start to end.
   */
  internal class SpacedGroup(
    val spacing: Float,
    children: List<PromotionalBlock>,
  ) : ParentItem() {
    /**
     * A spacing of 0 packs the chain to the start.
     */
    constructor(children: List<PromotionalBlock>) : this(0f, children)

    override val children: List<PromotionalBlock> = children.flatten().also { flattened ->
      flattened.forEach { it.parent = this }
    }

    class SpacedGroupBuilder : ParentItem.ParentItemBuilder() {
      val groupChildren = ArrayList<PromotionalBlock>()

      /** Adds a text item; a null or empty text adds nothing. */
      fun addText(
        text: CharSequence?,
        @StyleRes textStyle: Int? = null,
      ) {
        // Null or empty text adds nothing; the item goes into children, not groupChildren.
        if (text.isNullOrEmpty()) return
        add(
          TextItem(
            text = text,
            textStyle = textStyle,
            contentDescription = null,
            singleLine = true,
            maxLines = 3,
            gravity = Gravity.START,
            strikethrough = false,
          ),
        )
      }
    }
  }

  /**
   * A group whose children are stacked from top to bottom and share a
   * [Config].
   */
  internal class ConfiguredGroup(
    children: List<PromotionalBlock>,
    val config: Config?,
  ) : ParentItem() {

    /**
     * Same flattening and parent linking as in SpacedGroup.
     */
    override val children: List<PromotionalBlock> = children.flatten().also { flattened ->
      flattened.forEach { it.parent = this }
    }

    class ConfiguredGroupBuilder : ParentItem.ParentItemBuilder() {
      var backgroundStyle: Background.ById? = null
      var isSelectable: Boolean = false
      var contentDescription: String? = null
      val groupChildren = ArrayList<PromotionalBlock>()
      var isEnabled = true

      /** Block placed after the group's content; null for none. */
      var footer: PromotionalBlock? = null

      /**
       * Builds a row. An empty row becomes an EmptyItem, which wrapInGroup drops in favour of the
       * row's groupChildren when there are any.
       */
      fun addGroup(block: SpacedGroup.SpacedGroupBuilder.() -> Unit) {
        SpacedGroup.SpacedGroupBuilder().apply(block)
          .also {
            val children = it.children
            add(
              wrapInGroup(
                if (children.isEmpty()) EmptyItem()
                else SpacedGroup(it.children.toList()),
                it.groupChildren,
              ),
            )
          }
      }

      fun setBackgroundResId(
        @DrawableRes backgroundRes: Int?,
      ) {
        // A null resource clears the background.
        backgroundStyle = backgroundRes?.let(Background::ById)
      }
    }

    data class Config(
      val background: Background? = null,
      val isSelectable: Boolean = false,
      val isEnabled: Boolean = true,
      val contentDescription: String? = null,
    ) {
      companion object {
        val DEFAULT = Config()
      }

      /**
       * Data class equality with DEFAULT, so any field that differs from its default makes the
       * config non-default.
       */
      val isDefault = this == DEFAULT
    }
  }

  /**
   * Background elements which can be used to stylize a configured group.
   */
  sealed interface Background {
    /**
     * A background whose drawable is created at runtime.
     */
    data class ByDrawable(
      val createDrawable: (Context) -> Drawable?,
    ) : Background

    /**
     * Background given as a drawable resource; buildGroup copies the builder's background into
     * Config.
     */
    data class ById(
      @DrawableRes val id: Int,
    ) : Background
  }

  /**
   * Example output: TextItem#12(a#10 s#11), with absent neighbours omitted and groups also listing
   * their children. Calling it evaluates the lazy neighbours.
   */
  final override fun toString(): String {
    val keys = listOfNotNull(
      above.describeKey("a"),
      below.describeKey("b"),
      start.describeKey("s"),
      end.describeKey("e"),
    ).joinToString(" ")
    return if (this is ParentItem) {
      "${this::class.java.simpleName}#$viewId$children($keys)"
    } else {
      "${this::class.java.simpleName}#$viewId($keys)"
    }
  }

  companion object {

    private fun PromotionalBlock?.describeKey(key: String): String? {
      return this?.let { block -> "$key#${block.viewId}" }
    }

    fun wrapInGroup(
      block: PromotionalBlock,
      children: ArrayList<PromotionalBlock>,
    ): PromotionalBlock {
      // Block B with children [C] gives SpacedGroup(B, C), and with [C, D] gives SpacedGroup(B,
      // ConfiguredGroup(C, D)) without a config. An EmptyItem block is dropped, leaving C or
      // ConfiguredGroup(C, D).
      return when (children.size) {
        0 -> block
        1 -> {
          when (block) {
            is EmptyItem -> children[0]
            else -> SpacedGroup(listOf(block, children[0]))
          }
        }
        else -> when (block) {
          is EmptyItem -> ConfiguredGroup(
            children.toList(),
            config = null,
          )
          else -> SpacedGroup(listOf(block, ConfiguredGroup(children, null)))
        }
      }
    }

    /**
     * Builds a block from the elements added in [block].
     *
     * If the block produces a single child and uses the default config, no
     * [ConfiguredGroup] wrapper is produced.
     */
    internal fun buildGroup(
      block: PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder.() -> Unit,
    ): PromotionalBlock {
      return ConfiguredGroup.ConfiguredGroupBuilder().apply(block)
        .let {
          val config = ConfiguredGroup.Config(
            background = it.backgroundStyle,
            isSelectable = it.isSelectable,
            isEnabled = it.isEnabled,
            contentDescription = it.contentDescription,
          )

          val hasChildren = it.children.isNotEmpty()

          // A builder with no config changes returns its content as is: no children become an
          // EmptyItem, and a single child becomes that child.
          val parentBlock = when {
            // Empty blocks identified by having no children and the default config.
            !hasChildren && config.isDefault -> EmptyItem()

            // Single child without config retains child representation
            it.children.size == 1 && config.isDefault -> it.children[0]

            else -> ConfiguredGroup(
              children = it.children.toList(),
              config = config,
            )
          }

          // The groupChildren, then the footer, are placed beside the content through wrapInGroup;
          // with neither, the content is returned alone.
          wrapInGroup(
            block = parentBlock,
            children = ArrayList(it.groupChildren).apply { it.footer?.let(::add) },
          )
        }
    }
  }

  internal object PromoHelpers {
    fun Context.dimenPx(@DimenRes res: Int) = when (res) {
      // Resource id 0 means no dimension and yields 0 without a lookup.
      0 -> 0
      else -> resources.getDimensionPixelSize(res)
    }

    /**
     * Applies the text appearance [style] to this text through the
     * [SpannedFormatter].
     */
    fun CharSequence.styledText(@StyleRes style: Int): LazyCharSequence {
      // toString() passes only the characters, so spans already on the text are not carried into
      // the spec.
      val spec = TextSpec(
        toString(),
        listOf(CustomSpan(TextAppearanceSpanLambda(style))),
      )
      // The formatter is fetched from ApiRegistry on each call.
      return ApiRegistry.get(SpannedFormatter::class.java).combine(spec)
    }
  }

}
