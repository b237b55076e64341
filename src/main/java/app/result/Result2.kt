package app.result

/**
 * State of a request that a screen observes: [LoadingState] while it runs, then an [ErrorResult]
 * that carries its outcome, success or failure.
 */
sealed class Result2<out T>

/** The request is running. */
object LoadingState : Result2<Nothing>()

/** The request has finished; [result] holds its data or its error. */
data class ErrorResult<out T>(val result: ApiResult<T, ApiError>) : Result2<T>()
