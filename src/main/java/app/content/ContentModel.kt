package app.content

import design.foundation.utils.color.ThemedColor
import spacing.SpacingToken

/**
 * The content of a badge: its rows of text ([items], one row each), what accessibility reads for
 * it, and how [BadgeView][com.miroro.glass.ubs.badge.BadgeView] draws it (background drawable,
 * tint, paddings and heights, the row that carries the action icon). Built by
 * [ContentBuilder][app.content2.ContentBuilder] from styled lines.
 */
data class ContentModel @JvmOverloads constructor(
    val items: List<CharSequence> = emptyList(),
    val contentDescription: String? = null,
    /** Whether the badge is announced as a whole; otherwise accessibility skips the container. */
    val isImportant: Boolean = false,
    /** The action icon of the row at [Callback.position]. */
    val callback: Callback? = null,
    /** Background drawable resource, or null for none. */
    val iconRes: Int? = null,
    val tint: ThemedColor? = null,
    val description: String? = null,
    val style: Style? = null,
    /** A hidden badge clears and hides its rows. */
    val hidden: Lazy<Boolean> = lazyOf(false),
) {
    /** The rows of text, as the price views read them. */
    val texts: List<CharSequence>
        get() = items

    /** Paddings, row heights and the icon's start margin, as spacing steps; null keeps the view's own. */
    data class Style @JvmOverloads constructor(
        val vertical: SpacingToken? = null,
        val horizontal: SpacingToken? = null,
        val maxHeight: SpacingToken? = null,
        val minHeight: SpacingToken? = null,
        val iconMargin: SpacingToken? = null,
    )

    /** The action icon of one row: the row index and what accessibility reads for the icon. */
    sealed interface Callback {
        val position: Int
        val contentDescription: String?
    }

    /** A clickable icon: the badge view gives it its click listener. */
    data class Action(
        override val position: Int,
        override val contentDescription: String?,
    ) : Callback

    /**
     * A callback tag that the screen never bound to an action; the icon shows but does nothing,
     * and the badge view reports it.
     */
    data class Unfulfilled(
        val tag: String,
        override val position: Int,
        override val contentDescription: String?,
    ) : Callback
}
