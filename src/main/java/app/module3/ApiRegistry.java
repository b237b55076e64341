/*
 * Static facade over one ApiProvider held in the registry field: every lookup here forwards to it,
 * so the field must be assigned before any call. Nullable lookups return the provider's answer as
 * is, while requireApi turns a null answer into an IllegalStateException naming the class. The
 * many alias methods below route to these same few lookups.
 */
package app.module3;

import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.JvmStatic;
import kotlin.reflect.KClass;

/**
 * Static access to the registered {@link ApiProvider}.
 */
public final class ApiRegistry {

    /**
     * Not assigned within this class; each call reads it fresh, with no caching.
     */
    public static ApiProvider registry;

    @JvmStatic
    public static final <ApiType> ApiType getApi(Class<ApiType> apiClass) {
        // Returns the provider's answer unchanged, null included, so callers must check it.
        return (registry == null ? null : registry).getApi(apiClass);
    }

    /**
     * Example: requireApi(Foo.class) with nothing registered throws IllegalStateException with the
     * message "InternalApi Foo should be registered!".
     */
    @JvmStatic
    public static final <ApiType> ApiType requireApi(Class<ApiType> apiClass) {
        ApiType api = (registry == null ? null : registry).getApi(apiClass);
        if (api != null) {
            return api;
        }
        throw new IllegalStateException("InternalApi " + apiClass.getSimpleName() + " should " +
                "be registered!");
    }

    /** requireApi for a Kotlin class reference. */
    @JvmStatic
    public static final <ApiType> ApiType requireApi(KClass<ApiType> apiClass) {
        // Converts the KClass to its Java class and reuses the Class overload, so both report a
        // missing api the same way.
        return requireApi(JvmClassMappingKt.getJavaClass(apiClass));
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

    /*
     * The callers reach the registry under several names; each one below is one of the four
     * lookups above: a nullable lookup (getApi), a required one (requireApi), a required platform
     * api (getPlatformApi) or the set of capabilities (getCapabilities).
     */

    @JvmStatic
    public static final <ApiType> ApiType get(Class<ApiType> apiClass) {
        return getApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType getOrNull(Class<ApiType> apiClass) {
        return getApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType getApiOrNull(Class<ApiType> apiClass) {
        return getApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType findApi(Class<ApiType> apiClass) {
        return getApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType find(Class<ApiType> apiClass) {
        return getApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType apiOrNull(Class<ApiType> apiClass) {
        return getApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType findComponent(Class<ApiType> apiClass) {
        return getApi(apiClass);
    }

    /**
     * Routes through getApi, so it accepts any class rather than only PlatformApi types and
     * returns the provider's result unchecked.
     */
    @JvmStatic
    public static final <ApiType> ApiType getPlatformApiOrNull(Class<ApiType> apiClass) {
        return getApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType require(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType requireService(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType requireFeature(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    /**
     * From getComponent down to resolveApi every name throws when the api is absent, unlike get,
     * getOrNull and the other getApi aliases above.
     */
    @JvmStatic
    public static final <ApiType> ApiType getComponent(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType getService(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType getFeatureApi(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType getConfig(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType api(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType provide(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType obtain(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType resolve(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    @JvmStatic
    public static final <ApiType> ApiType resolveApi(Class<ApiType> apiClass) {
        return requireApi(apiClass);
    }

    /**
     * Returns getPlatformApi's result unchanged.
     */
    @JvmStatic
    public static final <PlatformApiType extends PlatformApi> PlatformApiType requirePlatformApi(
            Class<PlatformApiType> cls) {
        return getPlatformApi(cls);
    }

    @JvmStatic
    public static final <PlatformApiType extends PlatformApi> PlatformApiType platformApi(
            Class<PlatformApiType> cls) {
        return getPlatformApi(cls);
    }

    @JvmStatic
    public static final <Capability> Set<Capability> getApis(Class<Capability> cls) {
        return getCapabilities(cls);
    }

    /**
     * Returns the capability set, the same as getCapabilities.
     */
    @JvmStatic
    public static final <Capability> Set<Capability> andThen(Class<Capability> cls) {
        return getCapabilities(cls);
    }
}
