/*
 * Shows a grid of 118 tappable element cells, each opening ElementDeatils with the matching
 * ElementModel taken from a list that DBMain loads once in onCreate. The same screen runs a Google
 * Play Billing flow for a single in-app product. A completed or already-owned purchase writes
 * false under "check" in the "payment" preferences, and onCreate loads the two banner ads only
 * while that flag is true. A separate int under "key" in "MyPref" is mirrored in rate, reloaded in
 * onStart and set to 1 after the first element tap. onCreate has to finish binding views and
 * filling listModel before any tap is handled, because onClick indexes the list directly.
 */
package com.ValneLia.PeriodicTable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ValneLia.PeriodicTable.DBHelper.DBMain;
import com.ValneLia.PeriodicTable.Model.ElementModel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for all element cells. It is also the
 * PurchasesUpdatedListener handed to the BillingClient in setupBillingClient, so results of a
 * billing flow started from the stopAds button come back to onPurchasesUpdated on this same
 * instance.
 */
public class ElementsList extends AppCompatActivity implements android.view.View.OnClickListener, PurchasesUpdatedListener{


    /**
     * One view per cell, bound in onCreate to the id with the same number. The number in each name
     * is the position used by onClick: elementTextN leads to listModel entry N-1, so the layout
     * ids and the database row order must line up.
     */
    TextView elementText1, elementText2, elementText3, elementText4, elementText5, elementText6, elementText7, elementText8, elementText9,
            elementText10, elementText11, elementText12, elementText13, elementText14, elementText15, elementText16, elementText17, elementText18,
            elementText19, elementText20, elementText21, elementText22, elementText23, elementText24, elementText25, elementText26, elementText27,
            elementText28, elementText29, elementText30, elementText31, elementText32, elementText33, elementText34, elementText35, elementText36, elementText37,
            elementText38, elementText39, elementText40, elementText41, elementText42, elementText43, elementText44, elementText45, elementText46, elementText47,
            elementText48, elementText49, elementText50, elementText51, elementText52, elementText53, elementText54, elementText55, elementText56, elementText57,
            elementText58, elementText59, elementText60, elementText61, elementText62, elementText63, elementText64, elementText65, elementText66, elementText67,
            elementText68, elementText69, elementText70, elementText71, elementText72, elementText73, elementText74, elementText75, elementText76, elementText77,
            elementText78, elementText79, elementText80, elementText81, elementText82, elementText83, elementText84, elementText85, elementText86, elementText87,
            elementText88, elementText89, elementText90, elementText91, elementText92, elementText93, elementText94, elementText95, elementText96, elementText97,
            elementText98, elementText99, elementText100, elementText101, elementText102, elementText103, elementText104, elementText105, elementText106, elementText107,
            elementText108, elementText109, elementText110, elementText111, elementText112, elementText113, elementText114, elementText115, elementText116, elementText117,
            elementText118;


    /**
     * elementIndex holds the 1-based position of the last tapped cell and is written only in
     * onClick. rate mirrors the int stored under "key" in "MyPref": 0 until some element tap has
     * happened, then 1 from then on, including across restarts.
     */
    int elementIndex, rate;
    /**
     * Created and opened in initDatabase and kept for the activity's lifetime. Nothing in this
     * class closes it.
     */
    DBMain dataBaseHelper;
    /**
     * The full element list returned by getAllElement. onClick reads it by fixed position, so it
     * must hold at least 118 entries in the same order as the cells.
     */
    List<ElementModel> listModel;

    /**
     * mAdView1 and linearads3 are assigned only inside the ad branch of onCreate. When check is
     * false they stay null, and nothing else in this class touches them.
     */
    AdView mAdView1;
    LinearLayout linearads3;
    /**
     * Button that starts the purchase flow. Until loadAllSKUs has fetched the product details, its
     * only listener is the empty one set in onCreate, so a tap has no effect.
     */
    ImageView stopAds;
    Button shareapp1;
    /**
     * Handle to the "MyPref" file that holds the rate flag. onClick and onStart fetch it again
     * from the same file before using it.
     */
    SharedPreferences pref;

