/*
 * Empty class with no members, used as LocationServiceFailure's error data.
 */
package glass.platform.location.api

class ServiceErrorData
