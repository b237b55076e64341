/*
 * Declares a store for seller access data and status, with calls to set, clear and refresh it and
 * to report loading and access state.
 */
package seller.access;

import com.miroro.glass.seller.access.model.SellerAccessData;

import message.AccessMessageInfo;

public interface SellerAccessStore {
    boolean hasAccess();

    AccessMessageInfo getAccessMessageInfo();

    void clearAccess();

    void setAccessData(SellerAccessData sellerAccessResponse);

    void setAccessStatus(int i);

    SellerAccessData getAccessData();

    void refreshAccess();

    boolean isAccessLoading();
}
