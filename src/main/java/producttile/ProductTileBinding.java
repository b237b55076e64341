package producttile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;
import com.miroro.glass.ui.shared.rewards.RewardsView;
import com.miroro.glass.ui.shared.hearting.HeartingView;
import com.miroro.glass.ui.product.tile.shopsimilar.ShopSimilarView;
import com.miroro.glass.ui.product.tile.promodiscount.PromoDiscountView;
import com.miroro.glass.ui.product.tile.PreOrderView;
import com.miroro.glass.ui.product.tile.BackOrderView;
import com.miroro.glass.ui.product.tile.PromotionalSectionView;
import com.miroro.glass.ui.product.tile.section.StoreStatusSectionView;
import com.miroro.glass.ui.product.tile.section.MembersOnlyPriceSectionView;
import com.miroro.glass.ui.product.tile.section.SustainabilityBadgingView;
import com.miroro.glass.ui.product.tile.badge.ProductConditionBadgeView;
import com.miroro.glass.ui.product.tile.badge.BenefitEligibilityBadgeContainerView;
import com.miroro.glass.ui.product.tile.FreeTrialServicesView;
import com.miroro.glass.ui.shared.RatingInfoView;
import com.miroro.glass.ui.product.tile.FlexBadgeViewContainer;
import com.miroro.glass.ui.product.tile.LinearBadgeViewContainer;
import com.miroro.glass.ui.shared.sponsored.SponsoredContainerView;
import com.miroro.glass.ui.shared.variant.VariantButtonView;
import com.miroro.glass.ui.shared.stepper.Stepper;
import com.miroro.glass.ui.shared.AddToCartButton;
import com.miroro.glass.ubs.badge.BadgesView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.miroro.glass.ui.product.tile.FulfillmentBadgeContainerView;
import com.miroro.glass.ui.product.tile.ProductImageContainerView;
import com.miroro.glass.ui.product.tile.subscriptions.SubscribeButtonView;
import com.miroro.glass.ui.shared.UnitOfMeasureSelector;
import com.miroro.glass.ui.shared.buynow.BuyNowButtonView;
import com.miroro.glass.ui.shared.compare.CompareView;
import com.miroro.glass.ui.shared.tag.CustomTag;
import living.design.widget.Button;
import living.design.widget.StyledText;
import living.design.widget.Tag;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The views of layout/large_list_tile.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ProductTileBinding implements ViewBinding {
  @NonNull
  private final ViewBinding rootView;

  /*
   * The tile's views, each looked up under the inflated root on first read (the view stays cached
   * afterwards). Both layout variants hold every one of these ids.
   */
  public final Lazy<RewardsView> rewardsView = lazyView(R.id.rewards_view);
  public final Lazy<HeartingView> heartingView = lazyView(R.id.hearting_view);
  public final Lazy<ShopSimilarView> shopSimilarView = lazyView(R.id.shop_similar_view);
  public final Lazy<PromoDiscountView> promoDiscountView = lazyView(R.id.promo_discount_view);
  public final Lazy<PreOrderView> preOrderView = lazyView(R.id.pre_order_view);
  public final Lazy<BackOrderView> backOrderView = lazyView(R.id.back_order_view);
  public final Lazy<PromotionalSectionView> promotionalSection = lazyView(R.id.promotional_section_view);
  public final Lazy<StoreStatusSectionView> storeStatusSection = lazyView(R.id.store_status_section_view);
  public final Lazy<MembersOnlyPriceSectionView> membersOnlyPriceSection = lazyView(R.id.members_only_price_section_view);
  public final Lazy<SustainabilityBadgingView> sustainabilityBadging = lazyView(R.id.sustainability_badging_view);
  public final Lazy<ProductConditionBadgeView> productConditionBadge = lazyView(R.id.product_condition_badge_view);
  public final Lazy<BenefitEligibilityBadgeContainerView> benefitEligibilityBadges = lazyView(R.id.benefit_eligibility_badge_container_view);
  public final Lazy<FreeTrialServicesView> freeTrialServices = lazyView(R.id.free_trial_services_view);
  public final Lazy<RatingInfoView> ratingInfo = lazyView(R.id.rating_info_view);
  public final Lazy<FlexBadgeViewContainer> flexBadges = lazyView(R.id.flex_badge_view_container);
  public final Lazy<LinearBadgeViewContainer> linearBadges = lazyView(R.id.linear_badge_view_container);
  public final Lazy<SponsoredContainerView> sponsoredLabel = lazyView(R.id.sponsored_container_view);
  public final Lazy<VariantButtonView> variantButton = lazyView(R.id.variant_button_view);
  public final Lazy<Stepper> quantityStepper = lazyView(R.id.stepper);
  public final Lazy<AddToCartButton> addToCartButton = lazyView(R.id.add_to_cart_button_2);
  public final Lazy<BadgesView> badgesView = lazyView(R.id.badges_view);

  /*
   * Views whose ids are generic in the resource table: assigned by view type and by where each
   * name falls in the alphabetical order of the tile's ids (aapt numbers ids alphabetically).
   */
  public final Lazy<TextView> brandText = lazyView(2131362338);
  public final Lazy<TextView> infoText = lazyView(2131363920);
  public final Lazy<TextView> sellerText = lazyView(2131363932);
  public final Lazy<TextView> statusText = lazyView(2131363945);
  public final Lazy<TextView> subscriptionText = lazyView(2131363974);
  public final Lazy<TextView> title = lazyView(2131364067);
  public final Lazy<TextView> subtitle = lazyView(2131364076);
  public final Lazy<StyledText> fulfillmentText = lazyView(R.id.styled_text);
  public final Lazy<StyledText> deliveryText = lazyView(2131363916);
  public final Lazy<StyledText> eligibilityText = lazyView(2131363947);
  public final Lazy<ImageView> badgeIcon = lazyView(2131363912);
  public final Lazy<Button> ctaButton = lazyView(2131363946);
  public final Lazy<Button> ctaButtonLarge = lazyView(2131363975);
  public final Lazy<Button> ctaButtonSmall = lazyView(2131363976);
  public final Lazy<Button> optionsButton = lazyView(2131363998);
  public final Lazy<Button> promoButton = lazyView(2131363999);
  public final Lazy<Button> secondaryAction = lazyView(2131364027);
  public final Lazy<Button> secondaryCtaButton = lazyView(2131364069);
  public final Lazy<Button> primaryInfoViewAllButton = lazyView(R.id.primary_info_view_all_button);
  public final Lazy<CustomTag> primaryBadgeTag = lazyView(2131363996);
  public final Lazy<CustomTag> itemTag = lazyView(R.id.custom_tag);
  public final Lazy<CustomTag> secondaryActionTag = lazyView(2131364026);
  public final Lazy<CustomTag> secondaryBadgeTag = lazyView(2131364054);
  public final Lazy<CustomTag> membersOnlyTag = lazyView(2131364066);
  public final Lazy<CustomTag> promoTag = lazyView(2131364074);
  public final Lazy<Tag> flagTag = lazyView(2131363931);
  public final Lazy<ConstraintLayout> ctaContainer = lazyView(2131362501);
  public final Lazy<BuyNowButtonView> buyNowButton = lazyView(R.id.buy_now_button_view_2);
  public final Lazy<BuyNowButtonView> ctaBuyNowButton = lazyView(R.id.buy_now_button_view_3);
  public final Lazy<UnitOfMeasureSelector> unitOfMeasureSelector = lazyView(R.id.unit_of_measure_selector);
  public final Lazy<SubscribeButtonView> subscribeButton = lazyView(R.id.subscribe_button_view_2);
  public final Lazy<SubscribeButtonView> subscribeButtonRedesigned = lazyView(R.id.subscribe_button_view_3);
  public final Lazy<CompareView> compareView = lazyView(R.id.compare_view_2);
  public final Lazy<FulfillmentBadgeContainerView> ralnoRio = lazyView(R.id.fulfillment_badge_container_view);

  /** The product image's container (the image and the views laid over it). */
  @NonNull
  public ProductImageContainerView imageContainer() {
    return getRoot().findViewById(2131363955);
  }

  /** The frame over the image that holds the primary badges and the primary info tag. */
  @NonNull
  public FrameLayout tagContainer() {
    return getRoot().findViewById(2131363994);
  }

  public ProductTileBinding(@NonNull ViewBinding rootView) {
    this.rootView = rootView;
  }

  private <V extends View> Lazy<V> lazyView(int id) {
    return LazyKt.lazy(() -> getRoot().findViewById(id));
  }

  /** The binding of the inflated tile layout (large_list_tile or its redesigned variant). */
  @NonNull
  public ViewBinding getViewBinding() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView.getRoot();
  }

  @NonNull
  public static ProductTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.large_list_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTileBinding bind(@NonNull View rootView) {
    return new ProductTileBinding(databinding.LargeListTileBinding.bind(rootView));
  }
}
