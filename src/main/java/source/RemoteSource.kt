package source

/**
 * Remote provider of the tempo module.
 */
class RemoteSource
