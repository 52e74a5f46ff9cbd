/*
 * Shows four enquiry choices. Each tap goes through chooseType, which saves the type and opens
 * Enquiry_message on top of this screen, so Back returns here. A banner ad is requested only while
 * the "check" flag in the "payment" preferences is true. Its container is hidden first and shown
 * only once an ad has loaded.
 */
package com.ValneLia.PeriodicTable.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ValneLia.PeriodicTable.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lets the user pick a support enquiry type. The pick is stored under "Supportkey" in the
 * "Support" preferences as 1 the app, 2 a payment, 3 something else or 4 ads still shown after
 * buying "stop ads", and then Enquiry_message is opened. Types 2 and 4 are about a purchase, so
 * Enquiry_message asks those for an order.
 */
public class Support_Enquiry extends Activity {

    LinearLayout appLayout, paymentLayout, otherLayout, adsLayout;
    int intentNo;
    SharedPreferences supportEnquiry;
    SharedPreferences sharedPreferencesStopAd;
    /**
     * Boxed Boolean read from the "payment" preferences. True means ads are shown.
     */
    Boolean check;
    LinearLayout linearads3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_enquiry);

        appLayout = findViewById(R.id.AppLayout);
        paymentLayout = findViewById(R.id.PaymentLayout);
        otherLayout = findViewById(R.id.OtherLayout);
        adsLayout = findViewById(R.id.AdsLayout);

        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so an install with nothing stored shows ads.
        check = sharedPreferencesStopAd.getBoolean("check", true);

        // The on-screen back image does the same as the system Back.
        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());

        appLayout.setOnClickListener(view -> chooseType(1));
        paymentLayout.setOnClickListener(view -> chooseType(2));
        otherLayout.setOnClickListener(view -> chooseType(3));
        adsLayout.setOnClickListener(view -> chooseType(4));

        if (check) {
            linearads3 = findViewById(R.id.linearads3);

            // Kept hidden so no empty banner space appears before an ad loads.
            linearads3.setVisibility(View.GONE);

            AdView mAdView = findViewById(R.id.adViewbanner1);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Shows both the ad and its container only on success. If the load fails, both
                    // stay hidden.
                    mAdView.setVisibility(View.VISIBLE);
                    linearads3.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Saves the picked type under "Supportkey" and opens the message screen. This screen isn't
     * finished, so it stays underneath.
     */
    private void chooseType(int type) {
        intentNo = type;
        supportEnquiry = getSharedPreferences("Support", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor5 = supportEnquiry.edit();
        editor5.putInt("Supportkey", intentNo);
        // apply updates the in-memory preferences right away, so Enquiry_message can read the new
        // value even before the disk write ends.
        editor5.apply();
        startActivity(new Intent(Support_Enquiry.this, Enquiry_message.class));
    }
}
