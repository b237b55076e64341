/*
 * Supplies RecyclerView rows from a diffed list of ProductItem and picks a view holder for each
 * item type. getItemViewType reports each item's type number, and onCreateViewHolder maps that
 * number back to an ItemType case, wraps a fresh AsyncFrameLayout around the matching layout and
 * builds the holder for it. onBindViewHolder then hands the item at that position to the holder's
 * bindItem. Holders receive the adapter itself through their click and layout lambdas, plus the
 * action objects that are current when the holder is built.
 */
package app.ui.productgrid;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import analytics.modules.ListenerAdapter;

import app.ui.collapse.CollapseExpandDispatch;

import app.ui.impressions.ViewportTracker.PostRefreshAction;

import com.miroro.glass.ui.shared.AsyncFrameLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import productitems.ItemType;
import productitems.ProductItem;


public final class ComponentAdapter extends ListAdapter implements ListenerAdapter {
   public final boolean isReadOnly;
   public final boolean isTablet;
   /**
    * Assigned only by setListener; it stays null until then because neither constructor sets it.
    */
   public Function0<Unit> listener;
   public final NullTileStateFactory primaryAction;
   public final NullTileMetadataFactory secondaryAction;
   public final NoOpTertiaryAction tertiaryAction;
   /**
    * emptyAction and errorAction can be reassigned, but each holder keeps the object that was
    * current when onCreateViewHolder built it.
    */
   public Function0<Unit> emptyAction;
   public Function0<Unit> errorAction;
   public final NoOpLoadingAction loadingAction;

   public ComponentAdapter() {
      // Builds a phone-layout, editable adapter, with isTablet and isReadOnly both false.
      this(false, false);
   }

   /**
    * Arguments come in the order isTablet, isReadOnly, which is the reverse of the field
    * declarations.
    */
   public ComponentAdapter(boolean isTablet, boolean isReadOnly) {
      // ListAdapter uses ProductItemDiffCallback to decide which entries match and which changed
      // when a new list is submitted.
      super(ProductItemDiffCallback.INSTANCE);
      this.isTablet = isTablet;
      this.isReadOnly = isReadOnly;
      this.primaryAction = NullTileStateFactory.INSTANCE;
      this.secondaryAction = NullTileMetadataFactory.INSTANCE;
      this.tertiaryAction = NoOpTertiaryAction.INSTANCE;
      this.emptyAction = NoOpEmptyAction.INSTANCE;
      this.errorAction = NoOpErrorAction.INSTANCE;
      this.loadingAction = NoOpLoadingAction.INSTANCE;
   }

   @Override
   public final void setListener(PostRefreshAction listener) {
      this.listener = listener;
   }

   /**
    * The number returned must index ItemType.values(), and only ordinals 0 to 4 get a holder; any
    * other value throws in onCreateViewHolder.
    */
   @Override
   public final int getItemViewType(int position) {
      return ((ProductItem) this.getItem(position)).getType();
   }

   /**
    * Every holder from onCreateViewHolder is cast to ItemViewHolder here, so each holder type
    * built there has to extend it.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((ItemViewHolder) holder).bindItem((ProductItem) this.getItem(position));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemViewHolder holder;
      // Each holder gets its own new wrapper frame, so holders never share a layout.
      AsyncFrameLayout layout = new AsyncFrameLayout(parent.getContext());
      layout.setId(2131365449);
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
      layout.setTag(2131364045, Boolean.FALSE);
      // values()[viewType].ordinal() gives back viewType itself when it is in range, and a number
      // outside the enum throws ArrayIndexOutOfBoundsException before the switch runs. Example:
      // type 1 selects the large-list branch.
      switch (ItemType.values()[viewType].ordinal()) {
         case 0:
            layout.inflate(2131558736);
            // Read-only grids skip the TagViewLambda hook.
            if (!this.isReadOnly) {
               layout.doOnInflate(TagViewLambda.INSTANCE);
            }

            holder = new GridTileViewHolder(layout, (Function1) this.primaryAction, (Function1) this.secondaryAction, new GridItemClickLambda(this), new SecondaryItemClickLambda(this), new TileTwoArgLambda(this), new TileFooterLambda(this), new GridLayoutReadyLambda(this));
            break;
         case 1:
            // Large-list rows use the tablet layout when isTablet is set, and they always register
            // the tag hook, whatever isReadOnly says.
            layout.inflate(this.isTablet ? 2131558745 : 2131558744);
            layout.doOnInflate(TagViewLambda.INSTANCE);
            holder = new LargeListTileViewHolder(layout, (Function1) this.primaryAction, (Function1) this.secondaryAction, new LargeListItemClickLambda(this), new SecondaryItemClickLambda(this), new CollapseExpandDispatch(this, 1), new LargeListLayoutReadyLambda(this));
            break;
         case 2:
            layout.inflate(2131558756);
            holder = new ErrorStateViewHolder(layout, this.errorAction);
            break;
         case 3:
            layout.inflate(2131558728);
            // The loading holder receives emptyAction as it stands at this moment.
            holder = new LoadingStateViewHolder(layout, this.emptyAction);
            break;
         case 4:
            // Unlike case 0, this case registers the tag hook before inflate is called.
            if (!this.isReadOnly) {
               layout.doOnInflate(TagViewLambda.INSTANCE);
            }

            layout.inflate(2131558729);
            // isReadOnly is passed on to the button holder along with a lambda that holds this
            // adapter.
            holder = new ButtonTileViewHolder(layout, this.isReadOnly, new BlankTileBindLambda(this));
            break;
         default:
            // Reached for any ItemType ordinal above 4.
            throw new NoWhenBranchMatchedException();
      }

      return holder;
   }
}
