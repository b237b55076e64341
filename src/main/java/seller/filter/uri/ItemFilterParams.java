/*
 * Reads item filter values from a Uri's query parameters to fulfil the DorleRelInput contract.
 * Each getter reads one fixed key from the uri field inherited from the parent. When the key is
 * absent, the getter substitutes an empty string, so callers never receive null.
 * getFulfillmentTypes also splits its value on commas.
 */
package seller.filter.uri;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ItemFilterParams extends DorleRelInput {
   @Override
   public final String getAdd() {
      String add = this.uri.getQueryParameter("add");
      if (add == null) {
         add = "";
      }

      return add;
   }

   @Override
   public final ArrayList<String> getFulfillmentTypes() {
      String fulfillmentType = this.uri.getQueryParameter("fulfillmenttype");
      if (fulfillmentType == null) {
         fulfillmentType = "";
      }

      ArrayList<String> fulfillmentTypes = new ArrayList<>();
      // Splitting keeps empty pieces, so a missing parameter yields a one-element list holding ""
      // and "a,,b" yields three entries; the limit of 0 means no cap on the count.
      for (String type : StringsKt.split(fulfillmentType, new String[]{","}, false, 0)) {
         fulfillmentTypes.add(type);
      }

      return fulfillmentTypes;
   }

   @Override
   public final String getInventory() {
      String inventory = this.uri.getQueryParameter("inventory");
      if (inventory == null) {
         inventory = "";
      }

      return inventory;
   }

   @Override
   public final String getId() {
      String id = this.uri.getQueryParameter("id");
      if (id == null) {
         id = "";
      }

      return id;
   }

   @Override
   public final String getPriceMax() {
      // The price bounds come from the short keys pmax and pmin and are returned as raw text, not
      // parsed into numbers.
      String priceMax = this.uri.getQueryParameter("pmax");
      if (priceMax == null) {
         priceMax = "";
      }

      return priceMax;
   }

   @Override
   public final String getPriceMin() {
      String priceMin = this.uri.getQueryParameter("pmin");
      if (priceMin == null) {
         priceMin = "";
      }

      return priceMin;
   }

   @Override
   public final String getQuickFilter() {
      String quickFilter = this.uri.getQueryParameter("quickfilter");
      if (quickFilter == null) {
         quickFilter = "";
      }

      return quickFilter;
   }

   @Override
   public final String getSku() {
      String sku = this.uri.getQueryParameter("sku");
      if (sku == null) {
         sku = "";
      }

      return sku;
   }

   public ItemFilterParams(Uri uri) {
      super(uri);
   }
}
