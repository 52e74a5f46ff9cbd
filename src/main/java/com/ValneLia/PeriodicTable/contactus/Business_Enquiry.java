/*
 * Shows the business enquiry options and hands the chosen one to Enquiry_message through shared
 * preferences, not through intent extras. On creation it clears any leftover "Supportkey" value,
 * so the next screen treats the enquiry as non-support. A banner ad is requested only while the
 * "payment" flag is true. onCreate and onStart both reload the four stored values into fields, so
 * each time the screen becomes visible the fields reflect what other screens last wrote.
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
 * Lets the user pick a business enquiry type. The pick is stored under "Businesskey" in the
 * "Business" preferences as 1 affiliated, 2 reseller or 3 other, and then Enquiry_message is opened.
 */
public class Business_Enquiry extends Activity {

    LinearLayout affiliatedLayout, resellerLayout, otherLayout;
    /**
     * intentNo mirrors "Supportkey" in the "Support" file and businessIntentNo mirrors
     * "Businesskey" in the "Business" file, with 0 meaning nothing stored.
     */
    int intentNo, businessIntentNo;
    SharedPreferences supportEnquiry, businessEnquiry;
    SharedPreferences chooseCategories;
    int chooseNo;
    SharedPreferences sharedPreferencesStopAd;
    /**
     * Boxed Boolean, but it is always assigned from getBoolean's primitive result before use, so
     * the later if (check) unboxing never meets null.
     */
    Boolean check;
    LinearLayout linearads3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_enquiry);

        affiliatedLayout = findViewById(R.id.AffiliatedLayout);
        resellerLayout = findViewById(R.id.ResellerLayout);
        otherLayout = findViewById(R.id.OtherLayout);

        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        // The default of true means ads are shown until something writes "check" as false.
        check = sharedPreferencesStopAd.getBoolean("check", true);

        chooseCategories = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);

        supportEnquiry = getSharedPreferences("Support", Context.MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);

        businessEnquiry = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);


        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());

        // Enquiry_message goes to its order-ID step only when Supportkey is 2 or 4. Resetting it
        // here makes the business path skip that step. For example, a stored 2 from an earlier
        // support visit becomes 0, so pressing Next after the issue text goes straight to
        // SendAllDetails.
        if (intentNo != 0) {
            intentNo = 0;
            supportEnquiry = getSharedPreferences("Support", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor5 = supportEnquiry.edit();
            editor5.putInt("Supportkey", intentNo);
            editor5.apply();
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The Enquiry_message started on the next line therefore already reads Businesskey as 1.
        affiliatedLayout.setOnClickListener(view -> {
            businessIntentNo = 1;
            businessEnquiry = getSharedPreferences("Business", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = businessEnquiry.edit();
            editor6.putInt("Businesskey", businessIntentNo);
            editor6.apply();
            Intent intent = new Intent(Business_Enquiry.this, Enquiry_message.class);
            startActivity(intent);
        });


        // Same as the affiliated option, but records 2.
        resellerLayout.setOnClickListener(view -> {
            businessIntentNo = 2;
            businessEnquiry = getSharedPreferences("Business", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = businessEnquiry.edit();
            editor6.putInt("Businesskey", businessIntentNo);
            editor6.apply();
            Intent intent = new Intent(Business_Enquiry.this, Enquiry_message.class);
            startActivity(intent);
        });

        // Same as the affiliated option, but records 3.
        otherLayout.setOnClickListener(view -> {
            businessIntentNo = 3;
            businessEnquiry = getSharedPreferences("Business", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor6 = businessEnquiry.edit();
            editor6.putInt("Businesskey", businessIntentNo);
            editor6.apply();
            Intent intent = new Intent(Business_Enquiry.this, Enquiry_message.class);
            startActivity(intent);
        });

        // Ads are requested only while the payment flag is true. Otherwise the layout's own
        // visibility for the ad views is left as it is.
        if (check) {
            linearads3 = findViewById(R.id.linearads3);

            // The container is hidden until an ad actually arrives, so no empty banner space shows
            // while loading or after a failed load.
            linearads3.setVisibility(View.GONE);

            AdView mAdView = findViewById(R.id.adViewbanner1);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Only a successful load makes the AdView and its container visible. No failure
            // callback is overridden, so on failure both stay as they were set above.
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

        // Runs on first start and again whenever the user returns from Enquiry_message, picking up
        // the values that screen or the click handlers last stored.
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
