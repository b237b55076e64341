/*
 * Renders one product as a large list tile. The constructor reads two styled flags, picks a theme
 * wrapper, inflates either the redesigned or the default layout into this ConstraintLayout, checks
 * that each listed child id is present, and wraps the result in a ProductTileBinding. setProduct
 * then works through that binding from top to bottom: it chooses between paired views for the
 * price, variants and CTA buttons, resets each area, and hands each view to a section object that
 * the tile creates once and reuses. The public bind methods and the BadgesBinder and
 * ProductImageBinder overrides only forward to those sections. Click callbacks set through the
 * tile's properties are stored on the sections. productTileListPriceView and
 * productTileListVariantsView can only be read after setProduct has run.
 */
package com.miroro.glass.ui.product.tile

import com.miroro.android.seller.R
import talnoto.TalnoToPresenter as AdClickAction
import app.analytics7.QuantityChangeCallback
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.buynow.item.BuyNowViewContract
import app.progressbutton.ProgressButtonCallback
import stepper.StepperView
import com.miroro.glass.ubs.badge.BadgeView
import com.miroro.glass.ubs.badge.BadgesView
import com.miroro.glass.ui.product.tile.badge.BenefitEligibilityBadgeContainerView
import com.miroro.glass.ui.product.tile.badge.ProductConditionBadgeView
import com.miroro.glass.ui.product.tile.promodiscount.PromoDiscountView
import com.miroro.glass.ui.product.tile.section.MembersOnlyPriceSectionView
import com.miroro.glass.ui.product.tile.section.ProductData
import com.miroro.glass.ui.product.tile.section.StoreStatusSectionView
import com.miroro.glass.ui.product.tile.section.SustainabilityBadgingView
import com.miroro.glass.ui.product.tile.shopsimilar.ShopSimilarView
import com.miroro.glass.ui.product.tile.subscriptions.SubscribeButtonView
import com.miroro.glass.ui.shared.AddToCartButton
import com.miroro.glass.ui.shared.QuantityStepper
import com.miroro.glass.ui.shared.RatingInfoView
import com.miroro.glass.ui.shared.UnitOfMeasureSelector
import com.miroro.glass.ui.shared.VariantImageSwatchIndicatorView
import com.miroro.glass.ui.shared.accessibility.ConstraintLayoutAccessibilityGroup
import com.miroro.glass.ui.shared.buynow.BuyNowButtonView
import com.miroro.glass.ui.shared.compare.CompareMode
import com.miroro.glass.ui.shared.compare.CompareView
import com.miroro.glass.ui.shared.hearting.HeartingView
import com.miroro.glass.ui.shared.progresscompositebutton.ProgressCompositeButton
import com.miroro.glass.ui.shared.rewards.RewardsView
import com.miroro.glass.ui.shared.sponsored.SponsoredContainerView
import com.miroro.glass.ui.shared.stepper.Stepper
import com.miroro.glass.ui.shared.tag.CustomTag
import com.miroro.glass.ui.shared.variant.VariantButtonView
import databinding.LargeListTileBinding
import databinding.LargeListTileRedesignedBinding
import app.ui.NoOpClickListener as CtaButtonClickListener
import living.design.widget.Button
import living.design.widget.Divider
import living.design.widget.StyledText
import living.design.widget.Tag
import logging.LogTagged
import logging.Logger2 as TagLogger
import seller.sections.SectionModel
import seller.sections.TileState
import model.UnitPriceInfo
import app.fulfillment.badge.LargeTileButtonBinder as BadgeClickAction
import app.fulfillment.badge.LargeTileClickListener as BadgeClickListener
import app.fulfillment.badge.ItemModel as ProductTile
import producttile.ProductTileBinding
import app.fulfillment.badge.ComponentState as ProductTileController
import app.fulfillment.badge.ComponentStateV2 as ProductTileSecondaryController
import app.fulfillment.badge.StyleableAttributes
import app.flow.ViewStubProvider
import producttile.TileViews
import spacing.SpacingToken as Spacing
import spacing.SpacingResolver
import app.styledtext.StringsHelper
import tilesections.BackOrderSection
import tilesections.BadgeClickForwarder
import tilesections.BadgeIconSection
import app.ui.BadgesBinder
import tilesections.BadgesSection
import tilesections.BenefitEligibilitySection
import tilesections.BrandSection
import app.ui.CartControlsBinder
import tilesections.CompareSection
import tilesections.CtaButtonSection
import tilesections.CtaGroupSection
import tilesections.DeliveryTextSection
import tilesections.EligibilityTextSection
import tilesections.FlagTagSection
import tilesections.FreeTrialServicesSection
import tilesections.RalnoRioSection
import tilesections.FulfillmentTextSection
import tilesections.HeartingSection
import tilesections.InfoTextSection
import tilesections.ItemAttributeSection
import tilesections.LinearBadgesSection
import tilesections.MembersOnlyInfoClickAction
import tilesections.MembersOnlyPriceSection
import tilesections.PreOrderSection
import tilesections.PriceDisclaimerSection
import tilesections.PriceSection
import tilesections.ProductConditionSection
import app.ui.ProductImageBinder
import tilesections.ProductImageSection
import tilesections.PromoDiscountSection
import tilesections.PromotionalInfoClickAction
import tilesections.PromotionalSection
import tilesections.RatingSection
import tilesections.RewardsSection
import tilesections.SecondaryActionSection
import tilesections.SecondaryCtaSection
import tilesections.SellerSection
import tilesections.ShopSimilarSection
import tilesections.SponsoredSection
import tilesections.StatusTextSection
import tilesections.StoreStatusClickListener
import tilesections.StoreStatusSectionController
import app.ui.SubscribeButtonBinder
import tilesections.SubscriptionTextSection
import tilesections.SubtitleSection
import tilesections.SustainabilityInfoClickAction
import tilesections.SustainabilitySection
import app.ui.SwatchIndicatorBinder
import tilesections.TitleSection
import tilesections.UnitOfMeasureSection
import tilesections.UnitPriceSection
import tilesections.VariantButtonSection
import util.BooleanExtKt.orFalse
import viewutil.ContextExtensions

class LargeListProductTileView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ProductImageBinder, BadgesBinder, LogTagged {

