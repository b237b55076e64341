package app.storage

/** What the application hands the local-storage module when it builds it. */
interface LocalStorageConfig {
    fun getEmptyList(): List<String>
}
