package presenter

import tempo.ContentPresenterHolder

/**
 * The data side of a presenter of modules of type [T]: it holds the delegate providers that the
 * presenter's modules are rendered with, one holder each, so that a page builds one delegate per
 * holder.
 */
interface DataPresenter<T> {
    val holders: List<ContentPresenterHolder>
}
