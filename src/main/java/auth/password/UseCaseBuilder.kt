package auth.password

import app.result.Result2
import kotlinx.coroutines.flow.Flow

/**
 * One request of the sign-in flows, built by the auth component. [execute] runs it and emits its
 * states: [app.result.LoadingState] first, then the finished [app.result.ErrorResult].
 */
interface UseCaseBuilder<out T> {
    fun execute(): Flow<Result2<T>>
}
