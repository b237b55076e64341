package app.measurement.bridge

import linkoutservice.LinkOutService

/**
 * The LinkOutService that LinkOutModule creates once and hands to every lookup.
 */
class MeasurementBridge : LinkOutService
