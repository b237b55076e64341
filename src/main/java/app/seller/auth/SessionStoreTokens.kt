@file:JvmName("SessionStoreTokens")

package app.seller.auth

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.ResourceState

/**
 * Hands a deep link's URL to the session store to read its redirect token. The flow emits once:
 * Success with the token, or Error with the failure's message when reading the token fails.
 */
fun SellerSessionStore.postToken(url: String): Flow<ResourceState<String>> = flow {
    val state = try {
        ResourceState.Success(parseRedirectToken(Uri.parse(url)))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResourceState.Error<String>(e.message)
    }
    emit(state)
}
