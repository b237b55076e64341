/*
 * Moves data between a CacheStorage holding JSON text and maps of values, while subclasses supply
 * store and the query and mutation execution. runSync drives fetch into store over and over, with
 * fetch pulling text from storage.read. persist goes the other way, through writeAny to
 * storage.write or storage.append, depending on WriteMode. The listener is the config object given
 * to the constructor, typed as a CacheListener.
 */
package app.cache.sync

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.writeAny
import java.util.concurrent.CancellationException
import okio.Buffer
import com.apollographql.apollo3.api.AnyAdapter

abstract class JsonCache(
	val `storage`: CacheStorage,
	`config`: CacheConfig
) {
	val `listener`: CacheListener = `config`

	companion object {
		// Stores fetched maps until an error occurs; the error goes to the listener and the loop ends.
		@JvmStatic
		suspend fun `runSync`(`cache`: JsonCache) {
			while (true) {
				try {
					`cache`.`store`(`cache`.`fetch`())
				} catch (e: CancellationException) {
					// Cancellation is rethrown so that stopping the coroutine ends the loop
					// without being reported to onError.
					throw e
				} catch (e: Exception) {
					`cache`.`listener`.`onError`(e)
					return
				}
			}
		}
	}

	abstract fun `store`(`data`: Map<String, Any?>)

	// Reads until a payload parses as a JSON object; unparsable payloads are skipped.
	suspend fun `fetch`(): Map<String, Any?> {
		while (true) {
			val `json`: String = `storage`.`read`()
			try {
				// A payload such as [1,2] parses to a List, so the cast throws, the catch skips it
				// and another payload is read; the call returns only once an object arrives.
				return AnyAdapter.fromJson(
					BufferedSourceJsonReader(okio.Buffer().writeUtf8(`json`)),
					CustomScalarAdapters.Empty
				) as Map<String, Any?>
			} catch (e: Exception) {
				continue
			}
		}
	}

	fun `persist`(`data`: Map<String, Any?>, `mode`: WriteMode) {
		when (`mode`) {
			WriteMode.REPLACE -> {
				val `buf` = Buffer()
				BufferedSinkJsonWriter(`buf`, null).`writeAny`(`data`)
				`storage`.`write`(
					`buf`.readUtf8()
				)
			}
			WriteMode.APPEND -> {
				val `buf` = Buffer()
				BufferedSinkJsonWriter(`buf`, null).`writeAny`(`data`)
				`storage`.`append`(
					`buf`.readUtf8(`buf`.size)
				)
			}
		}
	}

	abstract fun <D : Operation.Data> `executeQuery`(
		`request`: ApolloRequest<D>
	)

	abstract fun <D : Operation.Data> `executeMutation`(
		`request`: ApolloRequest<D>
	)

	interface CacheFactory {
		fun `create`(`storage`: CacheStorage, `config`: CacheConfig): JsonCache
	}

	interface CacheListener {
		fun `onJson`(`key`: String)

		fun `onError`(`key`: Exception)

		fun `onUpdate`(`key`: Map<String, Any?>)

		fun `onTaggedUpdate`(`tag`: String, `key`: Map<String, Any?>)

		fun `onTaggedMap`(`tag`: String, `key`: Map<String, Any?>)
	}
}
