/*
 * Offers a memory store, a network source and a remote source, each built lazily the first time
 * its property is read.
 */
package app.module

import dependency.DependencyContainer
import memory.MemoryStore
import provider.Provider
import source.NetworkSource
import source.RemoteSource

class ProviderModule(container: DependencyContainer) : Provider {
    /**
     * Each property keeps its first instance for the life of this module, so the memory cache is
     * shared by every reader of cacheProvider. The container argument is not read here.
     */
    val cacheProvider: MemoryStore by lazy(CacheFactory)
    val storeProvider: NetworkSource by lazy(StoreFactory)
    val remoteProvider: RemoteSource by lazy(RemoteFactory)

    private object CacheFactory : () -> MemoryStore {
        override fun invoke(): MemoryStore = MemoryStore()
    }

    private object StoreFactory : () -> NetworkSource {
        override fun invoke(): NetworkSource = NetworkSource()
    }

    private object RemoteFactory : () -> RemoteSource {
        override fun invoke(): RemoteSource = RemoteSource()
    }
}
