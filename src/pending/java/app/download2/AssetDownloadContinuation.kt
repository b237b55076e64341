package app.download2

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import reflect.TypeInfo

class AssetDownloadContinuation(
    private val downloader: BitmapLoader,
    private val onComplete: () -> Unit
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun invokeSuspend() {
        try {
            val response = downloader.collector.postRequest(
                "https://artifacts.example/artifactory/files/doctor-app-assets/android/2.0/doctor_app.zip",
                1,
                HashMap<String, List<String>>(),
                null
            )
            val type = typeOf<InputStream>()
            val inputStream = response.call().readBody(
                TypeInfo(InputStream::class, type.javaType, type)
            ) as InputStream

            // Writing fails if the px folder under cacheDir does not exist; that error is caught
            // like the rest, and onComplete is not called.
            val dest = File(downloader.context.cacheDir.absolutePath + "/px/doctor_app_2.0.zip")
            // use closes the output file even when copying throws.
            inputStream.use { input -> FileOutputStream(dest).use { input.copyTo(it) } }
        } catch (ex: Exception) {
            // a failed download does not report completion
            return
        }
        // Runs only once the archive has been saved.
        onComplete()
    }
}
