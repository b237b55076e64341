/*
 * Shows one control for a product tile's cart area and hides the others, based on the SectionModel
 * subtype. bindState tests the model against each section type in a fixed order and takes the
 * first match. It hides every candidate view not chosen through hideViews, then configures the
 * chosen view. applyLayoutMode then sizes and aligns that view through its ConstraintLayout
 * params. The add-to-cart branch does the most work. It resets a reused button, applies quantity
 * limits, attaches a fresh stepper listener and builds the ItemInfo from the product data.
 */
package app.ui;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics7.QuantityChangeCallback;
import app.auth.otp2.TextFormatter;
import app.buynow.item.BundleComponent;
import app.buynow.item.BuyNowButtonItem;
import app.buynow.item.BuyNowViewContract;
import catalog.OfferType;
import app.flow.FlowStepSwitchMap;
import fulfillment.FulfillmentType;
import app.progressbutton.ProgressButtonCallback;
import app.stepper.StepperBinder;
import app.styledtext.StringsHelper;

import com.miroro.glass.ui.product.tile.section.ProductData;
import com.miroro.glass.ui.shared.AddToCartButton;
import com.miroro.glass.ui.shared.AssociationOffer;
import com.miroro.glass.ui.shared.FulfillmentSummary;
import com.miroro.glass.ui.shared.ItemInfo;
import com.miroro.glass.ui.shared.QuantityStepper;
import com.miroro.glass.ui.shared.SellerInfo;
import com.miroro.glass.ui.shared.VisionParamsAttributes;
import com.miroro.glass.ui.shared.buynow.BuyNowButtonView;
import com.miroro.glass.ui.shared.progresscompositebutton.ProgressCompositeButton;
import com.miroro.glass.ui.shared.stepper.Stepper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import living.design.widget.Button;

import seller.sections.AddToCartSection;
import seller.sections.BadgeSection;
import seller.sections.BuyNowSection;
import seller.sections.FlowStep;
import seller.sections.ProgressButtonSection;
import seller.sections.ResTextSection;
import seller.sections.SectionModel;
import seller.sections.SignInToSeePriceSection;
import seller.sections.StepperSection;
import seller.sections.StringResSection;
import seller.sections.TileState;

import stepper.StepperView;

public final class CartControlsBinder {
    public final StepperBinder stepperStateHolder = new StepperBinder();
    public QuantityStepper.QuantityStepperListener stepperListener;

