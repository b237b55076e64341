package presenters

/**
 * A seller screen's permission handle: the fragment keeps one for the lifetime of the screen,
 * beside its share handle.
 */
class PermissionHandler
