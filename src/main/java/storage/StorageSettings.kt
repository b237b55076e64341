package storage

/**
 * Settings of a storage kind, registered by LocalStorageModule (FileStorageSettings for file
 * storage, whose preferences hold the size-log toggle and the size limit).
 */
interface StorageSettings
