/*
 * Ties ReviewItemsView to CountSource data through ViewController and adds two methods.
 */
package app.tempo.reviews;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miroro.glass.tempo.shared.view.reviewitems.view.ReviewItemsView;

import viewcomponent.ViewController;

/**
 * Controller contract for the ReviewItemsView.
 */
public interface ReviewItemsCallback extends ViewController<ReviewItemsView, CountSource> {
    /**
     * PaginationSnapHelper calls this from findSnapView whenever its indicator is set.
     */
    void setLayoutManager(LinearLayoutManager linearLayoutManager);

    void updateItem(int i, String str);
}
