/*
 * Shows the properties of one chemical element, taken from an ElementModel passed in the launching
 * Intent, and lets the user share them as plain text, open the list or table screens, or reach a
 * support screen. Banner and interstitial ads run only while the "check" flag in the "payment"
 * preferences is true, and a Play Billing purchase started from the floating button clears that
 * flag. Rating state kept in the "MyPref" key and "MyPref1" key1 counters is reloaded in onStart
 * and decides, in onBackPressed, whether a back press shows the rating dialog, an interstitial or
 * a plain return.
 */
package com.ValneLia.PeriodicTable;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ValneLia.PeriodicTable.Model.ElementModel;
import com.ValneLia.PeriodicTable.contactus.Choose_Bussiness_support;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that results of launchBillingFlow come back to
 * onPurchasesUpdated through the listener passed to the BillingClient builder.
 */
public class ElementDeatils extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Used as the subject of the share Intent built in shareText.
     */
    String appname;

    FloatingActionButton fab;
    private Menu menu;
    ImageView imageView;

    TextView name;
    TextView description;
    TextView atomicWeight;
    TextView atomicRadius;
    TextView covalentRadius;
    TextView oxidationState;
    TextView electronicConfiguration;
    TextView meltingPoint;
    TextView boilingPoint;
    TextView specificHeat;
    TextView heatFusion;
    TextView heatEvaporation;
    TextView density;
    TextView specificVolume;
    TextView thermalConductivity;
    TextView paulingelectronegitivity;
    TextView isolationEnergy;
    TextView lattice;
    TextView latticeConstant;
    /**
     * Points at the "payment" preferences file, whose "check" key is the ad switch written by
     * every billing handler.
     */
    SharedPreferences sharedPreferencesStopAd;
    TextView DiscoveryYear;
    TextView Evenergy;
    Button listButton;
    Button periodicButton;

    LinearLayout linearads3;
    InterstitialAd mInterstitialAd;
    BillingClient mBillingClient;
    AdView mAdView1;
    /**
     * True means ads are shown; it defaults to true when the key has never been written and
     * becomes false once a purchase or an already-owned result is seen.
     */
    Boolean check;
    private String TAG = "stop Ads";
    /**
     * Section header views whose text is copied into the shared text between the property groups.
     */
    TextView a1, a2, a3, a4;

    SharedPreferences pref;
    SharedPreferences pref1;

    /**
     * Mirrors the "ads" preferences key "flag"; it defaults to true and storevalue sets it to
     * false after the first share, which makes onStart request ads again.
     */
    Boolean flag;
    /**
     * rate mirrors "MyPref" key (0 by default or after "later", 3 after a rating choice), rate1
     * mirrors "MyPref1" key1 (3 after a completed in-app review flow, else 0), and ratecount is 2
     * once a rating choice is made in this instance.
     */
    int rate1, rate = 0, ratecount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_element_deatils);

        // The layout's contact button opens the same support screen as the collapsed-toolbar menu
        // action wired in onCreateOptionsMenu.
        findViewById(R.id.contact_us).setOnClickListener(v -> {
            startActivity(new Intent(ElementDeatils.this, Choose_Bussiness_support.class));

        });

        // pref is reassigned to "MyPref" in initPref, so it names the "ads" file only until then.
        pref = getSharedPreferences("ads", MODE_PRIVATE);
        flag = pref.getBoolean("flag", true);

        pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        rate1 = pref1.getInt("key1", 0);

        // The share fields are declared further down the class; the commonTextView instances are
        // never added to a layout and serve only as buffers for shareContentDetails and shareText.
        shareContent = findViewById(R.id.shareContent);
        ShareImage = findViewById(R.id.ShareImage);
        commonTextView = new TextView(this);
        commonTextView2 = new TextView(this);
        commonTextView3 = new TextView(this);
        commonTextView4 = new TextView(this);
        commonTextView5 = new TextView(this);
        commonTextView6 = new TextView(this);
        commonTextView7 = new TextView(this);
        commonTextView8 = new TextView(this);
        commonTextView9 = new TextView(this);
        commonTextView10 = new TextView(this);
        commonTextView11 = new TextView(this);
        commonTextView12 = new TextView(this);
        commonTextView13 = new TextView(this);
        commonTextView14 = new TextView(this);
        commonTextView15 = new TextView(this);
        commonTextView16 = new TextView(this);
        commonTextView17 = new TextView(this);
        commonTextView18 = new TextView(this);
        commonTextView19 = new TextView(this);
        commonTextView20 = new TextView(this);
        commonTextView21 = new TextView(this);
        commonTextView22 = new TextView(this);
        commonTextView23 = new TextView(this);
        commonTextView24 = new TextView(this);
        commonTextView25 = new TextView(this);
        shareContent.setOnClickListener(view -> {
            shareContentDetails();

        });
        ShareImage.setOnClickListener(view -> {
            shareContentDetails();
        });

        appname = getResources().getString(R.string.app_name);

        // The billing connection is opened before the views are bound; the floating button gets
        // its purchase listener only later, from the SKU query callback in loadAllSKUs.
        setupBillingClient();

        // Callers must put an ElementModel under "element", because intitViews calls its getters
        // directly.
        ElementModel elementModel = (ElementModel) getIntent().getSerializableExtra("element");
        intitViews(elementModel);
        // initPref must run before showAds, since showAds reads check.
        initPref();
        showAds();

        // getSupportActionBar returns the toolbar installed by setSupportActionBar inside
        // intitViews, so this has to stay after that call.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }


    /**
     * Copies the on-screen text into the buffer views in the order shareText reads them, then
     * marks the first share with storevalue. Example: after a share, returning from the share
     * sheet runs onStart with flag false, so showAds loads the banner and interstitial again.
     */
    private void shareContentDetails() {
        commonTextView.setText(name.getText().toString());
        commonTextView2.setText(description.getText().toString());
        commonTextView3.setText(DiscoveryYear.getText().toString());
        commonTextView4.setText(a1.getText().toString());
        commonTextView5.setText(atomicWeight.getText().toString());
        commonTextView6.setText(atomicRadius.getText().toString());
        commonTextView7.setText(covalentRadius.getText().toString());
        commonTextView8.setText(oxidationState.getText().toString());
        commonTextView9.setText(electronicConfiguration.getText().toString());
        commonTextView10.setText(a2.getText().toString());
        commonTextView11.setText(density.getText().toString());
        commonTextView12.setText(specificVolume.getText().toString());
        commonTextView13.setText(thermalConductivity.getText().toString());
        commonTextView14.setText(a3.getText().toString());
        commonTextView15.setText(meltingPoint.getText().toString());
        commonTextView16.setText(boilingPoint.getText().toString());
        commonTextView17.setText(specificHeat.getText().toString());
        commonTextView18.setText(heatFusion.getText().toString());
        commonTextView19.setText(heatEvaporation.getText().toString());

        commonTextView20.setText(a4.getText().toString());
        commonTextView21.setText(paulingelectronegitivity.getText().toString());
        commonTextView22.setText(isolationEnergy.getText().toString());
        commonTextView23.setText(lattice.getText().toString());
        commonTextView24.setText(latticeConstant.getText().toString());
        commonTextView25.setText(Evenergy.getText().toString());
        storevalue();
        shareText();
    }

    /**
     * Reads the ad switch (default true) and the rating counter (default 0), and moves pref from
     * the "ads" file to "MyPref".
     */
    private void initPref() {
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
    }

    /**
     * With check false nothing is loaded, and no interstitial exists for onBackPressed. The banner
     * is made visible only once it has loaded, and loadAd preloads the interstitial used on back.
     */
    private void showAds() {
        if (check) {
            mAdView1 = findViewById(R.id.adViewbanner1);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView1.setVisibility(View.VISIBLE);
                }
            });
            linearads3 = findViewById(R.id.linearads3);
            loadAd();
        }
    }

    /**
     * Binds every view, installs the toolbar, wires the navigation buttons and the collapse
     * listener, then fills each field as "Label -- value". A null getter result prints as "null"
     * through string concatenation.
     */
    private void intitViews(ElementModel elementModel) {
        imageView = findViewById(R.id.expandedImage);
        name = findViewById(R.id.name);
        description = findViewById(R.id.description);
        atomicWeight = findViewById(R.id.atomicWeight);
        atomicRadius = findViewById(R.id.atomicRadius);
        covalentRadius = findViewById(R.id.covalentRadius);
        oxidationState = findViewById(R.id.oxidationState);
        electronicConfiguration = findViewById(R.id.electronicConfiguration);
        meltingPoint = findViewById(R.id.meltingPoint);
        boilingPoint = findViewById(R.id.boilingPoint);
        specificHeat = findViewById(R.id.specificHeat);
        heatFusion = findViewById(R.id.heatFusion);
        heatEvaporation = findViewById(R.id.heatEvaporation);
        density = findViewById(R.id.density);
        specificVolume = findViewById(R.id.specificVolume);
        thermalConductivity = findViewById(R.id.thermalConductivity);
        paulingelectronegitivity = findViewById(R.id.paulingElectronegivity);
        isolationEnergy = findViewById(R.id.isolationEnergy);
        lattice = findViewById(R.id.lattice);
        latticeConstant = findViewById(R.id.latticeConstanr);
        DiscoveryYear = findViewById(R.id.DiscoveryYear);
        Evenergy = findViewById(R.id.EvEnergy);
        listButton = findViewById(R.id.ListButton);
        periodicButton = findViewById(R.id.PeriodicButton);

        a1 = findViewById(R.id.a1);
        a2 = findViewById(R.id.a2);
        a3 = findViewById(R.id.a3);
        a4 = findViewById(R.id.a4);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fab = findViewById(R.id.fab);
        // Tapping does nothing here; loadAllSKUs replaces this listener with the purchase flow
        // once SKU details arrive.
        fab.setOnClickListener(view -> {

        });

        listButton.setOnClickListener(view -> {
            startActivity(new Intent(ElementDeatils.this, ElementsList.class));
        });

        periodicButton.setOnClickListener(view -> {
            startActivity(new Intent(ElementDeatils.this, MainActivity.class));

        });


        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        // Shows the ContactUs menu item only when the app bar is fully collapsed. Example: with a
        // total scroll range of 400, an offset of -400 gives 0 and shows the item, and a later
        // offset of -200 hides it again. isShow avoids repeated hides while expanded.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is cached from the first callback and not re-read afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    showOption(R.id.ContactUs);  // Show Option
                } else if (isShow) {
                    isShow = false;
                    hideOption(R.id.ContactUs); // Hide Option
                }

            }
        });
        name.setText(elementModel.getName());
        description.setText(elementModel.getDescription());
        atomicWeight.setText("Atomic Weight -- " + elementModel.getAtomicWeight());
        atomicRadius.setText("Atomic Radius -- " + elementModel.getAtomicRadius());
        covalentRadius.setText("Covalent radius -- " + elementModel.getCovalentRadius());
        oxidationState.setText("Oxidation State -- " + elementModel.getOxidationState());
        electronicConfiguration.setText("Electronic Configuration -- " + elementModel.getElectronicConfiguration());
        meltingPoint.setText("Melting Point -- " + elementModel.getMeltingPoint());
        boilingPoint.setText("Boling point -- " + elementModel.getBoilingPoint());
        specificHeat.setText("Specific Heat -- " + elementModel.getSpecificHeat());
        heatFusion.setText("Heat Fusion -- " + elementModel.getHeatFusion());
        heatEvaporation.setText("Heat Evaporation -- " + elementModel.getHeatEvaporation());
        density.setText("Density -- " + elementModel.getDensity());
        specificVolume.setText("Specific volume -- " + elementModel.getSpecificVolume());
        thermalConductivity.setText("Thermal Conductivity -- " + elementModel.getThermalConduction());
        paulingelectronegitivity.setText("Pauling electronegitivity -- " + elementModel.getPaulingElectronegativity());
        isolationEnergy.setText("Isolation Energy -- " + elementModel.getFirstIonisationEnergy());
        lattice.setText("Lattice -- " + elementModel.getLattice());
        latticeConstant.setText("Lattice constant -- " + elementModel.getLatticeconstant());
        DiscoveryYear.setText("Discovery Year -- " + elementModel.getDiscovery());
        Evenergy.setText("Ionization energy (eV) -- " + elementModel.getEnergy());

    }


    /**
     * Keeps the menu for hideOption and showOption, starts with ContactUs hidden to match the
     * expanded toolbar, and wires the button inside the item's action view when one exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);

        hideOption(R.id.ContactUs);
        MenuItem item1 = menu.findItem(R.id.ContactUs);
        View actionView = item1.getActionView();
        if (actionView != null) {
            Button contactUsButton = actionView.findViewById(R.id.contact_us);
            contactUsButton.setOnClickListener(view -> {
                startActivity(new Intent(ElementDeatils.this, Choose_Bussiness_support.class));

            });
        }
        return true;
    }

    /**
     * Only the home arrow is acted on, but true is returned for every item, so all selections
     * count as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }


    /**
     * Needs menu already set by onCreateOptionsMenu and an id that exists in menu_scrolling;
     * findItem otherwise yields no item to hide.
     */
    private void hideOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(false);
    }

    private void showOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(true);
    }


    ImageView ShareImage;
    Button shareContent;

    TextView commonTextView;
    TextView commonTextView2;
    TextView commonTextView3;
    TextView commonTextView4;
    TextView commonTextView5;
    TextView commonTextView6;
    TextView commonTextView7;
    TextView commonTextView8;
    TextView commonTextView9;
    TextView commonTextView10;
    TextView commonTextView11;
    TextView commonTextView12;
    TextView commonTextView13;
    TextView commonTextView14;
    TextView commonTextView15;
    TextView commonTextView16;
    TextView commonTextView17;
    TextView commonTextView18;
    TextView commonTextView19;
    TextView commonTextView20;
    TextView commonTextView21;
    TextView commonTextView22;
    TextView commonTextView23;
    TextView commonTextView24;
    TextView commonTextView25;


    /**
     * Builds a non-cancelable dialog from the rateus layout, so one of its buttons must close it.
     * The dialog is shown before setContentView and the findViewById lookups so that its content
     * view exists.
     */
    public void showRateDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(ElementDeatils.this).create();
        alertDialog.show();
        alertDialog.setContentView(R.layout.rateus);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("");

        Button awesomeButton = alertDialog.findViewById(R.id.bawesome);
        Button noThanksButton = alertDialog.findViewById(R.id.breason);
        Button laterButton = alertDialog.findViewById(R.id.blater);

        LinearLayout StarLinear = alertDialog.findViewById(R.id.StarLinear);


        // The star row and the awesome button behave alike: with rate1 0 they start the in-app
        // review, otherwise they save rate 3 and open the store link from R.string.applink.
        StarLinear.setOnClickListener(view -> {
            if (rate1 == 0) {
                showRateApp();
                alertDialog.dismiss();
            } else {
                // ratecount 2 stops onBackPressed from showing an interstitial for the rest of
                // this instance.
                ratecount = 2;
                rate = 3;
                alertDialog.dismiss();
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();


                Uri uri = Uri.parse(getString(R.string.applink));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        awesomeButton.setOnClickListener(view -> {
            if (rate1 == 0) {
                showRateApp();
                alertDialog.dismiss();
            } else {
                ratecount = 2;
                rate = 3;
                alertDialog.dismiss();
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                Uri uri = Uri.parse(getString(R.string.applink));


                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);
            }


        });


        // "Later" saves rate 0, so onBackPressed neither re-prompts through rate 3 nor shows an
        // interstitial on that basis.
        laterButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            rate = 0;
            alertDialog.dismiss();
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();

        });

        // "No thanks" saves rate 3 like a rating choice, but without opening a review or the
        // store.
        noThanksButton.setOnClickListener(view -> {
            ratecount = 2;
            rate = 3;
            alertDialog.dismiss();
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
        });
    }

    /**
     * Persists the first-share marker so later starts of any instance see flag false.
     */
    public void storevalue() {
        SharedPreferences.Editor editor = getSharedPreferences("ads", MODE_PRIVATE).edit();
        editor.putBoolean("flag", false);
        editor.apply();
        flag = false;
    }

    /**
     * Example: check true, rate 3, ratecount 0 and MainActivity.secondsRemaining 0 lead to an
     * interstitial; after any rating choice in this instance ratecount is 2 and the press falls
     * through to a normal back. A stored rate of 1 shows the rating dialog instead.
     */
    @Override
    public void onBackPressed() {
        if (rate == 1) {
            showRateDialog();

        } else if (check && rate == 3 && ratecount != 2 && MainActivity.secondsRemaining == 0) {
            showInterstitial();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * When no interstitial is loaded the activity simply finishes; when one is shown, its dismiss
     * callback in loadAd does the finishing.
     */
    private void showInterstitial() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(ElementDeatils.this);
        } else {
            finish();

        }
    }

    /**
     * Pending purchases are enabled on the builder, and SKUs are queried only after a setup result
     * of OK. A dropped connection is not restarted here.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                int responseCode = result.getResponseCode();

                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }
        });
    }

    /**
     * On OK, a purchased item clears the ad switch, and the activity restarts itself so the new
     * instance reads check false in initPref and skips showAds. Each purchase is then handed to
     * handlePurchase for consumption. User cancellation does nothing, and ITEM_ALREADY_OWNED
     * clears the switch without a restart.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (check && hasCompletedPurchase(purchases)) {
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;

            }
            finish();
            startActivity(getIntent());
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (check) {
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
        }

    }

    /**
     * A null list gives false, and pending purchases do not count; any single PURCHASED entry
     * gives true.
     */
    private boolean hasCompletedPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consumes a completed purchase and clears the ad switch again when consumption reports OK.
     * The local flag, not ownership of the item, keeps ads off afterwards.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
