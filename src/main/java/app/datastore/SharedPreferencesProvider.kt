/*
 * Opens the private SharedPreferences named by storeNameOf(config, false), which is the same name
 * DataStoreFileProvider gives its file.
 */
package app.datastore

import android.content.Context
import android.content.SharedPreferences
import naming.storeNameOf
import datastore.AppScope

public class SharedPreferencesProvider public constructor(private val context: Context, private val config: AppScope) : Function0<SharedPreferences> {
    override fun invoke(): SharedPreferences = context.getSharedPreferences(storeNameOf(config, false), Context.MODE_PRIVATE)
}
