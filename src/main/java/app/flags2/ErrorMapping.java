/*
 * Maps an exception from an Apollo GraphQL call to an ApiError subtype by testing exception types
 * in order and, for HTTP errors, the status code. Most branches attach the caller's attribute map,
 * widened with diagnostics, status code or headers where the exception carries them. The final
 * catch-all wraps the exception alone. Each call builds a new failure object and keeps no state.
 */
package app.flags2;

import app.result.ApiError;

import apollo.network.ResponseHeaders;

import com.apollographql.apollo3.exception.ApolloHttpException;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.apollographql.apollo3.exception.ApolloParseException;
import com.apollographql.apollo3.exception.JsonDataException;
import com.apollographql.apollo3.exception.JsonEncodingException;
import com.apollographql.apollo3.exception.MissingValueException;

import glass.platform.ExceptionFailure;
import glass.platform.NetworkConnectionFailure;
import glass.platform.ServiceFailure;
import glass.platform.networking.exception.Apollo3BadRequestException;
import glass.platform.networking.util.Apollo3ErrorFailure;
import glass.platform.networking.util.ApolloMissingValueFailure;
import glass.platform.networking.util.ApolloParseFailure;
import glass.platform.networking.util.BotDetectionFailure;
import glass.platform.networking.util.NetworkTimeoutFailure;
import glass.platform.networking.util.TorbitBlockingFailure;
import glass.platform.networking.util.TorbitRedirectedFailure;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ErrorMapping {

    public static ApiError toFailure(Exception exception, Map map, int defaultImpl) {
        ApiError torbitRedirectedFailure;

        // If the value 2 bit is set, the passed map is ignored: defaultImpl 2 or 3 gives an empty
        // map, while 0 or 1 keeps the caller's map.
        if ((defaultImpl & 2) != 0) {
            map = MapsKt.emptyMap();
        }

        // Tested first, so this branch wins over any later type test the same exception would also
        // pass.
        if (exception instanceof Apollo3BadRequestException) {
            Apollo3BadRequestException badRequest = (Apollo3BadRequestException) exception;

            // In MapsKt.plus the right-hand map wins on duplicate keys, so the caller's entries
            // override the exception's diagnostics here.
            torbitRedirectedFailure = new Apollo3ErrorFailure(MapsKt.plus(badRequest.getDiagnosticAttributes(), map), (List) badRequest.getErrors());
        } else if (exception instanceof ApolloHttpException) {
            List<String> headerNames = ResponseHeaders.INSTANCE.getResponseHeaderNames();
            // statusCode is put in first, so a header mapped to the same key by putAll would
            // replace it.
            Map attributes = MapsKt.mutableMapOf(TuplesKt.to("statusCode", Integer.valueOf(((ApolloHttpException) exception).getStatusCode())));
            attributes.putAll(ResponseHeaders.INSTANCE.headersToMap(((ApolloHttpException) exception).getHeaders()));
            // The argument order is the reverse of the bad-request branch: status and header
            // attributes override the caller's entries.
            Map plus = MapsKt.plus(map, attributes);
            int i = ((ApolloHttpException) exception).getStatusCode();


            // Each case returns at once, so the final return is never reached for HTTP errors; for
            // example, 429 gives TorbitBlockingFailure and 500 gives ServiceFailure.
            switch (i) {
                case 412:
                    torbitRedirectedFailure = (ApiError) new BotDetectionFailure(plus, exception);
                    return torbitRedirectedFailure;
                case 418:
                    torbitRedirectedFailure = (ApiError) new TorbitRedirectedFailure(plus, exception);
                    return torbitRedirectedFailure;
                case 429:
                    torbitRedirectedFailure = (ApiError) new TorbitBlockingFailure(plus, exception);
                    return torbitRedirectedFailure;
                
                default:
                    torbitRedirectedFailure = (ApiError) new ServiceFailure(plus, (java.lang.Throwable) exception);
                    return torbitRedirectedFailure;
            }


        } else if (exception instanceof ApolloNetworkException) {

            // Only the direct cause is tested here, one level down.
            if (exception.getCause() instanceof SocketTimeoutException) {
                torbitRedirectedFailure = (ApiError) new NetworkTimeoutFailure(map, (java.lang.Throwable) exception);
            } else {
                torbitRedirectedFailure = (ApiError) new NetworkConnectionFailure(map, (java.lang.Throwable) exception);
            }

        } else if (((exception instanceof ApolloParseException) || (exception instanceof JsonDataException)) || (exception instanceof JsonEncodingException)) {

            Throwable cause = exception.getCause();
            // Looks two levels down: a parse exception wrapping an exception that wraps a
            // SocketTimeoutException counts as a timeout. A null first cause makes this null,
            // which leads to ApolloParseFailure.
            Throwable cause2 = cause != null ? cause.getCause() : null;

            if (cause2 instanceof SocketTimeoutException) {
                torbitRedirectedFailure = (ApiError) new NetworkTimeoutFailure(map, (java.lang.Throwable) exception);
            } else {
                torbitRedirectedFailure = (ApiError) new ApolloParseFailure(map, (java.lang.Throwable) exception);
            }

        } else if (exception instanceof MissingValueException) {
            torbitRedirectedFailure = (ApiError) new ApolloMissingValueFailure((java.lang.Throwable) exception, map);
        } else {
            // The catch-all keeps only the exception, so the caller's attribute map is dropped.
            torbitRedirectedFailure = (ApiError) new ExceptionFailure(exception);
        }

        return torbitRedirectedFailure;
    }
}
