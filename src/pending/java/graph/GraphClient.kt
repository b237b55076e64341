package graph

import app.coroutine.GraphClientKt

/**
 * A value that [block] computes on the first await and that later awaits share; a block that fails
 * or returns null runs again on the next await.
 */
class GraphClient<T>(private val block: suspend () -> T) : GraphClientKt<T>() {
    override suspend fun loadValue(): T = block()
}

suspend fun <T> GraphClient<T>.await(): T = getOrLoad()

suspend fun <T> execute(client: GraphClient<T>): T = client.getOrLoad()
