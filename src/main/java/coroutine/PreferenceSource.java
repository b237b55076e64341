/*
 * Suspending get and set contract for one typed value; both methods return Object so that
 * suspension can be signalled.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PreferenceSource<DataType> {
        Object get(Continuation<? super DataType> continuation);

        Object set(DataType value, Continuation<? super Unit> continuation);
    }
