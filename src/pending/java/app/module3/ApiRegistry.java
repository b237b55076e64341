package app.module3;

import java.util.Set;

import kotlin.jvm.JvmStatic;

/**
 * Static access to the registered {@link ApiProvider}.
 */
public final class ApiRegistry {

    /**
     * Must be set before any accessor is called; every method below dereferences it and fails with
     * a NullPointerException while it is null.
     */
    public static ApiProvider registry;

    @JvmStatic
    public static final <ApiType> ApiType getApi(Class<ApiType> apiClass) {
        return (registry == null ? null : registry).getApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType requireApi(Class<ApiType> apiClass) {
        // Unlike getApi, a missing registration throws IllegalStateException naming the api class
        // instead of returning null.
        ApiType api = (registry == null ? null : registry).getApi(apiClass);
        if (api != null) {
            return api;
        }
        throw new IllegalStateException("InternalApi " + apiClass.getSimpleName() + " should " +
                "be registered!");
    }

    @JvmStatic
    public static final <Capability> Set<Capability> getCapabilities(Class<Capability> cls) {
        return (registry == null ? null : registry).getCapabilities(cls);
    }

    @JvmStatic
    public static final <PlatformApiType extends PlatformApi> PlatformApiType getPlatformApi(
            Class<PlatformApiType> cls) {
        return (registry == null ? null : registry).getPlatformApi(cls);
    }
}