    /**
     * Log tag used only when reporting the result of consuming a purchase in handlePurchase.
     */
    String TAG = "stop Ads";
    /**
     * true means ads are shown. The field is first set from getBoolean in onCreate, before any
     * read, and is later only set to false when a purchase is confirmed. Reads after onCreate
     * therefore never see null.
     */
    Boolean check;
    /**
     * The "payment" preferences file where check is persisted, so that the choice to hide ads
     * outlives this activity.
     */
    SharedPreferences sharedPreferencesStopAd;
    /**
     * Built and connected in setupBillingClient. loadAllSKUs, the purchase button and
     * handlePurchase all use it.
     */
    BillingClient mBillingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must run before any findViewById below, or every
        // lookup would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elements_list);

        // Bound early because the share listener is attached to it further down in this method.
        shareapp1 = findViewById(R.id.shareapp1);

        // "payment" is opened privately. A missing "check" entry defaults to true, so a fresh
        // install shows ads until a purchase writes false.
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Reads the first-tap flag; it is 0 when the key has never been written. onStart reads it
        // again right after onCreate returns.
        rate = pref.getInt("key", 0);

        // Starts the billing connection before stopAds is bound a few lines below. The product
        // query that gives stopAds its real listener runs only from the asynchronous setup
        // callback, so it depends on stopAds having been assigned by then.
        setupBillingClient();

        // The back arrow behaves exactly like the system back action, which finishes this
        // activity.
        findViewById(R.id.BackHomeImg).setOnClickListener(view -> onBackPressed());

        stopAds = findViewById(R.id.StopAds);

