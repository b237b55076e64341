package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.ui.shared.promotional.PromotionalView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/rewards_view.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class RewardsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final PromotionalView rewardView;

  public RewardsViewBinding(@NonNull View rootView, @NonNull TextView selectedTitle, @NonNull PromotionalView rewardView) {
    this.rootView = rootView;
    this.selectedTitle = selectedTitle;
    this.rewardView = rewardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.rewards_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RewardsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selected_title;
      TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      id = R.id.reward_view;
      PromotionalView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      return new RewardsViewBinding(rootView, selectedTitle, rewardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
