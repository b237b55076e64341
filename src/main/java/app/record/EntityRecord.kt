package app.record

/** A stored record of an entity; an [app.entity.Entity] is one. */
interface EntityRecord