    /**
     * Each section or binder below is created once per tile and reused by every setProduct call.
     * Anything a section stores therefore carries over from one bound product to the next,
     * including the click callbacks exposed through this class's properties.
     */
    private val eligibilityTextSection: EligibilityTextSection = EligibilityTextSection()
    private val subtitleSection: SubtitleSection = SubtitleSection()
    private val badgeIconSection: BadgeIconSection = BadgeIconSection()
    private val statusTextSection: StatusTextSection = StatusTextSection()
    private val backOrderSection: BackOrderSection = BackOrderSection()
    private val promotionalSection: PromotionalSection = PromotionalSection()
    private val secondaryActionSection: SecondaryActionSection = SecondaryActionSection()
    private val benefitEligibilitySection: BenefitEligibilitySection = BenefitEligibilitySection()
    private val brandSection: BrandSection = BrandSection()
    private val infoTextSection: InfoTextSection = InfoTextSection()
    private val fulfillmentTextSection: FulfillmentTextSection = FulfillmentTextSection()
    private val ralnoRioSection: RalnoRioSection = RalnoRioSection()
    private val linearBadgesSection: LinearBadgesSection = LinearBadgesSection()
    private val heartingSection: HeartingSection = HeartingSection()
    private val productImageSection: ProductImageSection = ProductImageSection()
    private val badgesSection: BadgesSection = BadgesSection()
    private val ctaGroupSection: CtaGroupSection = CtaGroupSection()
    /**
     * The false passed to PriceDisclaimerSection here, and to PriceSection, SponsoredSection and
     * SwatchIndicatorBinder below, is a literal fixed at construction. It does not follow
     * redesignedLayoutEnabled or largeCtaStylingEnabled.
     */
    private val priceDisclaimerSection: PriceDisclaimerSection = PriceDisclaimerSection(false)
    private val unitPriceSection: UnitPriceSection = UnitPriceSection()
    private val titleSection: TitleSection = TitleSection()
    private val sellerSection: SellerSection = SellerSection()
    private val preOrderSection: PreOrderSection = PreOrderSection()
    private val ctaButtonSection: CtaButtonSection = CtaButtonSection()
    private val priceSection: PriceSection = PriceSection(false)
    private val cartControlsBinder: CartControlsBinder = CartControlsBinder()
    private val productConditionSection: ProductConditionSection = ProductConditionSection()
    private val promoDiscountSection: PromoDiscountSection = PromoDiscountSection()
    private val ratingSection: RatingSection = RatingSection()
    private val flagTagSection: FlagTagSection = FlagTagSection()
    private val rewardsSection: RewardsSection = RewardsSection()
    private val sponsoredSection: SponsoredSection = SponsoredSection(false)
    private val storeStatusSectionController: StoreStatusSectionController = StoreStatusSectionController()
    private val membersOnlyPriceSection: MembersOnlyPriceSection = MembersOnlyPriceSection()
    private val sustainabilitySection: SustainabilitySection = SustainabilitySection()
    private val unitOfMeasureSection: UnitOfMeasureSection = UnitOfMeasureSection()
    private val swatchIndicatorBinder: SwatchIndicatorBinder = SwatchIndicatorBinder(false)
    private val deliveryTextSection: DeliveryTextSection = DeliveryTextSection()
    private val itemAttributeSection: ItemAttributeSection = ItemAttributeSection()
    private val subscriptionTextSection: SubscriptionTextSection = SubscriptionTextSection()
    /**
     * SubscribeButtonBinder is referenced without a constructor call, so this field holds the
     * single object declaration and not a per-tile instance. setProduct calls bindSubscribeButtons
     * on the object name directly.
     */
    private val subscribeButtonBinder: SubscribeButtonBinder = SubscribeButtonBinder
    private val variantButtonSection: VariantButtonSection = VariantButtonSection()
    private val compareSection: CompareSection = CompareSection()
    private val secondaryCtaSection: SecondaryCtaSection = SecondaryCtaSection()
    private val freeTrialServicesSection: FreeTrialServicesSection = FreeTrialServicesSection()
    private val shopSimilarSection: ShopSimilarSection = ShopSimilarSection()
    /**
     * The tag string passed here is the value that TAG returns for LogTagged.
     */
    private val logger: TagLogger = TagLogger("LargeListProductTileView")

    /**
     * Lazy lookups like this one run their lambda on first read, which comes after the constructor
     * has assigned binding. The result is then cached for the life of the tile, so later reads
     * never search again. The !! turns a missing view into a NullPointerException on that first
     * read. add_to_cart_button is among the ids the constructor requires in both layouts.
     */
    private val quantityStepper2Lazy = lazy {
        binding.viewBinding.root.findViewById<AddToCartButton>(R.id.add_to_cart_button)!!
    }

    /**
     * Backed by quantityStepper2Lazy. setProduct passes this button to bindCartControls as
     * secondaryAddToCartButton, next to the binding's own addToCartButton.
     */
    private val productTileQuantityStepper2: AddToCartButton
        get() = this@LargeListProductTileView.quantityStepper2Lazy.value

    private val buyNowLazy = lazy {
        binding.viewBinding.root.findViewById<BuyNowButtonView>(R.id.buy_now_button_view)!!
    }

    /**
     * setProduct puts this link second in the list given to CtaGroupSection.bindCtas, after the
     * binding's ctaBuyNowButton.
     */
    private val secondaryBuyNowLink: BuyNowButtonView
        get() = this@LargeListProductTileView.buyNowLazy.value

    private val subscribeLazy = lazy {
        binding.viewBinding.root.findViewById<SubscribeButtonView>(R.id.subscribe_button_view)!!
    }

    /**
     * Third entry in the CTA list that setProduct binds. Being internal, it is reachable from
     * other code in the same module.
     */
    internal val productTileSecondarySubscribeCta: SubscribeButtonView
        get() = this@LargeListProductTileView.subscribeLazy.value

    private val compareLazy = lazy {
        binding.viewBinding.root.findViewById<CompareView>(R.id.compare_view)!!
    }

    /**
     * Fourth and last entry in the CTA list that setProduct binds.
     */
    private val productTileSecondaryCompareCta: CompareView
        get() = this@LargeListProductTileView.compareLazy.value

    /**
     * Unlike the lookups above, this one and the two that follow are nullable and not asserted, so
     * a miss yields null instead of throwing. setProduct re-anchors the right-bottom group only
     * when this group, productTileRightSideGroup and productTileCtasBarrier are all non-null.
     */
    private val rightBottomLazy = lazy {
        binding.viewBinding.root.findViewById<ConstraintLayout>(2131364022)
    }

    internal val productTileRightBottomSideGroup: ConstraintLayout?
        get() = this@LargeListProductTileView.rightBottomLazy.value

    private val rightSideLazy = lazy {
        binding.viewBinding.root.findViewById<ConstraintLayout>(R.id.right_side_view)
    }

    internal val productTileRightSideGroup: ConstraintLayout?
        get() = this@LargeListProductTileView.rightSideLazy.value

    private val ctasBarrierLazy = lazy {
        binding.viewBinding.root.findViewById<Barrier>(2131363942)
    }

    internal val productTileCtasBarrier: Barrier?
        get() = this@LargeListProductTileView.ctasBarrierLazy.value

    /**
     * ViewStubProvider receives a lambda instead of a view. The view_stub lookup therefore runs
     * only when the provider invokes it, not during construction.
     */
    internal val productTileClaimProgress: ViewStubProvider = ViewStubProvider {
        this@LargeListProductTileView.binding.viewBinding.root.findViewById<ViewStub>(R.id.view_stub)
    }

    /**
     * productImageDrawable reads the image view's current drawable on every access, so a later
     * load or a rebind is reflected.
     */
    private val imageDrawableLazy = lazy {
        binding.imageContainer().imageView.drawable
    }

    val productImageDrawable: Drawable?
        get() = this@LargeListProductTileView.binding.imageContainer().imageView.drawable

    /**
     * binding.title is already read through value. This property adds a second cache that keeps
     * the TextView returned on the first read.
     */
    private val titleLazy = lazy {
        binding.title.value
    }

    val productTileTitle: TextView
        get() = this@LargeListProductTileView.titleLazy.value

    private val secondaryActionLazy = lazy {
        binding.secondaryAction.value
    }

    /**
     * setProduct reads this cached Button to set the secondary action's top margin. Separately, it
     * passes binding.secondaryAction.value to secondaryActionSection.bind.
     */
    val productTileSecondaryAction: Button
        get() = this@LargeListProductTileView.secondaryActionLazy.value

    private val storeStatusLazy = lazy {
        binding.storeStatusSection.value
    }

    /**
     * This getter and setProduct's binding.storeStatusSection.value both reach the store status
     * view. setProduct clears that view's data and attaches a click listener to it.
     */
    val storeStatusSection: StoreStatusSectionView
        get() = this@LargeListProductTileView.storeStatusLazy.value

    /**
     * Assigned only inside setProduct: redesigned_price_view when redesignedLayoutEnabled is true,
     * default_price_view otherwise. Reading it before the first setProduct call throws
     * UninitializedPropertyAccessException. Because the flag is fixed at construction, later calls
     * reassign the same view.
     */
    lateinit var productTileListPriceView: ListPriceView

    /**
     * Also assigned in setProduct, but there the choice depends on useRedesignedVariants, not on
     * redesignedLayoutEnabled. The chosen variants view therefore need not come from the same pair
     * as the chosen price view. Reading it before setProduct throws.
     */
    lateinit var productTileListVariantsView: ListVariantContainerView

