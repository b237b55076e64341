/*
 * Apollo interceptor that leaves each request as it is and attaches a
 * PersistedQueryNotFoundReporter, built from this interceptor and the request, to every response
 * from the rest of the chain. Its log tag comes from the Logger2 made in the constructor.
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

public final class MissingQueryDiagnosticInterceptor implements ApolloInterceptor, LogTagged {

    @NotNull
    public final Logger2 logger;

    public MissingQueryDiagnosticInterceptor() {
        this.logger = new Logger2("GlassApollo3MissingQueryDiagnosticInterceptor");
    }

    @Override
    @NotNull
    public final Flow intercept(@NotNull ApolloRequest request, @NotNull ApolloInterceptorChain chain) {
        Flow flow = chain.proceed(request);
        // onEach runs the reporter as a side effect per emitted response and re-emits the response
        // unchanged, so callers see the original flow.
        return FlowKt.onEach(flow, new PersistedQueryNotFoundReporter(this, request));
    }

    @Override
    @NotNull
    public final String getTAG() {
        return this.logger.tag;
    }
}
