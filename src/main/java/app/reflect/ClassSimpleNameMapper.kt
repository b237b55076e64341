/*
 * Maps a KClass to its simple name, or to an empty string when the class has none.
 */
package app.reflect

import kotlin.reflect.KClass

object ClassSimpleNameMapper : Function1<KClass<*>, String> {
    override operator fun invoke(`object`: KClass<*>): String {
        return `object`.simpleName.orEmpty()
    }
}
