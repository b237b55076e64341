package com.miroro.glass.seller.auth.service;

/**
 * Verification details of one marketplace account in the sign-in service's replies.
 */
public final class AccountInfo {
    public String status;
    public String modifiedDate;
    public boolean verified;
}
