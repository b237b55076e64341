/*
 * Long-typed Preference that reads its key through DataStore.getLong with this preference's value
 * as the default, and writes through the session editor's putLong.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import datastore.DataStore;

public final
class LongPreference extends Preference {
        public LongPreference(String key, Object value, Function1 block) {
            super(key, value, block);
        }

        @Override
        public final Object read(DataStore store, Continuation continuation) {
            long defaultValue = ((Number) value).longValue();
            return store.getLong(key, defaultValue, continuation);
        }

        @Override
        public final Object write(DataStore.SessionEditor editor, Object newValue, Continuation continuation) {
            // putLong takes the value first and the key second, and longValue truncates, so a
            // Double of 2.9 would be stored as 2.
            editor.putLong(((Number) newValue).longValue(), key); Unit d = Unit.INSTANCE;
            // The comparison never matches, so write always returns Unit.INSTANCE.
            return d == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? d : Unit.INSTANCE;
        }
    }
