package glass.platform.inappmessaging.callout

import androidx.room.RoomDatabase
import app.callout.RecordSyncer

/**
 * The callout store's Room database (version 2: CalloutPage gained `dismissed`), opened through
 * CallService.openDatabase; CalloutDatabase_Impl is the implementation that Room's builder finds.
 */
abstract class CalloutDatabase : RoomDatabase() {
    abstract fun calloutDao(): RecordSyncer
}
