package app.platform.registry

import app.counter.ModuleManager

/**
 * Creates a module and registers the APIs it provides with the registry.
 */
internal class RegisterModuleContinuation(
    val registry: PlatformRegistry,
    val module: ModuleManager.Entry,
) {
    /**
     * A module's APIs become visible to getApi only after its initialize() has returned.
     */
    operator fun invoke() {
        registry.singletons.putAll(
            registry.initModule(
                module,
                registry.context,
            )
        )
    }
}
