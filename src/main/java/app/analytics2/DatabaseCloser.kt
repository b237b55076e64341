package app.analytics2

import glass.platform.analytics.obvetro.db.EventDatabase

/**
 * Releases a loaded event database by closing it.
 */
internal class DatabaseCloser : (EventDatabase) -> Unit {
    override fun invoke(database: EventDatabase) {
        database.close()
    }
}
