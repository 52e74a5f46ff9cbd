/*
 * Checks the "check" flag in the "payment" preferences against the billing callbacks of all three
 * screens. It checks that the app starts with the flag true and that the buy buttons change
 * nothing with no store. It checks that a purchase in state 0, or an already-owned item, clears
 * the flag, and that on the table this also restarts it without the banner. Pending, cancelled or
 * failed results must leave the flag set.
 */
package com.ValneLia.PeriodicTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ValneLia.PeriodicTable.Model.ElementModel;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class StopAdsTest extends AppHarness {

    /**
     * A billing result with only its response code set.
     */
    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    /** A "stop.ads" purchase in the given Play purchase state (0 purchased, 4 pending). */
    private static List<Purchase> stopAds(int state) throws Exception {
        // Builds a Purchase from its JSON and signature. Only the product id, state and token are
        // filled in.
        return Collections.singletonList(new Purchase("{\"productId\":\"stop.ads\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\"}", "signature"));
    }

    private static boolean paysForAds() {
        // Reads with the same default true the screens use, so no stored value counts as paying
        // for ads.
        return prefs("payment").getBoolean("check", true);
    }

    @Test
    public void appStartsUnpaidAndTheBuyButtonsChargeNothingWithoutAStore() {
        MainActivity main = start(MainActivity.class);
        // Presses the buy button on each of the three screens in turn.
        main.findViewById(R.id.StopAds).performClick();
        ElementsList list = start(ElementsList.class);
        list.findViewById(R.id.StopAds).performClick();
        ElementDeatils details = start(ElementDeatils.class, new Intent().putExtra("element", new ElementModel()));
        details.findViewById(R.id.fab).performClick();
        // Gives any billing callbacks a chance to run before checking.
        idle();
        assertTrue(paysForAds());
        // The table started no other screen.
        assertNull(next(main));
    }

    @Test
    public void purchaseOnTheTableStopsItsBanner() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Calls the billing listener directly with a completed purchase.
        main.onPurchasesUpdated(result(BillingResponseCode.OK), stopAds(0));
        assertFalse(paysForAds());
        // The table finishes after the purchase, and follow checks that it started a new
        // MainActivity.
        assertTrue(main.isFinishing());
        MainActivity restarted = follow(main, MainActivity.class);
        // The restarted table reads the cleared flag and hides its banner.
        assertEquals(View.GONE, restarted.findViewById(R.id.adViewbanner1).getVisibility());
    }

    @Test
    public void itemAlreadyOwnedInTheListStopsAds() {
        ElementsList list = start(ElementsList.class);
        // An already-owned result clears the flag even with no purchase list.
        list.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertFalse(paysForAds());
    }

    @Test
    public void pendingOrFailedPurchaseOnDetailsKeepsAdsUntilPurchased() throws Exception {
        ElementDeatils details = start(ElementDeatils.class, new Intent().putExtra("element", new ElementModel()));
        // Pending, cancelled and error results in turn. None of them may clear the flag.
        details.onPurchasesUpdated(result(BillingResponseCode.OK), stopAds(4));
        details.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        details.onPurchasesUpdated(result(BillingResponseCode.ERROR), null);
        assertTrue(paysForAds());
        // Only the same product in the purchased state clears it.
        details.onPurchasesUpdated(result(BillingResponseCode.OK), stopAds(0));
        assertFalse(paysForAds());
    }
}
