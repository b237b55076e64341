package app.auth2

import app.result.ApiResult
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import auth.password.UseCaseBuilder
import com.miroro.glass.auth.domain.rest.ServerError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A use case of the auth component: each execution sends [request] once and emits
 * [LoadingState], then its result, which it also hands to [store] and to [onResult].
 */
class IdentityUseCase<T>(
    private val store: ResultStore<*, T>? = null,
    private val onResult: (Result2<T>) -> Unit = {},
    private val request: suspend () -> T
) : UseCaseBuilder<T> {

    override fun execute(): Flow<Result2<T>> = flow {
        emit(LoadingState)
        val result: Result2<T> = try {
            ErrorResult(ApiResult.Success(request()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(ApiResult.Failure((e as? IdentityRequestException)?.error ?: ServerError(e.message)))
        }
        store?.publish(result)
        onResult(result)
        emit(result)
    }
}
