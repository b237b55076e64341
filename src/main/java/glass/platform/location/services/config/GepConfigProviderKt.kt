package glass.platform.location.services.config
