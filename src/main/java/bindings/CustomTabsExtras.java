package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.seller.common.filter.ui.TopFilterView;

/**
 * The views of layout/seller_common_sub_filter_search_layout.xml, as view binding gives them.
 * SubFilterSearchView looks the views up itself, so the constructor is public and takes the views
 * in the order that it passes them.
 */
public final class CustomTabsExtras implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView crossSearchIcon;

  @NonNull
  public final TopFilterView topFilterView;

  public CustomTabsExtras(@NonNull LinearLayout rootView, @NonNull AppCompatEditText searchEditText,
      @NonNull TextView searchHintText, @NonNull ImageView scanIcon,
      @NonNull ImageView crossSearchIcon, @NonNull TopFilterView topFilterView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchHintText = searchHintText;
    this.scanIcon = scanIcon;
    this.crossSearchIcon = crossSearchIcon;
    this.topFilterView = topFilterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
