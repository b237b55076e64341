/*
 * Drives a seller's payment details screen: it loads the weekly settlement periods, requests the
 * details of the first period, and turns a details response into headings, key-value rows, a
 * status badge and dividers posted to LiveData for the view. The period list and the last details
 * are cached in fields, so a non-forced load repaints from them without any request, while a
 * forced load clears them and fetches again. Choosing a period in the drop-down maps the chosen
 * label back to its index in the cached list. Requests run in coroutines on the dispatcher passed
 * to the base class, after access to the payments section has been checked.
 */
package seller.paymentdetails.viewmodel

import seller.access.SellerAccessMessageHandler
import seller.inventory.actions.ToggleAction
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.seller.state2.SellerBaseViewModel
import app.fenbenex.details.SellerLambdaHandler
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import com.miroro.glass.seller.payments.ui.paymentDetails.model.PaymentDetails
import com.miroro.glass.seller.payments.ui.paymentDetails.model.SellerPaymentDetails
import com.miroro.glass.seller.payments.ui.paymentDetails.model.SellerPaymentDetailsRequestAttributes
import com.miroro.glass.seller.payments.ui.paymentDetails.model.TallaDexWeeklySettlementPeriods
import com.miroro.glass.seller.payments.ui.paymentDetails.model.SellerWeeklyDates
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.SellerCommonDetailsKeyStatusItem as KeyStatusItem
import app.ui.click2.SellerCommonDetailsKeyValueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger3 as Logger
import monitoring.UserActivityMonitor
import app.model.NavigationSection
import app.result.ApiError
import candidate.Candidate
import app.filters.SellerNavigator
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import app.settings.PaymentsSettings
import image.upload.ImageUploadState
import item.config.ItemConfig
import app.seller.util.DateTimeUtils
import app.seller.util.TagStyle
import app.seller.util.TimeZoneId

class PaymentDetailsViewModel : SellerBaseViewModel("SellerPaymentDetailsViewModel", Dispatchers.IO) {

    /**
     * Each private MutableLiveData is exposed under a public name that refers to the same object,
     * so the view observes exactly what these methods set or post.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = loadingLiveData
    private val permissionErrorState = MutableLiveData<Boolean>()
    val permissionError: MutableLiveData<Boolean> = permissionErrorState
    private val contentState = MutableLiveData<ImageUploadState.Labels>()
    val content: MutableLiveData<ImageUploadState.Labels> = contentState
    private val selectedPeriodState = MutableLiveData<ImageUploadState.Message2>()
    val selectedPeriod: MutableLiveData<ImageUploadState.Message2> = selectedPeriodState
    private val detailsListState = MutableLiveData<ImageUploadState.Images>()
    val detailsList: MutableLiveData<ImageUploadState.Images> = detailsListState
    /**
     * Holds the four arguments of the last successful details fetch; the cached path formats its
     * settleDate and passes its cycleStatus, so a repaint shows the last week actually loaded.
     */
    internal var requestAttributes = SellerPaymentDetailsRequestAttributes("", "", "", "")
    private val onPeriodSelected = SellerLambdaHandler(this, 2)
    /**
     * Cached period list; null means not loaded yet or cleared by a forced load.
     */
    internal var weeklyDates: List<SellerWeeklyDates>? = null
    /**
     * Cached details of the last fetched week; the cached path runs only when both this and
     * weeklyDates are non-null.
     */
    private var paymentDetails: PaymentDetails? = null
    /**
     * Badge text and style are fields, so a status that matches none of the badge branches keeps
     * the values from the previous build, or empty text and a null style on the first build.
     */
    private var badgeText: String = ""
    private var badgeStyle: TagStyle? = null

