/*
 * Holds a delegated property value tied to a Lifecycle: each set stores the value and registers
 * this object as an observer of the lifecycle from ownerProvider, and onDestroy clears it.
 */
package lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LifecycleProperty<T> implements ReadWriteProperty<Object, T>, DefaultLifecycleObserver {
    public final Function0<Lifecycle> ownerProvider;
    public T value = null;

    public LifecycleProperty(Function0<? extends Lifecycle> ownerProvider) {
        this.ownerProvider = (Function0<Lifecycle>)ownerProvider;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        // null means unset, so reads before any set, after destroy, or after setting null all
        // throw.
        if (value == null) {
            throw new UninitializedPropertyAccessException("Field not set");
        }
        else {
            return value;
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner thisRef) {
        value = null;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        this.value = value;
        // The lifecycle is fetched from ownerProvider at each set, not at construction.
        this.ownerProvider.invoke().addObserver(this);
    }
}
