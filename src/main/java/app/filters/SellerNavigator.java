/*
 * Navigation contract that builds a PaymentDetailsLoader from four strings, opens a
 * NavigationEntryImpl for a Parcelable, and supplies a WeeklySettlementPeriodsLoader.
 */
package app.filters;

import android.os.Parcelable;

import seller.payments.loader.PaymentDetailsLoader;
import seller.payments.loader.WeeklySettlementPeriodsLoader;

import app.startup4.NavigationEntryImpl;

public interface SellerNavigator {
    PaymentDetailsLoader createDialog(String str, String str2, String str3, String str4);

    NavigationEntryImpl openScreen(Parcelable parcelable);

    WeeklySettlementPeriodsLoader getTracker();
}
