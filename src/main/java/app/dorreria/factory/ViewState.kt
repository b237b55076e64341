package app.dorreria.factory

/** the verification screen's view state, as its factory builds it: only the value that it starts from. */
class ViewState(val initial: Int)
