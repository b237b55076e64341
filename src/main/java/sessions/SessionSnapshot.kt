package sessions

import okhttp3.Interceptor

/**
 * The two interceptors that the app's session adds to its HTTP clients, which clients built for
 * outside services may strip again.
 */
interface SessionSnapshot {
    fun firstState(): Interceptor?

    fun secondState(): Interceptor?
}