    /**
     * Replaced on every setProduct call, set to null when the caller omits the argument. The
     * stored value is then passed to bindCartControls and to secondaryActionSection.bind.
     */
    private var analytics: QuantityChangeCallback? = null

    /**
     * Read from the styled attributes in init and fixed for the tile's lifetime. It chooses the
     * inflated layout, the price view, the target of setPriceViewTopMargin, the default-layout
     * divider and rewards margin step, isGift in bindImage and one argument of ratingSection.bind.
     */
    val redesignedLayoutEnabled: Boolean

    /**
     * Also fixed in init. It selects the theme wrapper used for inflation and is read nowhere else
     * in this class.
     */
    val largeCtaStylingEnabled: Boolean

    /**
     * Assigned as the last step of init, after setTileViewDefaults has already used the same
     * object through its parameter. The lazy properties above read this field, and they are
     * evaluated only on first access, which comes after init has finished.
     */
    internal val binding: ProductTileBinding

    override val TAG: String
        get() = this@LargeListProductTileView.logger.tag

    /**
     * Reads and writes go straight to secondaryActionSection, and this class keeps no copy. The
     * callback lives in the section and stays there across later setProduct calls.
     */
    var onSecondaryActionClick: ((ProductTile) -> Unit)?
        get() = this@LargeListProductTileView.secondaryActionSection.onSecondaryActionClick
        set(value) {
            this@LargeListProductTileView.secondaryActionSection.onSecondaryActionClick = value
        }

    /**
     * Stored on storeStatusSectionController. setProduct builds a StoreStatusClickListener from
     * that same controller and the store status view, and sets it as the view's
     * onStoreStatusSectionClick.
     */
    var onStoreStatusSectionClick: ((View) -> Unit)?
        get() = this@LargeListProductTileView.storeStatusSectionController.onStoreStatusSectionClick
        set(value) {
            this@LargeListProductTileView.storeStatusSectionController.onStoreStatusSectionClick = value
        }

    /**
     * Stored on sustainabilitySection. setProduct also passes that section into the
     * SustainabilityInfoClickAction it installs on the sustainability badging view.
     */
    var onSustainabilityInfoButtonClick: ((View) -> Unit)?
        get() = this@LargeListProductTileView.sustainabilitySection.onSustainabilityInfoButtonClick
        set(value) {
            this@LargeListProductTileView.sustainabilitySection.onSustainabilityInfoButtonClick = value
        }

    /**
     * Unlike the lazy properties, this getter searches for the view and asserts non-null on every
     * read. Id 2131363955 is one the constructor requires in both layouts.
     */
    val imageContainer: ProductImageContainerView
        get() = this@LargeListProductTileView.binding.viewBinding.root.findViewById<ProductImageContainerView>(2131363955)!!

    /**
     * Held by cartControlsBinder, the same object whose bindState runs in bindCartControls. A
     * listener set here stays with that binder through later binds.
     */
    var addToCartActionListener: QuantityStepper.QuantityStepperListener?
        get() = this@LargeListProductTileView.cartControlsBinder.stepperListener
        set(value) {
            this@LargeListProductTileView.cartControlsBinder.stepperListener = value
        }

    /**
     * primaryInfoTag, secondaryInfo and sponsoredLabel each do a fresh, asserted lookup on every
     * read instead of caching. custom_tag, flex_badge_view_container and sponsored_container_view
     * are all required by the constructor in both layouts.
     */
    val primaryInfoTag: CustomTag
        get() = this@LargeListProductTileView.binding.viewBinding.root.findViewById<CustomTag>(R.id.custom_tag)!!

    val secondaryInfo: FlexBadgeViewContainer
        get() = this@LargeListProductTileView.binding.viewBinding.root.findViewById<FlexBadgeViewContainer>(R.id.flex_badge_view_container)!!

    val sponsoredLabel: SponsoredContainerView
        get() = this@LargeListProductTileView.binding.viewBinding.root.findViewById<SponsoredContainerView>(R.id.sponsored_container_view)!!

