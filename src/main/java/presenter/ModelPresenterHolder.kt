package presenter

import marker2.ContentModule
import tempo.ContentPresenterHolder

/**
 * Holds a presenter of modules of type [DM] instead of a single delegate provider; a page expands
 * it into the holders of the presenter's data presenter.
 */
class ModelPresenterHolder<DM : ContentModule, P : Any>(
    override val provider: P,
) : ContentPresenterHolder
