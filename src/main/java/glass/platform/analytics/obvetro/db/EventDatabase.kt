/*
 * Room database base class that hands out the BatchCache access object.
 */
package glass.platform.analytics.obvetro.db

import analytics.batch.BatchCache
import androidx.room.RoomDatabase

abstract class EventDatabase : RoomDatabase() {
    internal abstract fun batchCache() : BatchCache
}
