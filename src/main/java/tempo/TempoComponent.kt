package tempo

import kotlin.reflect.KClass

/**
 * A content module that the platform can render: the module's class and the holder of the
 * provider that builds the module's delegate. Modules register theirs as a capability of the
 * platform registry.
 */
class TempoComponent(
    val moduleClass: KClass<*>,
    val presenterHolder: ContentPresenterHolder,
)

/**
 * Holds what builds a content module's delegate: a delegate provider, or a presenter whose own
 * holders each hold one.
 */
interface ContentPresenterHolder {
    val provider: Any
}
