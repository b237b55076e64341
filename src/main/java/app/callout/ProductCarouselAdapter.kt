package app.callout

import android.content.Context

/** How the callout store's database is made ([DatabaseFactory]). */
object ProductCarouselAdapter {
    /** Makes a database of type [T] in a context. */
    fun interface DatabaseFactory<T> {
        suspend fun create(context: Context): T
    }
}
