/*
 * Suspending contract to migrate the preferences of a scope, reporting a PrefResult, and to clear
 * them.
 */
package security.prefs;

import datastore.AppScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SecureMigrator
{
    Object migrate(final AppScope prefsScope, Continuation<? super PrefResult> driver);
    Object clear(Continuation<? super Unit> continuation);
}