        // Each id must exist in activity_elements_list. A missing one makes findViewById return
        // null, and the matching setOnClickListener call below then throws a NullPointerException
        // during onCreate.
        elementText1 = findViewById(R.id.ElementText1);
        elementText2 = findViewById(R.id.ElementText2);
        elementText3 = findViewById(R.id.ElementText3);
        elementText4 = findViewById(R.id.ElementText4);
        elementText5 = findViewById(R.id.ElementText5);
        elementText6 = findViewById(R.id.ElementText6);
        elementText7 = findViewById(R.id.ElementText7);
        elementText8 = findViewById(R.id.ElementText8);
        elementText9 = findViewById(R.id.ElementText9);
        elementText10 = findViewById(R.id.ElementText10);
        elementText11 = findViewById(R.id.ElementText11);
        elementText12 = findViewById(R.id.ElementText12);
        elementText13 = findViewById(R.id.ElementText13);
        elementText14 = findViewById(R.id.ElementText14);
        elementText15 = findViewById(R.id.ElementText15);
        elementText16 = findViewById(R.id.ElementText16);
        elementText17 = findViewById(R.id.ElementText17);
        elementText18 = findViewById(R.id.ElementText18);
        elementText19 = findViewById(R.id.ElementText19);
        elementText20 = findViewById(R.id.ElementText20);
        elementText21 = findViewById(R.id.ElementText21);
        elementText22 = findViewById(R.id.ElementText22);
        elementText23 = findViewById(R.id.ElementText23);
        elementText24 = findViewById(R.id.ElementText24);
        elementText25 = findViewById(R.id.ElementText25);
        elementText26 = findViewById(R.id.ElementText26);
        elementText27 = findViewById(R.id.ElementText27);
        elementText28 = findViewById(R.id.ElementText28);
        elementText29 = findViewById(R.id.ElementText29);
        elementText30 = findViewById(R.id.ElementText30);
        elementText31 = findViewById(R.id.ElementText31);
        elementText32 = findViewById(R.id.ElementText32);
        elementText33 = findViewById(R.id.ElementText33);
        elementText34 = findViewById(R.id.ElementText34);
        elementText35 = findViewById(R.id.ElementText35);
        elementText36 = findViewById(R.id.ElementText36);
        elementText37 = findViewById(R.id.ElementText37);
        elementText38 = findViewById(R.id.ElementText38);
        elementText39 = findViewById(R.id.ElementText39);
        elementText40 = findViewById(R.id.ElementText40);
        elementText41 = findViewById(R.id.ElementText41);
        elementText42 = findViewById(R.id.ElementText42);
        elementText43 = findViewById(R.id.ElementText43);
        elementText44 = findViewById(R.id.ElementText44);
        elementText45 = findViewById(R.id.ElementText45);
        elementText46 = findViewById(R.id.ElementText46);
        elementText47 = findViewById(R.id.ElementText47);
        elementText48 = findViewById(R.id.ElementText48);
        elementText49 = findViewById(R.id.ElementText49);
        elementText50 = findViewById(R.id.ElementText50);
        elementText51 = findViewById(R.id.ElementText51);
        elementText52 = findViewById(R.id.ElementText52);
        elementText53 = findViewById(R.id.ElementText53);
        elementText54 = findViewById(R.id.ElementText54);
        elementText55 = findViewById(R.id.ElementText55);
        elementText56 = findViewById(R.id.ElementText56);
        elementText57 = findViewById(R.id.ElementText57);
        elementText58 = findViewById(R.id.ElementText58);
        elementText59 = findViewById(R.id.ElementText59);
        elementText60 = findViewById(R.id.ElementText60);
        elementText61 = findViewById(R.id.ElementText61);
        elementText62 = findViewById(R.id.ElementText62);
        elementText63 = findViewById(R.id.ElementText63);
        elementText64 = findViewById(R.id.ElementText64);
        elementText65 = findViewById(R.id.ElementText65);
        elementText66 = findViewById(R.id.ElementText66);
        elementText67 = findViewById(R.id.ElementText67);
        elementText68 = findViewById(R.id.ElementText68);
        elementText69 = findViewById(R.id.ElementText69);
        elementText70 = findViewById(R.id.ElementText70);
        elementText71 = findViewById(R.id.ElementText71);
        elementText72 = findViewById(R.id.ElementText72);
        elementText73 = findViewById(R.id.ElementText73);
        elementText74 = findViewById(R.id.ElementText74);
        elementText75 = findViewById(R.id.ElementText75);
        elementText76 = findViewById(R.id.ElementText76);
        elementText77 = findViewById(R.id.ElementText77);
        elementText78 = findViewById(R.id.ElementText78);
        elementText79 = findViewById(R.id.ElementText79);
        elementText80 = findViewById(R.id.ElementText80);
        elementText81 = findViewById(R.id.ElementText81);
        elementText82 = findViewById(R.id.ElementText82);
        elementText83 = findViewById(R.id.ElementText83);
        elementText84 = findViewById(R.id.ElementText84);
        elementText85 = findViewById(R.id.ElementText85);
        elementText86 = findViewById(R.id.ElementText86);
        elementText87 = findViewById(R.id.ElementText87);
        elementText88 = findViewById(R.id.ElementText88);
        elementText89 = findViewById(R.id.ElementText89);
        elementText90 = findViewById(R.id.ElementText90);
        elementText91 = findViewById(R.id.ElementText91);
        elementText92 = findViewById(R.id.ElementText92);
        elementText93 = findViewById(R.id.ElementText93);
        elementText94 = findViewById(R.id.ElementText94);
        elementText95 = findViewById(R.id.ElementText95);
        elementText96 = findViewById(R.id.ElementText96);
        elementText97 = findViewById(R.id.ElementText97);
        elementText98 = findViewById(R.id.ElementText98);
        elementText99 = findViewById(R.id.ElementText99);
        elementText100 = findViewById(R.id.ElementText100);

