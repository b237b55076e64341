package seller.filter.uri;

import android.net.Uri;

import java.util.ArrayList;

import deeplink.DeepLink;

/**
 * A deep link into the item list that carries filter input; the subclass reads each value from the
 * link, with an empty value for a filter the link leaves out.
 */
public abstract class DorleRelInput extends DeepLink {
   public DorleRelInput(Uri uri) {
      super(uri);
   }

   /** The item to add, if the link asks for one. */
   public abstract String getAdd();

   public abstract ArrayList<String> getFulfillmentTypes();

   public abstract String getInventory();

   public abstract String getId();

   public abstract String getPriceMax();

   public abstract String getPriceMin();

   /** The top filter to select. */
   public abstract String getQuickFilter();

   public abstract String getSku();
}
