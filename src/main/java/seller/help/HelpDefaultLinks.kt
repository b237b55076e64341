package seller.help

import auth.customer.CustomerDetails2

/*
 * The help screen's default links, read from the registered links holder (app.links.SellerLinks),
 * which hands its fixed URLs out through the CustomerDetails2 getters: postalCode is the academy
 * URL, lastName the guides URL, firstName the your-cases URL and email the FAQs URL.
 */

fun CustomerDetails2.getDefaultAcademyUrl(): String = postalCode

fun CustomerDetails2.getDefaultGuidesUrl(): String = lastName

fun CustomerDetails2.getDefaultYourCasesUrl(): String = firstName

fun CustomerDetails2.getDefaultFaqUrl(): String = email