        elementText101 = findViewById(R.id.ElementText101);
        elementText102 = findViewById(R.id.ElementText102);
        elementText103 = findViewById(R.id.ElementText103);
        elementText104 = findViewById(R.id.ElementText104);
        elementText105 = findViewById(R.id.ElementText105);
        elementText106 = findViewById(R.id.ElementText106);
        elementText107 = findViewById(R.id.ElementText107);
        elementText108 = findViewById(R.id.ElementText108);
        elementText109 = findViewById(R.id.ElementText109);
        elementText110 = findViewById(R.id.ElementText110);

        elementText111 = findViewById(R.id.ElementText111);
        elementText112 = findViewById(R.id.ElementText112);
        elementText113 = findViewById(R.id.ElementText113);
        elementText114 = findViewById(R.id.ElementText114);
        elementText115 = findViewById(R.id.ElementText115);
        elementText116 = findViewById(R.id.ElementText116);
        elementText117 = findViewById(R.id.ElementText117);
        elementText118 = findViewById(R.id.ElementText118);


        // Shares the app by sending a plain-text ACTION_SEND intent that carries a subject and a
        // message body.
        shareapp1.setOnClickListener(view -> {

            Intent email = new Intent(Intent.ACTION_SEND);
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
            // The subject is the app_name string resource, so it follows the app's localized name.
            email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            email.putExtra(Intent.EXTRA_TEXT, "Hey, I found this cool app " + "\"" + getResources().getString(R.string.app_name) + "\"" + " on play store.\nDownload this FREE app here:\n\n " + getResources().getString(R.string.applink));

            email.setType("text/plain");
            // Started directly rather than through a chooser. If no installed app handles
            // text/plain sends, startActivity throws ActivityNotFoundException.
            startActivity(email);

        });


        // Every cell routes to onClick on this activity. The share and stopAds buttons use their
        // own lambdas instead, so onClick only ever receives element cells.
        elementText1.setOnClickListener(this);
        elementText2.setOnClickListener(this);
        elementText3.setOnClickListener(this);
        elementText4.setOnClickListener(this);
        elementText5.setOnClickListener(this);
        elementText6.setOnClickListener(this);
        elementText7.setOnClickListener(this);
        elementText8.setOnClickListener(this);
        elementText9.setOnClickListener(this);
        elementText10.setOnClickListener(this);
        elementText11.setOnClickListener(this);
        elementText12.setOnClickListener(this);
        elementText13.setOnClickListener(this);
        elementText14.setOnClickListener(this);
        elementText15.setOnClickListener(this);
        elementText16.setOnClickListener(this);
        elementText17.setOnClickListener(this);
        elementText18.setOnClickListener(this);
        elementText19.setOnClickListener(this);
        elementText20.setOnClickListener(this);
        elementText21.setOnClickListener(this);
        elementText22.setOnClickListener(this);
        elementText23.setOnClickListener(this);
        elementText24.setOnClickListener(this);
        elementText25.setOnClickListener(this);
        elementText26.setOnClickListener(this);
        elementText27.setOnClickListener(this);
        elementText28.setOnClickListener(this);
        elementText29.setOnClickListener(this);
        elementText30.setOnClickListener(this);
        elementText31.setOnClickListener(this);
        elementText32.setOnClickListener(this);
        elementText33.setOnClickListener(this);
        elementText34.setOnClickListener(this);
        elementText35.setOnClickListener(this);
        elementText36.setOnClickListener(this);
        elementText37.setOnClickListener(this);
        elementText38.setOnClickListener(this);
        elementText39.setOnClickListener(this);
        elementText40.setOnClickListener(this);
        elementText41.setOnClickListener(this);
        elementText42.setOnClickListener(this);
        elementText43.setOnClickListener(this);
        elementText44.setOnClickListener(this);
        elementText45.setOnClickListener(this);
        elementText46.setOnClickListener(this);
        elementText47.setOnClickListener(this);
        elementText48.setOnClickListener(this);
        elementText49.setOnClickListener(this);
        elementText50.setOnClickListener(this);
        elementText51.setOnClickListener(this);
        elementText52.setOnClickListener(this);
        elementText53.setOnClickListener(this);
        elementText54.setOnClickListener(this);
        elementText55.setOnClickListener(this);
        elementText56.setOnClickListener(this);
        elementText57.setOnClickListener(this);
        elementText58.setOnClickListener(this);
        elementText59.setOnClickListener(this);
        elementText60.setOnClickListener(this);
        elementText61.setOnClickListener(this);
        elementText62.setOnClickListener(this);
        elementText63.setOnClickListener(this);
        elementText64.setOnClickListener(this);
        elementText65.setOnClickListener(this);
        elementText66.setOnClickListener(this);
        elementText67.setOnClickListener(this);
        elementText68.setOnClickListener(this);
        elementText69.setOnClickListener(this);
        elementText70.setOnClickListener(this);
        elementText71.setOnClickListener(this);
        elementText72.setOnClickListener(this);
        elementText73.setOnClickListener(this);
        elementText74.setOnClickListener(this);
        elementText75.setOnClickListener(this);
        elementText76.setOnClickListener(this);
        elementText77.setOnClickListener(this);
        elementText78.setOnClickListener(this);
        elementText79.setOnClickListener(this);
        elementText80.setOnClickListener(this);
        elementText81.setOnClickListener(this);
        elementText82.setOnClickListener(this);
        elementText83.setOnClickListener(this);
        elementText84.setOnClickListener(this);
        elementText85.setOnClickListener(this);
        elementText86.setOnClickListener(this);
        elementText87.setOnClickListener(this);
        elementText88.setOnClickListener(this);
        elementText89.setOnClickListener(this);
        elementText90.setOnClickListener(this);
        elementText91.setOnClickListener(this);
        elementText92.setOnClickListener(this);
        elementText93.setOnClickListener(this);
        elementText94.setOnClickListener(this);
        elementText95.setOnClickListener(this);
        elementText96.setOnClickListener(this);
        elementText97.setOnClickListener(this);
        elementText98.setOnClickListener(this);
        elementText99.setOnClickListener(this);
        elementText100.setOnClickListener(this);

