package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.ui.product.tile.badge.BenefitEligibilityBadge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/benefit_eligibility_badge_container.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class BenefitEligibilityBadgeContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BenefitEligibilityBadge firstBadge;

  @NonNull
  public final BenefitEligibilityBadge secondBadge;

  @NonNull
  public final BenefitEligibilityBadge thirdBadge;

  @NonNull
  public final BenefitEligibilityBadge fourthBadge;

  public BenefitEligibilityBadgeContainerBinding(@NonNull View rootView, @NonNull BenefitEligibilityBadge firstBadge, @NonNull BenefitEligibilityBadge secondBadge, @NonNull BenefitEligibilityBadge thirdBadge, @NonNull BenefitEligibilityBadge fourthBadge) {
    this.rootView = rootView;
    this.firstBadge = firstBadge;
    this.secondBadge = secondBadge;
    this.thirdBadge = thirdBadge;
    this.fourthBadge = fourthBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitEligibilityBadgeContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.benefit_eligibility_badge_container, parent);
    return bind(parent);
  }

  @NonNull
  public static BenefitEligibilityBadgeContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_badge;
      BenefitEligibilityBadge firstBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstBadge == null) {
        break missingId;
      }

      id = R.id.second_badge;
      BenefitEligibilityBadge secondBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondBadge == null) {
        break missingId;
      }

      id = R.id.third_badge;
      BenefitEligibilityBadge thirdBadge = ViewBindings.findChildViewById(rootView, id);
      if (thirdBadge == null) {
        break missingId;
      }

      id = R.id.fourth_badge;
      BenefitEligibilityBadge fourthBadge = ViewBindings.findChildViewById(rootView, id);
      if (fourthBadge == null) {
        break missingId;
      }

      return new BenefitEligibilityBadgeContainerBinding(rootView, firstBadge, secondBadge, thirdBadge, fourthBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
