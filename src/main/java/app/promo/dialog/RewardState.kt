/*
 * Models the display states of a reward as a closed set of variants, each carrying a title, an
 * optional subtitle, an optional background drawable resource and its own flags. The builders in
 * this package cast to one specific variant, so handing them the wrong one throws.
 */
package app.promo.dialog

import androidx.annotation.DrawableRes

internal sealed class RewardState {

    abstract val title: CharSequence?

    open val subTitle: CharSequence?
        get() = null

    /**
     * Counts 1 plus each of title and subTitle that is non-null and non-empty, so it ranges from 1
     * to 3; for example, title "Gift" with an empty subTitle gives 2. It is computed once, on
     * first read.
     */
    val count by lazy {
        1 + listOf(title, subTitle).count { it.isNullOrEmpty().not() }
    }

    data class Selected(
        val rewardData: Any?,
        override val title: CharSequence?,
        override val subTitle: CharSequence?,
        val showInfoIcon: Boolean,
        val showWPlusIcon: Boolean,
        val wPlusTitle: Any?,
        val contentDescription: Any?,
        val infoContentDescription: Any?,
        val selectedIcon: Any?,
        @DrawableRes val backgroundId: Int?
    ) : RewardState()

    data class Unselected(
        val rewardData: Any?,
        override val title: CharSequence?,
        override val subTitle: CharSequence?,
        val showInfoIcon: Boolean,
        val showWPlusIcon: Boolean,
        val wPlusTitle: Any?,
        val contentDescription: Any?,
        val infoContentDescription: Any?,
        val isEnabled: Boolean,
        val selectedIcon: Any?,
        @DrawableRes val backgroundId: Int?
    ) : RewardState()

    data class Locked(
        val rewardData: Any?,
        override val title: CharSequence?,
        val icon: Any?,
        val iconSize: Any?,
        override val subTitle: CharSequence?,
        val actionText: Any?,
        val actionPosition: Any?,
        val showWPlusIcon: Boolean,
        val wPlusTitle: Any?,
        val selectable: Boolean,
        @DrawableRes val backgroundId: Int?
    ) : RewardState()

    data class SpecialFlag(
        val rewardData: Any?,
        val icon: Any?,
        override val title: CharSequence?,
        override val subTitle: CharSequence?,
        val rewardAvailable: Boolean,
        val showWPlusIcon: Boolean,
        val wPlusTitle: Any?,
        @DrawableRes val backgroundId: Int?
    ) : RewardState()

    /**
     * Does not override subTitle, so that stays null and count is at most 2.
     */
    data class SmallFlag(
        val rewardData: Any?,
        val icon: Any?,
        override val title: CharSequence?,
        @DrawableRes val backgroundId: Int?
    ) : RewardState()
}
