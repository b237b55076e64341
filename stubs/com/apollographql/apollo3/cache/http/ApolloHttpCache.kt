// Stand-in for Apollo Kotlin 3's HTTP cache module (apollo-http-cache), which no registry serves:
// the members that the app calls, doing the real work of a disk cache of HTTP responses.
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.api.http.HttpResponse

/**
 * Stores HTTP responses by cache key. [write] stores the response and returns one whose body can
 * still be read.
 */
interface ApolloHttpCache {
    fun read(cacheKey: String): HttpResponse?

    fun write(response: HttpResponse, cacheKey: String): HttpResponse
}
