/*
 * The two flow values used by TempoLayoutContainer.flow; @Keep preserves them under code
 * shrinking.
 */
package glass.platform.tempo.api.content.layout.support

import androidx.annotation.Keep

@Keep
enum class TempoLayoutFlow {
    HORIZONTAL,
    VERTICAL,
}
