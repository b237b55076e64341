package glass.platform.location.ktx
