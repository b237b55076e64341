/*
 * String-typed Preference. read asks the store for the key with this preference's value as the
 * default, and write chooses between the editor's putString and remove depending on whether new
 * text is present.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import datastore.DataStore;

public final
class StringPreference extends Preference {
        public StringPreference(String key, Object value, Function1 block) {
            super(key, value, block);
        }

        @Override
        public final Object read(DataStore store, Continuation continuation) {
            // The default may be null, because the cast does not unbox.
            String defaultValue = (String) this.value;
            return store.getString(key, defaultValue, continuation);
        }

        // A null value removes the key
        @Override
        public final Object write(DataStore.SessionEditor editor, Object newValue, Continuation continuation) {
            // An empty string is not null, so it is stored rather than removing the key.
            String s = (String) newValue;
            String key = this.key;
            Unit unit;
            if (s != null) {
                editor.putString(key, s); unit = Unit.INSTANCE;
                if (unit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return unit;
                }
            } else {
                editor.remove(key); unit = Unit.INSTANCE;
                if (unit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return unit;
                }
            }
            // Both branches arrive here, so write always returns Unit.INSTANCE.
            unit = Unit.INSTANCE;
            return unit;
        }
    }
