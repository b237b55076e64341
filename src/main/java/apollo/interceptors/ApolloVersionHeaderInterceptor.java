/*
 * Apollo interceptor that copies each request through its builder, adds an apolloVersion HTTP
 * header with a fixed value, and sends the copy down the chain.
 */
package apollo.interceptors;

import com.apollographql.apollo3.api.ApolloRequest;

import headers.HeaderType;

import com.apollographql.apollo3.interceptor.ApolloInterceptorChain;
import com.apollographql.apollo3.interceptor.ApolloInterceptor;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class ApolloVersionHeaderInterceptor implements ApolloInterceptor {

    @Override
    @NotNull
    public final Flow intercept(@NotNull ApolloRequest request, @NotNull ApolloInterceptorChain chain) {
        ApolloRequest.Builder builder = request.newBuilder();
        // Reading the values forces the enum class to initialize.
        HeaderType[] headerTypes = HeaderType.values();
        // The original request is not changed; only the rebuilt copy carrying the header reaches
        // the next interceptor.
        return chain.proceed(builder.addHttpHeader("apolloVersion", "3.8.3").build());
    }
}
