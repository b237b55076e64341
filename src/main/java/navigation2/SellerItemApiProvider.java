/*
 * Supplies a seller item navigation entry for an endpoint and heading.
 */
package navigation2;

import app.startup4.NavigationEntry;

public interface SellerItemApiProvider {

    NavigationEntry getSellerItemApi(String endpoint, String shortHeading);

}
