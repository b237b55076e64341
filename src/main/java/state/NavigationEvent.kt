package state

/**
 * A navigation request that a seller screen's view model posts for its fragment to carry out;
 * each kind of request is a subclass.
 */
abstract class NavigationEvent
