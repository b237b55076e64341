/*
 * Apollo interceptor that forwards each request unchanged and attaches an ApolloErrorReporter,
 * built from this interceptor and the request, to every response the chain emits. The log tag
 * comes from the Logger2 created in the constructor.
 */
package apollo.interceptors;

import com.apollographql.apollo3.api.ApolloRequest;

import com.apollographql.apollo3.interceptor.ApolloInterceptorChain;
import com.apollographql.apollo3.interceptor.ApolloInterceptor;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

import logging.LogTagged;

import logging.Logger2;

public final class ApolloFailureLogger implements ApolloInterceptor, LogTagged {

    @NotNull
    public final Logger2 logger;

    public ApolloFailureLogger() {
        this.logger = new Logger2("GlassApollo3LogFailureInterceptor");
    }

    @Override
    @NotNull
    public final Flow intercept(@NotNull ApolloRequest request, @NotNull ApolloInterceptorChain chain) {
        Flow flow = chain.proceed(request);
        // onEach calls the reporter once per emission before passing the response downstream, so
        // consumers still receive the same responses.
        return FlowKt.onEach(flow, new ApolloErrorReporter(this, request));
    }

    @Override
    @NotNull
    public final String getTAG() {
        return this.logger.tag;
    }
}
