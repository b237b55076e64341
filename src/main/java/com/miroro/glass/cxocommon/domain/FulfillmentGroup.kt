/*
 * Models the fulfillment options of a checkout as a sealed family of Parcelable, Moshi-adaptable
 * data classes, one per kind of fulfillment. The subclasses share a group id, collapsed items,
 * item groups and checkoutable errors through open properties of the base. The base derives
 * quantity, price total, flag and error summaries lazily from those shared lists. Each subclass
 * works out its own allLineItems when it is constructed, either by flattening its item groups or
 * by walking nested SLA structures. Each subclass also hand-writes a Parcel format: writeToParcel
 * emits fields in a fixed order and its companion CREATOR reads them back in exactly that order,
 * so the two must always be edited together.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.AccBasketType
import cxo.fulfillment.AnnualEventPromiseType
import cxo.fulfillment.FulfillmentMode
import fulfillment.FulfillmentType
import cxo.fulfillment.I18nSubTitleType
import cxo.fulfillment.SlotIntent

/**
 * Model for information that is relevant to providing user a single, ideal option, for purchasing an item.
 */
sealed class FulfillmentGroup(
    open val groupId: String
) : Parcelable {
  /**
   * Open so each subclass can supply it as a constructor property; the summaries below read
   * whichever override the concrete class provides.
   */
  open val collapsedItems: List<LineItem> = emptyList()

  /**
   * The lazy summaries in this class read this list. They must stay lazy: an initializer in the
   * base class runs before the subclass constructor has assigned the overriding property, so an
   * eager read would see an unassigned field. Lazy also means each summary is computed once, on
   * first access, and none of them take part in the data classes' equals, hashCode or copy.
   */
  open val itemGroups: List<ItemGroup> = emptyList()

  /**
   * Source of checkoutError below; an empty list leaves that value null.
   */
  open val checkoutableErrors: List<CheckoutableError> = emptyList()

  /**
   * Abstract because subclasses build it differently. Some flatten itemGroups and drop duplicates;
   * the SLA-based delivery groups walk nested groups and keep duplicates.
   */
  abstract val allLineItems: List<LineItem>

  /**
   * Summation of merch quantity in a Fulfillment group
   */
  val fulfillmentQuantity: Int by lazy { itemGroups.sumBy { it.itemQuantity } }

  /**
   * Summation of item prices in a Fulfillment group
   */
  val totalItemPrice: Double by lazy { itemGroups.map { it.itemPriceDetails?.total?: 0.0 }.sum() }

  /**
   * True when at least one item group reports flags, and false for an empty itemGroups. For the
   * sums above, item groups with quantities 2 and 3 give a fulfillmentQuantity of 5. Item groups
   * with totals 3.5 and a missing price give a totalItemPrice of 3.5, because a missing
   * itemPriceDetails or total counts as 0.0.
   */
  val hasFlags: Boolean by lazy { itemGroups.any { it.hasFlags() } }

  /**
   * Only the first error's title is surfaced, and the value is null when the error list is empty.
   */
  val checkoutError: String? by lazy { checkoutableErrors.firstOrNull()?.title }

  /**
   * Moshi generates a JSON adapter for this class. Unlike the other groups it carries a
   * FulfillmentType, which the parcel format writes just after groupId and before the two modes.
   */
  @JsonClass(generateAdapter = true)
  /**
   * Superseded by [FcGroup], which has been extended to include sellers.
   */
  @Deprecated("FcGroup has been extended to include sellers. See [FcGroup]")
  data class LegacyGroup(
      override val groupId: String,
      val type: FulfillmentType = FulfillmentType.UNKNOWN,
      val defaultMode: FulfillmentMode = FulfillmentMode.COLLAPSED,
      val selectedMode: FulfillmentMode = defaultMode,
      override val collapsedItems: List<LineItem> = emptyList(),
      val startDate: String? = null,
      val endDate: String? = null,
      override val itemGroups: List<ItemGroup> = emptyList(),
      val checkoutable: Boolean? = false,
      override val checkoutableErrors: List<CheckoutableError> = emptyList(),
      val priceDetails: FulfillmentPriceDetails? = null,
      val hasFulfillmentCharges: Boolean? = null,
  ) : FulfillmentGroup(groupId) {

    /**
     * Flattens every item group's items and keeps the first occurrence of each equal item, so item
     * groups holding [A, B] and [B, C] give [A, B, C]. It is computed once at construction, from
     * the itemGroups passed in.
     */
    override val allLineItems: List<LineItem> = itemGroups.flatMap { it.items }.distinct()

    /**
     * Named CREATOR so the outer class exposes the static CREATOR field that Android looks up when
     * unparcelling. It must consume values in the same order writeToParcel produced them.
     */
    companion object CREATOR : Parcelable.Creator<LegacyGroup> {
      // Reads positionally into the constructor, so the argument order here is the field order of
      // the parcel. enumValueOf turns each written name back into a constant and throws
      // IllegalArgumentException if the name is not one. readString()!! throws if a null string
      // was read where a value is required.
      override fun createFromParcel(parcel: Parcel): LegacyGroup = with(parcel) {
        // Each list arrives as a count followed by that many elements, each decoded by its own
        // type's creator. Nullable Booleans arrive as a presence int, then a value int.
        LegacyGroup(
            readString()!!,
            enumValueOf(readString()!!),
            enumValueOf(readString()!!),
            enumValueOf(readString()!!),
            mutableListOf<LineItem>()
            .apply { repeat(readInt()) { add(LineItem.CREATOR.createFromParcel(parcel)) } },
            readString(),
            readString(),
            mutableListOf<ItemGroup>()
                .apply { repeat(readInt()) { add(ItemGroup.CREATOR.createFromParcel(parcel)) } },
            if (readInt() == 0) null else readInt() != 0,
            mutableListOf<CheckoutableError>()
                .apply { repeat(readInt()) { add(CheckoutableError.CREATOR.createFromParcel(parcel)) } },
            if (readInt() == 0) null else FulfillmentPriceDetails.createFromParcel(this),
            if (readInt() == 0) null else readInt() != 0,
        )
      }

      // Part of the Parcelable.Creator contract: returns an array of the requested size filled
      // with nulls.
      override fun newArray(size: Int): Array<LegacyGroup?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Zero reports that the parcelled form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes fields in the order the CREATOR reads them. The with(dest) expression body makes the
     * Parcel the receiver, so the bare writeInt and writeString calls write into dest.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(groupId)
      writeString(type.name)
      writeString(defaultMode.name)
      writeString(selectedMode.name)
      // The list is read once into a local, so the size written and the elements written come from
      // the same list.
      val collapsedItemsLocal = collapsedItems
      writeInt(collapsedItemsLocal.size)
      collapsedItemsLocal.forEach { it.writeToParcel(dest, flags) }
      // writeString accepts null and readString gives null back, so the optional dates need no
      // presence flag.
      writeString(startDate)
      writeString(endDate)
      val itemGroupsLocal = itemGroups
      writeInt(itemGroupsLocal.size)
      itemGroupsLocal.forEach { it.writeToParcel(dest, flags) }
      // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and false
      // writes 1 then 0. The elvis fallback runs only for null, because the run block returns Unit
      // rather than null.
      checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(checkoutableErrors.size)
      checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
      // Writes a presence marker of 1, then calls writeToParcel on the price details themselves,
      // writing into dest; a lone 0 means no price details.
      priceDetails?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      // Last field, so it is also the last value the CREATOR consumes.
      hasFulfillmentCharges?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
    }
  }


  /**
   * Delivery group whose line items live in nested SLA groups rather than in itemGroups. It also
   * carries shipping options, shipping strategies and several flags, which the parcel format
   * writes in constructor order.
   */
  @JsonClass(generateAdapter = true)
  data class FcGroup(
      override val groupId: String,
      val defaultMode: FulfillmentMode = FulfillmentMode.COLLAPSED,
      val selectedMode: FulfillmentMode = defaultMode,
      override val collapsedItems: List<LineItem> = emptyList(),
      val startDate: String? = null,
      val endDate: String? = null,
      override val itemGroups: List<ItemGroup> = emptyList(),
      val switchInfo: FulfillmentSwitchInfo? = null,
      val slaGroups: List<SlaGroup> = emptyList(),
      val shippingOptions: List<ShippingOptionsGroup> = emptyList(),
      val hasMadeShippingChanges: Boolean = false,
      val isUnscheduledDeliveryEligible: Boolean? = false,
      val checkoutable: Boolean? = false,
      override val checkoutableErrors: List<CheckoutableError> = emptyList(),
      val priceDetails: FulfillmentPriceDetails? = null,
      val hasFulfillmentCharges: Boolean? = null,
      val annualEventPromiseMessage: AnnualEventPromiseType? = null,
      val shippingStrategies: List<ShippingStrategy>? = null,
      val orderCutOffTime: String = "",
      val isSpecialEvent: Boolean? = false,
      val isWicEligible: Boolean = false,
      val fulfillmentSpeedOption: FulfillmentSpeedOption? = null,
  ) : FulfillmentGroup(groupId) {

    /**
     * Collects items by walking slaGroups, then each group's sellerGroups, then each seller
     * group's shipOptionGroups, appending every item list in turn. itemGroups is not consulted and
     * duplicates are kept, so an item held by two ship option groups appears twice.
     */
    override val allLineItems: ArrayList<LineItem> =
      arrayListOf<LineItem>().apply {
        // A sequence chains the two flattening steps lazily, and items are appended to the
        // receiver ArrayList as each ship option group is reached.
        slaGroups.asSequence()
          .flatMap { it.sellerGroups }
          .flatMap { slotOption ->
            slotOption.shipOptionGroups
          }
          .forEach {
            addAll(it.items)
          }
      }

    /**
     * Mirrors writeToParcel field for field. Named arguments make the mapping readable, but the
     * reads still happen top to bottom in the order the arguments are written.
     */
    companion object CREATOR : Parcelable.Creator<FcGroup> {
      override fun createFromParcel(parcel: Parcel): FcGroup = with(parcel) {

        // Local helper that reads a count, then builds a read-only list by decoding that many
        // LineItems.
        fun Parcel.readLineItemList(): List<LineItem> {
          return List(readInt()) { LineItem.CREATOR.createFromParcel(this) }
        }

        // The order in which arguments are evaluated is the parcel order. SlaGroup and
        // ShippingOptionsGroup are decoded through kotlinx.parcelize's parcelableCreator, which
        // looks up the Parcelable.Creator for each type.
        FcGroup(
            groupId = readString()!!,
            defaultMode = enumValueOf(readString()!!),
            selectedMode = enumValueOf(readString()!!),
            collapsedItems = readLineItemList(),
            startDate = readString(),
            endDate = readString(),
            itemGroups = mutableListOf<ItemGroup>().apply { repeat(readInt()) { add(ItemGroup.CREATOR.createFromParcel(parcel)) } },
            switchInfo = if (readInt() == 0) null else FulfillmentSwitchInfo.CREATOR.createFromParcel(this),
            slaGroups = List(readInt()) { parcelableCreator<SlaGroup>().createFromParcel(this) },
            shippingOptions = List(readInt()) { parcelableCreator<ShippingOptionsGroup>().createFromParcel(this) },
            hasMadeShippingChanges = readInt() != 0,
            isUnscheduledDeliveryEligible = if (readInt() == 0) null else readInt() != 0,
            checkoutable = if (readInt() == 0) null else readInt() != 0,
            checkoutableErrors = List(readInt()) { CheckoutableError.CREATOR.createFromParcel(this) },
            priceDetails = if (readInt() == 0) null else FulfillmentPriceDetails.createFromParcel(this),
            hasFulfillmentCharges = if (readInt() == 0) null else readInt() != 0,
            annualEventPromiseMessage = if (readInt() == 0) null else AnnualEventPromiseType.valueOf(readString()!!),
            shippingStrategies = if (readInt() == 0) null else List(readInt()) {
                // Reached only when the presence int was non-zero; the next int is the list size.
                // This keeps null and empty distinct: null was written as 0, an empty list as 1
                // then 0.
                ShippingStrategy.CREATOR.createFromParcel(this)
            },
            orderCutOffTime = readString()!!,
            isSpecialEvent = if (readInt() == 0) null else readInt() != 0,
            isWicEligible = readInt() != 0,
            fulfillmentSpeedOption = if (readInt() == 0) null else FulfillmentSpeedOption.CREATOR.createFromParcel(this),
        )
      }

      /**
       * Same nulls-filled array contract as every creator in this hierarchy.
       */
      override fun newArray(size: Int): Array<FcGroup?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Counterpart of createFromParcel above. Any field added to the constructor needs a write here
     * and a read at the same position there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(groupId)
      writeString(defaultMode.name)
      writeString(selectedMode.name)
      val collapsedItemsLocal = collapsedItems
      writeInt(collapsedItemsLocal.size)
      collapsedItemsLocal.forEach { it.writeToParcel(dest, flags) }
      writeString(startDate)
      writeString(endDate)
      val itemGroupsLocal = itemGroups
      writeInt(itemGroupsLocal.size)
      itemGroupsLocal.forEach { it.writeToParcel(dest, flags) }
      // Nested objects write 1 followed by their own data, or a lone 0 when absent.
      switchInfo?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      // SLA groups and shipping options follow switchInfo, each as a size followed by elements.
      writeInt(slaGroups.size)
      slaGroups.forEach { it.writeToParcel(dest, flags) }
      writeInt(shippingOptions.size)
      shippingOptions.forEach { it.writeToParcel(dest, flags) }
      // A non-null Boolean takes a single int, unlike the nullable flags that follow, which put a
      // presence int first.
      writeInt(if (hasMadeShippingChanges) 1 else 0)
      isUnscheduledDeliveryEligible?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(checkoutableErrors.size)
      checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
      priceDetails?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      hasFulfillmentCharges?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      // The enum is parcelled by its name, so valueOf on the reading side depends on the constant
      // keeping that name.
      annualEventPromiseMessage?.let {
        writeInt(1)
        writeString(it.name)
      } ?: writeInt(0)
      // Presence marker, then the list size, then each strategy written by its own writeToParcel.
      shippingStrategies?.let {
        writeInt(1)
        writeInt(it.size)
        it.forEach { strategy -> strategy.writeToParcel(dest, flags) }
      } ?: writeInt(0)
      // orderCutOffTime is non-null, so it is read back with readString()!!.
      writeString(orderCutOffTime)
      isSpecialEvent?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(if (isWicEligible) 1 else 0)
      // Last value of the FcGroup format, written as a presence marker plus the option's own data.
      fulfillmentSpeedOption?.let {
        writeInt(1)
        it.writeToParcel(dest, flags)
      } ?: writeInt(0)
    }
  }

  /**
   * Pickup-style group with an access point, reservation, available slots and pickup person. Its
   * parcel holds no start or end dates, and its CREATOR fills the constructor positionally.
   */
  @JsonClass(generateAdapter = true)
  data class ScGroup(
      override val groupId: String,
      val defaultMode: FulfillmentMode = FulfillmentMode.COLLAPSED,
      val selectedMode: FulfillmentMode = defaultMode,
      override val collapsedItems: List<LineItem> = emptyList(),
      override val itemGroups: List<ItemGroup> = emptyList(),
      val accessPoint: AccessPoint? = null,
      val reservation: Reservation? = null,
      val switchInfo: FulfillmentSwitchInfo? = null,
      val checkoutable: Boolean? = false,
      override val checkoutableErrors: List<CheckoutableError> = emptyList(),
      val priceDetails: FulfillmentPriceDetails? = null,
      val hasFulfillmentCharges: Boolean? = null,
      val pickupLocationCount: Int? = 1,
      val liquorBoxPickupInstructions: String? = null,
      val noReservationSubTitle: String? = null,
      val availableSlots: List<AvailableSlot> = emptyList(),
      val hasInHomeSlot: Boolean = false,
      val slotIntent: SlotIntent = SlotIntent.UNKNOWN,
      val i18nNoReservationSubTitle: I18nSubTitleType? = I18nSubTitleType.UNKNOWN,
      val pickupPerson: PickupPerson? = null,
      val isWicEligible: Boolean = false,
  ) : FulfillmentGroup(groupId) {

    /**
     * Same duplicate-dropping flattening of itemGroups as LegacyGroup, computed at construction.
     */
    override val allLineItems: List<LineItem> = itemGroups.flatMap { it.items }.distinct()

    companion object CREATOR : Parcelable.Creator<ScGroup> {
      // Each expression fills the next constructor parameter in turn. Reordering either the
      // parameters or the writes therefore shifts every later field.
      override fun createFromParcel(parcel: Parcel): ScGroup = with(parcel) {
        ScGroup(
            readString()!!,
            enumValueOf(readString()!!),
            enumValueOf(readString()!!),
            mutableListOf<LineItem>()
                .apply { repeat(readInt()) { add(LineItem.CREATOR.createFromParcel(parcel)) } },
            mutableListOf<ItemGroup>()
                .apply { repeat(readInt()) { add(ItemGroup.CREATOR.createFromParcel(parcel)) } },
            if (readInt() == 0) null else AccessPoint.CREATOR.createFromParcel(this),
            if (readInt() == 0) null else Reservation.CREATOR.createFromParcel(this),
            if (readInt() == 0) null else FulfillmentSwitchInfo.CREATOR.createFromParcel(this),
            if (readInt() == 0) null else readInt() != 0,
            mutableListOf<CheckoutableError>().apply {
              // Error count first, then each CheckoutableError.
              repeat(readInt()) { add(CheckoutableError.CREATOR.createFromParcel(parcel)) }
            },
            if (readInt() == 0) null else FulfillmentPriceDetails.createFromParcel(this),
            if (readInt() == 0) null else readInt() != 0,
            if (readInt() == 0) null else readInt(),
            readString(),
            readString(),
            mutableListOf<AvailableSlot>()
                .apply { repeat(readInt()) { add(AvailableSlot.createFromParcel(parcel)) } },
            readInt() != 0,
            SlotIntent.valueOf(readString()!!),
            if (readInt() == 0) null else I18nSubTitleType.valueOf(readString()!!),
            if (readInt() == 0) null else PickupPerson.CREATOR.createFromParcel(this),
            readInt() != 0 // isWicEligible
        )
      }

      override fun newArray(size: Int): Array<ScGroup?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes the ScGroup fields in constructor order, matching the positional reads in the
     * CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(groupId)
      writeString(defaultMode.name)
      writeString(selectedMode.name)
      val collapsedItemsLocal = collapsedItems
      writeInt(collapsedItemsLocal.size)
      collapsedItemsLocal.forEach { it.writeToParcel(dest, flags) }
      val itemGroupsLocal = itemGroups
      writeInt(itemGroupsLocal.size)
      itemGroupsLocal.forEach { it.writeToParcel(dest, flags) }
      accessPoint?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      reservation?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      switchInfo?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      // Same one-or-two-int scheme for nullable Booleans as the other groups.
      checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(checkoutableErrors.size)
      checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
      priceDetails?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      hasFulfillmentCharges?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      // A count of 0 is written as 1 then 0 and reads back as 0; only null writes a single 0. The
      // constructor default of 1 applies only when the constructor is called without a count,
      // never on unparcelling, because a value is always written.
      pickupLocationCount?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
      // Both subtitles are nullable strings written directly.
      writeString(liquorBoxPickupInstructions)
      writeString(noReservationSubTitle)
      val availableSlotsLocal = availableSlots
      writeInt(availableSlotsLocal.size)
      availableSlotsLocal.forEach { it.writeToParcel(dest, flags) }
      writeInt(if (hasInHomeSlot) 1 else 0)
      // Written without a presence marker because slotIntent cannot be null.
      writeString(slotIntent.name)
      // Inside run the enum is the receiver, so this.name is the constant's name, which the reader
      // passes to valueOf.
      i18nNoReservationSubTitle?.run {
        writeInt(1)
        writeString(this.name)
      } ?: writeInt(0)
      pickupPerson?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      // Final int, matching the last positional argument in createFromParcel.
      writeInt(if (isWicEligible) 1 else 0)
    }
  }

  /**
   * Combines pickup fields (access point, reservation) with delivery fields (shipping options, SLA
   * groups). Its allLineItems nevertheless comes from itemGroups alone.
   */
  @JsonClass(generateAdapter = true)
  data class Unscheduled(
      override val groupId: String,
      val defaultMode: FulfillmentMode = FulfillmentMode.COLLAPSED,
      val selectedMode: FulfillmentMode = defaultMode,
      override val collapsedItems: List<LineItem> = emptyList(),
      override val itemGroups: List<ItemGroup> = emptyList(),
      val startDate: String? = null,
      val endDate: String? = null,
      val accessPoint: AccessPoint? = null,
      val reservation: Reservation? = null,
      val switchInfo: FulfillmentSwitchInfo? = null,
      val checkoutable: Boolean? = false,
      val isSpecialEvent: Boolean? = false,
      override val checkoutableErrors: List<CheckoutableError> = emptyList(),
      val priceDetails: FulfillmentPriceDetails? = null,
      val hasFulfillmentCharges: Boolean? = null,
      val isWicEligible: Boolean = false,
      val hasMadeShippingChanges: Boolean = false,
      val shippingOptions: List<ShippingOptionsGroup> = listOf(),
      val slaGroups: List<SlaGroup> = listOf(),
  ) : FulfillmentGroup(groupId) {

    /**
     * Draws from itemGroups with duplicates removed; the slaGroups on this class are not walked
     * here, unlike in FcGroup.
     */
    override val allLineItems: List<LineItem> = itemGroups.flatMap { it.items }.distinct()

    companion object CREATOR : Parcelable.Creator<Unscheduled> {
      // Named arguments are read top to bottom in parcel order. isSpecialEvent follows
      // checkoutable and precedes the error list, the same place writeToParcel puts it.
      override fun createFromParcel(parcel: Parcel): Unscheduled = with(parcel) {
        Unscheduled(
            groupId = readString()!!,
            defaultMode = enumValueOf(readString()!!),
            selectedMode = enumValueOf(readString()!!),
            collapsedItems = mutableListOf<LineItem>().apply {
              repeat(readInt()) {
                add(LineItem.CREATOR.createFromParcel(parcel))
              }
            },
            itemGroups = mutableListOf<ItemGroup>().apply {
              repeat(readInt()) { add(ItemGroup.CREATOR.createFromParcel(parcel)) }
            },
            startDate = readString(),
            endDate = readString(),
            accessPoint = if (readInt() == 0) null else AccessPoint.CREATOR.createFromParcel(this),
            reservation = if (readInt() == 0) null else Reservation.CREATOR.createFromParcel(this),
            switchInfo = if (readInt() == 0) null else FulfillmentSwitchInfo.CREATOR.createFromParcel(this),
            checkoutable = if (readInt() == 0) null else readInt() != 0,
            isSpecialEvent = if (readInt() == 0) null else readInt() != 0,
            checkoutableErrors = mutableListOf<CheckoutableError>().apply {
              repeat(readInt()) { add(CheckoutableError.CREATOR.createFromParcel(parcel)) }
            },
            priceDetails = if (readInt() == 0) null else FulfillmentPriceDetails.createFromParcel(this),
            hasFulfillmentCharges = if (readInt() == 0) null else readInt() != 0,
            isWicEligible = (readInt() != 0), // isWicEligible
            hasMadeShippingChanges = (readInt() != 0),
            shippingOptions = mutableListOf<ShippingOptionsGroup>().apply {
              // Count first, then each ShippingOptionsGroup through its parcelize creator.
              repeat(readInt()) {
                add(parcelableCreator<ShippingOptionsGroup>().createFromParcel(parcel))
              }
            },
            slaGroups = mutableListOf<SlaGroup>().apply {
              repeat(readInt()) {
                add(parcelableCreator<SlaGroup>().createFromParcel(parcel))
              }
            }
        )
      }

      override fun newArray(size: Int): Array<Unscheduled?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes the Unscheduled fields in the order the CREATOR reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(groupId)
      writeString(defaultMode.name)
      writeString(selectedMode.name)
      val collapsedItemsLocal = collapsedItems
      writeInt(collapsedItemsLocal.size)
      collapsedItemsLocal.forEach { it.writeToParcel(dest, flags) }
      val itemGroupsLocal = itemGroups
      writeInt(itemGroupsLocal.size)
      itemGroupsLocal.forEach { it.writeToParcel(dest, flags) }
      writeString(startDate)
      writeString(endDate)
      accessPoint?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      reservation?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      switchInfo?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      // Sits directly after checkoutable; moving it on one side only would misalign every later
      // read.
      isSpecialEvent?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(checkoutableErrors.size)
      checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
      priceDetails?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      hasFulfillmentCharges?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(if (isWicEligible) 1 else 0)
      writeInt(if (hasMadeShippingChanges) 1 else 0)
      // Shipping options, then SLA groups, close the format, each as a size followed by elements.
      writeInt(shippingOptions.size)
      shippingOptions.forEach { it.writeToParcel(dest, flags) }
      writeInt(slaGroups.size)
      slaGroups.forEach { it.writeToParcel(dest, flags) }
    }
  }

  /**
   * Group tied to one seller: sellerId and sellerName are required, non-null strings.
   */
  @JsonClass(generateAdapter = true)
  data class MPGroup(
      override val groupId: String,
      val defaultMode: FulfillmentMode = FulfillmentMode.COLLAPSED,
      val selectedMode: FulfillmentMode = defaultMode,
      override val collapsedItems: List<LineItem> = emptyList(),
      override val itemGroups: List<ItemGroup> = emptyList(),
      val startDate: String? = null,
      val endDate: String? = null,
      val accessPoint: AccessPoint? = null,
      val reservation: Reservation? = null,
      val switchInfo: FulfillmentSwitchInfo? = null,
      val checkoutable: Boolean? = false,
      override val checkoutableErrors: List<CheckoutableError> = emptyList(),
      val priceDetails: FulfillmentPriceDetails? = null,
      val hasFulfillmentCharges: Boolean? = null,
      val sellerId: String,
      val sellerName: String,
      val isWicEligible: Boolean = false,
  ) : FulfillmentGroup(groupId) {

    override val allLineItems: List<LineItem> = itemGroups.flatMap { it.items }.distinct()

    companion object CREATOR : Parcelable.Creator<MPGroup> {
      // sellerId and sellerName are read with readString()!!, matching their non-null types. The
      // rest follows the pickup-style sequence of Unscheduled, without its special-event and
      // shipping fields.
      override fun createFromParcel(parcel: Parcel): MPGroup = with(parcel) {
        MPGroup(
            groupId = readString()!!,
            defaultMode = enumValueOf(readString()!!),
            selectedMode = enumValueOf(readString()!!),
            collapsedItems = mutableListOf<LineItem>().apply {
              repeat(readInt()) { add(LineItem.CREATOR.createFromParcel(parcel)) }
            },
            itemGroups = mutableListOf<ItemGroup>().apply {
              repeat(readInt()) { add(ItemGroup.CREATOR.createFromParcel(parcel)) }
            },
            startDate = readString(),
            endDate = readString(),
            accessPoint = if (readInt() == 0) null else AccessPoint.CREATOR.createFromParcel(this),
            reservation = if (readInt() == 0) null else Reservation.CREATOR.createFromParcel(this),
            switchInfo = if (readInt() == 0) null else FulfillmentSwitchInfo.CREATOR.createFromParcel(this),
            checkoutable = if (readInt() == 0) null else readInt() != 0,
            checkoutableErrors = mutableListOf<CheckoutableError>().apply {
              repeat(readInt()) { add(CheckoutableError.CREATOR.createFromParcel(parcel)) }
            },
            priceDetails = if (readInt() == 0) null else FulfillmentPriceDetails.createFromParcel(this),
            hasFulfillmentCharges = if (readInt() == 0) null else readInt() != 0,
            sellerId = readString()!!,
            sellerName = readString()!!,
            isWicEligible = readInt() != 0, // isWicEligible
        )
      }

      override fun newArray(size: Int): Array<MPGroup?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes the MPGroup fields in the order the CREATOR reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(groupId)
      writeString(defaultMode.name)
      writeString(selectedMode.name)
      val collapsedItemsLocal = collapsedItems
      writeInt(collapsedItemsLocal.size)
      collapsedItemsLocal.forEach { it.writeToParcel(dest, flags) }
      val itemGroupsLocal = itemGroups
      writeInt(itemGroupsLocal.size)
      itemGroupsLocal.forEach { it.writeToParcel(dest, flags) }
      writeString(startDate)
      writeString(endDate)
      accessPoint?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      reservation?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      switchInfo?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(checkoutableErrors.size)
      checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
      priceDetails?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      hasFulfillmentCharges?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      // Seller fields come after the charges flag and before isWicEligible.
      writeString(sellerId)
      writeString(sellerName)
      writeInt(if (isWicEligible) 1 else 0)
    }
  }


  /**
   * Seller delivery group whose sellerId is optional. Like FcGroup, its line items come from
   * nested SLA groups.
   */
  @JsonClass(generateAdapter = true)
  data class MpDeliveryGroup(
      override val groupId: String,
      val defaultMode: FulfillmentMode = FulfillmentMode.COLLAPSED,
      val selectedMode: FulfillmentMode = defaultMode,
      override val collapsedItems: List<LineItem> = emptyList(),
      val startDate: String? = null,
      val endDate: String? = null,
      override val itemGroups: List<ItemGroup> = emptyList(),
      val switchInfo: FulfillmentSwitchInfo? = null,
      val slaGroups: List<SlaGroup> = emptyList(),
      val checkoutable: Boolean? = false,
      override val checkoutableErrors: List<CheckoutableError> = emptyList(),
      val priceDetails: FulfillmentPriceDetails? = null,
      val accessPoint: AccessPoint? = null,
      val reservation: Reservation? = null,
      val sellerId: String? = null,
  ) : FulfillmentGroup(groupId) {

    /**
     * Walks slaGroups through seller groups and ship option groups as FcGroup does, keeping
     * duplicates.
     */
    override val allLineItems: ArrayList<LineItem> =
      arrayListOf<LineItem>().apply {
        slaGroups.asSequence()
          .flatMap { it.sellerGroups }
          .flatMap { slotOption ->
            slotOption.shipOptionGroups
          }
          .forEach {
            addAll(it.items)
          }
      }

    companion object CREATOR : Parcelable.Creator<MpDeliveryGroup> {
      /**
       * Uses the same nested list helper as FcGroup. This format has no hasFulfillmentCharges or
       * isWicEligible and ends with sellerId.
       */
      override fun createFromParcel(parcel: Parcel): MpDeliveryGroup = with(parcel) {

        fun Parcel.readLineItemList(): List<LineItem> {
          return List(readInt()) { LineItem.CREATOR.createFromParcel(this) }
        }

        MpDeliveryGroup(
            groupId = readString()!!,
            defaultMode = enumValueOf(readString()!!),
            selectedMode = enumValueOf(readString()!!),
            collapsedItems = readLineItemList(),
            startDate = readString(),
            endDate = readString(),
            itemGroups = mutableListOf<ItemGroup>().apply { repeat(readInt()) { add(ItemGroup.CREATOR.createFromParcel(parcel)) } },
            switchInfo = if (readInt() == 0) null else FulfillmentSwitchInfo.CREATOR.createFromParcel(this),
            slaGroups = List(readInt()) { parcelableCreator<SlaGroup>().createFromParcel(this) },
            checkoutable = if (readInt() == 0) null else readInt() != 0,
            checkoutableErrors = List(readInt()) { CheckoutableError.CREATOR.createFromParcel(this) },
            priceDetails = if (readInt() == 0) null else FulfillmentPriceDetails.createFromParcel(this),
            accessPoint = if (readInt() == 0) null else AccessPoint.CREATOR.createFromParcel(this),
            reservation = if (readInt() == 0) null else Reservation.CREATOR.createFromParcel(this),
            sellerId = readString(),
        )
      }

      override fun newArray(size: Int): Array<MpDeliveryGroup?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes the MpDeliveryGroup fields in the order the CREATOR reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(groupId)
      writeString(defaultMode.name)
      writeString(selectedMode.name)
      val collapsedItemsLocal = collapsedItems
      writeInt(collapsedItemsLocal.size)
      collapsedItemsLocal.forEach { it.writeToParcel(dest, flags) }
      writeString(startDate)
      writeString(endDate)
      val itemGroupsLocal = itemGroups
      writeInt(itemGroupsLocal.size)
      itemGroupsLocal.forEach { it.writeToParcel(dest, flags) }
      switchInfo?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      writeInt(slaGroups.size)
      slaGroups.forEach { it.writeToParcel(dest, flags) }
      checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(checkoutableErrors.size)
      checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
      priceDetails?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      // Access point and reservation come after price details here, later than in the pickup-style
      // groups.
      accessPoint?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      reservation?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      // The nullable sellerId is written directly, and readString returns null for it when none
      // was written.
      writeString(sellerId)
    }
  }

  /**
   * Smallest format here: id, modes, collapsed items, item groups, checkoutable, errors, price
   * details and isWicEligible.
   */
  @JsonClass(generateAdapter = true)
  data class DigitalDeliveryGroup(
      override val groupId: String,
      val defaultMode: FulfillmentMode = FulfillmentMode.COLLAPSED,
      val selectedMode: FulfillmentMode = defaultMode,
      override val collapsedItems: List<LineItem> = emptyList(),
      override val itemGroups: List<ItemGroup> = emptyList(),
      val checkoutable: Boolean? = false,
      override val checkoutableErrors: List<CheckoutableError> = emptyList(),
      val priceDetails: FulfillmentPriceDetails? = null,
      val isWicEligible: Boolean = false,
  ) : FulfillmentGroup(groupId) {

    /**
     * Duplicate-dropping flattening of itemGroups, computed once at construction.
     */
    override val allLineItems: List<LineItem> = itemGroups.flatMap { it.items }.distinct()

    companion object CREATOR : Parcelable.Creator<DigitalDeliveryGroup> {
      // Reads no dates, access point or reservation, matching writeToParcel.
      override fun createFromParcel(parcel: Parcel): DigitalDeliveryGroup = with(parcel) {

        fun Parcel.readLineItemList(): List<LineItem> {
          return List(readInt()) { LineItem.CREATOR.createFromParcel(this) }
        }

        DigitalDeliveryGroup(
            groupId = readString()!!,
            defaultMode = enumValueOf(readString()!!),
            selectedMode = enumValueOf(readString()!!),
            collapsedItems = readLineItemList(),
            itemGroups = mutableListOf<ItemGroup>().apply { repeat(readInt()) { add(ItemGroup.CREATOR.createFromParcel(parcel)) } },
            checkoutable = if (readInt() == 0) null else readInt() != 0,
            checkoutableErrors = List(readInt()) { CheckoutableError.CREATOR.createFromParcel(this) },
            priceDetails = if (readInt() == 0) null else FulfillmentPriceDetails.createFromParcel(this),
            isWicEligible = readInt() != 0, // isWicEligible
        )
      }

      override fun newArray(size: Int): Array<DigitalDeliveryGroup?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes the DigitalDeliveryGroup fields in the order the CREATOR reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(groupId)
      writeString(defaultMode.name)
      writeString(selectedMode.name)
      val collapsedItemsLocal = collapsedItems
      writeInt(collapsedItemsLocal.size)
      collapsedItemsLocal.forEach { it.writeToParcel(dest, flags) }
      val itemGroupsLocal = itemGroups
      writeInt(itemGroupsLocal.size)
      itemGroupsLocal.forEach { it.writeToParcel(dest, flags) }
      checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(checkoutableErrors.size)
      checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
      priceDetails?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      writeInt(if (isWicEligible) 1 else 0)
    }
  }

  /**
   * The constructor lists checkoutable first and groupId fourth, and the parcel follows this
   * parameter order rather than the groupId-first order of the other groups.
   */
  @JsonClass(generateAdapter = true)
  data class ApplianceDeliveryGroup(
      val checkoutable: Boolean? = false,
      override val checkoutableErrors: List<CheckoutableError> = emptyList(),
      override val collapsedItems: List<LineItem> = emptyList(),
      override val groupId: String,
      override val itemGroups: List<ItemGroup> = emptyList(),
      val priceDetails: FulfillmentPriceDetails? = null,
      val serviceSlaGroups: List<ServiceSlaGroup> = emptyList(),
  ) : FulfillmentGroup(groupId) {

    /**
     * Items come from serviceSlaGroups and their sellerGroups directly, one level shallower than
     * the SLA walk in FcGroup; duplicates are kept.
     */
    override val allLineItems: ArrayList<LineItem> =
      arrayListOf<LineItem>().apply {
        serviceSlaGroups.asSequence()
          .flatMap { it.sellerGroups }
          .forEach {
            addAll(it.items)
          }
      }

    companion object CREATOR : Parcelable.Creator<ApplianceDeliveryGroup> {
      /**
       * parcel.run makes the Parcel the receiver for the named-argument reads. They run top to
       * bottom: checkoutable, errors, collapsed items, groupId, item groups, price details, then
       * service SLA groups. There are no modes, so no enum is read.
       */
      override fun createFromParcel(parcel: Parcel): ApplianceDeliveryGroup {
        return parcel.run {
            ApplianceDeliveryGroup(
                checkoutable = if (readInt() == 0) null else readInt() != 0,
                checkoutableErrors = List(readInt()) {
                    CheckoutableError.CREATOR.createFromParcel(this)
                },
                collapsedItems = List(readInt()) {
                    LineItem.CREATOR.createFromParcel(this)
                },
                groupId = readString()!!,
                itemGroups = List(readInt()) {
                    ItemGroup.CREATOR.createFromParcel(this)
                },
                priceDetails = readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        FulfillmentPriceDetails.createFromParcel(this)
                    }
                },
                serviceSlaGroups = List(readInt()) {
                    ServiceSlaGroup.createFromParcel(this)
                },
            )
        }
      }

      override fun newArray(size: Int): Array<ApplianceDeliveryGroup?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Block body rather than an expression body, with the same with(dest) receiver for the writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
            writeInt(checkoutableErrors.size)
            checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
            // These locals shadow the properties of the same name, so each size and its elements
            // come from one read of the property.
            val collapsedItems = collapsedItems
            writeInt(collapsedItems.size)
            collapsedItems.forEach { it.writeToParcel(dest, flags) }
            writeString(groupId)
            val itemGroups = itemGroups
            writeInt(itemGroups.size)
            itemGroups.forEach { it.writeToParcel(dest, flags) }
            val priceDetails = priceDetails
            priceDetails?.run {
                writeInt(1)
                writeToParcel(dest, flags)
            } ?: writeInt(0)
            val serviceSlaGroups = serviceSlaGroups
            writeInt(serviceSlaGroups.size)
            serviceSlaGroups.forEach { it.writeToParcel(dest, flags) }
        }
    }
  }

  /**
   * Auto care group that adds a basket type, a list of ACCFulfillmentGroup entries and a
   * showACCScheduling flag to the pickup-style fields.
   */
  @JsonClass(generateAdapter = true)
  data class AutoCareCenter(
    override val groupId: String,
    val defaultMode: FulfillmentMode = FulfillmentMode.COLLAPSED,
    val selectedMode: FulfillmentMode = defaultMode,
    override val collapsedItems: List<LineItem> = emptyList(),
    override val itemGroups: List<ItemGroup> = emptyList(),
    val startDate: String? = null,
    val endDate: String? = null,
    val accessPoint: AccessPoint? = null,
    val reservation: Reservation? = null,
    val hasFulfillmentCharges: Boolean? = null,
    val accBasketType: AccBasketType = AccBasketType.UNKNOWN,
    val accFulfillmentGroup: List<ACCFulfillmentGroup> = emptyList(),
    val switchInfo: FulfillmentSwitchInfo? = null,
    val checkoutable: Boolean? = false,
    override val checkoutableErrors: List<CheckoutableError> = emptyList(),
    val priceDetails: FulfillmentPriceDetails? = null,
    val isWicEligible: Boolean = false,
    val showACCScheduling: Boolean = false
  ) : FulfillmentGroup(groupId) {

    override val allLineItems: List<LineItem> = itemGroups.flatMap { it.items }.distinct()

    companion object CREATOR : Parcelable.Creator<AutoCareCenter> {
      override fun createFromParcel(parcel: Parcel): AutoCareCenter = with(parcel) {
        // Modes are read with FulfillmentMode.valueOf, which throws on an unknown name just as
        // enumValueOf does. hasFulfillmentCharges comes right after reservation, earlier than in
        // the other groups, matching writeToParcel.
        AutoCareCenter(
          groupId = readString()!!,
          defaultMode = FulfillmentMode.valueOf(readString()!!),
          selectedMode = FulfillmentMode.valueOf(readString()!!),
          collapsedItems = List(readInt()) { LineItem.CREATOR.createFromParcel(this) },
          itemGroups = List(readInt()) { ItemGroup.CREATOR.createFromParcel(this) },
          startDate = readString(),
          endDate = readString(),
          accessPoint = if (readInt() == 0) null else AccessPoint.CREATOR.createFromParcel(this),
          reservation = if (readInt() == 0) null else Reservation.CREATOR.createFromParcel(this),
          hasFulfillmentCharges = if (readInt() == 0) null else readInt() != 0,
          accBasketType = AccBasketType.valueOf(readString()!!),
          accFulfillmentGroup = List(readInt()) { ACCFulfillmentGroup.CREATOR.createFromParcel(this) },
          switchInfo = if (readInt() == 0) null else FulfillmentSwitchInfo.CREATOR.createFromParcel(this),
          checkoutable = if (readInt() == 0) null else readInt() != 0,
          checkoutableErrors = List(readInt()) { CheckoutableError.CREATOR.createFromParcel(this) },
          priceDetails = if (readInt() == 0) null else FulfillmentPriceDetails.createFromParcel(this),
          isWicEligible = readInt() != 0, // isWicEligible
          showACCScheduling = readInt() != 0, // showACCScheduling
        )
      }

      override fun newArray(size: Int): Array<AutoCareCenter?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes the AutoCareCenter fields in the order the CREATOR reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(groupId)
      writeString(defaultMode.name)
      writeString(selectedMode.name)
      val collapsedItemsLocal = collapsedItems
      writeInt(collapsedItemsLocal.size)
      collapsedItemsLocal.forEach { it.writeToParcel(dest, flags) }
      val itemGroupsLocal = itemGroups
      writeInt(itemGroupsLocal.size)
      itemGroupsLocal.forEach { it.writeToParcel(dest, flags) }
      writeString(startDate)
      writeString(endDate)
      accessPoint?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      reservation?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      // The charges flag, the basket type name and the ACC list sit between reservation and
      // switchInfo.
      hasFulfillmentCharges?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeString(accBasketType.name)
      writeInt(accFulfillmentGroup.size)
      accFulfillmentGroup.forEach { it.writeToParcel(dest, flags) }
      switchInfo?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      checkoutable?.run { writeInt(1); if (this) writeInt(1) else writeInt(0) } ?: writeInt(0)
      writeInt(checkoutableErrors.size)
      checkoutableErrors.forEach { it.writeToParcel(dest, flags) }
      priceDetails?.run {
        writeInt(1)
        writeToParcel(dest, flags)
      } ?: writeInt(0)
      writeInt(if (isWicEligible) 1 else 0)
      // Final int, read back by the last argument of createFromParcel.
      writeInt(if (showACCScheduling) 1 else 0)
    }
  }
}