// Grant entitlement to the user
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())

                    .build();
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                Log.i(TAG, billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    check = false;
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);

        }
    }

    /**
     * Queries the single in-app product "stop.ads" and, on success, points the floating button at
     * a billing flow for the first returned detail. An empty list makes get(0) throw, which the
     * catch prints instead of launching.
     */
    public void loadAllSKUs() {

        List<String> Skulist = new ArrayList<>();
        Skulist.add("stop.ads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(Skulist).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        fab.setOnClickListener(v -> {
                            try {
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                int responseCode = mBillingClient.launchBillingFlow(ElementDeatils.this, billingFlowParams).getResponseCode();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });


                    }
                });
    }


    /**
     * Reloads the three stored values every time the activity becomes visible, so changes made
     * elsewhere or by the dialogs are picked up. When a share has been recorded, ads are requested
     * here on each start, in addition to the request made in onCreate.
     */
    @Override
    protected void onStart() {
        pref = getSharedPreferences("ads", MODE_PRIVATE);
        flag = pref.getBoolean("flag", true);

        pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
        rate1 = pref1.getInt("key1", 0);


        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);

        super.onStart();
        if (!flag) {
            showAds();
        }

    }

    /**
     * Joins the buffers in a fixed layout: name, description and discovery year separated by blank
     * lines, then four groups, each a header followed by its properties, with a blank line closing
     * each group. The text is sent as text/plain through ACTION_SEND, without a chooser.
     */
    private void shareText() {
        String shareText = commonTextView.getText().toString() + "\n\n";
        shareText += commonTextView2.getText().toString() + "\n\n";
        shareText += commonTextView3.getText().toString() + "\n\n";
        shareText += commonTextView4.getText().toString() + "\n";
        shareText += commonTextView5.getText().toString() + "\n";
        shareText += commonTextView6.getText().toString() + "\n";
        shareText += commonTextView7.getText().toString() + "\n";
        shareText += commonTextView8.getText().toString() + "\n";
        shareText += commonTextView9.getText().toString() + "\n\n";
        shareText += commonTextView10.getText().toString() + "\n";
        shareText += commonTextView11.getText().toString() + "\n";
        shareText += commonTextView12.getText().toString() + "\n";
        shareText += commonTextView13.getText().toString() + "\n\n";
        shareText += commonTextView14.getText().toString() + "\n";
        shareText += commonTextView15.getText().toString() + "\n";

        shareText += commonTextView16.getText().toString() + "\n";
        shareText += commonTextView17.getText().toString() + "\n";
        shareText += commonTextView18.getText().toString() + "\n";
        shareText += commonTextView19.getText().toString() + "\n\n";
        shareText += commonTextView20.getText().toString() + "\n";

        shareText += commonTextView21.getText().toString() + "\n";
        shareText += commonTextView22.getText().toString() + "\n";
        shareText += commonTextView23.getText().toString() + "\n";
        shareText += commonTextView24.getText().toString() + "\n";
        shareText += commonTextView25.getText().toString();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, appname);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(intent);
    }


    /**
     * Requests review info and then launches the Play in-app review flow. The completion result of
     * that flow, not any rating the user gives, sets rate1 to 3 or 0. Both branches set ratecount
     * 2, but only the success path also rewrites "MyPref" key to 0.
     */
    public void showRateApp() {

        ReviewManager manager = ReviewManagerFactory.create(this);
        final Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {

            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                final Task<Void> flow = manager.launchReviewFlow(ElementDeatils.this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    if (task2.isSuccessful()) {
                        rate1 = 3;
                    } else {
                        rate1 = 0;
                    }
                    pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();
                    rate = 0;
                    ratecount = 2;

                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref.edit();
                    editor1.putInt("key", rate);
                    editor1.apply();
                });
            } else {
                ratecount = 2;
                rate1 = 0;
                pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref1.edit();
                editor.putInt("key1", rate1);
                editor.apply();

            }

        });
    }

    /**
     * Loads the interstitial asynchronously, so mInterstitialAd stays null until onAdLoaded runs,
     * and showInterstitial finishes without an ad in the meantime.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Dismissal ends the activity, drops the used ad and calls
                                // MainActivity.AdcreateTimer before logging.
                                finish();
                                mInterstitialAd = null;
                                MainActivity.AdcreateTimer();
                                Log.d("TAG", "The ad was dismissed.");


                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Dropping the reference makes the next back press take the finish
                                // branch of showInterstitial.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("MainActivity", loadAdError.getMessage());
                        // A failed load leaves no ad, so back presses fall to finish until a later
                        // showAds call loads one.
                        mInterstitialAd = null;
                    }
                });
    }


}
