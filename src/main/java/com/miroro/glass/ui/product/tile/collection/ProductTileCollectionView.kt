/*
 * Lays out a product grid whose shown rows depend on a control mode and which can grow one page at
 * a time. Setting sections stores the products and the header that the rows are built from.
 * Setting tileLayoutConfiguration resets the shown count to one page of rows times columns, and it
 * adds or removes the endless scroll listener. refreshDisplay cuts the product list down to the
 * shown count and submits the built rows to the adapter, which it creates lazily on first use.
 * footerLoadingSectionState is the shared flag that keeps load requests from the scroll listener
 * and the adapter's error action from overlapping.
 */
package com.miroro.glass.ui.product.tile.collection

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.miroro.glass.ui.product.tile.ProductGridRecyclerView
import kotlin.jvm.JvmOverloads
import logging.Logger3
import app.recycler.EndlessScrollListener
import app.sections.ControlMode
import app.sections.HeaderSection
import app.sections.ProductsSection
import app.sections.Section
import app.sections.TileLayoutConfiguration
import app.sections.TileLayoutDefaults
import app.ui.productgrid.ComponentAdapter
import app.playback.queue.QueueItemBuilder
import app.fulfillment.badge.ItemModel

class ProductTileCollectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ProductGridRecyclerView(context, attrs, defStyleAttr) {
  /**
   * The cast expects the parent class to have installed a GridLayoutManager, or construction
   * throws.
   */
  val gridLayoutManager = layoutManager as GridLayoutManager

  /**
   * The latest HeaderSection in the list becomes loadingSection and the latest ProductsSection
   * becomes productSection. Other section types are ignored, and a kind missing from the new list
   * keeps its earlier value.
   */
  var sections: List<Section> = emptyList()
    set(value) {
      value.forEach {
        when (it) {
          is HeaderSection -> {
            loadingSection = it
          }
          is ProductsSection -> {
            productSection = it
          }
          else -> {}
        }
      }
      field = value
      refreshDisplay()
    }

  private var productSection = ProductsSection(emptyList())
  private var loadingSection: HeaderSection? = null

  var redesignedLayoutEnabled = false
    set(value) {
      // A change made after the adapter exists is logged but still stored.
      if (field != value) {
        if (adapter != null) {
          Logger3.log(
            "ProductTileCollectionView",
            "redesignedLayoutEnabled must be set before any data added",
            null
          )
        }
        field = value
      }
    }

  var largeListLargeCtaStylingEnabled = false
    set(value) {
      if (field != value) {
        // largeListLargeCtaStylingEnabled is passed to the adapter only when the adapter is
        // created, so a later change is logged and stored but does not reach the existing adapter.
        if (adapter != null) {
          Logger3.log(
            "ProductTileCollectionView",
            "largeListLargCtaStylingEnabled must be set before any data added",
            null
          )
        }
        field = value
      }
    }
  /**
   * Idle allows a load, Loading blocks further loads until the next refreshDisplay, and Hidden
   * blocks loads and asks the row builder to leave out the footer.
   */
  internal var footerLoadingSectionState: FooterLoadingSectionState = FooterLoadingSectionState.Idle

  /**
   * The default is 40 rows by 1 column. The initializer does not run the setter, so no scroll
   * listener is added until a configuration is assigned.
   */
  var tileLayoutConfiguration = TileLayoutConfiguration(40, 1, TileLayoutDefaults.DEFAULT_CONTROL_MODE)
    set(value) {
      field = value
      currentDisplaySize = rowNumber * columnNumber
      refreshDisplay()
      if (controlMode == ControlMode.INFINITE_SCROLL) {
        // clearOnScrollListeners removes every scroll listener on this view, not just
        // scrollListener.
        clearOnScrollListeners()
        addOnScrollListener(scrollListener)
      } else {
        clearOnScrollListeners()
      }
    }

  /**
   * The number of products shown in LOAD_MORE and INFINITE_SCROLL modes, starting at one page,
   * which is 40 with the default configuration.
   */
  var currentDisplaySize = rowNumber * columnNumber

  private val rowNumber: Int
    get() = tileLayoutConfiguration.rowCount

  // Public for the Java ProductTileSpanSizeLookup (a full-width row spans all columns).
  val columnNumber: Int
    get() = tileLayoutConfiguration.columnCount

  private val controlMode: ControlMode
    get() = tileLayoutConfiguration.controlMode

  private val products: List<ItemModel>
    get() = productSection.products

  private val displayList: List<ItemModel>
    get() {
      return when (controlMode) {
        ControlMode.LOAD_MORE, ControlMode.INFINITE_SCROLL -> {
          // With 100 products and a shown count of 40 this is the first 40 products; with 25
          // products it is all 25.
          products.subList(0, products.size.coerceAtMost(currentDisplaySize))
        }
        ControlMode.NONE -> products
        // A fixed-size collection never grows past its first page of rows*columns.
        ControlMode.FIXED_SIZE -> products.subList(0, products.size.coerceAtMost(rowNumber * columnNumber))
      }
    }

