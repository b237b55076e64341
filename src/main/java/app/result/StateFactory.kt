package app.result

/** Builds the finished [Result2] states that view models publish. */
object StateFactory {
    /** A finished request that produced [value]. */
    @JvmStatic
    fun <T> of(value: T): Result2<T> = ErrorResult(ApiResult.Success(value))

    /** A finished request that failed with [error]. */
    @JvmStatic
    fun error(error: ApiError): Result2<Nothing> = ErrorResult(ApiResult.Failure(error))
}
