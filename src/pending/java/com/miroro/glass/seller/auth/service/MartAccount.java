package com.miroro.glass.seller.auth.service;

/**
 * One marketplace account of the seller as the sign-in service sends it, inside the validate and
 * partner-switch replies. The requests turn it into the app's MartAccounts model.
 */
public final class MartAccount {
    public Object upaId;
    public String orgId;
    public String name;
    public String type;
    public String market;
    public String status;
    public String modifiedDate;
    public AccountInfo accountInfo;
    public String goLiveDate;
    public boolean active;
    public boolean primary;
}
