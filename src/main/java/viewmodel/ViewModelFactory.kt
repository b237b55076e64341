/*
 * Builds view models by matching the requested class against the initializers passed in at
 * construction, throwing IllegalArgumentException when none matches.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory : ViewModelProvider.Factory {
    val initializers: Array<out ViewModelInitializer<*>>

    constructor(vararg initializers: ViewModelInitializer<*>) {
        this.initializers = initializers
    }

    public override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var element: ViewModel? = null
        // The last initializer registered for the class wins.
        for (vi in initializers) {
            // Every matching initializer runs, and one that returns a non-ViewModel resets the
            // result to null. With two matches whose initializers return a model and then a
            // string, create throws.
            if (vi.clazz == modelClass as Any?) {
                val initialized: Any? = vi.initializer.invoke(extras)
                element = initialized as? ViewModel
            }
        }
        return (element ?: throw IllegalArgumentException("No initializer set for given class " + modelClass.name)) as T
    }
}
