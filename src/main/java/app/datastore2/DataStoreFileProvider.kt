/*
 * Builds the DataStore file path from the scope name; for the name "user" that gives
 * filesDir/datastore/user.preferences_pb under the application context.
 */
package app.datastore2

import android.content.Context
import datastore.AppScope
import java.io.File

class DataStoreFileProvider(
    private val appContext: Context,
    private val config: AppScope
) : () -> File by {
    val fileName = "${config.name}.preferences_pb"
    File(appContext.applicationContext.filesDir, "datastore/$fileName")
}
