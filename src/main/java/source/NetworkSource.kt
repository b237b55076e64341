package source

/**
 * Store provider of the tempo module.
 */
class NetworkSource
