package engine

import marker2.ContentModule

/**
 * A registered API that TempoRenderEngine tells about the modules of each layout it is about to
 * submit (already unwrapped), so that it can prepare for them ahead of binding.
 */
interface ModulePreparationListener {
    fun onPrepareItems(vararg modules: ContentModule)
}
