package memory

/**
 * In-memory cache provider of the tempo module.
 */
class MemoryStore
