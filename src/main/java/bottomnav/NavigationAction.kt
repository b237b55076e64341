package bottomnav

/**
 * One step that NavigationStackBuilder records and the root navigator applies in order: switch to
 * a tab, pop the back stack, add a fragment or act on the top fragment.
 */
interface NavigationAction
