/*
 * Wraps an exception in ExceptionFailure and ignores the variables map it is given.
 */
package apollo.network

import glass.platform.ExceptionFailure

object ExceptionFailureFactory : (Exception, Map<String, Any?>) -> Any {
    override fun invoke(e: Exception, unused: Map<String, Any?>): Any = ExceptionFailure(e)
}
