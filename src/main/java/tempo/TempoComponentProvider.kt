package tempo

import app.tempo2.FeatureFlag
import app.tempo2.TempoAnalyticsConfigHolder

/**
 * Provides the parts that the tempo components module registers.
 */
class TempoComponentProvider {
    /** The tempo analytics flags, with the on-click attribute array enabled by default. */
    fun provideFeatureFlag(): FeatureFlag = TempoAnalyticsConfigHolder.DEFAULT
}
