/*
 * Base Module that owns a LifecycleRegistry and moves it to CREATED in initialize and to STARTED
 * in attach, so observers of getLifecycle follow the module's stages. Subclasses that override
 * either method must call super to keep these transitions.
 */
package app.module3;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Lifecycle aware {@link Module} abstract base class implementation.
 */
public abstract class LifecycleModule implements Module, LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public void initialize(Context context, ServiceRegistry serviceRegistry) {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void attach(Context context) {
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }
}
