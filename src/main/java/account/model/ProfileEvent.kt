/*
 * A closed set of profile events, each carrying what its handler needs: an item id, a lazy
 * supplier of a navigation entry, a bundle, a link string, or a selection callback paired with the
 * menu items.
 */
package account.model

import android.os.Bundle
import android.view.View
import app.nav.items.ValueSupplier
import app.startup4.NavigationEntry
import candidate.Candidate

sealed class ProfileEvent {
    data class NavigateToItem(val item: Int) : ProfileEvent()
    data class LaunchNotificationSettings(val graphInflaterLink: () -> NavigationEntry?) : ProfileEvent()
    data class LaunchProfile(val profile: Bundle) : ProfileEvent()
    data class OpenDeepLink(val linkUrl: String) : ProfileEvent()
    data class LoadAccountInfo(
        val onSelect: (View, ValueSupplier, Map<String, String>) -> Unit,
        val accountMenuList: List<Candidate>
    ) : ProfileEvent()
}
