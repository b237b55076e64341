package autoclear

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that keeps a value for one lifecycle, such as a fragment's view binding for the
 * view's life: a value set is dropped when the lifecycle that [lifecycle] gives at that moment is
 * destroyed, so the fragment holds no views after its view is gone.
 */
class AutoClearedValue<T : Any>(private val lifecycle: () -> Lifecycle) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the lifecycle it was set for")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        lifecycle().addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                // A value set again for a newer lifecycle stays.
                if (this@AutoClearedValue.value === value) {
                    this@AutoClearedValue.value = null
                }
            }
        })
    }
}
