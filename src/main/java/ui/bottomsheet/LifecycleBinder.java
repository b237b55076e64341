package ui.bottomsheet;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;

/**
 * Tracks which callback holders are active between start and stop.
 */
public final class LifecycleBinder {
    public final ArrayDeque<ViewCallbacks> activeRegistrations = new ArrayDeque<>();

    /** Runs the action on each holder that is active now; a copy is walked, so the action may unregister. */
    public final void updateListeners(Function1<? super ViewCallbacks, Unit> action) {
        for (ViewCallbacks holder : new ArrayList<>(activeRegistrations)) {
            action.invoke(holder);
        }
    }

    // Keeps a holder in the active set while its lifecycle is started
    public final class Registration {
        public final ViewCallbacks holder;

        public Registration(ViewCallbacks viewCallbacks) {
            this.holder = viewCallbacks;
        }

        public final void unregister() {
            // Removes one occurrence of the holder, so a holder that was added twice stays active
            // once.
            LifecycleBinder.this.activeRegistrations.remove(this.holder);
            this.holder.listeners.remove(this);
        }
    }

    // Registers on start, unregisters on stop and detaches itself on destroy
    public final class StartStopObserver implements LifecycleEventObserver {
        public final ViewCallbacks holder;
        public final Lifecycle lifecycle;
        public Registration registration;

        public StartStopObserver(Lifecycle lifecycle, ViewCallbacks viewCallbacks) {
            this.lifecycle = lifecycle;
            this.holder = viewCallbacks;
            // The observer adds itself at construction, and the lifecycle can deliver catch-up
            // events to it immediately.
            lifecycle.addObserver(this);
        }

        /**
         * Fully detaches: stops observing, leaves the holder, and drops any active registration.
         */
        public final void unregister() {
            this.lifecycle.removeObserver(this);
            this.holder.listeners.remove(this);
            Registration registration = this.registration;
            if (registration != null) {
                registration.unregister();
            }
            // Clearing the field makes a second unregister do nothing.
            this.registration = null;
        }

        @Override
        public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                // Every start adds the holder again; the matching stop removes it.
                LifecycleBinder.this.activeRegistrations.add(this.holder);
                Registration registration = LifecycleBinder.this.new Registration(this.holder);
                this.holder.listeners.add(registration);
                this.registration = registration;
                return;
            }
            if (event == Lifecycle.Event.ON_STOP) {
                Registration registration2 = this.registration;
                if (registration2 != null) {
                    // The field is cleared here, so a later destroy does not unregister the
                    // holder a second time.
                    registration2.unregister();
                    this.registration = null;
                    return;
                }
                return;
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Destroy also covers the stop cleanup, so nothing stays registered after the
                // lifecycle ends.
                unregister();
            }
        }
    }
}
