package scanner

/**
 * Marks an activity that hosts a scanner screen (such as ElriTiaActivity), so that the scanner
 * parts can tell their host apart from other activities. It adds no members: the host handles the
 * toolbar and back itself.
 */
interface ActivityCallbacks
