/*
 * Base for typed settings backed by DataStore: each instance pairs a key with a default value and
 * a suspend block that supplies the store. get and set, from PreferenceSource, switch to the IO
 * dispatcher and run PreferenceReadLambda or PreferenceWriteLambda with this instance. read and
 * write are the typed hooks that subclasses fill in with the store's getter and the editor's
 * putter.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import datastore.DataStore;

public abstract class Preference<DataType> implements PreferenceSource<DataType> {
        public final String key;
        /**
         * The default that subclasses cast to their own type and pass to the store's typed getter.
         */
        public final DataType value;
        /**
         * A suspend function yielding a DataStore; the PreferenceKt factories build it from an
         * AppScope and a flag.
         */
        public final Function1<Continuation<? super DataStore>, Object> block;

        public Preference(String key, DataType value, Function1<? super Continuation<? super DataStore>, ? extends Object> block) {
            this.key = key;
            this.value = value;
            // The double cast only changes the function's generic view so it can be stored with
            // the field's concrete type.
            this.block = (Function1<Continuation<? super DataStore>, Object>) (Function1) block;
        }

        // Reads and writes run on the IO dispatcher
        @Override
        public final Object get(Continuation<? super DataType> continuation) {
            return BuildersKt.<Object>withContext(Dispatchers.getIO(), new PreferenceReadLambda((Preference<Object>) this, null), (Continuation<Object>) (Continuation<?>) continuation);
        }

        @Override
        public final Object set(DataType optionalValue, Continuation<? super Unit> continuation) {
            Object unit = BuildersKt.<Object>withContext(Dispatchers.getIO(), new PreferenceWriteLambda((Preference<Object>) this, optionalValue, null), (Continuation<Object>) (Continuation<?>) continuation);
            // If withContext suspended, its marker is returned so the caller suspends; any other
            // result is replaced by Unit.INSTANCE.
            return unit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : Unit.INSTANCE;
        }

        /**
         * Called with the resolved store; it may return the suspension marker or the typed value.
         */
        public abstract Object read(DataStore store, Continuation<? super DataType> continuation);

        public abstract Object write(DataStore.SessionEditor editor, DataType newValue, Continuation<? super Unit> continuation);
    }
