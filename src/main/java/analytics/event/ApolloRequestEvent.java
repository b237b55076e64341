/*
 * Event that carries one Apollo request for an operation of data type D, held in a public final
 * field.
 */
package analytics.event;

import com.apollographql.apollo3.api.ApolloRequest;
import com.apollographql.apollo3.api.Operation;

public final class ApolloRequestEvent<D extends Operation.Data> implements BaseEvent {
    public final ApolloRequest<D> request;

    public ApolloRequestEvent(ApolloRequest<D> request2) {
        this.request = request2;
    }
}
