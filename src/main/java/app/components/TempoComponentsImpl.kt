package app.components

import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import logging.Logger3
import tempo.TempoComponent
import tempo.TempoComponents
import kotlin.reflect.KClass

/**
 * The tempo components that modules register with the platform registry as [TempoComponent]
 * capabilities.
 */
class TempoComponentsImpl : TempoComponents {
    override fun getContentModules(diagnostics: DiagnosticMetaData, vararg excluded: KClass<*>): List<TempoComponent> {
        val components = ApiRegistry.getCapabilities(TempoComponent::class.java)
            .filter { it.moduleClass !in excluded }
        Logger3.debug(TAG, "${components.size} content modules for ${diagnostics.tags}")
        return components
    }

    private companion object {
        const val TAG = "TempoComponentsImpl"
    }
}
