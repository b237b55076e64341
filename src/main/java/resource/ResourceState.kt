package resource

/** The outcome of one step of a flow that loads a value: the value, or an error with its message. */
sealed class ResourceState<out T> {
    class Success<out T>(val value: T) : ResourceState<T>()

    /** The message may be missing; callers then show their own text. */
    class Error<out T>(val message: String?) : ResourceState<T>()
}
