package glass.platform.location.geofence.sensors