  fun hasMoreProducts() = when (controlMode) {
    // In NONE mode every product is shown, so this depends only on the section's isCompleteList
    // flag.
    ControlMode.NONE -> !productSection.isCompleteList
    // For example, 40 shown out of 100 gives true, and 100 shown out of 100 gives false.
    ControlMode.LOAD_MORE, ControlMode.INFINITE_SCROLL -> currentDisplaySize < productSection.products.size
    ControlMode.FIXED_SIZE -> false
  }


  /**
   * Created once, when refreshDisplay first sets it on the layout manager.
   */
  private val spanSizeLookup: Lazy<GridLayoutManager.SpanSizeLookup> = lazy {
    ProductTileSpanSizeLookup(this)
  }


  val productTileCollectionSpanSizeLookup: GridLayoutManager.SpanSizeLookup
    get() = spanSizeLookup.value

  var onLoadMoreProducts: () -> Unit = {}

  val productTileCollectionAdapter: ComponentAdapter
    get() {
      // The first read creates the adapter and installs it on the view, so the two flags are taken
      // from their values at that moment.
      return when (val currentAdapter = adapter) {
        is ComponentAdapter -> currentAdapter
        else -> {
          // ComponentAdapter is Java, so its two flags go by position: the large list tile
          // layout variant, then image-only tiles (no tag view on grid tiles).
          ComponentAdapter(
            largeListLargeCtaStylingEnabled,
            tileLayoutConfiguration.isImageOnlyEnabled,
          ).also {
            adapter = it
            // refreshDisplay runs before the state becomes Loading, so its reset from Loading to
            // Idle does not undo the new Loading state.
            it.errorAction = {
              refreshDisplay()
              footerLoadingSectionState = FooterLoadingSectionState.Loading
              onLoadMoreProducts()
            }
            // Shows one more page if more products exist, and otherwise resets the shown count to
            // one page.
            it.emptyAction = {
              extendDisplayedRows(this)
            }
          }
        }
      }
    }

  /**
   * The last argument asks for the footer to be left out only when the state is Hidden. The rows
   * are submitted before the span count changes, and the same span lookup instance is set again on
   * each call.
   */
  fun refreshDisplay() {
    val displayList = displayList
    productTileCollectionAdapter.submitList(
      QueueItemBuilder.buildItems(
        displayList,
        columnNumber,
        controlMode,
        hasMoreProducts(),
        loadingSection,
        footerLoadingSectionState == FooterLoadingSectionState.Hidden
      )
    )
    gridLayoutManager.run {
      spanCount = columnNumber
      this.spanSizeLookup = productTileCollectionSpanSizeLookup
    }
    // A refresh after a load ends the Loading state, so scrolling can request the next load.
    if (footerLoadingSectionState == FooterLoadingSectionState.Loading) {
      footerLoadingSectionState = FooterLoadingSectionState.Idle
    }
  }

  val scrollListener: EndlessScrollListener = object : EndlessScrollListener(gridLayoutManager) {
    override fun isLoading(): Boolean {
      return footerLoadingSectionState == FooterLoadingSectionState.Loading
    }

    override fun hasMore(): Boolean {
      return hasMoreProducts()
    }

    override fun loadMore() {
      // Requests start only from Idle, so scrolling while a request is in flight, or while the
      // footer is Hidden, asks for nothing.
      if (footerLoadingSectionState == FooterLoadingSectionState.Idle) {
        footerLoadingSectionState = FooterLoadingSectionState.Loading
        onLoadMoreProducts()
      }
    }
  }

  sealed class FooterLoadingSectionState {
    object Hidden : FooterLoadingSectionState()
    object Loading : FooterLoadingSectionState()
    object Idle : FooterLoadingSectionState()
  }

  companion object {

    /**
     * Lives in the companion but can reach the view's private members because it is declared
     * inside the class. It always asks for the footer to be kept, whatever the footer state.
     */
    private fun extendDisplayedRows(view: ProductTileCollectionView) {
      view.run {
        if (hasMoreProducts()) {
          // Adds one page. With a 40-by-1 configuration, a shown count of 40 becomes 80.
          currentDisplaySize += columnNumber * rowNumber
          productTileCollectionAdapter.submitList(
            QueueItemBuilder.buildItems(
              displayList,
              columnNumber,
              controlMode,
              hasMoreProducts(),
              loadingSection,
              false
            )
          )
        } else {
          currentDisplaySize = columnNumber * rowNumber
          productTileCollectionAdapter.submitList(
            QueueItemBuilder.buildItems(
              displayList,
              columnNumber,
              controlMode,
              hasMoreProducts(),
              loadingSection,
              false
            )
          )
        }
      }
    }
  }
}
