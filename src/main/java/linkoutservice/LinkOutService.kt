package linkoutservice

/**
 * The link-out service that LinkOutModule registers for lookups; MeasurementBridge is its
 * implementation.
 */
interface LinkOutService
