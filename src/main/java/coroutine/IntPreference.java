/*
 * Int-typed Preference that reads its key through DataStore.getInt with this preference's value as
 * the default, and writes through the session editor's putInt.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import datastore.DataStore;

public final
class IntPreference extends Preference {
        public IntPreference(String key, Object value, Function1 block) {
            super(key, value, block);
        }

        @Override
        public final Object read(DataStore store, Continuation continuation) {
            int defaultValue = ((Number) value).intValue();
            return store.getInt(key, defaultValue, continuation);
        }

        @Override
        public final Object write(DataStore.SessionEditor editor, Object newValue, Continuation continuation) {
            // putInt takes the value first and the key second, and any Number is narrowed by
            // intValue, so a Long of 4294967297 would be stored as 1.
            editor.putInt(((Number) newValue).intValue(), key); Unit b = Unit.INSTANCE;
            // The comparison never matches, so write always returns Unit.INSTANCE.
            return b == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? b : Unit.INSTANCE;
        }
    }
