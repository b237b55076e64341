package naming

import datastore.AppScope

/**
 * File name of a scope's store: the scope's name, with a suffix for the encrypted variant so the
 * two never share a file.
 */
fun storeNameOf(scope: AppScope, encrypted: Boolean): String =
    if (encrypted) "${scope.name}_encrypted" else scope.name

/** The scope's name as log messages show it. */
fun displayNameOf(scope: AppScope): String = scope.name
