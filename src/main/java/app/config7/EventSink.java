/*
 * PlatformApi that takes event property maps and exposes a SharedFlow of string-list and
 * property-map pairs.
 */
package app.config7;

import java.util.List;

import kotlin.Pair;

import app.module3.PlatformApi;

import java.util.Map;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventSink extends PlatformApi {
    void track(Map<String, ? extends Object> properties);

    SharedFlow<Pair<List<String>, Map<String, Object>>> eventFlow();
}
