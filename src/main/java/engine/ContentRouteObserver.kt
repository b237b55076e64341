package engine

/**
 * Observer of the content routes of a render engine's modules; the engine holds one for its
 * modules (TempoRenderEngine.setContentRouteObserver) and hands it out to them.
 */
interface ContentRouteObserver
