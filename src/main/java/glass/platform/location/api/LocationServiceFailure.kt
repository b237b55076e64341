/*
 * ServiceFailure subclass that passes a new, member-less ServiceErrorData as its error data.
 */
package glass.platform.location.api

import glass.platform.ServiceFailure

class LocationServiceFailure : ServiceFailure<ServiceErrorData>(errorData = ServiceErrorData())
