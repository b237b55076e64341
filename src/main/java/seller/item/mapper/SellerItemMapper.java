/*
 * Turns a seller item list query response into the list screen's response. For each line item it
 * copies the fields across, formats the modified timestamp as a date in UTC, maps the offer
 * lifecycle status to a display word, and gives the item a new random id. The payload's total
 * record count is passed through unchanged.
 */
package seller.item.mapper;

import com.miroro.glass.seller.item.service.Payload;
import com.miroro.glass.seller.item.service.SellerItem;
import com.miroro.glass.seller.item.service.SellerItemListQueryResponse;
import com.miroro.glass.seller.item.ui.itemList.model.SellerListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.seller.util.DateTimeUtils;
import app.seller.util.TimeZoneId;

public final class SellerItemMapper {

  /**
   * The response, its payload and the line-item list are all dereferenced without null checks, so
   * each one must be non-null.
   */
  public static SellerListResponse toSellerListResponse(SellerItemListQueryResponse response) {
    Payload payload = response.getPayload();
    List<SellerItem> lineItems = payload.getLineItems();
    Iterable items = (Iterable) lineItems;

    // The list is presized to the item count; collectionSizeOrDefault falls back to 10 only for an
    // Iterable that is not a Collection.
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

    for (Object element : items) {
      SellerItem lineItem = (SellerItem) element;
      String itemId = lineItem.getItemId();
      // The pattern gives text such as "Mar 05, 2024", computed in the UTC zone rather than the
      // device zone.
      String modifiedDate = DateTimeUtils.formatTimestamp(
        lineItem.getModifiedDtm(), "MMM dd, yyyy", true, TimeZoneId.UTC);

      String formatted = null;

      String status = lineItem.getOfferLifeCycleStatus();
      if (status != null) {
        // The switch compares hash codes first and then calls equals to rule out collisions. For
        // example, "RETIRED" yields "Retired", while an unknown value such as "PENDING", or a null
        // status, leaves formatted null.
        switch (status.hashCode()) {
          case -933681182:
            if (status.equals("ARCHIVED")) {
              formatted = "Archived";
              break;
            }
            break;
          case 1816100745:
            if (status.equals("RETIRED")) {
              formatted = "Retired";
              break;
            }
            break;
          case 1925346054:
            if (status.equals("ACTIVE")) {
              formatted = "Active";
            }
        }
      }

      List<String> multiboxComponents = lineItem.getMultiboxComponents();
      Map<String, String> statusChangeDesc = lineItem.getStatusChangeDesc();

      // A fresh random UUID string is made on every mapping, so mapping the same response twice
      // gives different ids. The last five constructor arguments are always null.
      com.miroro.glass.seller.item.model.SellerItem listItem = new com.miroro.glass.seller.item.model.SellerItem(
              itemId,
              lineItem.getImage(),
              lineItem.getProductName(),
              lineItem.getProductBrand(),
              lineItem.getPrice(),
            lineItem.getBuyBoxPrice(),
              lineItem.getSkuNumber(),
              lineItem.getStatus(),
            lineItem.getInventoryCount(),
              formatted,
              modifiedDate,
              lineItem.getGtin(),
            lineItem.getUpc(),
              lineItem.getCondition(),
              lineItem.getOfferCount(),
              lineItem.getWfsEligible(),
              lineItem.getWfsEnabled(),
              multiboxComponents,
              statusChangeDesc,
              java.util.UUID.randomUUID().toString(),
              null, null, null, null, null);
      destination.add(listItem);
    }

    // The total comes from the payload, not from the list, so it can be larger than the page of
    // items returned.
    return new SellerListResponse(
      (List<com.miroro.glass.seller.item.model.SellerItem>) destination,
      payload.getTotalRecords());
  }

}
