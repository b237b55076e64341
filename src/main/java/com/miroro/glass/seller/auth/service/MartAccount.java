package com.miroro.glass.seller.auth.service;

import com.squareup.moshi.Json;

/**
 * One marketplace account of the seller as the sign-in service sends it, inside the validate and
 * partner-switch replies. The requests turn it into the app's MartAccounts model, passing these
 * fields in order; each field reads the answer's key that MartAccounts gives the value at its
 * place (the account's display name, partner id, store front, role and seller flags).
 */
public final class MartAccount {
    public Object upaId;
    public String orgId;
    @Json(name = "displayName") public String name;
    @Json(name = "partnerId") public String type;
    public String market;
    @Json(name = "storeFrontId") public String status;
    @Json(name = "role") public String modifiedDate;
    public AccountInfo accountInfo;
    public String goLiveDate;
    @Json(name = "internationalSeller") public boolean active;
    @Json(name = "isWFSSeller") public boolean primary;
}
