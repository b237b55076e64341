package glass.platform.location.device.providers
