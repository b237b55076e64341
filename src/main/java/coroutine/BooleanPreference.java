/*
 * Boolean-typed Preference that reads its key through DataStore.getBoolean, passing this
 * preference's value as the default, and writes through the session editor's putBoolean.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import datastore.DataStore;

public final
class BooleanPreference extends Preference {
    public BooleanPreference(String key, Object value, Function1 block) {
        super(key, value, block);
    }

    @Override
    public final Object read(DataStore store, Continuation continuation) {
        // Unboxing throws NullPointerException if the default is null, and ClassCastException if
        // it is not a Boolean.
        boolean defaultValue = (Boolean) value;
        return store.getBoolean(key, defaultValue, continuation);
    }

    @Override
    public final Object write(DataStore.SessionEditor editor, Object newValue, Continuation continuation) {
        boolean booleanValue = (Boolean) newValue;
        editor.putBoolean(key, booleanValue); Unit putBoolean = Unit.INSTANCE;
        // Unit.INSTANCE is never the suspension marker, so write returns Unit.INSTANCE once the
        // value is put on the editor.
        return putBoolean == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? putBoolean : Unit.INSTANCE;
    }
}
