package hero.pov

import app.api3.ExtendedItem
import app.callbacks2.Refreshable
import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState

/**
 * Bag for Hero POV data
 */
data class LanvoDor(
    val autoRotate: Boolean = false,
    val stories: List<LanvoDorViewState> = listOf<LanvoDorViewState>(),
    val tempoAnalyticsMetadata: Any? = null
): ExtendedItem, Refreshable
