/*
 * Returns the GeofenceConfigProvider registered in ApiRegistry; JvmName fixes the Java facade
 * class name.
 */
@file:JvmName("GeofenceConfigProviderKt")

package glass.platform.location.geofence.config

import app.module3.ApiRegistry

fun geofenceConfigProvider(): GeofenceConfigProvider {
    return ApiRegistry.requireApi(GeofenceConfigProvider::class.java)
}
