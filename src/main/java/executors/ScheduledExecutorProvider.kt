package executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * Hands out the shared [ScheduledExecutorService] kept by [ExecutorsRegistrar].
 */
class ScheduledExecutorProvider : ComponentFactory<Any> {
    /**
     * Each call returns the one shared background executor that the registrar registers, as the
     * container gives it out.
     */
    override fun create(container: ComponentContainer): Any =
        container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java))

    companion object {
        /**
         * Wraps a reflective property reference so callers get a KProperty1 without building it
         * themselves.
         */
        @JvmStatic
        fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> =
            Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))

        /**
         * The same reference, typed as the property arrays of Java classes hold it
         * (KProperty<Object>[]).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createProperty(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<Any, Any?> =
            propertyReference(owner, name, signature, flags) as KProperty1<Any, Any?>

        /**
         * A reference to a settable property (var) of a Java-written config class, for its
         * KProperty<Object>[] table.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun mutablePropertyOf(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<Any, Any?> =
            Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags)) as KMutableProperty1<Any, Any?>
    }
}