    /**
     * Uses setValue on loading and permissionError, which LiveData allows only on the main thread,
     * so this must be called from it; the network part later posts from the coroutine.
     */
    fun loadPaymentDetails(isForceRefresh: Boolean) {
        // A non-forced load first lets the base replay a pending error and stops if it did; a
        // forced load skips that check.
        if (!isForceRefresh && replayPendingError()) return
        // isCancelable is true only when the access handler exists and grants the payments
        // section, so a missing handler also ends here with the no-access state.
        if (!isCancelable()) {
            showNoAccess(true)
            permissionErrorState.value = true
            return
        }
        // Clearing both caches forces the request path below even when data was already shown.
        if (isForceRefresh) {
            weeklyDates = null
            paymentDetails = null
        }
        loadingLiveData.value = true
        val cachedDates = weeklyDates
        val cachedDetails = paymentDetails
        // Cached path: labels are rebuilt from the stored dates and the details are re-rendered
        // from the stored attributes; no request is made.
        if (cachedDates != null && cachedDetails != null) {
            contentState.postValue(ImageUploadState.Labels(formatWeekLabels(cachedDates), onPeriodSelected))
            cachedDetails.let {
                detailsListState.postValue(
                    ImageUploadState.Images(
                        getPaymentDetailsDataToShow(
                            it,
                            DateTimeUtils.convertDateStringWithToday(
                                requestAttributes.settleDate,
                                "yyyy-MM-dd",
                                "MMM dd, yyyy",
                                TimeZoneId.DEFAULT,
                                false
                            ),
                            requestAttributes.cycleStatus
                        )
                    )
                )
            }
            // Set synchronously here, while the posted content and details arrive on a later
            // main-thread pass.
            loadingLiveData.value = false
            return
        }
        // Request path: fetch the period list, then the first week's details in a second
        // coroutine.
        scope.launch(dispatcher) {
            val tracker = ApiRegistry.requireApi(SellerNavigator::class.java)
            val getTracker = tracker.getTracker()
            val apiResult = getTracker.executeRequest()
            if (apiResult.isSuccess()) {
                val weeklySettlementData = apiResult.data as TallaDexWeeklySettlementPeriods
                val dates = weeklySettlementData.weeklyDates
                // With no periods, the empty label list is posted and loading cleared, but
                // weeklyDates stays null, so the next non-forced load requests again.
                if (dates.isEmpty()) {
                    loadingLiveData.postValue(false)
                    contentState.postValue(ImageUploadState.Labels(formatWeekLabels(dates), onPeriodSelected))
                    return@launch
                }
                val settleDate = dates[0].settleDate.orEmpty()
                val payPeriodFrom = dates[0].payPeriodFromDate.orEmpty()
                val payPeriodTo = dates[0].payPeriodToDate.orEmpty()
                val cycleStatus = dates[0].payCycleStatus.orEmpty()
                // The first (most recent) week is requested by default, so the first label and the
                // first details shown match. This reads dates[0]; an empty list has returned
                // above. The loading flag is left on here and is cleared when the details
                // request finishes.
                fetchPaymentDetailsFor(settleDate, payPeriodFrom, payPeriodTo, cycleStatus)
                weeklyDates = dates
                contentState.postValue(ImageUploadState.Labels(formatWeekLabels(dates), onPeriodSelected))
            }
            // On failure the retry callback is a forced load, so it refetches the list even if
            // caches had been filled in the meantime.
            if (apiResult.isFailure()) {
                loadingLiveData.postValue(false)
                handleFailure(apiResult.error as ApiError, true, { loadPaymentDetails(true) })
            }
        }
    }

    /** The screen's refresh (it comes online) is this screen's load. */
    override fun refresh(isDelayNeeded: Boolean) = loadPaymentDetails(isDelayNeeded)

    /** What the connection's return reloads: the periods and the details. */
    override val refreshTarget: (Boolean) -> Unit get() = ::loadPaymentDetails

