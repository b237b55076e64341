/*
 * Supplies a new LaunchCounter as the LaunchTracker on each call.
 */
package app.appinfo

import device.identity.LaunchCounter
import device.identity.LaunchTracker

object DefaultInfoFactory : Function0<LaunchTracker> by ({
    LaunchCounter()
})
