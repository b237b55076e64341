/*
 * An empty view state; the banner view receives a new instance on each render.
 */
package review.writeareview;

import viewstate.ViewState;

public final class WriteAReviewViewState implements ViewState {
}
