package glass.platform.location.device
