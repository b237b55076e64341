package app.result

/** A [ApiResult.Success] with its data transformed by [transform]; a failure is passed on as it is. */
inline fun <T, E, R> ApiResult<T, E>.map(transform: (T) -> R): ApiResult<R, E> =
    when (this) {
        is ApiResult.Success -> ApiResult.Success(transform(data))
        is ApiResult.Failure -> this
    }

/** The value of [success] for the data of a success, or of [failure] for the error of a failure. */
inline fun <T, E, R> ApiResult<T, E>.fold(success: (T) -> R, failure: (E) -> R): R =
    when (this) {
        is ApiResult.Success -> success(data)
        is ApiResult.Failure -> failure(error)
    }
