/*
 * Event that carries one Apollo request for an operation of data type D; it has the same shape as
 * ApolloRequestEvent and differs only in its type.
 */
package analytics.event;

import com.apollographql.apollo3.api.ApolloRequest;
import com.apollographql.apollo3.api.Operation;

public final class ApolloRequestWithDataEvent<D extends Operation.Data> implements BaseEvent {
    public final ApolloRequest<D> request;

    public ApolloRequestWithDataEvent(ApolloRequest<D> request2) {
        this.request = request2;
    }
}
