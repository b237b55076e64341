/*
 * Merges each incoming entity into the record cast to Entity; non-entity input throws
 * ClassCastException.
 */
package app.lookup

import app.entity.Entity
import app.record.EntityRecord

public class LookupMapper(record: EntityRecord) : (Any?) -> Any? {

    private val tag: Entity<Any> = record as Entity<Any>

    override fun invoke(updated: Any?): Any? {
        updated as Entity<Any>
        return tag.merge(updated)
    }
}