    /**
     * Changes layout params only for a non-null view whose params are
     * ConstraintLayout.LayoutParams; any other params type is ignored. Cases 1 and 2 use
     * WRAP_CONTENT (-2) with bias 0.0 or 1.0 to push the view fully to one side or the other. Case
     * 3 uses MATCH_PARENT (-1). Which FlowStep maps to which case comes from FlowStepSwitchMap.
     */
    public static void applyLayoutMode(View view, FlowStep placement) {
        ConstraintLayout.LayoutParams flowLayoutParams = null;
        ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
        if (params instanceof ConstraintLayout.LayoutParams) {
            flowLayoutParams = (ConstraintLayout.LayoutParams) params;
        }
        // A null placement leaves the layout untouched.
        if (flowLayoutParams != null && placement != null) {
            switch (FlowStepSwitchMap.$EnumSwitchMapping$0[placement.ordinal()]) {
                case 1:
                    flowLayoutParams.width = -2;
                    flowLayoutParams.horizontalBias = 0.0f;
                    return;
                case 2:
                    flowLayoutParams.width = -2;
                    flowLayoutParams.horizontalBias = 1.0f;
                    return;
                case 3:
                    flowLayoutParams.width = -1;
                    flowLayoutParams.horizontalBias = 0.0f;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Each element must be a View or null. Null entries are skipped. A hidden AddToCartButton
     * loses its quantity-stepper listener rather than its click listener, and every other view has
     * its click listener cleared, so a hidden control cannot react to input.
     */
    public static void hideViews(ArrayList viewsToHide) {
        Iterator iterator = viewsToHide.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (view instanceof AddToCartButton) {
                ((AddToCartButton) view).setQuantityStepperListener(null);
            } else if (view != null) {
                view.setOnClickListener(null);
            }
        }
    }

    /**
     * A null or unrecognised sectionModel fails every instanceof test and falls through to the
     * final branch. The views a branch shows must be non-null wherever that branch calls them
     * without a null check, such as textButton in the text branches and the chosen primary cart
     * button.
     */
    public final void bindState(
            ProductData itemData,
            SectionModel sectionModel,
            TileState tileState,
            AddToCartButton cartButton,
            AddToCartButton altCartButton,
            Stepper stepper,
            Button textButton,
            ProgressCompositeButton progressCompositeButton,
            Button badgeButton,
            BuyNowButtonView buyNowButtonView,
            StepperView stepperView,
            Function0<ProgressButtonCallback> progressButtonCallbackFactory,
            BuyNowViewContract buyNowViewController,
            QuantityChangeCallback quantityChangeCallback,
            boolean invisibleWhenUnavailable
    ) {
        // Every branch shows a subset of these seven views and hides the rest. The list may hold
        // nulls for views the tile lacks; hideViews skips them.
        List allViews = CollectionsKt.listOf(new View[]{cartButton, altCartButton, stepper, textButton, progressCompositeButton, buyNowButtonView, badgeButton});
        if (sectionModel instanceof SignInToSeePriceSection) {
            View[] shownViews = {textButton};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                // Views are matched by equals, which for View is identity, so only the exact shown
                // instances are kept out of the hide list.
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            textButton.setText(((SignInToSeePriceSection) sectionModel).getTitle());
            textButton.setVisibility(View.VISIBLE);
            applyLayoutMode(textButton, ((SignInToSeePriceSection) sectionModel).getPlacement());
            // Only the non-null title is joined and then trimmed. A title of " Sign in " becomes
            // "Sign in", and a null title gives an empty description.
            textButton.setContentDescription(StringsKt.trim(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{((SignInToSeePriceSection) sectionModel).getTitle(), null}), ", ", "", "", -1, "...", null)).toString());
            // setOnClickListener also marks the view clickable, so the sign-in text acts as a
            // button even though NoOpClickListener handles the click.
            textButton.setOnClickListener(new NoOpClickListener());
        } else if (sectionModel instanceof StringResSection) {
            View[] shownViews = {textButton};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            // The resource text is resolved once and reused for both the label and the content
            // description.
            String text = StringsHelper.getString(((StringResSection) sectionModel).getTextRes());
            textButton.setText(text);
            textButton.setVisibility(View.VISIBLE);
            applyLayoutMode(textButton, ((StringResSection) sectionModel).getPlacement());
            textButton.setContentDescription(StringsKt.trim(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{text, (String) null}), ", ", "", "", -1, "...", null)).toString());
            textButton.setOnClickListener(new NoOpClickListener());
        } else if (sectionModel instanceof AddToCartSection) {
            boolean forceShortCta = ((AddToCartSection) sectionModel).getShouldDisplayAlternateCta();
            // A fresh TextFormatter replaces a missing provider, because the stepper listener and
            // the three content descriptions below all call it.
            TextFormatter descriptionsProvider = ((AddToCartSection) sectionModel).getDescriptionsProvider();
            if (descriptionsProvider == null) {
                descriptionsProvider = new TextFormatter();
            }
            boolean useShortCta = ((AddToCartSection) sectionModel).getUseShortCta();
            AddToCartButton leadingButton = (altCartButton != null && !useShortCta ? TuplesKt.to(altCartButton, cartButton) : TuplesKt.to(cartButton, altCartButton)).component1();
            // Both cart buttons and null are listed here, so neither cart button is hidden by this
            // pass. The unused one of the pair is hidden explicitly further down.
            View[] shownViews = {cartButton, altCartButton, null};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            // The alternate button leads unless the short CTA is requested.
            Pair buttonPair;
            // With altCartButton present and useShortCta false, altCartButton becomes primary and
            // cartButton secondary. With altCartButton null, cartButton is primary and the
            // secondary is null.
            if (altCartButton != null && !useShortCta) {
                buttonPair = TuplesKt.to(altCartButton, cartButton);
            } else {
                buttonPair = TuplesKt.to(cartButton, altCartButton);
            }
            AddToCartButton primaryButton = (AddToCartButton) buttonPair.component1();
            AddToCartButton secondaryButton = (AddToCartButton) buttonPair.component2();
            primaryButton.setVisibility(View.VISIBLE);
            // Removes any TextWatcher left on the count text view under this tag key by an earlier
            // bind, and clears the tag, so watchers do not pile up when the button is rebound.
            Object tag = primaryButton.getTextViewCount().getTag(2131364046);
            TextWatcher watcher = tag instanceof TextWatcher ? (TextWatcher) tag : null;
            if (watcher != null) {
                primaryButton.getTextViewCount().removeTextChangedListener(watcher);
                primaryButton.getTextViewCount().setTag(2131364046, (Object) null);
            }
            // Re-runs the button's inflation setup and clears isBound before the new quantity and
            // item values below are applied.
            primaryButton.onFinishInflate();
            primaryButton.isBound = false;
            primaryButton.setPreOrder(itemData.isPreOrder());
            primaryButton.setHidePlusIconPrefixOnCta(((AddToCartSection) sectionModel).isHidePlusIconPrefixOnCta());
            // The same maxQuantity is reused later as a field of ItemInfo, so the button limit and
            // the item data stay consistent.
            double maxQuantity = ((AddToCartSection) sectionModel).getMaxQuantity();
            // BigDecimal.valueOf(double) uses the double's shortest decimal form, so for example
            // 0.1 becomes exactly 0.1.
            primaryButton.setMaxQuantity(BigDecimal.valueOf(maxQuantity));
            primaryButton.setMinQuantity(BigDecimal.valueOf(((AddToCartSection) sectionModel).getMinQuantity()));
            primaryButton.setStepQuantity(BigDecimal.valueOf(((AddToCartSection) sectionModel).getStepQuantity()));
            Number unitsLabelRes = ((AddToCartSection) sectionModel).getUnitsLabel();
            String unitsLabel;
            // Falls back to an empty label when no resource is given or the lookup returns null.
            if (unitsLabelRes == null || (unitsLabel = StringsHelper.getString(unitsLabelRes.intValue())) == null) {
                unitsLabel = "";
            }
            primaryButton.setUnitsLabel(unitsLabel);
            // Only TileState.Available enables the button; any other state, or null, disables it.
            boolean isEnabled = tileState instanceof TileState.Available;
            primaryButton.setEnabled(isEnabled);
            // A new listener is created on each bind. It captures this binder, the primary button,
            // the quantity callback and the resolved descriptions provider.
            primaryButton.setQuantityStepperListener(new QuantityStepperListener(this, primaryButton, quantityChangeCallback, descriptionsProvider));
            String productId = itemData.getOfferId();
            // A null offer id is replaced by an empty string.
            String sellerType2 = productId == null ? "" : productId;
            OfferType itemOfferType = itemData.getOfferType();
            String offerType = itemOfferType != null ? itemOfferType.getValue() : null;
            List<FulfillmentSummary> fulfillmentSummaries = itemData.getFulfillmentSummary();
            // A null fulfillment summary list is replaced by an empty list.
            List fulfillmentList = fulfillmentSummaries == null ? CollectionsKt.emptyList() : fulfillmentSummaries;
            SellerInfo itemSellerInfo = new SellerInfo(itemData.getSellerName(), itemData.getSellerId(), itemData.getSellerType());
            // getFulfillmentType() must be non-null here, because name() is called on it directly.
            String pickupType = itemData.getFulfillmentType().name();
            FulfillmentType pickupType2 = FulfillmentType.UNKNOWN;
            // This is a case-insensitive match of the fulfillment type name against FulfillmentType
            // names. If nothing matches, the value falls back to UNKNOWN.
            FulfillmentType[] values = FulfillmentType.values();
            int length = values.length;
            int index = 0;
            FulfillmentType matchedStatus;
            // The loop stops at the first case-insensitive match. If it reaches the end,
            // matchedStatus is left null, which selects the UNKNOWN fallback.
            while (true) {
                if (index >= length) {
                    matchedStatus = null;
                    break;
                }
                matchedStatus = values[index];
                if (StringsKt.equals(matchedStatus.name(), pickupType, true)) {
                    break;
                }
                index++;
            }
            FulfillmentType pickupType3 = matchedStatus == null ? pickupType2 : matchedStatus;
            // ItemInfo is built by position, so each argument's place decides which field it
            // fills. Only the offer id, max quantity, product-data fields, fulfillment data,
            // seller info and matched fulfillment type are supplied; the rest are fixed defaults.
            primaryButton.setItemInfo(new ItemInfo(sellerType2, null, null, null, null, null, null, 0.0, null, null, null, null, itemData.getUsItemId(), null, null, maxQuantity, itemData.getRegistryId(), itemData.getRegistryType(), itemData.getAddOnServicesAssociationOffers(), ((AddToCartSection) sectionModel).getFulfillmentData(), itemData.getPreferredItemLevelIntent(), null, null, false, "null", null, offerType, itemData.getWfsEnabled(), itemData.getHotPacConfigMode(), null, null, null, null, null, fulfillmentList, itemData.getScheduledDeliveryFulfillmentSummary(), itemData.getVetDietBadge(), itemData.getPetRxBadge(), itemData.getShowCta(), null, itemData.getAccessType(), itemData.getMhmdFlag(), itemData.getProductType(), itemData.getBuyNowEligible(), null, null, itemData.getBadSplitData(), itemData.getRxDrugScheduleType(), null, null, itemData.getCanonicalUrl(), itemSellerInfo, pickupType3, itemData.getClickTrackingUrl(), new VisionParamsAttributes(Boolean.FALSE, ""), false, null, null, null));
            primaryButton.setController(null);
            // These descriptions are set after the quantity limits and item info, so priceText
            // sees the button's quantity as it stands after the rebind.
            primaryButton.setIncrementContentDescription(descriptionsProvider.priceText(primaryButton.getQuantity()));
            primaryButton.setCountLabelContentDescription(descriptionsProvider.countFormatText());
            primaryButton.setDecrementContentDescription(descriptionsProvider.labelText());
            primaryButton.setElevation(0.0f);
            // The secondary button was kept out of hideViews above, so it is hidden here and its
            // stepper listener is removed.
            if (secondaryButton != null) {
                secondaryButton.setVisibility(View.GONE);
            }
            if (secondaryButton != null) {
                secondaryButton.setQuantityStepperListener(null);
            }
            // Placement is applied to both cart buttons, including the hidden one. A null button
            // is ignored by applyLayoutMode.
            applyLayoutMode(cartButton, ((AddToCartSection) sectionModel).getPlacement());
            applyLayoutMode(altCartButton, ((AddToCartSection) sectionModel).getPlacement());
        } else if (sectionModel instanceof StepperSection) {
            View[] shownViews = {stepper};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            FlowStep placement = ((StepperSection) sectionModel).getPlacement();
            // All stepper setup and placement is delegated to StepperBinder's static bind.
            StepperBinder.bind(stepper, stepperView, quantityChangeCallback, placement);
        } else if (sectionModel instanceof BuyNowSection) {
            View[] shownViews = {buyNowButtonView};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            FlowStep placement2 = ((BuyNowSection) sectionModel).getPlacement();
            String productId2 = itemData.getOfferId();
            List<AssociationOffer> associationOffers = itemData.getAddOnServicesAssociationOffers();
            // One BundleComponent is built for each add-on offer, carrying its offer id and
            // quantity. bundleComponents stays null when the product has no offer list.
            ArrayList bundleComponents;
            if (associationOffers != null) {
                bundleComponents = new ArrayList<>(associationOffers.size());
                for (AssociationOffer associationOffer : associationOffers) {
                    String id = associationOffer.getOfferId();
                    double quantity = associationOffer.getQuantity();
                    bundleComponents.add(new BundleComponent(id, quantity));
                }
            } else {
                bundleComponents = null;
            }
            if (buyNowButtonView != null) {
                buyNowButtonView.setVisibility(View.VISIBLE);
            }
            if (buyNowViewController != null) {
                // The view state is only set when a controller exists. The view still receives the
                // controller below, even if it is null.
                buyNowViewController.setViewState(new BuyNowButtonItem(productId2 != null ? productId2 : "", "", 1.0, null, bundleComponents, false));
            }
            if (buyNowButtonView != null) {
                buyNowButtonView.setBuyNowButtonViewController(buyNowViewController);
            }
            applyLayoutMode(buyNowButtonView, placement2);
        } else if (sectionModel instanceof ResTextSection) {
            View[] shownViews = {textButton};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            FlowStep placement3 = ((ResTextSection) sectionModel).getPlacement();
            int resId = ((ResTextSection) sectionModel).getTextRes();
            textButton.setText(resId);
            // setClickable(false) must come after setOnClickListener, because setting a listener,
            // even a null one, can mark the view clickable again. Staying focusable keeps the text
            // reachable by accessibility navigation.
            textButton.setOnClickListener(null);
            textButton.setClickable(false);
            textButton.setFocusable(true);
            // The description is the resolved resource string, trimmed.
            textButton.setContentDescription(StringsKt.trim(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{StringsHelper.getString(resId), (String) null}), ", ", "", "", -1, "...", null)).toString());
            textButton.setVisibility(View.VISIBLE);
            applyLayoutMode(textButton, placement3);
        } else if (sectionModel instanceof ProgressButtonSection) {
            View[] shownViews = {progressCompositeButton};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            // The factory, if present, is invoked on every bind, so each bind gets its own
            // callback instance.
            ProgressButtonCallback progressButtonCallback = progressButtonCallbackFactory != null ? progressButtonCallbackFactory.invoke() : null;
            if (progressCompositeButton != null) {
                progressCompositeButton.setVisibility(View.VISIBLE);
            }
            if (progressCompositeButton != null) {
                progressCompositeButton.setProgressCompositeButtonViewController(progressButtonCallback);
            }
            // Passing a null placement leaves the progress button's layout params as they were.
            applyLayoutMode(progressCompositeButton, null);
        } else if (sectionModel instanceof BadgeSection) {
            View[] shownViews = {badgeButton};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            FlowStep placement4 = ((BadgeSection) sectionModel).getPlacement();
            if (badgeButton != null) {
                badgeButton.setVisibility(View.VISIBLE);
            }
            applyLayoutMode(badgeButton, placement4);
        } else {
            // cartButton is listed only to keep it out of the hide pass. It is then made
            // INVISIBLE, which keeps its space, or GONE, which collapses it, depending on
            // invisibleWhenUnavailable. Either way, no control is visible in this branch.
            View[] shownViews = {cartButton};
            ArrayList viewsToHide = new ArrayList<>();
            for (Object candidate : allViews) {
                if (!ArraysKt.contains(shownViews, candidate)) {
                    viewsToHide.add(candidate);
                }
            }
            hideViews(viewsToHide);
            FlowStep placement5 = FlowStep.START;
            cartButton.setVisibility(invisibleWhenUnavailable ? View.INVISIBLE : View.GONE);
        }
    }
}
