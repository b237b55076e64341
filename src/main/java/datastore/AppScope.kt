package datastore

/**
 * A named storage scope: preferences, data stores and databases are kept apart by the scope's
 * name.
 */
open class AppScope(val name: String)
