/*
 * Platform API for seller data; refresh and saveSelection take a Continuation and return Object,
 * the form suspend functions have when called from Java.
 */
package app.ui.service;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.module3.PlatformApi;

public interface SellerDataService extends PlatformApi {
    Unit dismissMessage(String messageId);

    Object refresh(Continuation<? super Unit> continuation);

    Object saveSelection(String selection, Continuation<? super Unit> continuation);
}