    /**
     * Can be called from any thread, since it only posts to LiveData; used both for the default
     * first week and for a week picked in the drop-down.
     */
    fun fetchPaymentDetailsFor(settleDate: String, payPeriodFrom: String, payPeriodTo: String, cycleStatus: String) {
        // Turns loading on again, because a week picked later starts from a cleared flag.
        loadingLiveData.postValue(true)
        scope.launch(dispatcher) {
            val navigator = ApiRegistry.requireApi(SellerNavigator::class.java)
            val paymentDetails = navigator.createDialog(settleDate, payPeriodFrom, payPeriodTo, cycleStatus)
            val apiResult = paymentDetails.executeRequest()
            if (apiResult.isSuccess()) {
                val paymentDetailsData = (apiResult.data as SellerPaymentDetails).paymentDetails
                // Stored even when null; a null response clears the cache, so the next non-forced
                // load takes the request path.
                this@PaymentDetailsViewModel.paymentDetails = paymentDetailsData
                // Updated only on success, so a failed pick leaves the cached path showing the
                // previous week.
                requestAttributes = SellerPaymentDetailsRequestAttributes(settleDate, payPeriodFrom, payPeriodTo, cycleStatus)
                // A null details object posts no rows; the previous list stays on screen while
                // loading is cleared below.
                paymentDetailsData?.let {
                    detailsListState.postValue(
                        ImageUploadState.Images(
                            getPaymentDetailsDataToShow(
                                it,
                                DateTimeUtils.convertDateStringWithToday(
                                    settleDate,
                                    "yyyy-MM-dd",
                                    "MMM dd, yyyy",
                                    TimeZoneId.DEFAULT,
                                    false
                                ),
                                cycleStatus
                            )
                        )
                    )
                }
                loadingLiveData.postValue(false)
                // Clears the base's pendingState after a successful details load, so a later
                // non-forced load does not replay an old error.
                pendingState = null
            }
            if (apiResult.isFailure()) {
                loadingLiveData.postValue(false)
                // The retry repeats the same week's request with the same four arguments.
                handleFailure(apiResult.error as ApiError, true, {
                    fetchPaymentDetailsFor(settleDate, payPeriodFrom, payPeriodTo, cycleStatus)
                })
            }
        }
    }

    /**
     * Always one ToggleAction created with true.
     */
    override fun getFeedbackItems(): List<ItemConfig> =
        buildList { add(ToggleAction(true)) }.toList()

    /**
     * Records a user interaction for every menu action, then handles only the learn-about-payments
     * item by opening the URL from PaymentsSettings; any other id returns false so it is passed
     * on.
     */
    override fun onMenuAction(itemId: Int): Boolean {
        UserActivityMonitor.instance.onUserInteraction()
        return if (itemId == R.id.menu_learn_about_payments) {
            val settings = ApiRegistry.requireApi(PaymentsSettings::class.java)
            handleDeepLink(true, Uri.parse(settings.getLearnAboutPaymentsUrl()))
            true
        } else {
            false
        }
    }

    /**
     * This and the next two checks use getApi with a safe call and compare to true, so each
     * returns false when no access handler is registered.
     */
    override fun isErrorShown(): Boolean =
        ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.isResourceRestricted(NavigationSection.PAYMENTS) == true

    override fun isLoading(): Boolean =
        ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.canAccessResource(NavigationSection.PAYMENTS) == true

    override fun isCancelable(): Boolean =
        ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.hasResourceAccess(NavigationSection.PAYMENTS) == true

    /**
     * Ignores results whose typeId differs from the base's lastRequestCode, and does nothing when
     * no period list is cached.
     */
    override fun onDropDownSelected(selectionValue: Int, data: SellerCommonDropDownData) {
        if (data.typeId != lastRequestCode) return
        val dates = weeklyDates ?: return
        val labels = formatWeekLabels(dates)
        // The selected row is found by its isItemSelected flag and read as text, then matched
        // against freshly built labels; the match must be exact, including the "current" suffix on
        // the first week.
        val selectedName = data.list
            .filterIsInstance<SellerCommonDetailsTextWithEndImageItem>()
            .firstOrNull { it.isItemSelected }
            ?.textValue
        // Example: three cached weeks whose labels are A, B and C with B selected gives position
        // 1, which is also the index into weeklyDates. A missing or unmatched text gives -1 and is
        // logged and dropped.
        val position = labels.indexOfFirst { it == selectedName }
        if (position == -1) {
            Logger.log(logTag, "onHandlePickerResponse Selected position not found in the list", null)
            return
        }
        // Posts the chosen label for the view, then passes the index to the handler.
        selectedPeriodState.postValue(ImageUploadState.Message2(labels[position]))
        onPeriodSelected.invoke(position)
    }