        elementText101.setOnClickListener(this);
        elementText102.setOnClickListener(this);
        elementText103.setOnClickListener(this);
        elementText104.setOnClickListener(this);
        elementText105.setOnClickListener(this);
        elementText106.setOnClickListener(this);
        elementText107.setOnClickListener(this);
        elementText108.setOnClickListener(this);
        elementText109.setOnClickListener(this);
        elementText110.setOnClickListener(this);

        elementText111.setOnClickListener(this);
        elementText112.setOnClickListener(this);
        elementText113.setOnClickListener(this);
        elementText114.setOnClickListener(this);
        elementText115.setOnClickListener(this);
        elementText116.setOnClickListener(this);
        elementText117.setOnClickListener(this);
        elementText118.setOnClickListener(this);


        // Fills listModel while onCreate is still running on the main thread. The listeners
        // registered above therefore cannot fire before the list is ready.
        initDatabase();

        // Empty placeholder listener. loadAllSKUs replaces it once the product details are
        // available; until then a tap on stopAds does nothing.
        stopAds.setOnClickListener(view -> {

        });

        // Ads load only when no purchase has been recorded. After a purchase, onPurchasesUpdated
        // restarts the activity so that this branch is skipped.
        if (check) {


            // Kept in a field so that the anonymous listener below can reach it when the load
            // completes.
            mAdView1 = findViewById(R.id.adViewbanner1);

            // Builds a default request with no extra targeting.
            AdRequest adRequest = new AdRequest.Builder().build();


            mAdView1.loadAd(adRequest);


            // Makes the banner visible only after an ad has actually loaded. A failed load leaves
            // the view with whatever visibility the layout gave it.
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView1.setVisibility(View.VISIBLE);
                }

            });

            // The container for the second banner is hidden up front, so it takes no space unless
            // that banner loads.
            linearads3 = findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE);



            // A local variable is enough here because it is never reassigned, which lets the
            // anonymous listener below capture it.
            AdView mAdView2 = findViewById(R.id.adViewbanner2);
            AdRequest adRequest2 = new AdRequest.Builder().build();

            mAdView2.loadAd(adRequest2);
            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView2.setVisibility(View.VISIBLE);
                    // Reveals the container together with its banner. linearads3 is a field
                    // assigned above, so it is already set when this callback runs.
                    linearads3.setVisibility(View.VISIBLE);



                }
            });



        }


    }

    /**
     * Prepares the database through DBMain and then caches every element row in listModel. The
     * order matters: createDB, then openDB, then getAllElement. A failure in createDB is rethrown
     * as an Error, which is unchecked and ends onCreate with a crash instead of leaving listModel
     * null.
     */
    private void initDatabase() {
        dataBaseHelper = new DBMain(this);
        try {

            dataBaseHelper.createDB();

        } catch (IOException e) {
            // The original IOException is not attached to the Error, so its message and stack
            // trace are lost at this point.
            throw new Error("Unable To create database");
        }

        // Opens the database only after createDB has succeeded, so getAllElement reads from a
        // database that is ready.
        dataBaseHelper.openDB();
        // The single place where listModel is assigned. Every later tap reads this cached list
        // rather than querying again.
        listModel = dataBaseHelper.getAllElement();
    }

    /**
     * Maps the tapped cell's id to its 1-based position, then opens ElementDeatils with the
     * ElementModel at that position minus one, passed as the "element" extra. After the switch it
     * records that a first tap has happened. putExtra with a model object compiles only through
     * the Serializable or Parcelable overload, so ElementModel implements one of them.
     */
    @Override
    public void onClick(View v) {
        // Switching on R.id constants compiles only while they are final constants, as they are in
        // an application module.
        switch (v.getId()) {
            case R.id.ElementText1:
                elementIndex = 1;
                // Example: tapping ElementText1 sets elementIndex to 1 and sends listModel.get(0).
                // Every case below follows the same pattern with its own number.
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText2:
                elementIndex = 2;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText3:
                elementIndex = 3;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText4:
                elementIndex = 4;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText5:
                elementIndex = 5;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText6:
                elementIndex = 6;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText7:
                elementIndex = 7;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText8:
                elementIndex = 8;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText9:
                elementIndex = 9;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText10:
                elementIndex = 10;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText11:
                elementIndex = 11;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText12:
                elementIndex = 12;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText13:
                elementIndex = 13;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText14:
                elementIndex = 14;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText15:
                elementIndex = 15;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText16:
                elementIndex = 16;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText17:
                elementIndex = 17;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText18:
                elementIndex = 18;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText19:
                elementIndex = 19;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText20:
                elementIndex = 20;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText21:
                elementIndex = 21;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText22:
                elementIndex = 22;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText23:
                elementIndex = 23;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText24:
                elementIndex = 24;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText25:
                elementIndex = 25;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText26:
                elementIndex = 26;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText27:
                elementIndex = 27;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText28:
                elementIndex = 28;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText29:
                elementIndex = 29;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText30:
                elementIndex = 30;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText31:
                elementIndex = 31;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText32:
                elementIndex = 32;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText33:
                elementIndex = 33;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText34:
                elementIndex = 34;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText35:
                elementIndex = 35;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText36:
                elementIndex = 36;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText37:
                elementIndex = 37;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText38:
                elementIndex = 38;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText39:
                elementIndex = 39;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText40:
                elementIndex = 40;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText41:
                elementIndex = 41;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText42:
                elementIndex = 42;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText43:
                elementIndex = 43;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText44:
                elementIndex = 44;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText45:
                elementIndex = 45;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText46:
                elementIndex = 46;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText47:
                elementIndex = 47;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText48:
                elementIndex = 48;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText49:
                elementIndex = 49;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText50:
                elementIndex = 50;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText51:
                elementIndex = 51;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText52:
                elementIndex = 52;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText53:
                elementIndex = 53;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText54:
                elementIndex = 54;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText55:
                elementIndex = 55;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText56:
                elementIndex = 56;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText57:
                elementIndex = 57;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText58:
                elementIndex = 58;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText59:
                elementIndex = 59;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText60:
                elementIndex = 60;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText61:
                elementIndex = 61;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText62:
                elementIndex = 62;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText63:
                elementIndex = 63;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText64:
                elementIndex = 64;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText65:
                elementIndex = 65;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText66:
                elementIndex = 66;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText67:
                elementIndex = 67;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText68:
                elementIndex = 68;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText69:
                elementIndex = 69;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText70:
                elementIndex = 70;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText71:
                elementIndex = 71;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText72:
                elementIndex = 72;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText73:
                elementIndex = 73;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText74:
                elementIndex = 74;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText75:
                elementIndex = 75;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText76:
                elementIndex = 76;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText77:
                elementIndex = 77;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText78:
                elementIndex = 78;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText79:
                elementIndex = 79;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText80:
                elementIndex = 80;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText81:
                elementIndex = 81;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText82:
                elementIndex = 82;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText83:
                elementIndex = 83;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText84:
                elementIndex = 84;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText85:
                elementIndex = 85;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText86:
                elementIndex = 86;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText87:
                elementIndex = 87;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText88:
                elementIndex = 88;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText89:
                elementIndex = 89;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText90:
                elementIndex = 90;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText91:
                elementIndex = 91;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText92:
                elementIndex = 92;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText93:
                elementIndex = 93;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText94:
                elementIndex = 94;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText95:
                elementIndex = 95;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText96:
                elementIndex = 96;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText97:
                elementIndex = 97;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText98:
                elementIndex = 98;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText99:
                elementIndex = 99;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText100:
                elementIndex = 100;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText101:
                elementIndex = 101;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText102:
                elementIndex = 102;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText103:
                elementIndex = 103;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText104:
                elementIndex = 104;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText105:
                elementIndex = 105;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText106:
                elementIndex = 106;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText107:
                elementIndex = 107;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText108:
                elementIndex = 108;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText109:
                elementIndex = 109;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText110:
                elementIndex = 110;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText111:
                elementIndex = 111;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText112:
                elementIndex = 112;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText113:
                elementIndex = 113;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText114:
                elementIndex = 114;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText115:
                elementIndex = 115;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText116:
                elementIndex = 116;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText117:
                elementIndex = 117;
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;

            case R.id.ElementText118:
                elementIndex = 118;
                // For the highest position, 118, the call is listModel.get(117). A list with fewer
                // than 118 rows makes this throw IndexOutOfBoundsException.
                startActivity(new Intent(this, ElementDeatils.class).putExtra("element", listModel.get(elementIndex - 1)));
                break;
        }

        // Runs after the navigation call, on the first element tap only. After that, rate stays 1
        // both in memory and on disk.
        if (rate == 0) {
            rate = 1;
            // Fetches the "MyPref" handle again before editing it. This is the same file that
            // onCreate and onStart read.
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            // apply writes the value to disk asynchronously. The rate field already holds 1, so
            // later taps in this session skip this block even before the write finishes.
            editor.apply();
        }

    }

    /**
     * Builds the BillingClient with this activity as its purchase listener and connects it. Only a
     * successful setup triggers loadAllSKUs. On any other result, or after a disconnect, the
     * product is never queried and the stopAds button keeps its empty listener.
     */
    private void setupBillingClient() {
        // enablePendingPurchases lets purchases finish later. Such purchases reach
        // onPurchasesUpdated in the PENDING state, which both that method and handlePurchase
        // ignore.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Response codes other than OK are ignored here, with no retry.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    loadAllSKUs();
                }
            }

            // The disconnect callback is empty, so the client is not reconnected here.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Handles the result of a billing flow. On OK with a non-null list, it turns ads off if any
     * purchase is in the PURCHASED state, restarts the activity so that onCreate skips the ad
     * branch, and then hands every purchase to handlePurchase. USER_CANCELED changes nothing.
     * ITEM_ALREADY_OWNED only turns ads off and does not restart. Any other code is ignored.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();

        // A null list with an OK code skips both loops, so neither of them needs its own null
        // check.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Set only when at least one purchase is fully PURCHASED. For example, a list holding
            // only a PENDING purchase leaves this false, so ads stay on and nothing is restarted.
            boolean purchased = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            if (purchased) {
                // Writes false only when ads are still on, so a repeated callback does not rewrite
                // the preference.
                if (check) {
                    SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    check = false;
                }
                // finish followed by startActivity(getIntent()) relaunches this screen with the
                // same intent. The new onCreate reads check as false from preferences and loads no
                // ads.
                finish();
                startActivity(getIntent());
            }


            // Runs even after finish has been called, which only schedules the teardown. Each
            // purchase is passed on, and handlePurchase itself filters out anything that is not
            // PURCHASED.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Turns ads off when the store reports the item as already owned. This path neither
            // consumes the purchase nor restarts the activity, so banners already shown stay until
            // the next onCreate.
            if (check) {
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
        }
    }

    /**
     * Consumes a PURCHASED purchase by its token and, once the consume succeeds, writes false
     * under "check" and updates the field. Purchases in any other state are left untouched.
     * Consuming makes the product available to buy again, so the stored flag, not ownership, is
     * what keeps ads off afterwards.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // consumeAsync reports back through the callback. The preference is written only when
            // the consume result is OK, so a failed consume leaves check as it was.
            mBillingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
                // Logs the library's debug message for every consume result, whether it succeeded
                // or failed.
                Log.i(TAG, billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    // Updates the field as well as the file, so code in this instance that reads
                    // check afterwards sees false without reloading preferences.
                    check = false;
                }
            });
        }
    }


    /**
     * Queries the store for one in-app product and, on an OK result with a non-null list, installs
     * the real stopAds listener, which launches the billing flow for the first returned item. It
     * is called only from the successful setup callback, so mBillingClient is connected when it
     * runs.
     */
    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();

        // The only product id requested. It has to match an in-app product configured for this app
        // in the store, or the returned list will be empty.
        skuList.add("stop.ads");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();


        // INAPP marks a one-time product, as opposed to a subscription.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {

                    // Process the result.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                        // Replaces the empty listener set in onCreate. The details list is
                        // captured by the lambda, so each tap reuses the same fetched details
                        // without querying again.
                        stopAds.setOnClickListener(view -> {

                            try {

                                // Uses the first entry only, since only one id was requested. An
                                // empty list makes get(0) throw here, the catch below handles it,
                                // and the tap has no further effect.
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();

                                // launchBillingFlow shows the store's purchase UI over this
                                // activity. The outcome arrives later in onPurchasesUpdated, not
                                // in this returned result.
                                BillingResult responseCode = mBillingClient.launchBillingFlow(this, billingFlowParams);
                                int response = responseCode.getResponseCode();

                            } catch (Exception e) {
                                // Any exception from building or launching the flow is only
                                // printed; the user sees no message.
                                e.printStackTrace();

                            }

                        });

                    }
                });

    }

    /**
     * Re-reads the first-tap flag each time the screen becomes visible, including on return from
     * ElementDeatils, so rate follows the stored value even if another screen changed it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Reassigns pref to the same "MyPref" file that onCreate and onClick use.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);

    }
}
