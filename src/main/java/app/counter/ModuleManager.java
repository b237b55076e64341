package app.counter;

import android.content.Context;

import app.module3.Module;
import app.platform.registry.RefCounter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Holds every module of the platform registry with its lifecycle state. The modules it is built
 * with are the platform modules, which are created eagerly at startup; feature modules are added to
 * {@link #entries} later as non-eager entries.
 */
public final class ModuleManager {
    /**
     * Counts the modules whose start is in progress.
     */
    public final RefCounter refCounter = new RefCounter();
    public final List<Entry> entries = new CopyOnWriteArrayList<>();

    public ModuleManager(List<? extends Module> modules) {
        for (Module module : modules) {
            entries.add(new Entry(module, true, new CounterIncrement(refCounter), new CounterDecrement(refCounter)));
        }
    }

    /**
     * A module moves from Uninitialized to Created when the registry has run its initialize, and
     * through Starting to Started the first time it is started.
     */
    public enum State {
        Uninitialized,
        Created,
        Starting,
        Started
    }

    public static final class Entry {
        public final Module module;
        /**
         * True for the platform modules, which alone may define platform apis.
         */
        public final boolean eager;
        public final String name;
        public final Function0<?> onStart;
        public final Function0<?> onStarted;
        public volatile State state = State.Uninitialized;

        public Entry(Module module, boolean eager, Function0<?> onStart, Function0<?> onStarted) {
            this.module = module;
            this.eager = eager;
            this.name = module.getTAG();
            this.onStart = onStart;
            this.onStarted = onStarted;
        }

        /**
         * Attaches a created module once; a module that is not created yet, or already starting or
         * started, is left as it is.
         */
        public synchronized void start(Context context) {
            if (state != State.Created) {
                return;
            }
            state = State.Starting;
            onStart.invoke();
            try {
                module.attach(context);
            } finally {
                onStarted.invoke();
            }
            state = State.Started;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
