package app.reflect

import args.ArgsProvider
import reflect.ServiceType

object ServiceFinder {
    /**
     * Finds the first of the [services] that is of the [matcher]'s arguments class.
     */
    fun <Args : Any> findFirstMatch(
        services: Array<ServiceType>,
        matcher: ArgsProvider<Args>
    ): Args? {
        return services.firstNotNullOfOrNull { service -> matcher.argsClazz.takeIf { it.isInstance(service) }?.cast(service) }
    }
}
