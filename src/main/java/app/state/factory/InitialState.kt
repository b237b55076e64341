package app.state.factory

/** a component pair's initial state, as its factory builds it: only the value that it starts from. */
class InitialState(val initial: Int)
