package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.ui.product.tile.carousel.ProductCarouselRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hooks a product carousel uses to attach its list and report height changes.
 */
public interface ProductCarouselCallbacks {
    void attachRecyclerView(RecyclerView recyclerView);

    /**
     * Invoked with the new height in pixels whenever the recycler view's height changes.
     */
    Function1<Integer, Unit> getOnRecyclerViewHeightChanged();

    void onCarouselAttached(ProductCarouselRecyclerView productCarouselRecyclerView);

    void onCarouselDetached(ProductCarouselRecyclerView productCarouselRecyclerView);

    void setOnRecyclerViewHeightChanged(Function1<? super Integer, Unit> function1);
}
