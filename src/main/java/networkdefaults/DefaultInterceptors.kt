package networkdefaults

import apollo.interceptors.ApolloFailureLogger
import apollo.interceptors.MissingQueryDiagnosticInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptor

/**
 * The Apollo interceptors that run last, nearest the network: they report the errors of each
 * response.
 */
object DefaultInterceptors {
    val apolloInterceptors: List<ApolloInterceptor> = listOf(ApolloFailureLogger(), MissingQueryDiagnosticInterceptor())
}
