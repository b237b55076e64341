package apollo.interceptors;

import com.apollographql.apollo3.api.ApolloRequest;

import headers.HeaderType;

import interceptor.InterceptorChain;
import interceptor.RequestInterceptor;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Adds the Apollo client version header to every outgoing request.
 */
public final class ApolloVersionHeaderInterceptor implements RequestInterceptor {

    @Override
    @NotNull
    public final Flow intercept(@NotNull ApolloRequest request, @NotNull InterceptorChain chain) {
        // Requests are immutable, so the header goes onto a copy built from this one.
        ApolloRequest.Builder builder = request.newBuilder();
        // Reading the values forces the enum class to initialize.
        HeaderType[] headerTypes = HeaderType.$VALUES;
        return chain.proceed(builder.addHttpHeader("apolloVersion", "3.8.3").build());
    }
}
