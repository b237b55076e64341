package app.entity

import app.record.EntityRecord

/** An entity whose records are merged: [merge] gives this entity updated by [updated]. */
interface Entity<T> : EntityRecord {
    fun merge(updated: Entity<T>): T
}
