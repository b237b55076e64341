/*
 * Declares the attribute key under which engine capabilities are stored, as a map from each
 * Capability to its value.
 */
package http.client.engine;

import io.ktor.util.AttributeKey;
import io.ktor.client.plugins.HttpTimeout;

import java.util.Map;

import kotlin.collections.SetsKt;

/**
 * Engine-scoped attributes.
 */
public final class EngineAttributes {

    /**
     * Attribute for engine-specific capabilities.
     */
    public static final AttributeKey<Map<Capability<?>, Object>> capabilitiesKey =
            new AttributeKey<>("EngineCapabilities");

    static {
        SetsKt.setOf(HttpTimeout.Plugin);
    }
}