    // The first (most recent) week gets the "current" suffix.
    private fun formatWeekLabels(dates: List<SellerWeeklyDates>): ArrayList<String> {
        // Input dates use the yyyy-MM-dd pattern and labels use MMM d, yyyy without zero padding,
        // unlike the MMM dd, yyyy form of the cycle date in the details.
        val labels = ArrayList<String>(dates.size)
        dates.forEachIndexed { index, week ->
            val start = DateTimeUtils.convertDateStringWithToday(week.payPeriodFromDate, "yyyy-MM-dd", "MMM d, yyyy", TimeZoneId.DEFAULT, false)
            val end = DateTimeUtils.convertDateStringWithToday(week.payPeriodToDate, "yyyy-MM-dd", "MMM d, yyyy", TimeZoneId.DEFAULT, false)
            // Index 0 appends the current-week string after a space; every other index is just the
            // start and end joined by " - ".
            val label = if (index == 0) {
                "$start - $end ${StringsHelper.getString(R.string.payments_text_current)}"
            } else {
                "$start - $end"
            }
            labels.add(label)
        }
        return labels
    }

    // Negative amounts are shown in the error color.
    private fun getColor(value: String?): Int =
        if (value?.contains("-") == true) R.color.glass_theme_error_dark else R.color.white

    private fun buildHeader(title: String): HeadingItem = HeadingItem(title)

    private fun buildDetailRow(label: String, value: String?, color: Int): SellerCommonDetailsKeyValueItem =
        SellerCommonDetailsKeyValueItem(label, value, valueTextColor = color)

