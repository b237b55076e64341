package app.module3;

import java.util.Set;

/**
 * Provides registered platform and internal api implementations.
 */
public interface ApiProvider {
    /**
     * Returns the registered implementations for a capability type.
     *
     * @param capabilityType Class for the capability type to be queried.
     * @return Set of implementations queried.
     */
    public <Capability> Set<Capability> getCapabilities(Class<Capability> capabilityType);

    /**
     * This will be called to query an instance of an api
     *
     * @param apiClass [Class] instance of api requested
     * @param <ApiType> Type parameter of class
     * @return [ApiType] instance
     */
    public <ApiType> ApiType getApi(Class<ApiType> apiClass);

    /**
     * This will be called to query an instance of PlatformApi
     *
     * @param apiClass [Class] of the [PlatformApi] requested
     * @param <PlatformApiType> Type parameter of class
     * @return [PlatformApiType] instance
     */
    public <PlatformApiType extends PlatformApi> PlatformApiType getPlatformApi(Class<PlatformApiType> apiClass);
}
