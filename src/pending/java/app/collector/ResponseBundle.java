/*
 * Holds a RequestData together with the SessionSnapshot, ParsedConfig and status code that go with
 * it. The public fields are set once in the constructor, and the boxed statusCode may be null.
 */
package app.collector;

import app.config6.ParsedConfig;
import app.telemetry.SessionSnapshot;

import sensor.history.RequestData;

public final class ResponseBundle {
    public final RequestData request;
    public final SessionSnapshot response;
    public final ParsedConfig headers;
    public final Integer statusCode;

    public ResponseBundle(RequestData requestData, SessionSnapshot sessionSnapshot, ParsedConfig parsedConfig, Integer num) {
        this.request = requestData;
        this.response = sessionSnapshot;
        this.headers = parsedConfig;
        this.statusCode = num;
    }
}