    /**
     * Construction order matters. The two flags are read first because they pick the theme and the
     * layout. The layout is then inflated and checked, and only after that is binding built and
     * assigned. Index 1 of StyleableAttributes.productTileLayout feeds redesignedLayoutEnabled and
     * index 0 feeds largeCtaStylingEnabled; each defaults to false when the attribute is not set.
     */
    init {
        val array_ = context.obtainStyledAttributes(attrs, StyleableAttributes.productTileLayout, defStyleAttr, 0)
        this.redesignedLayoutEnabled = array_.getBoolean(1, false)
        this.largeCtaStylingEnabled = array_.getBoolean(0, false)
        // recycle returns the TypedArray to the system for reuse. It comes after both getBoolean
        // reads because a recycled array must not be read again.
        array_.recycle()
        // Only the inflation below uses this wrapper, so inflated children resolve theme
        // attributes through the chosen style. The tile's own context keeps the caller's theme,
        // and that is the context setProduct uses for theme dimensions and setTileViewDefaults
        // uses for the foreground.
        val contextThemeWrapper = if (this@LargeListProductTileView.largeCtaStylingEnabled) ContextThemeWrapper(context, R.style.large_list_product_tile_view_context_theme_wrapper_2) else ContextThemeWrapper(context, R.style.large_list_product_tile_view_context_theme_wrapper)
        // Every view the layout must contain is checked in turn; the first missing one is reported.
        val inflated: ViewBinding = if (redesignedLayoutEnabled) {
            // Inflating with this as the root attaches the layout's contents to this
            // ConstraintLayout. That is why each check below searches this view for the child.
            LayoutInflater.from(contextThemeWrapper).inflate(R.layout.large_list_tile, this)
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362338) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362338))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362501) as ConstraintLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362501))
            // Divider 2131363274, Spaces 2131363275 and 2131363276, Barrier 2131363956, tag_shim,
            // indicator_container and variant_image_swatch_indicator_view are required only in
            // this redesigned branch. The default branch requires Divider 2131363935 instead.
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363274) as Divider? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363274))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363275) as Space? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363275))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363276) as Space? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363276))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363912) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363912))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.styled_text) as StyledText? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.styled_text))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363916) as StyledText? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363916))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363920) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363920))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.back_order_view) as BackOrderView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.back_order_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363925) as FrameLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363925))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.benefit_eligibility_badge_container_view) as BenefitEligibilityBadgeContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.benefit_eligibility_badge_container_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363931) as Tag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363931))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363932) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363932))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.buy_now_button_view) as BuyNowButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.buy_now_button_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363934) as Barrier? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363934))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.view_stub) as ViewStub? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.view_stub))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.compare_view_2) as CompareView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.compare_view_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363942) as Barrier? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363942))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363945) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363945))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363946) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363946))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363947) as StyledText? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363947))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.free_trial_services_view) as FreeTrialServicesView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.free_trial_services_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.fulfillment_badge_container_view) as FulfillmentBadgeContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fulfillment_badge_container_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.hearting_view) as HeartingView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.hearting_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363955) as ProductImageContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363955))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363956) as Barrier? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363956))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.tag_shim) as Space? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tag_shim))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.linear_badge_view_container) as LinearBadgeViewContainer? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.linear_badge_view_container))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.redesigned_price_view) as ListPriceView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.redesigned_price_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.default_price_view) as ListPriceView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.default_price_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.default_variants_view) as ListVariantContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.default_variants_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.redesigned_variants_view) as ListVariantContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.redesigned_variants_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.members_only_price_section_view) as MembersOnlyPriceSectionView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.members_only_price_section_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363974) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363974))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363975) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363975))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363976) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363976))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.badges_view) as BadgesView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.badges_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.pre_order_view) as PreOrderView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.pre_order_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.buy_now_button_view_2) as BuyNowButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.buy_now_button_view_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363994) as FrameLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363994))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.badges_view_2) as BadgesView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.badges_view_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363996) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363996))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.custom_tag) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.custom_tag))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363998) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363998))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363999) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363999))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.product_condition_badge_view) as ProductConditionBadgeView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.product_condition_badge_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.promo_discount_view) as PromoDiscountView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.promo_discount_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.promotional_section_view) as PromotionalSectionView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.promotional_section_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.add_to_cart_button_2) as AddToCartButton? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.add_to_cart_button_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.add_to_cart_button) as AddToCartButton? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.add_to_cart_button))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.rating_info_view) as RatingInfoView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating_info_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364019) as Tag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364019))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.rewards_view) as RewardsView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rewards_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364022) as ConstraintLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364022))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.right_side_view) as ConstraintLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_side_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364026) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364026))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364027) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364027))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.buy_now_button_view_3) as BuyNowButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.buy_now_button_view_3))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.compare_view) as CompareView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.compare_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.flex_badge_view_container) as FlexBadgeViewContainer? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.flex_badge_view_container))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.subscribe_button_view) as SubscribeButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subscribe_button_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.sponsored_container_view) as SponsoredContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sponsored_container_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.stepper) as Stepper? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stepper))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364054) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364054))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.store_status_section_view) as StoreStatusSectionView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.store_status_section_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.subscribe_button_view_2) as SubscribeButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subscribe_button_view_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.subscribe_button_view_3) as SubscribeButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subscribe_button_view_3))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.sustainability_badging_view) as SustainabilityBadgingView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sustainability_badging_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364066) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364066))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364067) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364067))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364069) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364069))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.unit_of_measure_selector) as UnitOfMeasureSelector? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.unit_of_measure_selector))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.variant_button_view) as VariantButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.variant_button_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.indicator_container) as FrameLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.indicator_container))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.variant_image_swatch_indicator_view) as VariantImageSwatchIndicatorView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.variant_image_swatch_indicator_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364074) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364074))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364076) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364076))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.shop_similar_view) as ShopSimilarView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.shop_similar_view))
            // Built only after every check above has passed. A missing child therefore surfaces as
            // a NullPointerException naming its resource, not as a later failure inside the
            // binding.
            LargeListTileRedesignedBinding(this)
        } else {
            // The default branch inflates a different layout resource but repeats most of the same
            // checks. Both layouts must keep the shared ids, with these view types, for the tile
            // to be constructed.
            LayoutInflater.from(contextThemeWrapper).inflate(R.layout.large_list_product_tile_view, this)
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362338) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362338))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362501) as ConstraintLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362501))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363912) as ImageView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363912))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.styled_text) as StyledText? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.styled_text))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363916) as StyledText? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363916))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363920) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363920))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.back_order_view) as BackOrderView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.back_order_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363925) as FrameLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363925))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.benefit_eligibility_badge_container_view) as BenefitEligibilityBadgeContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.benefit_eligibility_badge_container_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363931) as Tag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363931))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363932) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363932))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.buy_now_button_view) as BuyNowButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.buy_now_button_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363934) as Barrier? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363934))
            // Checked only for the default layout. setProduct hides this divider through an
            // asserted lookup, and does so exactly when redesignedLayoutEnabled is false.
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363935) as Divider? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363935))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.view_stub) as ViewStub? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.view_stub))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.compare_view_2) as CompareView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.compare_view_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363942) as Barrier? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363942))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363945) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363945))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363946) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363946))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363947) as StyledText? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363947))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.free_trial_services_view) as FreeTrialServicesView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.free_trial_services_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.fulfillment_badge_container_view) as FulfillmentBadgeContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fulfillment_badge_container_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.hearting_view) as HeartingView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.hearting_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363955) as ProductImageContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363955))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.linear_badge_view_container) as LinearBadgeViewContainer? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.linear_badge_view_container))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.redesigned_price_view) as ListPriceView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.redesigned_price_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.default_price_view) as ListPriceView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.default_price_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.default_variants_view) as ListVariantContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.default_variants_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.redesigned_variants_view) as ListVariantContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.redesigned_variants_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.members_only_price_section_view) as MembersOnlyPriceSectionView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.members_only_price_section_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363974) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363974))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363975) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363975))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363976) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363976))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.badges_view) as BadgesView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.badges_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.pre_order_view) as PreOrderView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.pre_order_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.buy_now_button_view_2) as BuyNowButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.buy_now_button_view_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363994) as FrameLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363994))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.badges_view_2) as BadgesView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.badges_view_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363996) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363996))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.custom_tag) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.custom_tag))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363998) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363998))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131363999) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363999))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.product_condition_badge_view) as ProductConditionBadgeView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.product_condition_badge_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.promo_discount_view) as PromoDiscountView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.promo_discount_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.promotional_section_view) as PromotionalSectionView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.promotional_section_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.add_to_cart_button_2) as AddToCartButton? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.add_to_cart_button_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.add_to_cart_button) as AddToCartButton? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.add_to_cart_button))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.rating_info_view) as RatingInfoView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating_info_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364019) as Tag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364019))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.rewards_view) as RewardsView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rewards_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364022) as ConstraintLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364022))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.right_side_view) as ConstraintLayout? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_side_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364026) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364026))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364027) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364027))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.buy_now_button_view_3) as BuyNowButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.buy_now_button_view_3))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.compare_view) as CompareView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.compare_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.flex_badge_view_container) as FlexBadgeViewContainer? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.flex_badge_view_container))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.subscribe_button_view) as SubscribeButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subscribe_button_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.sponsored_container_view) as SponsoredContainerView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sponsored_container_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.stepper) as Stepper? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stepper))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364054) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364054))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.store_status_section_view) as StoreStatusSectionView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.store_status_section_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.subscribe_button_view_2) as SubscribeButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subscribe_button_view_2))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.subscribe_button_view_3) as SubscribeButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subscribe_button_view_3))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.sustainability_badging_view) as SustainabilityBadgingView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sustainability_badging_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364066) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364066))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364067) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364067))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364069) as Button? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364069))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.unit_of_measure_selector) as UnitOfMeasureSelector? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.unit_of_measure_selector))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.variant_button_view) as VariantButtonView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.variant_button_view))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364074) as CustomTag? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364074))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, 2131364076) as TextView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364076))
            if (androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.shop_similar_view) as ShopSimilarView? == null)
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.shop_similar_view))
            // Both branches produce a ViewBinding, and that common type is all ProductTileBinding
            // receives on the next line.
            LargeListTileBinding(this)
        }
        val productTileBinding = ProductTileBinding(inflated)
        // setTileViewDefaults takes the binding as a parameter because this.binding is not yet
        // assigned at this point; it is assigned on the next line.
        this.setTileViewDefaults(productTileBinding)
        this.binding = productTileBinding
    }

    /**
     * Binds one product in a fixed order. It picks and shows the price view, adjusts the default
     * layout, stores analytics and binds the cart controls. It then resets the CTAs, shop-similar
     * and badges, picks the variants view, binds the image and price details, and resets the
     * remaining sections. Last, it picks the CTA button and anchors the right side. Optional
     * arguments default to null or false. Without a controller provider, the sponsored, promo
     * discount and rewards views all get a null controller.
     */
    fun setProduct(
        productTile: ProductTile,
        analytics: QuantityChangeCallback? = null,
        productTileControllerProvider: ProductTileController? = null,
        productTileSecondaryControllerProvider: ProductTileSecondaryController? = null,
        showAlternativeSecondaryActionTitle: Boolean = false,
        streamlineProductTileHeight: Boolean? = false
    ) {
        // The flag was fixed at construction, so repeated calls pick the same price view each
        // time.
        val redesigned = redesignedLayoutEnabled
        val binding = this.binding
        val root = binding.viewBinding.root
        val redesignedPriceView = root.findViewById<ListPriceView>(R.id.redesigned_price_view)!!
        val defaultPriceView = root.findViewById<ListPriceView>(R.id.default_price_view)!!
        // Example: with redesignedLayoutEnabled true, redesigned_price_view becomes
        // productTileListPriceView and default_price_view is set GONE; with false, the roles swap.
        // The selected view is then made VISIBLE, so only one of the two price views ends up
        // visible.
        if (redesigned) {
            productTileListPriceView = redesignedPriceView
            defaultPriceView.visibility = View.GONE
        } else {
            productTileListPriceView = defaultPriceView
            redesignedPriceView.visibility = View.GONE
        }
        productTileListPriceView.visibility = View.VISIBLE
        // Strikes through the former price.
        productTileListPriceView.binding.wasPrice().paintFlags =
            productTileListPriceView.binding.wasPrice().paintFlags or 0x10
        val rewardsViewLazy = binding.rewardsView
        val viewBinding = binding.viewBinding
        // Only the default layout gets this adjustment. The divider checked in init for that
        // layout is hidden. The rewards view's margins are replaced entirely: the top comes from
        // the theme dimension largeListProductTileViewSize2, and left, right and bottom are set to
        // 0. Reassigning layoutParams makes the view lay out again with those margins.
        if (!redesigned) {
            viewBinding.root.findViewById<Divider>(2131363935)!!.visibility = View.GONE
            val rewardsView: View = rewardsViewLazy.value
            val params = rewardsView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, ContextExtensions.getThemeDimensionPixelSize(context, R.attr.largeListProductTileViewSize2), 0, 0)
            rewardsView.layoutParams = params
        }
        this.analytics = analytics
        val rightBottomSideGroup = productTileRightBottomSideGroup
        val rightSideGroup = productTileRightSideGroup
        // All three lookups are nullable, and this step is skipped if any of them is null.
        // Otherwise the right-bottom group is constrained below the right-side group with all
        // margins zeroed, replacing whatever top anchor the layout gave it.
        if (productTileCtasBarrier != null && rightSideGroup != null && rightBottomSideGroup != null) {
            val params = rightBottomSideGroup.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = rightSideGroup.id
            params.setMargins(0, 0, 0, 0)
            rightBottomSideGroup.layoutParams = params
        }
        val data = productTile.data
        val addToCartButtonLazy = binding.addToCartButton
        val addToCartButton = addToCartButtonLazy.value
        val quantityStepper2 = productTileQuantityStepper2
        val optionsButton = binding.optionsButton.value
        val quantityStepperLazy = binding.quantityStepper
        val quantityStepper = quantityStepperLazy.value
        val buyNowButton = binding.buyNowButton.value
        val cartController = productTileControllerProvider?.buyNow
        // Argument mapping: addToCartButton is the primary add-to-cart button and the cached
        // quantityStepper2 is the secondary one. quantityStepper is the stepper, the provider's
        // stepper is buyNowController and its buyNow is cartController. Cart state, badges, the
        // progress and secondary buttons and onAddToCart are all null. isLargeCta is false even
        // when largeCtaStylingEnabled is true.
        bindCartControls(data, null, null, addToCartButton, quantityStepper2, quantityStepper, optionsButton, null, null,
            buyNowButton, productTileControllerProvider?.stepper, null, cartController, this.analytics, false)
        val secondaryCtaButton = binding.secondaryCtaButton.value
        val secondaryCta = secondaryCtaSection
        // binding.secondaryCtaButton.value may be null, so visibility is applied only when a view
        // exists; secondaryCtaSection.visible decides it.
        if (secondaryCtaButton != null) {
            TileViews.setVisible(secondaryCtaButton, null, secondaryCta.visible)
        }
        val shopSimilarView = binding.shopSimilarView.value
        val shopSimilar = shopSimilarSection
        // Shop-similar is returned to its collapsed form on every bind: both dimensions become
        // collapsedSize, the caption is set GONE and fully transparent, and the content
        // description is cleared. The size is written into the existing layoutParams object rather
        // than by reassigning it, so the requestLayout call is what makes the new size take
        // effect.
        if (shopSimilarView != null) {
            TileViews.setVisible(shopSimilarView, null, shopSimilar.visible)
            shopSimilarView.contentDescription = null
            shopSimilarView.layoutParams.width = shopSimilarView.collapsedSize
            shopSimilarView.layoutParams.height = shopSimilarView.collapsedSize
            shopSimilarView.requestLayout()
            val shopSimilarBinding = shopSimilarView.binding
            shopSimilarBinding.caption.visibility = View.GONE
            shopSimilarBinding.caption.alpha = 0.0f
        }
        productTile.data
        val ctaContainer: View = binding.ctaContainer.value
        // The four CTA views are bound while their container is VISIBLE. The container is then set
        // GONE, and that is its state when setProduct returns.
        val ctas = listOf(binding.ctaBuyNowButton.value, secondaryBuyNowLink,
            productTileSecondarySubscribeCta, productTileSecondaryCompareCta)
        ctaContainer.visibility = View.VISIBLE
        CtaGroupSection.bindCtas(ctas)
        ctaContainer.visibility = View.GONE
        val subtitle = binding.subtitle.value
        TileViews.setVisible(subtitle, null, false)
        addToCartButtonLazy.value
        quantityStepperLazy.value
        // The unit-of-measure selector is detached from the add-to-cart button and the stepper.
        // setViewController then receives the selector itself with a null second argument.
        val unitOfMeasureSelector = binding.unitOfMeasureSelector.value
        unitOfMeasureSelector.addToCartButton = null
        unitOfMeasureSelector.addToCartStepper = null
        unitOfMeasureSelector.setViewController(unitOfMeasureSelector, null)
        // Badge click path: BadgeClickAction wraps this tile and the product, and
        // BadgeClickListener wraps that action. The listener is passed as action, together with
        // badges_view_2 and custom_tag found inside tagContainer, promoTag as secondaryTag and
        // promoButton as promoTagView. The badge state argument is null.
        val badgeClickAction = BadgeClickAction(this, null, productTile)
        bindBadges(null, binding.tagContainer().findViewById<BadgesView>(R.id.badges_view_2),
            binding.tagContainer().findViewById<CustomTag>(R.id.custom_tag), binding.promoTag.value, false,
            binding.promoButton.value, BadgeClickListener(badgeClickAction))
        val adClickAction = productTileControllerProvider?.swipeable
        // && short-circuits. If orFalse(null) yields false, the swipeable controller is never
        // checked and the default variants view is used. Only a true flag together with a non-null
        // swipeable selects redesigned_variants_view. Example: a null provider makes adClickAction
        // null, so useRedesignedVariants is false either way.
        val useRedesignedVariants = orFalse(null) && adClickAction != null
        val variantsRoot = viewBinding.root
        val defaultVariantsView = variantsRoot.findViewById<ListVariantContainerView>(R.id.default_variants_view)!!
        val redesignedVariantsView = variantsRoot.findViewById<ListVariantContainerView>(R.id.redesigned_variants_view)!!
        if (useRedesignedVariants) {
            productTileListVariantsView = redesignedVariantsView
            defaultVariantsView.visibility = View.GONE
        } else {
            productTileListVariantsView = defaultVariantsView
            redesignedVariantsView.visibility = View.GONE
        }
        productTileListVariantsView.visibility = View.VISIBLE
        // When the default variants view is in use, two bottom constraints are released by setting
        // them to -1, the ConstraintLayout value for an unset constraint: the image container's
        // bottomToTop and the bottomToBottom of the indicator container found inside that variants
        // view.
        if (productTileListVariantsView.id == R.id.default_variants_view) {
            val indicatorContainer: View = productTileListVariantsView.findViewById<FrameLayout>(R.id.indicator_container)!!
            viewBinding.root.findViewById<ConstraintLayout>(2131364022)
            val imageContainerView: View = binding.imageContainer()
            val params = imageContainerView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToTop = -1
            imageContainerView.layoutParams = params
            val params1 = indicatorContainer.layoutParams as ConstraintLayout.LayoutParams
            params1.bottomToBottom = -1
            indicatorContainer.layoutParams = params1
        }
        val imageContainerView = binding.imageContainer()
        val tagShim = viewBinding.root.findViewById<Space>(R.id.tag_shim)!!
        // Forwards to productImageSection through the bindImage override. No image URL is passed,
        // isGift carries redesignedLayoutEnabled, tag_shim is the overlay spacer, the swipeable
        // controller is the ad click action and badges are allowed.
        bindImage(context, productTile, imageUrl = null, imgContainer = imageContainerView, isGift = redesignedLayoutEnabled,
            imgOverlaySpacer = tagShim, adClickAction = adClickAction, canShowBadges = true)
        // This runs after bindImage, and setMargins replaces all four margins. The image container
        // ends with zero left, right and bottom margins and a top margin equal to the theme
        // dimension textInputHelperDimensionPixelSize2, resolved against the tile's own context.
        val imageView: View = binding.imageContainer()
        val imageParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        imageParams.setMargins(0, ContextExtensions.getThemeDimensionPixelSize(context, R.attr.textInputHelperDimensionPixelSize2), 0, 0)
        imageView.layoutParams = imageParams
        val badgeIcon: View = binding.badgeIcon.value
        badgeIcon.visibility = View.GONE
        TileViews.setVisible(binding.heartingView.value, null, heartingSection.visible)
        // The swatch indicator comes from the variants view chosen above, so it follows
        // useRedesignedVariants. It is bound with isVisible false.
        bindSwatchIndicator(productTileListVariantsView.binding.swatchIndicator,
            productTileControllerProvider?.swipeable, false)
        TileViews.setVisible(binding.variantButton.value, null, variantButtonSection.visible)
        // priceFlag, not redesignedLayoutEnabled, is what bindPriceInfo, bindPriceRange and
        // bindRollbackBadge receive as their redesign argument.
        val priceFlag = orFalse(null)
        bindPriceInfo(productTileListPriceView.binding.currentPrice.value,
            productTileListPriceView.binding.priceInfoIcon.value, null, priceFlag)
        // wasPrice is hidden here even though its strike-through paint flag was set near the top.
        // The flag stays on the TextView, so the text is drawn struck through if the view is made
        // visible again.
        val wasPrice: View = productTileListPriceView.binding.wasPrice()
        val priceSection = this.priceSection
        wasPrice.visibility = View.GONE
        // Per-unit price, price badge, suffix and prefix are each passed to priceSection with the
        // matching views from the chosen price view's binding.
        priceSection.bindPricePerUnit(productTileListPriceView.binding.pricePerUnit.value,
            productTileListPriceView.binding.pricePerUnitBadge.value)
        priceSection.bindPriceBadge(productTileListPriceView.binding.priceBadge.value)
        val savingsAmount = productTileListPriceView.binding.savingsAmount.value
        // Goes through this class's bindSavings to priceSection, with isVisible false and no price
        // text or icon.
        bindSavings(productTileListPriceView.binding.savingsText.value, false, savingsAmount, null, null,
            productTileListPriceView.binding.youSaveBadge.value)
        priceSection.bindPriceSuffix(productTileListPriceView.binding.priceSuffix.value)
        priceSection.bindPricePrefix(productTileListPriceView.binding.pricePrefix.value)
        // The range-end TextView is found by numeric id inside the price view's own binding root
        // and asserted non-null. currentPrice, wasPrice and savingsAmount are passed alongside it.
        bindPriceRange(productTileListPriceView.binding.priceRangeStart.value,
            productTileListPriceView.binding.viewBinding.root.findViewById<TextView>(2131364068)!!,
            productTileListPriceView.binding.currentPrice.value,
            productTileListPriceView.binding.wasPrice(),
            productTileListPriceView.binding.savingsAmount.value, priceFlag)
        // Throws ClassCastException if rollbackBadge.value is not a BadgeView.
        bindRollbackBadge(null, productTileListPriceView.binding.rollbackBadge.value as BadgeView, priceFlag)
        priceSection.bindShipping(productTileListPriceView.binding.shippingText.value)
        priceSection.bindDelivery(productTileListPriceView.binding.deliveryText.value)
        // The min and max price texts and the price note are hidden. The note's text is also
        // emptied, so text from a previous bind does not remain on it.
        val minPriceText: View = productTileListPriceView.binding.minPriceText.value
        val maxPriceText: View = productTileListPriceView.binding.maxPriceText.value
        minPriceText.visibility = View.GONE
        maxPriceText.visibility = View.GONE
        val priceNoteText = productTileListPriceView.binding.priceNoteText.value
        priceNoteText.visibility = View.GONE
        priceNoteText.text = ""
        val productData = productTile.data
        // Unit price comes from the product's unitPriceInfo, which may be null. isVisible is
        // passed as false.
        bindUnitPrice(productTileListPriceView.binding.unitOfMeasureText.value, false, productData.unitPriceInfo)
        TileViews.setVisible(productTileListPriceView.binding.priceDisclaimer.value, null, priceDisclaimerSection.visible)
        val brandText = binding.brandText.value
        brandSection.bind(brandText)
        // The title is bound with isRedesigned false. ratingSection.bind, just below, receives the
        // actual redesignedLayoutEnabled value plus ratingFlag.
        bindTitle(binding.title.value, false)
        val ratingInfo = binding.ratingInfo.value
        val ratingFlag = orFalse(null)
        ratingSection.bind(ratingInfo, false, redesigned, ratingFlag)
        // Three separate bindBadges calls, each with null badge state and a single target view.
        // The primary tag and the secondary tag each go in as lowStockTile, then badgesView goes
        // in as the badges view.
        bindBadges(null, null, binding.primaryBadgeTag.value, null, false, null, null)
        bindBadges(null, null, binding.secondaryBadgeTag.value, null, false, null, null)
        bindBadges(null, binding.badgesView.value, null, null, false, null, null)
        // The flex and linear badge containers each get a new BadgeClickForwarder around the same
        // badgesSection, so clicks from either container reach one section. Only the linear
        // container also receives item-attribute content descriptions.
        val flexBadges = binding.flexBadges.value
        val badges = badgesSection
        flexBadges.applyTags(BadgeClickForwarder(badges))
        val ralnoRio = binding.ralnoRio.value
        val fulfillmentFlag = orFalse(null)
        ralnoRioSection.bind(ralnoRio, fulfillmentFlag)
        TileViews.setVisible(binding.freeTrialServices.value, null, freeTrialServicesSection.visible)
        val linearBadges = binding.linearBadges.value
        linearBadges.applyTags(BadgeClickForwarder(badges))
        setItemAttributeContentDescription(linearBadges)
        bindBadges(null, null, binding.itemTag.value, null, false, null, null)
        val secondaryActionTag = binding.secondaryActionTag.value
        val secondaryAction = binding.secondaryAction.value
        val currentAnalytics = this.analytics
        // secondaryActionSection.bind gets the analytics stored earlier in this call, the same
        // callback the cart controls received.
        secondaryActionSection.bind(productTile, showAlternativeSecondaryActionTitle, secondaryActionTag, secondaryAction,
            currentAnalytics)
        val sponsoredContainer = binding.sponsoredLabel.value
        val sponsoredController = productTileControllerProvider?.sponsored
        val sponsored = this.sponsoredSection
        // The sponsored label text is emptied before visibility and the controller are applied.
        // The controller comes from the provider and is null when there is none.
        sponsoredContainer.label = ""
        TileViews.setVisible(sponsoredContainer, null, sponsored.visible)
        sponsoredContainer.controller = sponsoredController
        // Pre-order, back-order, promotional, store status, members-only and sustainability views
        // all follow the same reset: data is set to null, then visibility is taken from the
        // matching section's visible flag.
        val preOrderView = binding.preOrderView.value
        val preOrder = this.preOrderSection
        preOrderView.data = null
        TileViews.setVisible(preOrderView, null, preOrder.visible)
        val backOrderView = binding.backOrderView.value
        val backOrder = backOrderSection
        backOrderView.data = null
        TileViews.setVisible(backOrderView, null, backOrder.visible)
        val promotionalSectionView = binding.promotionalSection.value
        val promotional = promotionalSection
        promotionalSectionView.data = null
        TileViews.setVisible(promotionalSectionView, null, promotional.visible)
        // The 0 passed here, and to MembersOnlyInfoClickAction and SustainabilityInfoClickAction
        // below, is a literal constant and does not come from the product.
        promotionalSectionView.onPromotionalInfoIconClick = PromotionalInfoClickAction(0)
        TileViews.setVisible(binding.flagTag.value, null, flagTagSection.visible)
        val statusText: View = binding.statusText.value
        statusText.visibility = View.GONE
        val secondaryActionView: View = productTileSecondaryAction
        val secondaryActionFlag = orFalse(null)
        val secondaryActionParams = secondaryActionView.layoutParams as ConstraintLayout.LayoutParams
        // Example: when secondaryActionFlag is false, the top margin is Spacing8dp converted to
        // pixels for the view's context; when it is true, the top margin is 0. Left, right and
        // bottom margins are set to 0 either way.
        secondaryActionParams.setMargins(0,
            if (secondaryActionFlag) 0 else SpacingResolver.resolve(secondaryActionView.context, Spacing.Spacing8dp), 0, 0)
        secondaryActionView.layoutParams = secondaryActionParams
        TileViews.setVisible(binding.fulfillmentText.value, null, fulfillmentTextSection.visible)
        val storeStatusView = binding.storeStatusSection.value
        val storeStatus = this.storeStatusSectionController
        storeStatusView.data = null
        TileViews.setVisible(storeStatusView, null, storeStatus.visible)
        storeStatusView.onStoreStatusSectionClick = StoreStatusClickListener(storeStatus, storeStatusView)
        val membersOnlyPriceView = binding.membersOnlyPriceSection.value
        val membersOnly = this.membersOnlyPriceSection
        membersOnlyPriceView.data = null
        TileViews.setVisible(membersOnlyPriceView, null, membersOnly.visible)
        membersOnlyPriceView.onMembersOnlyPriceInfoIconClick = MembersOnlyInfoClickAction(0)
        bindBadges(null, null, binding.membersOnlyTag.value, null, false, null, null)
        val deliveryText = binding.deliveryText.value
        deliveryTextSection.bind(deliveryText)
        val promoDiscountView = binding.promoDiscountView.value
        val promoDiscountController = productTileControllerProvider?.promoCallbacks
        TileViews.setVisible(promoDiscountView, null, promoDiscountSection.visible)
        promoDiscountView.promoDiscountViewController = promoDiscountController
        // onReset runs only when a controller exists, and only after it has been attached to the
        // view. With no provider, the view is left with a null controller and nothing is reset.
        if (promoDiscountController != null) {
            promoDiscountController.onReset()
        }
        val rewardsView = rewardsViewLazy.value
        val rewardsController = productTileControllerProvider?.rewards
        TileViews.setVisible(rewardsView, null, rewardsSection.visible)
        rewardsView.rewardsViewController = rewardsController
        // Same pattern as promo discount: attach the controller first, then call reload on it if
        // it is non-null.
        if (rewardsController != null) {
            rewardsController.reload()
        }
        val infoText = binding.infoText.value
        val infoTextSection = this.infoTextSection
        // The info text is set from a string resource on every bind, before infoTextSection
        // decides its visibility.
        infoText.text = StringsHelper.getString(R.string.large_list_product_tile_view_text)
        TileViews.setVisible(infoText, null, infoTextSection.visible)
        TileViews.setVisible(binding.benefitEligibilityBadges.value, null, benefitEligibilitySection.visible)
        val eligibilityText = binding.eligibilityText.value
        eligibilityTextSection.bind(eligibilityText)
        val productConditionBadge = binding.productConditionBadge.value
        // The product condition badge is hidden unconditionally; no section flag is consulted.
        TileViews.setVisible(productConditionBadge, null, false)
        val sustainabilityBadging = binding.sustainabilityBadging.value
        val sustainability = this.sustainabilitySection
        sustainabilityBadging.data = null
        sustainabilityBadging.onInfoButtonClick = SustainabilityInfoClickAction(sustainability, 0)
        TileViews.setVisible(sustainabilityBadging, null, sustainability.visible)
        TileViews.setVisible(binding.sellerText.value, null, this.sellerSection.visible)
        val compareFlag = orFalse(null)
        val ctaButtonLazy = binding.ctaButton
        val ctaButtonSmallLazy = binding.ctaButtonSmall
        val ctaButtonLargeLazy = binding.ctaButtonLarge
        val ctaButton: Button
        // Picks which of three CTA buttons to keep. When compareFlag is false and both CompareMode
        // comparisons hold, the regular ctaButton is kept and the small and large ones are hidden.
        // Otherwise the large button is kept and the small and regular ones are hidden.
        // ctaButtonSmall is hidden in both branches.
        if (!compareFlag && null != CompareMode.Available && null != CompareMode.Selected) {
            ctaButtonLargeLazy.value.visibility = View.GONE
            ctaButtonSmallLazy.value.visibility = View.GONE
            ctaButton = ctaButtonLazy.value
        } else {
            ctaButtonSmallLazy.value.visibility = View.GONE
            ctaButtonLazy.value.visibility = View.GONE
            ctaButton = ctaButtonLargeLazy.value
        }
        // The kept button is then hidden too, its text cleared and its click listener replaced.
        // All three CTA buttons end GONE, and the kept one carries no text or listener from an
        // earlier bind.
        ctaButton.visibility = View.GONE
        ctaButton.text = null
        ctaButton.setOnClickListener(CtaButtonClickListener())
        val subscriptionText: View = binding.subscriptionText.value
        val subscriptionPrice: View? = productTileListPriceView.binding.subscriptionPrice.value
        // The subscription price view may be absent from the price view's binding, hence the null
        // check. The subscription text is hidden in every case.
        if (subscriptionPrice != null) {
            subscriptionPrice.visibility = View.GONE
        }
        subscriptionText.visibility = View.GONE
        val subscribeButton = binding.subscribeButton.value
        val subscribeButtonRedesigned = binding.subscribeButtonRedesigned.value
        val subscriptionController = productTileControllerProvider?.subscribe
        // Both subscribe buttons are bound through the SubscribeButtonBinder object with the
        // provider's subscribe controller, which is null when there is no provider.
        SubscribeButtonBinder.bindSubscribeButtons(subscribeButton, subscribeButtonRedesigned, subscriptionController)
        TileViews.setVisible(binding.compareView.value, null, compareSection.visible)
        val rightSideView: View = viewBinding.root.findViewById<ConstraintLayout>(R.id.right_side_view)!!
        // streamlineProductTileHeight is nullable, and == true makes null behave like false.
        // Example: true sets the price top margin from largeListProductTileViewSize, sets
        // verticalBias to 0, and anchors the right side view's top to tagContainer if it is
        // VISIBLE, otherwise to the image container. False or null uses
        // largeListProductTileViewSize2, anchors to the image container and leaves verticalBias
        // unchanged.
        if (streamlineProductTileHeight == true) {
            setPriceViewTopMargin(ContextExtensions.getThemeDimensionPixelSize(context, R.attr.largeListProductTileViewSize))
            val params2 = rightSideView.layoutParams as ConstraintLayout.LayoutParams
            params2.verticalBias = 0.0f
            params2.topToTop = if (binding.tagContainer().visibility == View.VISIBLE) binding.tagContainer().id else binding.imageContainer().id
            rightSideView.layoutParams = params2
        } else {
            setPriceViewTopMargin(ContextExtensions.getThemeDimensionPixelSize(context, R.attr.largeListProductTileViewSize2))
            val params2 = rightSideView.layoutParams as ConstraintLayout.LayoutParams
            params2.topToTop = binding.imageContainer().id
            rightSideView.layoutParams = params2
        }
        // The tile's own content description is reset to empty at the end of every bind.
        contentDescription = ""
    }

    /**
     * clipChildren is turned off so that children may draw outside their bounds. The foreground is
     * the drawable of the theme's selectableItemBackground, which gives the whole tile touch feedback.
     */
    private fun setTileViewDefaults(binding: ProductTileBinding) {
        (binding.viewBinding.root as ViewGroup).clipChildren = false
        // ContextExtensions.getThemeResourceId turns the theme attribute into a resource id, and
        // ContextCompat.getDrawable loads that resource using the tile's own context, not the
        // inflation wrapper. This method is called only from init.
        binding.viewBinding.root.foreground = androidx.core.content.ContextCompat.getDrawable(this@LargeListProductTileView.context,
            ContextExtensions.getThemeResourceId(this@LargeListProductTileView.context, android.R.attr.selectableItemBackground))
    }

    /**
     * Forwards to priceSection. setProduct calls it with isVisible false and null priceText and
     * priceIcon.
     */
    fun bindSavings(
        savingsText: TextView,
        isVisible: Boolean,
        savingsAmount: TextView,
        priceText: TextView?,
        priceIcon: ImageView?,
        youSaveBadge: YouSaveBadgeView
    ) {
        priceSection.bindSavings(savingsText, isVisible, savingsAmount, priceText, priceIcon, youSaveBadge)
    }

    /**
     * Forwards to unitPriceSection. unitPriceInfo may be null, as it comes straight from
     * ProductData.
     */
    fun bindUnitPrice(unitPriceText: TextView, isVisible: Boolean, unitPriceInfo: UnitPriceInfo?) {
        unitPriceSection.bind(unitPriceText, isVisible, unitPriceInfo)
    }

    /**
     * Forwards to titleSection; setProduct passes false for isRedesigned.
     */
    fun bindTitle(titleText: TextView, isRedesigned: Boolean) {
        titleSection.bind(titleText, isRedesigned)
    }

    /**
     * Forwards all six arguments unchanged to priceSection.bindPriceRange.
     */
    fun bindPriceRange(
        rangeStart: TextView,
        rangeEnd: TextView,
        currentPrice: TextView,
        wasPrice: TextView,
        savingsAmount: TextView,
        isRedesigned: Boolean
    ) {
        priceSection.bindPriceRange(rangeStart, rangeEnd, currentPrice, wasPrice, savingsAmount, isRedesigned)
    }

    /**
     * Passes its fifteen arguments, in the same order, to cartControlsBinder.bindState. The same
     * binder backs addToCartActionListener, so a stepper listener set on this tile is already held
     * by the binder when it binds.
     */
    fun bindCartControls(
        data: ProductData,
        cartState: SectionModel?,
        badges: TileState?,
        addToCartButton: AddToCartButton?,
        secondaryAddToCartButton: AddToCartButton?,
        stepper: Stepper?,
        optionsButton: Button?,
        progressButton: ProgressCompositeButton?,
        secondaryButton: Button?,
        buyNowButton: BuyNowButtonView?,
        buyNowController: StepperView?,
        onAddToCart: Function0<ProgressButtonCallback<*>>?,
        cartController: BuyNowViewContract?,
        analytics: QuantityChangeCallback?,
        isLargeCta: Boolean
    ) {
        cartControlsBinder.bindState(data, cartState, badges, addToCartButton, secondaryAddToCartButton, stepper, optionsButton,
            progressButton, secondaryButton, buyNowButton, buyNowController, onAddToCart, cartController, analytics, isLargeCta)
    }

    /**
     * Forwards to priceSection. The accessibility group and isRedesigned are nullable; setProduct
     * passes null and priceFlag.
     */
    fun bindPriceInfo(
        priceText: TextView,
        infoIcon: ImageView,
        accessibilityGroup: ConstraintLayoutAccessibilityGroup?,
        isRedesigned: Boolean?
    ) {
        priceSection.bindPriceInfo(priceText, infoIcon, accessibilityGroup, isRedesigned)
    }

    /**
     * Forwards to swatchIndicatorBinder, the instance constructed with false in the field list.
     */
    fun bindSwatchIndicator(indicatorView: VariantImageSwatchIndicatorView, adClickAction: AdClickAction?, isVisible: Boolean) {
        swatchIndicatorBinder.bindSwatchIndicator(indicatorView, adClickAction, isVisible)
    }

    /**
     * Forwards to priceSection. label may be null, and setProduct passes null.
     */
    fun bindRollbackBadge(label: TextView?, badge: BadgeView, isRedesigned: Boolean) {
        priceSection.bindRollbackBadge(label, badge, isRedesigned)
    }

    /**
     * Targets the price layout of the active layout variant. The same top margin is applied to
     * both inner views.
     */
    fun setPriceViewTopMargin(topMargin: Int) {
        // Chooses by redesignedLayoutEnabled, the same flag setProduct uses for
        // productTileListPriceView, so both reach the same price view. This method does not depend
        // on setProduct having run first.
        val priceLayoutId = if (redesignedLayoutEnabled) R.id.redesigned_price_view else R.id.default_price_view
        val priceLayout = binding.viewBinding.root.findViewById<ConstraintLayout>(priceLayoutId)!!
        // ConstraintLayout.getViewById looks up the layout's own children by id. If first_view or
        // second_view is missing, reading its layoutParams below throws.
        val firstView = priceLayout.getViewById(R.id.first_view)
        val secondView = priceLayout.getViewById(R.id.second_view)
        val params = firstView.layoutParams as ConstraintLayout.LayoutParams
        // setMargins replaces all four margins, so any left, right or bottom margin from the
        // layout is reset to 0 on both views.
        params.setMargins(0, topMargin, 0, 0)
        firstView.layoutParams = params
        val params1 = secondView.layoutParams as ConstraintLayout.LayoutParams
        params1.setMargins(0, topMargin, 0, 0)
        secondView.layoutParams = params1
    }

    /**
     * BadgesBinder implementation. Every argument goes straight to badgesSection.bindBadges, so
     * setProduct's several calls with different target views all go through that one section.
     */
    override fun bindBadges(
        badges: TileState?,
        badgesView: BadgesView?,
        lowStockTile: CustomTag?,
        secondaryTag: CustomTag?,
        isLimitedSupply: Boolean,
        promoTagView: Button?,
        action: View.OnClickListener?
    ) {
        this.badgesSection.bindBadges(badges, badgesView, lowStockTile, secondaryTag, isLimitedSupply, promoTagView, action)
    }

    /**
     * ProductImageBinder implementation that forwards all eight arguments unchanged to
     * productImageSection.
     */
    override fun bindImage(
        context: Context,
        productTile: ProductTile,
        imageUrl: String?,
        imgContainer: ProductImageContainerView,
        isGift: Boolean,
        imgOverlaySpacer: Space,
        adClickAction: AdClickAction?,
        canShowBadges: Boolean
    ) {
        this@LargeListProductTileView.productImageSection.bindImage(context, productTile, imageUrl, imgContainer, isGift, imgOverlaySpacer, adClickAction, canShowBadges)
    }

    /**
     * Calls applyContentDescription on ItemAttributeSection by its type name. setProduct passes
     * the linear badges container here.
     */
    fun setItemAttributeContentDescription(badgeViewContainer: ProductTileContainer) {
        ItemAttributeSection.applyContentDescription(badgeViewContainer)
    }
}
