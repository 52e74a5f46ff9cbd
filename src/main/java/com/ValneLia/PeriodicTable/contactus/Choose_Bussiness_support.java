/*
 * Starts the contact flow by recording the chosen category in the "Choose" preferences and opening
 * the matching screen. It also reads the support, business and payment preference values into
 * fields, and onStart refreshes them whenever the screen becomes visible again. As on the other
 * contact screens, a banner ad is loaded only while the payment flag is true, and its container is
 * revealed only once an ad has loaded.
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
 * Entry point for contacting. Each option stores its code under "Choosekey" and then opens
 * Business_Enquiry, Support_Enquiry or, for feedback, Enquiry_message.
 */
public class Choose_Bussiness_support extends Activity {

    LinearLayout businessRB, supportRB, feedbackRB;
    SharedPreferences chooseCategories;
    int chooseNo, intentNo, businessIntentNo;
    SharedPreferences supportEnquiry, businessEnquiry;
    /**
     * Declared static, so every instance of this activity shares one value, and whichever instance
     * ran onCreate or onStart last decides it.
     */
    static Boolean check;
    SharedPreferences sharedPreferencesStopAd;
    LinearLayout linearads3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bussiness_support);

        businessRB = findViewById(R.id.BusinessRadioButton);
        supportRB = findViewById(R.id.SupportRadioButton);
        feedbackRB = findViewById(R.id.FeedBackRadioButton);

        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());

        // Reads the value left by a previous visit, or 0 if none was stored; the click handlers
        // below overwrite it.
        chooseCategories = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);

        // chooseNo: 1 business enquiry, 2 support enquiry, 3 feedback

        supportEnquiry = getSharedPreferences("Support", Context.MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);

        businessEnquiry = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);


        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        // Records 2 and then opens Support_Enquiry. apply() updates memory immediately, so the
        // next screen sees the new code.
        supportRB.setOnClickListener(view -> {
            chooseNo = 2;
            chooseCategories = getSharedPreferences("Choose", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = chooseCategories.edit();
            editor1.putInt("Choosekey", chooseNo);
            editor1.apply();
            Intent intent = new Intent(Choose_Bussiness_support.this, Support_Enquiry.class);
            startActivity(intent);

        });

        // Records 1, then opens Business_Enquiry, which clears any stored Supportkey before the
        // message screen.
        businessRB.setOnClickListener(view -> {
            chooseNo = 1;
            chooseCategories = getSharedPreferences("Choose", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = chooseCategories.edit();
            editor1.putInt("Choosekey", chooseNo);
            editor1.apply();
            Intent intent = new Intent(Choose_Bussiness_support.this, Business_Enquiry.class);
            startActivity(intent);
        });

        // Feedback skips the intermediate screen and opens Enquiry_message directly. Supportkey is
        // not touched on this path, and Enquiry_message branches on whatever value is stored
        // there.
        feedbackRB.setOnClickListener(view -> {
            chooseNo = 3;
            chooseCategories = getSharedPreferences("Choose", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = chooseCategories.edit();
            editor1.putInt("Choosekey", chooseNo);
            editor1.apply();
            Intent intent = new Intent(Choose_Bussiness_support.this, Enquiry_message.class);
            startActivity(intent);
        });

        if (check) {
            linearads3 = findViewById(R.id.linearads3);

            // Hidden until onAdLoaded, so no blank banner area appears if the request fails.
            linearads3.setVisibility(View.GONE);

            AdView mAdView = findViewById(R.id.adViewbanner1);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                    linearads3.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    @Override
    protected void onStart() {

        // Re-reads all stored values each time the screen becomes visible, for example after
        // pressing back from a later contact screen.
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        chooseCategories = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);

        supportEnquiry = getSharedPreferences("Support", Context.MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);

        businessEnquiry = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);
        super.onStart();
    }
}
