/*
 * Resolves the preferences file for a scope as filesDir/datastore/<store name>.preferences_pb.
 * Before returning it, it creates the folder and an empty file when they are missing, so on
 * success the returned File exists.
 */
package app.datastore

import android.content.Context
import naming.storeNameOf
import datastore.AppScope
import java.io.File

public class DataStoreFileProvider public constructor(private val context: Context, private val config: AppScope) : Function0<File> {
    override fun invoke(): File {
        // SharedPreferencesProvider uses this same name for the scope.
        val storageKey = storeNameOf(config, false)
        val file = File(
            context.applicationContext.filesDir,
            "datastore/${storageKey}.preferences_pb"
        )

        if (!file.exists()) {
            file.parentFile?.also {
                if (it.exists().not()) {
                    it.mkdirs()
                }
            }
            file.createNewFile()
        }
        return file
    }
}
