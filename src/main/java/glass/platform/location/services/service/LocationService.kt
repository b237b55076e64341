/*
 * Marker interface for the location service type supplied through the environment.
 */
package glass.platform.location.services.service

interface LocationService
