package utilimpl

import utilapi.NetworkUtils

class DefaultNetworkUtils : NetworkUtils
