package navigation

import android.os.Bundle
import androidx.navigation.NavOptions

/**
 * A navigation to run later: the action (or destination) id, the destination's id and arguments,
 * and the options (animations) to navigate with.
 */
data class NavigationRequest(
    val actionId: Int,
    val destinationId: Int,
    val arguments: Bundle?,
    val navOptions: NavOptions?
)