    /**
     * Builds the rows in a fixed order: account summary heading and rows, status badge, divider,
     * carry-over heading and rows, divider, activity heading and rows, divider, summary heading
     * and rows. Each value row is colored by getColor, where any value containing "-" takes the
     * error color and null or other values are white.
     */
    private fun getPaymentDetailsDataToShow(
        details: PaymentDetails,
        cycleDate: String,
        cycleStatus: String
    ): ArrayList<Any> {
        val items = ArrayList<Any>()
        items.add(buildHeader(StringsHelper.getString(R.string.payments_item_details_account_summary)))
        val processor = details.accountSummary
        // mapOf keeps insertion order, so rows appear as listed; if two labels resolved to the
        // same string, the later entry would replace the earlier one and one row would be lost.
        val accountFields = mapOf(
            StringsHelper.getString(R.string.payments_text_item_details_cycle_date)                      to cycleDate,
            StringsHelper.getString(R.string.payments_text_item_details_cycle_number)                    to processor?.settleCycle,
            StringsHelper.getString(R.string.payments_text_item_details_payment_processor_account_number) to processor?.paymentProcessor
        ).map { (label, value) -> buildDetailRow(label, value, getColor(value)) }
        items.addAll(accountFields)
        val payouts = processor?.paidToYou
        // Badge priority: a paid-to-you value containing "-" wins over the cycle status; for
        // example "-40.00" with OPEN_CYCLE shows the negative-balance badge in grey, not the
        // open-cycle badge.
        if (payouts != null && payouts.contains("-")) {
            badgeText = StringsHelper.getString(R.string.payments_text_negative_balance)
            badgeStyle = TagStyle.TERTIARY_GREY
        } else if (cycleStatus == "OPEN_CYCLE") {
            badgeText = StringsHelper.getString(R.string.payments_text_open_cycle)
            badgeStyle = TagStyle.TERTIARY_BLUE
        } else if (cycleStatus == "SETTLED_CYCLE") {
            badgeText = StringsHelper.getString(R.string.payments_text_settled)
            badgeStyle = TagStyle.TERTIARY_GREEN
        }
        // Always added, even when no branch matched and the badge keeps the earlier text and
        // style.
        items.add(KeyStatusItem(tagKey = StringsHelper.getString(R.string.payments_text_status), statusName = badgeText, statusTag = badgeStyle))
        items.add(DividerItem(0))
        items.add(buildHeader(StringsHelper.getString(R.string.payments_item_details_carry_over_balance_from_previous_cycle)))
        val carryOver = mapOf(
            StringsHelper.getString(R.string.payments_text_item_details_opening_balance) to processor?.openingBalance,
            StringsHelper.getString(R.string.payments_text_item_details_gross_reserve)   to processor?.grossReserves,
            StringsHelper.getString(R.string.payments_text_item_details_hold_amount)     to processor?.holdAmt
        ).map { (label, value) -> buildDetailRow(label, value, getColor(value)) }
        items.addAll(carryOver)
        items.add(DividerItem(0))
        items.add(buildHeader(StringsHelper.getString(R.string.payments_item_details_activity_this_pay_period)))
        // Apart from other activities, which comes from the account summary, each row reads
        // netPayable from its own aggregate; a null aggregate gives a null value and a white row.
        val activities = mapOf(
            StringsHelper.getString(R.string.payments_text_item_details_total_order_sale)            to details.saleAggregate?.netPayable,
            StringsHelper.getString(R.string.payments_text_item_details_total_order_refund)          to details.refundAggregate?.netPayable,
            StringsHelper.getString(R.string.payments_text_item_details_total_adjustment_amt)        to details.adjustmentAggregate?.netPayable,
            StringsHelper.getString(R.string.payments_text_item_details_total_wfs_adjustment_amt)           to details.wfsAggregate?.netPayable,
            StringsHelper.getString(R.string.payments_text_item_details_total_other_activities)      to processor?.otherActivities,
            StringsHelper.getString(R.string.payments_text_item_details_total_fdr_collection)        to details.wmscAggregate?.netPayable
        ).map { (label, value) -> buildDetailRow(label, value, getColor(value)) }
        items.addAll(activities)
        items.add(DividerItem(0))
        items.add(buildHeader(StringsHelper.getString(R.string.payments_text_item_details_summary)))
        // Same priority as the badge: the negative-payout case lists activity before closing
        // balance, the open-cycle case lists closing balance before payouts, and the settled case
        // lists payouts first. Any other status adds no rows, leaving the summary heading last
        // with nothing under it.
        val summaryItems = when {
            payouts != null && payouts.contains("-") -> mapOf(
                StringsHelper.getString(R.string.payments_text_item_details_pay_period_activity) to payouts,
                StringsHelper.getString(R.string.payments_text_item_details_closing_balance)      to processor?.closingBalance
            ).map { (label, value) -> buildDetailRow(label, value, getColor(value)) }
            cycleStatus == "OPEN_CYCLE" -> mapOf(
                StringsHelper.getString(R.string.payments_text_item_details_closing_balance_open_cycle) to processor?.closingBalance,
                StringsHelper.getString(R.string.payments_text_item_details_payouts)         to payouts
            ).map { (label, value) -> buildDetailRow(label, value, getColor(value)) }
            cycleStatus == "SETTLED_CYCLE" -> mapOf(
                StringsHelper.getString(R.string.payments_text_item_details_payouts)         to payouts,
                StringsHelper.getString(R.string.payments_text_item_details_closing_balance) to processor?.closingBalance
            ).map { (label, value) -> buildDetailRow(label, value, getColor(value)) }
            else -> emptyList()
        }
        items.addAll(summaryItems)
        return items
    }
}
