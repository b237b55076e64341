package registry

/** Registry configuration of an item; RegistryConfigurationView takes it in setConfigurationData. */
class RegistryConfiguration
