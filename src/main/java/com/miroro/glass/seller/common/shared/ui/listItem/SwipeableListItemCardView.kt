/*
 * Fills a list-row card from a single configuration object. The constructor inflates the card
 * layout as a child and keeps its binding. setData then writes the main text, unread badge, tag,
 * icons and main click into that binding, and writes the swipe-action views only when a swipe
 * config is given. The nested data classes carry this input: SwipeableListItemConfig wraps a
 * MainContentConfig and an optional SwipeableContentConfig, and the tag sits inside the main
 * config. setData reads binding, so it works only after construction, and it may be called again
 * on the same view.
 */
package com.miroro.glass.seller.common.shared.ui.listItem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.bindings.views.SwipeableListItemCardBinding
import app.context.DrawableSource
import app.listeners.setDebouncedClickListener
import app.seller.util.TagStyle
import app.seller.util.setTextOrHide
import app.styledtext.getFormatted
import app.styledtext.getString
import living.design.themed.setIcon

class SwipeableListItemCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The tag is shown only when tagValue is non-null and non-empty, so a tag that has just an
     * icon or a type stays hidden.
     */
    data class SwipeableListItemTag(
        val tagValue: String? = null,
        val tagType: TagStyle = TagStyle.TERTIARY_BLUE,
        val tagIcon: DrawableSource? = null
    )

    /**
     * Configuration for the main/primary side of the list item.
     */
    data class MainContentConfig(
        val title: String,
        val subtitle: String? = null,
        val body: String?,
        val createdAt: String,
        val tag: SwipeableListItemTag? = null,
        val isUnread: Boolean,
        val unreadCount: Int = INITIAL_ZERO,
        val isPrimaryIconVisible: Boolean,
        val primaryIcon: DrawableSource?,
        val isSecondaryIconVisible: Boolean = false,
        val flagStatus: String? = null,
        val secondaryIconResId: DrawableSource? = null,
        val secondaryIconTintColorResId: Int? = null,
        val primaryIconContentDescription: String? = null,
    )

    /**
     * Configuration for the swipable action side of the list item.
     */
    data class SwipeableContentConfig(
        val backgroundColor: Int,
        val icon: DrawableSource?,
        val text: String
    )

    /**
     * Full configuration for the SwipeableListItem.
     */
    data class SwipeableListItemConfig(
        val mainContentConfig: MainContentConfig,
        val swipeableContentConfig: SwipeableContentConfig?,
    )

    /**
     * Assigned once in init and public, so callers can reach the card's child views directly.
     */
    val binding: SwipeableListItemCardBinding

    init {
        // attachToRoot is false, so inflate returns the layout's own root view, which is then
        // added to this view and bound.
        val view = LayoutInflater.from(context).inflate(R.layout.swipeable_list_item_card, this, false)
        addView(view)
        binding = SwipeableListItemCardBinding.bind(view)
    }

    /**
     * Both callbacks are optional; a null callback still gets a click listener installed, and
     * tapping it does nothing.
     */
    fun setData(
        config: SwipeableListItemConfig,
        mainContentClickCallback: (() -> Unit)? = null,
        swipeableContentClickCallback: (() -> Unit)? = null
    ){
        val mainConfig = config.mainContentConfig

        binding.apply {
            // 1. Content setup
            title.text = mainConfig.title
            subtitle.setTextOrHide(mainConfig.subtitle)
            body.setTextOrHide(mainConfig.body)
            createdAt.setTextOrHide(mainConfig.createdAt)

            // 2. Badges setup
            unreadBadge.apply {
                // isUnread alone decides whether the badge is shown; unreadCount only shapes its
                // text and description.
                visibility = if (mainConfig.isUnread) View.VISIBLE else View.GONE

                val count = mainConfig.unreadCount
                // A non-zero count sets the text and the count description even when the badge is
                // hidden. A zero count on a visible badge gets the generic description and no
                // text.
                if(count != 0){
                    text = count.toString()
                    // Example: a count of 3 shows "3" as the badge text and passes "3" as the
                    // count argument of the description string.
                    contentDescription = getFormatted(R.string.seller_common_notificationBadge_contentDescription, "count" to count.toString())
                } else if(visibility == View.VISIBLE) {
                    text = ""
                    contentDescription = getString(R.string.seller_common_notificationBadgeDefault_contentDescription)
                }


            }

            // Accessibility is set here, before the block further down decides whether the icon is
            // shown at all.
            primaryIcon.apply {
                val primaryIconContentDescription = mainConfig.primaryIconContentDescription

                if(primaryIconContentDescription != null){
                    // With a description the icon is exposed to accessibility services; without
                    // one it is excluded, so an icon with no description is skipped.
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    contentDescription = primaryIconContentDescription
                }else{
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }

            val tagInfo = mainConfig.tag
            val tagValue = tagInfo?.tagValue

            tag.apply {
                // Example: tagValue = "" hides the tag, and so does tagValue = null even when
                // tagIcon is set.
                if(tagInfo != null && tagValue != null && tagValue.isNotEmpty()){

                    tagInfo.tagType.let { tag ->
                        setValues(title = tagValue, styleProvider = tag.styleProvider, textStyleProvider = tag.textStyle)
                    }

                    tagInfo.tagIcon?.let {
                        // setIcon(null) is passed explicitly when tagIcon is null, rather than
                        // leaving whatever icon an earlier call set.
                        setIcon(it.getTitleResId(this@SwipeableListItemCardView.context))
                    } ?: setIcon(null)

                    visibility = View.VISIBLE
                } else{
                    visibility = View.GONE
                }
            }

            // Primary icon setup
            with(primaryIcon) {
                // Both the flag and a non-null primaryIcon are needed; a true flag with a null
                // icon still hides the view.
                if (mainConfig.isPrimaryIconVisible && mainConfig.primaryIcon != null) {
                    setImageResource(mainConfig.primaryIcon.getTitleResId(context))
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // Secondary icon setup
            with(secondaryIcon) {
                if (mainConfig.isSecondaryIconVisible && mainConfig.secondaryIconResId != null) {

                    val colorInt = mainConfig.secondaryIconTintColorResId
                    // secondaryIconTintColorResId is a color resource id resolved through
                    // ContextCompat.getColor; SRC_IN then paints that color over the icon's shape
                    // and replaces its own colors.
                    if(colorInt != null) {
                        // Tint the icon with the configured color
                        val tintColor = ContextCompat.getColor(context, colorInt)
                        val drawable = ResourcesCompat.getDrawable(context.resources, mainConfig.secondaryIconResId.getTitleResId(context), null)
                        drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(tintColor, BlendModeCompat.SRC_IN)
                        setImageDrawable(drawable)
                        // flagStatus becomes the content description only on this tinted path; the
                        // untinted path leaves the description unchanged.
                        contentDescription = mainConfig.flagStatus
                    } else {
                        setImageResource(mainConfig.secondaryIconResId.getTitleResId(context))
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // 3. Main interaction setup
            contentLayout.setDebouncedClickListener {
                mainContentClickCallback?.invoke()
            }

            // 4. Swipeable Action setup (conditional)
            config.swipeableContentConfig?.let { swipConfig ->

                swipeableBackground.apply {
                    // backgroundColor is passed to getDrawable, so it must be a drawable resource
                    // id, not a color int.
                    val bgDrawable = ContextCompat.getDrawable(this@SwipeableListItemCardView.context, swipConfig.backgroundColor)
                    background = bgDrawable
                }

                swipeIcon.apply {
                    // With a null icon, the swipe icon keeps whatever image it already had.
                    swipConfig.icon?.let {
                        setImageResource(it.getTitleResId(context))
                    }
                }

                swipeText.text = swipConfig.text

                // Set click listener on the background (the button part of the swipe layout)
                swipeableBackground.setDebouncedClickListener {
                    // The swipe click is attached to the background rather than to the icon or the
                    // text; when swipeableContentConfig is null, none of the swipe views are
                    // touched.
                    swipeableContentClickCallback?.invoke()
                }
            }
        }
    }

    companion object{
        /**
         * Default for unreadCount; with this value the badge shows no number.
         */
        const val INITIAL_ZERO = 0
    }
}
