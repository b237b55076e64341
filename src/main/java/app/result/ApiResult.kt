package app.result

/**
 * Outcome of a server call or other request: [Success] with the data that it returned, or
 * [Failure] with the error that it failed with.
 */
sealed class ApiResult<out T, out E> {
    /** The data of a [Success]. Callers check [isSuccess] first: a [Failure] has none and throws. */
    abstract val data: T

    /**
     * The error of a [Failure]. A [Success] has none: it reads as null there, which callers take for
     * success (`result.error` checked against null). Typed [E] as callers pass a failure's error on.
     */
    @Suppress("UNCHECKED_CAST")
    open val error: E
        get() = null as E

    fun isSuccess(): Boolean = this is Success

    fun isFailure(): Boolean = this is Failure

    /** The data of a [Success], or null for a [Failure]. */
    fun getOrNull(): T? = if (this is Success) data else null

    /** Runs [action] with the data of a [Success]; returns this result either way. */
    inline fun onSuccess(action: (T) -> Unit): ApiResult<T, E> {
        if (this is Success) action(data)
        return this
    }

    /** Runs [action] with the error of a [Failure]; returns this result either way. */
    inline fun onFailure(action: (E) -> Unit): ApiResult<T, E> {
        if (this is Failure) action(error)
        return this
    }

    /** The error of a [Failure], or null for a [Success]. */
    fun error(): E? = if (this is Failure) error else null

    /** The data of a [Success], in call form; like [data], a [Failure] throws. */
    fun successValue(): T = data

    /** The error of a [Failure], in call form; a [Success] throws. */
    fun failureValue(): E = if (this is Failure) error else throw IllegalStateException("A success carries no error")

    data class Success<out T>(override val data: T) : ApiResult<T, Nothing>()

    data class Failure<out E>(override val error: E) : ApiResult<Nothing, E>() {
        override val data: Nothing
            get() = throw IllegalStateException("A failure carries no data: $error")
    }

    companion object {
        fun <E> failure(error: E): ApiResult<Nothing, E> = Failure(error)
    }
}
