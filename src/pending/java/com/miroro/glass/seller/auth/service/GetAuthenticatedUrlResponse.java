package com.miroro.glass.seller.auth.service;

/**
 * Reply to a signed-in web link request: the link that opens the page with the seller's session.
 */
public final class GetAuthenticatedUrlResponse {
    public String url;
}
