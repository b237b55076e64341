package navigation

/**
 * The call-to-action asset of a [HorizontalNavigationItem]. The item only carries it: no file of the app
 * reads a member of it, so it has none.
 */
class ActionAssetFragment
