package viewdelegates

/**
 * A content delegate whose rows keep view states (marker.ViewStateMarker) that outlive the
 * rows; the render engine looks these delegates up when view states leave its lists.
 */
interface ViewStateDelegate
