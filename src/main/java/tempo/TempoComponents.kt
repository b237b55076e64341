package tempo

import app.module3.PlatformApi
import diagnostics2.DiagnosticMetaData
import kotlin.reflect.KClass

/**
 * The tempo components of the platform: the content modules that server-driven pages can render,
 * each with the holder of the provider that builds its delegate. Pages look it up as [ContentApi].
 */
interface TempoComponents : PlatformApi {
    /**
     * The content module components registered with the platform, less those whose module class
     * is one of [excluded]. [diagnostics] names the page that asks, for the log.
     */
    fun getContentModules(diagnostics: DiagnosticMetaData, vararg excluded: KClass<*>): List<TempoComponent>
}

/** The name under which server-driven pages look the tempo components up. */
typealias ContentApi = TempoComponents
