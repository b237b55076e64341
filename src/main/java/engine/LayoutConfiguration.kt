package engine

import glass.platform.tempo.api.content.layout.TempoLayout

/**
 * What TempoRenderEngine.applyLayouts makes of the layouts it is given: either layouts that share
 * one flow and can be rendered, or layouts the engine can't render on mobile.
 */
sealed class LayoutConfiguration

/** The layouts mix flows or don't flatten to a single slot; nothing is submitted. */
object InvalidLayouts : LayoutConfiguration()

/** Flattened layouts that all share one flow, in the order given. */
class SingleFlowLayouts(val layouts: List<TempoLayout>) : LayoutConfiguration()
