package com.miroro.glass.seller.auth.service;

import com.squareup.moshi.Json;

/**
 * Verification details of one marketplace account in the sign-in service's replies, read under
 * the keys of MartAccountInfo, which the requests build from these fields in order.
 */
public final class AccountInfo {
    public String status;
    public String modifiedDate;
    @Json(name = "eligibleForReactivation") public boolean verified;
}
