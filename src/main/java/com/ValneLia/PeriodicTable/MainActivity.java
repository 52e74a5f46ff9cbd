/*
 * Drives a zoomable periodic table screen: 118 image buttons inside a ZoomView each select an
 * element, and that element's entry from the local database list fills an info panel while its
 * category label in the legend is highlighted. The info panel and the key button open the details
 * screen for the selected element, and the list button opens the list screen. A Play Billing
 * connection offers one in-app product; a completed purchase writes check=false to the "payment"
 * preferences. Banner ads load only while check is true and the consent manager allows ad
 * requests.
 */
package com.ValneLia.PeriodicTable;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ValneLia.PeriodicTable.DBHelper.DBMain;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.polidea.view.ZoomView;

/**
 * Registered in initViews as the click listener of every element button, and in setupBillingClient
 * as the billing client's purchases listener, so both element taps and purchase results arrive in
 * this class.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {
    Toolbar toolbar;
    /**
     * Button n is bound to view id ImageButtonn, gets drawable an as its background and, through
     * onClick, selects element n. The element number appears in all three places, so they must
     * change together.
     */
    ImageButton imageButton1, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, imageButton10,
            imageButton11, imageButton12,
            imageButton13, imageButton14, imageButton15,
            imageButton16, imageButton17, imageButton18,
            imageButton19, imageButton20, imageButton21,
            imageButton22, imageButton23, imageButton24,
            imageButton25, imageButton26, imageButton27,
            imageButton28, imageButton29, imageButton30,
            imageButton31, imageButton32, imageButton33,
            imageButton34, imageButton35, imageButton36,
            imageButton37, imageButton38, imageButton39,
            imageButton40, imageButton41, imageButton42,
            imageButton43, imageButton44, imageButton45,
            imageButton46, imageButton47, imageButton48,
            imageButton49, imageButton50, imageButton51,
            imageButton52, imageButton53, imageButton54,
            imageButton55, imageButton56, imageButton57,
            imageButton58, imageButton59, imageButton60,
            imageButton61, imageButton62, imageButton63,
            imageButton64, imageButton65, imageButton66,
            imageButton67, imageButton68, imageButton69,
            imageButton70, imageButton71, imageButton72,
            imageButton73, imageButton74, imageButton75,
            imageButton76, imageButton77, imageButton78,
            imageButton79, imageButton80, imageButton81,
            imageButton82, imageButton83, imageButton84,
            imageButton85, imageButton86, imageButton87,
            imageButton88, imageButton89, imageButton90,
            imageButton91, imageButton92, imageButton93,
            imageButton94, imageButton95, imageButton96,
            imageButton97, imageButton98, imageButton99,
            imageButton100, imageButton101, imageButton102,
            imageButton103, imageButton104, imageButton105, imageButton106, imageButton107, imageButton108,
            imageButton109,
            imageButton110, imageButton111, imageButton112,
            imageButton113, imageButton114, imageButton115,
            imageButton116, imageButton117, imageButton118;
    /**
     * Element number (1-based) shown in the info panel; only setTextToCurrentElement sets it. The
     * details launches read listModel.get(elementIndex - 1), which relies on element n sitting at
     * position n - 1 in the list.
     */
    int elementIndex;
    /**
     * Starts false; initializeMobileAdsSdk flips it with getAndSet, so MobileAds.initialize and
     * the first banner request happen at most once per activity instance, however many times the
     * consent callback reaches that call.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Obtained in onCreate from the application context; its gatherConsent callback decides
     * whether the ads SDK is started at all.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * Target of the animated image loaded by Glide at the end of onCreate.
     */
    ImageView imageViewGif;
    /**
     * Name, number, symbol, radius, weight and volume texts of the info panel, plus the ten legend
     * labels that setTextToCurrentElement highlights one at a time.
     */
    TextView textViewName, textViewNumber, textViewSymbol, textViewRadius, textViewWeight, textViewVolume,
            alkaliMetal, halogen, lanthanide, actinide, basicMetal, nobleGas, semiMetal, alkaline, nonMetal, transitionM;

    /**
     * Starts with an empty click listener; loadAllSKUs swaps in the purchase flow once product
     * details have arrived.
     */
    Button stopAds;
    /**
     * Built in setupBillingClient and used by loadAllSKUs and handlePurchase. Because it is
     * static, each new instance's onCreate overwrites it with a fresh client.
     */
    public static BillingClient mBillingClient;
    TextView importantKeyButton;
    /**
     * 0 until the user first opens the details or list screen, then 1. It is persisted under "key"
     * in the "MyPref" preferences and reloaded in onCreate and onStart.
     */
    int rate = 0;

    RelativeLayout relativeLayoutContainer;
    /**
     * Opens the list screen; its listener is set in initViews.
     */
    Button ListButton;
    /**
     * Created and started by AdcreateTimer; being static, it belongs to the class rather than to
     * one activity instance.
     */
    static CountDownTimer countDownTimer;
    /**
     * Whole seconds left on the countdown, rounded up by AdcreateTimer, and 0 once it finishes.
     */
    public static long secondsRemaining;
    /**
     * Concatenating with an empty string calls toString on the activity, which by default gives
     * the class name followed by a hash code, so log lines from different instances carry
     * different tags.
     */
    String TAG = "" + MainActivity.this;

    /**
     * Helper that prepares, opens and reads the element database; created in initDatabase.
     */
    DBMain dataBaseHelper;
    /**
     * All elements, read once in initDatabase. Element n is expected at index n - 1, and both the
     * info panel and the details intents depend on this.
     */
    List<ElementModel> listModel;

    /**
     * Looked up and sent a request only inside showAds, so it stays null while check is false.
     */
    AdView mAdView1;
    /**
     * Info panel whose background takes the colour of the selected element's category; tapping it
     * opens the details screen.
     */
    LinearLayout linearLayoutInfo;
    /**
     * Handle to the "MyPref" file that stores rate; reassigned in onCreate, onStart and both
     * first-use listeners, always to the same file.
     */
    static SharedPreferences pref;
    /**
     * Hosts the inflated table layout. initViews looks up the element buttons and legend labels
     * through it, so it must already hold the layout when initViews runs.
     */
    private ZoomView zoomView;
    /**
     * The "payment" preferences file. Its boolean "check" defaults to true (ads on) and is set to
     * false after a purchase, a successful consume or an already-owned response.
     */
    static SharedPreferences sharedPreferencesStopAd;
    /**
     * Static value that onCreate sets to 0 or 2.
     */
    public static int exitno=0;
    /**
     * Cached copy of the "check" preference: true means banner ads are requested. Every write to
     * the preference in this class also updates this field, so the two match.
     */
    static Boolean check;

    /**
     * The order of steps matters. The table is inflated and wrapped in the zoom view before
     * initViews looks buttons up through it, and initViews and initDatabase both finish before
     * setTextToCurrentElement(1) reads views and listModel. Consent gathering may start the ads
     * SDK asynchronously. The two click listeners set at the end read elementIndex at tap time, so
     * they follow the most recent selection.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout parameters are not applied; the
        // explicit MATCH_PARENT params below replace them before the view goes into the zoom view.
        View newView = inflater.inflate(R.layout.activity_fit188, null, false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        newView.setLayoutParams(params);

        // ZoomView adds pinch and pan to the whole table; the inflated layout becomes its child
        // here.
        zoomView = new ZoomView(MainActivity.this);
        zoomView.addView(newView);
        // Starts the Play Billing connection, which completes asynchronously. On success,
        // loadAllSKUs rebinds stopAds, which initViews assigns further down in this method.
        setupBillingClient();

        // The container in the activity layout receives the zoom view, so the table appears inside
        // the main screen rather than replacing it.
        relativeLayoutContainer = findViewById(R.id.relativeContainer);
        relativeLayoutContainer.addView(zoomView);

        // Reads the ads flag before initViews and the ad code below; a missing key counts as true.
        sharedPreferencesStopAd = MainActivity.this.getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // rate survives restarts through "MyPref"; 0 means neither the details screen nor the list
        // screen has been opened yet.
        rate = pref.getInt("key", 0);
        // Must follow the zoomView setup above, because the buttons and legend labels are found
        // through it.
        initViews();
        // Must finish before the next line, which reads listModel.
        initDatabase();

        // Shows element 1 as the starting selection. An empty list from the database would make
        // this call throw IndexOutOfBoundsException.
        setTextToCurrentElement(1);
        // Derives exitno from the ads flag. The network check right below then assigns it
        // unconditionally, so after both blocks exitno is 0 with an active network and 2 without
        // one.
        if (!check) {
            exitno = 2;
        } else {
            exitno = 0;
        }
        if (isNetworkConnected()) {
            exitno = 0;
        } else {
            exitno = 2;//when nonet check
        }
        // The consent manager comes from the application context, so it does not hold this
        // activity.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // Gathers consent with this activity as host; the lambda runs when gathering completes,
        // with or without an error.
        googleMobileAdsConsentManager.gatherConsent(
                this,
                consentError -> {
                    // An error is only logged. The code below still asks canRequestAds, so consent
                    // stored earlier can still allow ads.
                    if (consentError != null) {
                        Log.w(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                    }

                    // initializeMobileAdsSdk guards itself with the AtomicBoolean, so reaching
                    // this line more than once still leads to one initialization.
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again
                    // when privacy options are required.
                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        invalidateOptionsMenu();
                    }
                });

        // Plays the animated drawable into imageViewGif. Both the memory and the disk cache are
        // skipped, so each load decodes the resource again.
        Glide.with(this).load(R.drawable.element)
                .asGif()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewGif);
        // Records first use in rate, then opens the details screen for the current element.
        // Passing ElementModel through putExtra requires it to be Serializable or Parcelable.
        linearLayoutInfo.setOnClickListener(view -> {
            if (rate == 0) {
                rate = 1;
                // Fetches the handle again; it points at the same "MyPref" file that onCreate
                // opened.
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editors = pref.edit();
                editors.putInt("key", rate);
                editors.apply();
            }
            // elementIndex is read when the user taps, so the details follow the last selection;
            // for example, element 8 passes listModel.get(7).
            startActivity(new Intent(MainActivity.this, ElementDeatils.class)
                    .putExtra("element", listModel.get(elementIndex - 1)));
        });
        // Opens the same details screen as the info panel but leaves rate unchanged.
        importantKeyButton.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, ElementDeatils.class)
                    .putExtra("element", listModel.get(elementIndex - 1)));
        });
    }

    /**
     * Creates the helper, lets createDB prepare the database, opens it and loads every element
     * into listModel in one read. An IOException from createDB becomes an Error, which nothing
     * here catches, so the activity cannot start without its database.
     */
    private void initDatabase() {
        dataBaseHelper = new DBMain(MainActivity.this);
        try {
            dataBaseHelper.createDB();
        } catch (IOException ioe) {
            throw new Error("Unable To create database");
        }
        dataBaseHelper.openDB();
        listModel = dataBaseHelper.getAllElement();
    }

    /**
     * Takes a 1-based element number, stores it and fills the six info texts from listModel at
     * position number - 1. Ten independent category checks on the 0-based index follow, and each
     * index from 0 to 117 is in exactly one set. A matching block colours the panel and gives its
     * legend label the categoy_bg highlight; every non-matching block removes that highlight.
     * Example: element 26 gives index 25, found only in the transition-metal set, so the panel
     * turns colorTransitionM and only transitionM is highlighted.
     */
    @SuppressLint("ResourceType")
    private void setTextToCurrentElement(int elementIndex) {
        this.elementIndex = elementIndex;
        // Buttons and element numbers start at 1 but listModel is 0-based, so element 1 reads
        // listModel.get(0).
        int index = elementIndex - 1;
        // Each getter is called on the same list entry; a number above the list size throws
        // IndexOutOfBoundsException here, before any view changes.
        textViewName.setText(listModel.get(index).getName());
        textViewSymbol.setText("Symbol: " + listModel.get(index).getSymbol());
        textViewNumber.setText("Number: " + listModel.get(index).getAtomicNumber());
        textViewWeight.setText("Weight: " + listModel.get(index).getAtomicWeight());
        textViewRadius.setText("Radius: " + listModel.get(index).getAtomicRadius());
        textViewVolume.setText("Volume: " + listModel.get(index).getSpecificVolume());

        // The sets test the 0-based index, not the element number: index 0 here is element 1, and
        // index 33 is element 34.
        if (index == 0 || index == 5 || index == 6 || index == 7 || index == 14 || index == 15 || index == 33) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorNonMetal));
            nonMetal.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            // Clearing the drawable with resource 0 and then restoring the flat colour removes a
            // highlight left from an earlier selection but keeps the legend colour.
            nonMetal.setBackgroundResource(0);
            nonMetal.setBackgroundColor(getColor(R.color.colorNonMetal));
        }

        // A block writes the panel colour only when it matches. Because the sets do not overlap,
        // the panel ends with the colour of the single matching category whatever the block order.
        if (index == 2 || index == 10 || index == 18 || index == 36 || index == 54 || index == 86) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorAlkaliMetal));
            alkaliMetal.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            alkaliMetal.setBackgroundResource(0);
            alkaliMetal.setBackgroundColor(getColor(R.color.colorAlkaliMetal));
        }

        // Index 3 here is element 4; the set steps down the same table column as the block above,
        // one index higher in each row.
        if (index == 3 || index == 11 || index == 19 || index == 37 || index == 55 || index == 87) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorAlkaline));
            alkaline.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            alkaline.setBackgroundResource(0);
            alkaline.setBackgroundColor(getColor(R.color.colorAlkaline));
        }

        // Index 116, element 117, is the last halogen entry; the noble-gas set below ends with
        // index 117, the final element in the list.
        if (index == 8 || index == 16 || index == 34 || index == 52 || index == 84 || index == 116) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorHalogen));
            halogen.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            halogen.setBackgroundResource(0);
            halogen.setBackgroundColor(getColor(R.color.colorHalogen));
        }

        // Index 1, element 2, sits in this set, while index 0 is covered by the first block.
        if (index == 1 || index == 9 || index == 17 || index == 35 || index == 53 || index == 85 || index == 117) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorNobleGas));
            nobleGas.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            nobleGas.setBackgroundResource(0);
            nobleGas.setBackgroundColor(getColor(R.color.colorNobleGas));
        }

        // Pairs such as 31 and 32 or 50 and 51 are neighbouring elements that share this category.
        if (index == 4 || index == 13 || index == 31 || index == 32 || index == 50 || index == 51 || index == 83) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorSemiMetal));
            semiMetal.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            semiMetal.setBackgroundResource(0);
            semiMetal.setBackgroundColor(getColor(R.color.colorSemiMetal));
        }

        // Includes the run of indices 112 to 115, elements 113 to 116, so the last table row is
        // covered by this set, the halogen set and the noble-gas set together.
        if (index == 12 || index == 30 || index == 48 || index == 49 || index == 80 || index == 81 || index == 82 || index == 112 || index == 113 || index == 114 || index == 115) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorBasicMetal));
            basicMetal.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            basicMetal.setBackgroundResource(0);
            basicMetal.setBackgroundColor(getColor(R.color.colorBasicMetal));
        }

        // Indices 56 to 70 inclusive, elements 57 to 71; the values are listed one by one, so
        // changing the range means editing each comparison.
        if (index == 56 || index == 57 || index == 58 || index == 59 || index == 60 || index == 61 || index == 62 || index == 63 || index == 64 || index == 65 || index == 66 || index == 67 || index == 68 || index == 69 || index == 70) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorLanthanide));
            lanthanide.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            lanthanide.setBackgroundResource(0);
            lanthanide.setBackgroundColor(getColor(R.color.colorLanthanide));
        }

        // Indices 88 to 102 inclusive, elements 89 to 103.
        if (index == 88 || index == 89 || index == 90 || index == 91 || index == 92 || index == 93 || index == 94 || index == 95 || index == 96 || index == 97 || index == 98 || index == 99 || index == 100 || index == 101 || index == 102) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorActinide));
            actinide.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            actinide.setBackgroundResource(0);
            actinide.setBackgroundColor(getColor(R.color.colorActinide));
        }

        // Four runs of indices, 20–29, 38–47, 71–79 and 103–111, which are elements 21–30, 39–48,
        // 72–80 and 104–112.
        if (index == 20 || index == 21 || index == 22 || index == 23 || index == 24 || index == 25 || index == 26 || index == 27 || index == 28 || index == 29 || index == 38 || index == 39 || index == 40 || index == 41 || index == 42 || index == 43 || index == 44 || index == 45 || index == 46 || index == 47 || index == 71 || index == 72 || index == 73 || index == 74 || index == 75 || index == 76 || index == 77 || index == 78 || index == 79 || index == 103 || index == 104 || index == 105 || index == 106 || index == 107 || index == 108 || index == 109 || index == 110 || index == 111) {
            linearLayoutInfo.setBackgroundColor(getColor(R.color.colorTransitionM));
            transitionM.setBackgroundResource(R.drawable.categoy_bg);
        } else {
            transitionM.setBackgroundResource(0);
            transitionM.setBackgroundColor(getColor(R.color.colorTransitionM));
        }

    }

    /**
     * Inflates option_menu into the toolbar made the action bar in initViews; it is rebuilt
     * whenever the consent callback calls invalidateOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.option_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Dispatches on the menu item id. Every branch, and any id not listed, returns true, so the
     * superclass never handles a selection.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.privacy:
                // Opens the privacy policy page with a view intent; the system picks the app that
                // shows it.
                Uri uri = Uri.parse("https://www.appvendor.example/bulk-sms/privacy-policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

            case R.id.shareapp:
                // Builds a plain-text share intent with the app name as subject and a body built
                // from app_name and applink. The recipient array holds a single empty string, and
                // startActivity is called without a chooser wrapper.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I found this cool app \"" + getResources().getString(R.string.app_name) + "\" on play store." +
                        "\nDownload this FREE app here:\n\n " + getResources().getString(R.string.applink));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            // The hint branch opens the in-app dialog instead of starting another activity.
            case R.id.hint:
                showHintdialog();

                break;
            // About and support each start their own activity; this one stays underneath.
            case R.id.aboutUS:
                startActivity(new Intent(MainActivity.this, AboutUs.class));
                break;
            case R.id.techsupport:
                startActivity(new Intent(this, Choose_Bussiness_support.class));
                break;
        }

        return true;
    }

    /**
     * Shows a dialog with the dialog_hint layout as its content. setContentView comes after show
     * because the dialog installs its window content when shown, and the dismiss button can only
     * be found after that, or findViewById would return null.
     */
    public void showHintdialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setContentView(R.layout.dialog_hint);
        Button button_dismiss=alertDialog.findViewById(R.id.dismiss);

        // The button only dismisses the dialog; any other way of closing it follows the dialog's
        // default behaviour.
        button_dismiss.setOnClickListener(view -> {

            alertDialog.dismiss();

        });

    }

    /**
     * Re-reads the ads flag and rate each time the activity becomes visible, so values written
     * while it was stopped take effect without a restart.
     */
    @Override
    protected void onStart() {
        super.onStart();

        sharedPreferencesStopAd = MainActivity.this.getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);

        // rate is reloaded here too, so a first use recorded while this activity was stopped keeps
        // it at 1.
        rate=pref.getInt("key",0);
    }

    /**
     * Requests one banner only while check is true. The view is made visible in onAdLoaded, so
     * after a failed load it keeps the visibility set in the layout.
     */
    private void showAds() {
        if (check) {
            // The banner view is looked up here rather than in initViews, so it is touched only
            // when ads are on.
            mAdView1 = findViewById(R.id.adViewbanner1);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
            // The listener is attached after loadAd; the result arrives later, so onAdLoaded still
            // receives it.
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView1.setVisibility(View.VISIBLE);
                }
            });

        }
    }



    /**
     * Maps the clicked button's id back to its element number; for example, ImageButton26 calls
     * setTextToCurrentElement(26). Ids not listed match no case and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ImageButton1:
                setTextToCurrentElement(1);
                break;
            case R.id.ImageButton2:
                setTextToCurrentElement(2);
                break;
            case R.id.ImageButton3:
                setTextToCurrentElement(3);
                break;
            case R.id.ImageButton4:
                setTextToCurrentElement(4);
                break;
            case R.id.ImageButton5:
                setTextToCurrentElement(5);
                break;
            case R.id.ImageButton6:
                setTextToCurrentElement(6);
                break;
            case R.id.ImageButton7:
                setTextToCurrentElement(7);
                break;  case R.id.ImageButton8:
                setTextToCurrentElement(8);
                break;  case R.id.ImageButton9:
                setTextToCurrentElement(9);
                break;  case R.id.ImageButton10:
                setTextToCurrentElement(10);
                break;

            case R.id.ImageButton11:
                setTextToCurrentElement(11);
                break;
            case R.id.ImageButton12:
                setTextToCurrentElement(12);
                break;
            case R.id.ImageButton13:
                setTextToCurrentElement(13);
                break;
            case R.id.ImageButton14:
                setTextToCurrentElement(14);
                break;
            case R.id.ImageButton15:
                setTextToCurrentElement(15);
                break;  case R.id.ImageButton16:
                setTextToCurrentElement(16);
                break;  case R.id.ImageButton17:
                setTextToCurrentElement(17);
                break;  case R.id.ImageButton18:
                setTextToCurrentElement(18);
                break;

            case R.id.ImageButton19:
                setTextToCurrentElement(19);
                break;
            case R.id.ImageButton20:
                setTextToCurrentElement(20);
                break;
            case R.id.ImageButton21:
                setTextToCurrentElement(21);
                break;
            case R.id.ImageButton22:
                setTextToCurrentElement(22);
                break;
            case R.id.ImageButton23:
                setTextToCurrentElement(23);
                break;  case R.id.ImageButton24:
                setTextToCurrentElement(24);
                break;  case R.id.ImageButton25:
                setTextToCurrentElement(25);
                break;

            case R.id.ImageButton26:
                setTextToCurrentElement(26);
                break;
            case R.id.ImageButton27:
                setTextToCurrentElement(27);
                break;
            case R.id.ImageButton28:
                setTextToCurrentElement(28);
                break;
            case R.id.ImageButton29:
                setTextToCurrentElement(29);
                break;
            case R.id.ImageButton30:
                setTextToCurrentElement(30);
                break;  case R.id.ImageButton31:
                setTextToCurrentElement(31);
                break;  case R.id.ImageButton32:
                setTextToCurrentElement(32);
                break;  case R.id.ImageButton33:
                setTextToCurrentElement(33);
                break;

            case R.id.ImageButton34:
                setTextToCurrentElement(34);
                break;
            case R.id.ImageButton35:
                setTextToCurrentElement(35);
                break;
            case R.id.ImageButton36:
                setTextToCurrentElement(36);
                break;
            case R.id.ImageButton37:
                setTextToCurrentElement(37);
                break;
            case R.id.ImageButton38:
                setTextToCurrentElement(38);
                break;  case R.id.ImageButton39:
                setTextToCurrentElement(39);
                break;  case R.id.ImageButton40:
                setTextToCurrentElement(40);
                break;

            case R.id.ImageButton41:
                setTextToCurrentElement(41);
                break;
            case R.id.ImageButton42:
                setTextToCurrentElement(42);
                break;
            case R.id.ImageButton43:
                setTextToCurrentElement(43);
                break;
            case R.id.ImageButton44:
                setTextToCurrentElement(44);
                break;
            case R.id.ImageButton45:
                setTextToCurrentElement(45);
                break;  case R.id.ImageButton46:
                setTextToCurrentElement(46);
                break;  case R.id.ImageButton47:
                setTextToCurrentElement(47);
                break;  case R.id.ImageButton48:
                setTextToCurrentElement(48);
                break;

            case R.id.ImageButton49:
                setTextToCurrentElement(49);
                break;
            case R.id.ImageButton50:
                setTextToCurrentElement(50);
                break;
            case R.id.ImageButton51:
                setTextToCurrentElement(51);
                break;
            case R.id.ImageButton52:
                setTextToCurrentElement(52);
                break;
            case R.id.ImageButton53:
                setTextToCurrentElement(53);
                break;  case R.id.ImageButton54:
                setTextToCurrentElement(54);
                break;  case R.id.ImageButton55:
                setTextToCurrentElement(55);
                break;

            case R.id.ImageButton56:
                setTextToCurrentElement(56);
                break;
            case R.id.ImageButton57:
                setTextToCurrentElement(57);
                break;
            case R.id.ImageButton58:
                setTextToCurrentElement(58);
                break;
            case R.id.ImageButton59:
                setTextToCurrentElement(59);
                break;
            case R.id.ImageButton60:
                setTextToCurrentElement(60);
                break;  case R.id.ImageButton61:
                setTextToCurrentElement(61);
                break;  case R.id.ImageButton62:
                setTextToCurrentElement(62);
                break;  case R.id.ImageButton63:
                setTextToCurrentElement(63);
                break;

            case R.id.ImageButton64:
                setTextToCurrentElement(64);
                break;
            case R.id.ImageButton65:
                setTextToCurrentElement(65);
                break;
            case R.id.ImageButton66:
                setTextToCurrentElement(66);
                break;
            case R.id.ImageButton67:
                setTextToCurrentElement(67);
                break;
            case R.id.ImageButton68:
                setTextToCurrentElement(68);
                break;  case R.id.ImageButton69:
                setTextToCurrentElement(69);
                break;  case R.id.ImageButton70:
                setTextToCurrentElement(70);
                break;  case R.id.ImageButton71:
                setTextToCurrentElement(71);
                break;

            case R.id.ImageButton72:
                setTextToCurrentElement(72);
                break;
            case R.id.ImageButton73:
                setTextToCurrentElement(73);
                break;
            case R.id.ImageButton74:
                setTextToCurrentElement(74);
                break;
            case R.id.ImageButton75:
                setTextToCurrentElement(75);
                break;
            case R.id.ImageButton76:
                setTextToCurrentElement(76);
                break;  case R.id.ImageButton77:
                setTextToCurrentElement(77);
                break;  case R.id.ImageButton78:
                setTextToCurrentElement(78);
                break;  case R.id.ImageButton79:
                setTextToCurrentElement(79);
                break;

            case R.id.ImageButton80:
                setTextToCurrentElement(80);
                break;
            case R.id.ImageButton81:
                setTextToCurrentElement(81);
                break;
            case R.id.ImageButton82:
                setTextToCurrentElement(82);
                break;
            case R.id.ImageButton83:
                setTextToCurrentElement(83);
                break;
            case R.id.ImageButton84:
                setTextToCurrentElement(84);
                break;  case R.id.ImageButton85:
                setTextToCurrentElement(85);
                break;  case R.id.ImageButton86:
                setTextToCurrentElement(86);
                break;

            case R.id.ImageButton87:
                setTextToCurrentElement(87);
                break;
            case R.id.ImageButton88:
                setTextToCurrentElement(88);
                break;
            case R.id.ImageButton89:
                setTextToCurrentElement(89);
                break;
            case R.id.ImageButton90:
                setTextToCurrentElement(90);
                break;
            case R.id.ImageButton91:
                setTextToCurrentElement(91);
                break;  case R.id.ImageButton92:
                setTextToCurrentElement(92);
                break;  case R.id.ImageButton93:
                setTextToCurrentElement(93);
                break;

            case R.id.ImageButton94:
                setTextToCurrentElement(94);
                break;
            case R.id.ImageButton95:
                setTextToCurrentElement(95);
                break;
            case R.id.ImageButton96:
                setTextToCurrentElement(96);
                break;
            case R.id.ImageButton97:
                setTextToCurrentElement(97);
                break;
            case R.id.ImageButton98:
                setTextToCurrentElement(98);
                break;  case R.id.ImageButton99:
                setTextToCurrentElement(99);
                break;  case R.id.ImageButton100:
                setTextToCurrentElement(100);
                break;  case R.id.ImageButton101:
                setTextToCurrentElement(101);
                break;

            case R.id.ImageButton102:
                setTextToCurrentElement(102);
                break;
            case R.id.ImageButton103:
                setTextToCurrentElement(103);
                break;
            case R.id.ImageButton104:
                setTextToCurrentElement(104);
                break;
            case R.id.ImageButton105:
                setTextToCurrentElement(105);
                break;
            case R.id.ImageButton106:
                setTextToCurrentElement(106);
                break;  case R.id.ImageButton107:
                setTextToCurrentElement(107);
                break;  case R.id.ImageButton108:
                setTextToCurrentElement(108);
                break;
            case R.id.ImageButton109:
                setTextToCurrentElement(109);
                break;
            case R.id.ImageButton110:
                setTextToCurrentElement(110);
                break;
            case R.id.ImageButton111:
                setTextToCurrentElement(111);
                break;
            case R.id.ImageButton112:
                setTextToCurrentElement(112);
                break;
            case R.id.ImageButton113:
                setTextToCurrentElement(113);
                break;  case R.id.ImageButton114:
                setTextToCurrentElement(114);
                break;
            case R.id.ImageButton115:
                setTextToCurrentElement(115);
                break;
            case R.id.ImageButton116:
                setTextToCurrentElement(116);
                break;
            case R.id.ImageButton117:
                setTextToCurrentElement(117);
                break;
            case R.id.ImageButton118:
                setTextToCurrentElement(118);
                break;
        }
    }



    /**
     * Looks up and wires every view. Toolbar and info-panel views come from the activity layout,
     * while legend labels and element buttons are found through zoomView, which must already hold
     * the inflated table. Each element button n gets drawable an and this activity as its click
     * listener.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar lets onCreateOptionsMenu place option_menu on it.
        setSupportActionBar(toolbar);

        imageViewGif = findViewById(R.id.imgGif);
        // The panel is needed before setTextToCurrentElement runs, because each category block
        // sets its background.
        linearLayoutInfo = findViewById(R.id.linearLayoutInfo);


        ListButton = findViewById(R.id.ListButton);
        // Opening the list screen counts as first use in the same way as the info panel: rate goes
        // from 0 to 1 and is written once.
        ListButton.setOnClickListener(view -> {
            if (rate == 0) {
                rate = 1;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editors = pref.edit();
                editors.putInt("key", rate);
                editors.apply();
            }
            startActivity(new Intent(MainActivity.this, ElementsList.class));
        });

        // The six info texts that setTextToCurrentElement fills for each selection.
        textViewName = findViewById(R.id.tvName);
        textViewNumber = findViewById(R.id.tvNumber);
        textViewSymbol = findViewById(R.id.tvSymbol);
        textViewRadius = findViewById(R.id.tvRadius);
        textViewWeight = findViewById(R.id.tvWeight);
        textViewVolume = findViewById(R.id.tvVolume);

        // Legend labels inside the zoomed table whose backgrounds setTextToCurrentElement
        // switches.
        alkaliMetal = zoomView.findViewById(R.id.tvAlkaliMetal);
        halogen = zoomView.findViewById(R.id.tvHalogen);
        lanthanide = zoomView.findViewById(R.id.tvLanthanide);
        actinide = zoomView.findViewById(R.id.tvActinide);
        basicMetal = zoomView.findViewById(R.id.tvBasicMetal);
        nobleGas = zoomView.findViewById(R.id.tvNobleGas);
        semiMetal = zoomView.findViewById(R.id.tvSemiMetal);
        alkaline = zoomView.findViewById(R.id.tvAlkaline);
        nonMetal = zoomView.findViewById(R.id.tvNonMetal);
        transitionM = zoomView.findViewById(R.id.tvTransitionM);

        // Its listener is set in onCreate, after initDatabase, because the tap reads listModel.
        importantKeyButton = findViewById(R.id.ImportantKeyButton);

        // The purchase flow is attached once the SKU details have loaded
        stopAds = findViewById(R.id.StopAds);
        // If billing setup or the product query fails, this empty listener stays in place and taps
        // do nothing.
        stopAds.setOnClickListener(view -> {
        });

        // Button n is looked up by id ImageButtonn. A missing id returns null, and the
        // setBackgroundResource call below would throw.
        imageButton1 = zoomView.findViewById(R.id.ImageButton1);
        imageButton2 = zoomView.findViewById(R.id.ImageButton2);
        imageButton3 = zoomView.findViewById(R.id.ImageButton3);
        imageButton4 = zoomView.findViewById(R.id.ImageButton4);
        imageButton5 = zoomView.findViewById(R.id.ImageButton5);
        imageButton6 = zoomView.findViewById(R.id.ImageButton6);
        imageButton7 = zoomView.findViewById(R.id.ImageButton7);
        imageButton8 = zoomView.findViewById(R.id.ImageButton8);
        imageButton9 = zoomView.findViewById(R.id.ImageButton9);
        imageButton10 = zoomView.findViewById(R.id.ImageButton10);
        imageButton11 = zoomView.findViewById(R.id.ImageButton11);
        imageButton12 = zoomView.findViewById(R.id.ImageButton12);
        imageButton13 = zoomView.findViewById(R.id.ImageButton13);
        imageButton14 = zoomView.findViewById(R.id.ImageButton14);
        imageButton15 = zoomView.findViewById(R.id.ImageButton15);
        imageButton16 = zoomView.findViewById(R.id.ImageButton16);
        imageButton17 = zoomView.findViewById(R.id.ImageButton17);
        imageButton18 = zoomView.findViewById(R.id.ImageButton18);
        imageButton19 = zoomView.findViewById(R.id.ImageButton19);
        imageButton20 = zoomView.findViewById(R.id.ImageButton20);
        imageButton21 = zoomView.findViewById(R.id.ImageButton21);
        imageButton22 = zoomView.findViewById(R.id.ImageButton22);
        imageButton23 = zoomView.findViewById(R.id.ImageButton23);
        imageButton24 = zoomView.findViewById(R.id.ImageButton24);
        imageButton25 = zoomView.findViewById(R.id.ImageButton25);
        imageButton26 = zoomView.findViewById(R.id.ImageButton26);
        imageButton27 = zoomView.findViewById(R.id.ImageButton27);
        imageButton28 = zoomView.findViewById(R.id.ImageButton28);
        imageButton29 = zoomView.findViewById(R.id.ImageButton29);
        imageButton30 = zoomView.findViewById(R.id.ImageButton30);
        imageButton31 = zoomView.findViewById(R.id.ImageButton31);
        imageButton32 = zoomView.findViewById(R.id.ImageButton32);
        imageButton33 = zoomView.findViewById(R.id.ImageButton33);
        imageButton34 = zoomView.findViewById(R.id.ImageButton34);
        imageButton35 = zoomView.findViewById(R.id.ImageButton35);
        imageButton36 = zoomView.findViewById(R.id.ImageButton36);
        imageButton37 = zoomView.findViewById(R.id.ImageButton37);
        imageButton38 = zoomView.findViewById(R.id.ImageButton38);
        imageButton39 = zoomView.findViewById(R.id.ImageButton39);
        imageButton40 = zoomView.findViewById(R.id.ImageButton40);
        imageButton41 = zoomView.findViewById(R.id.ImageButton41);
        imageButton42 = zoomView.findViewById(R.id.ImageButton42);
        imageButton43 = zoomView.findViewById(R.id.ImageButton43);
        imageButton44 = zoomView.findViewById(R.id.ImageButton44);
        imageButton45 = zoomView.findViewById(R.id.ImageButton45);
        imageButton46 = zoomView.findViewById(R.id.ImageButton46);
        imageButton47 = zoomView.findViewById(R.id.ImageButton47);
        imageButton48 = zoomView.findViewById(R.id.ImageButton48);
        imageButton49 = zoomView.findViewById(R.id.ImageButton49);
        imageButton50 = zoomView.findViewById(R.id.ImageButton50);
        imageButton51 = zoomView.findViewById(R.id.ImageButton51);
        imageButton52 = zoomView.findViewById(R.id.ImageButton52);
        imageButton53 = zoomView.findViewById(R.id.ImageButton53);
        imageButton54 = zoomView.findViewById(R.id.ImageButton54);
        imageButton55 = zoomView.findViewById(R.id.ImageButton55);
        imageButton56 = zoomView.findViewById(R.id.ImageButton56);
        imageButton57 = zoomView.findViewById(R.id.ImageButton57);
        imageButton58 = zoomView.findViewById(R.id.ImageButton58);
        imageButton59 = zoomView.findViewById(R.id.ImageButton59);
        imageButton60 = zoomView.findViewById(R.id.ImageButton60);
        imageButton61 = zoomView.findViewById(R.id.ImageButton61);
        imageButton62 = zoomView.findViewById(R.id.ImageButton62);
        imageButton63 = zoomView.findViewById(R.id.ImageButton63);
        imageButton64 = zoomView.findViewById(R.id.ImageButton64);
        imageButton65 = zoomView.findViewById(R.id.ImageButton65);
        imageButton66 = zoomView.findViewById(R.id.ImageButton66);
        imageButton67 = zoomView.findViewById(R.id.ImageButton67);
        imageButton68 = zoomView.findViewById(R.id.ImageButton68);
        imageButton69 = zoomView.findViewById(R.id.ImageButton69);
        imageButton70 = zoomView.findViewById(R.id.ImageButton70);
        imageButton71 = zoomView.findViewById(R.id.ImageButton71);
        imageButton72 = zoomView.findViewById(R.id.ImageButton72);
        imageButton73 = zoomView.findViewById(R.id.ImageButton73);
        imageButton74 = zoomView.findViewById(R.id.ImageButton74);
        imageButton75 = zoomView.findViewById(R.id.ImageButton75);
        imageButton76 = zoomView.findViewById(R.id.ImageButton76);
        imageButton77 = zoomView.findViewById(R.id.ImageButton77);
        imageButton78 = zoomView.findViewById(R.id.ImageButton78);
        imageButton79 = zoomView.findViewById(R.id.ImageButton79);
        imageButton80 = zoomView.findViewById(R.id.ImageButton80);
        imageButton81 = zoomView.findViewById(R.id.ImageButton81);
        imageButton82 = zoomView.findViewById(R.id.ImageButton82);
        imageButton83 = zoomView.findViewById(R.id.ImageButton83);
        imageButton84 = zoomView.findViewById(R.id.ImageButton84);
        imageButton85 = zoomView.findViewById(R.id.ImageButton85);
        imageButton86 = zoomView.findViewById(R.id.ImageButton86);
        imageButton87 = zoomView.findViewById(R.id.ImageButton87);
        imageButton88 = zoomView.findViewById(R.id.ImageButton88);
        imageButton89 = zoomView.findViewById(R.id.ImageButton89);
        imageButton90 = zoomView.findViewById(R.id.ImageButton90);
        imageButton91 = zoomView.findViewById(R.id.ImageButton91);
        imageButton92 = zoomView.findViewById(R.id.ImageButton92);
        imageButton93 = zoomView.findViewById(R.id.ImageButton93);
        imageButton94 = zoomView.findViewById(R.id.ImageButton94);
        imageButton95 = zoomView.findViewById(R.id.ImageButton95);
        imageButton96 = zoomView.findViewById(R.id.ImageButton96);
        imageButton97 = zoomView.findViewById(R.id.ImageButton97);
        imageButton98 = zoomView.findViewById(R.id.ImageButton98);
        imageButton99 = zoomView.findViewById(R.id.ImageButton99);
        imageButton100 = zoomView.findViewById(R.id.ImageButton100);
        imageButton101 = zoomView.findViewById(R.id.ImageButton101);
        imageButton102 = zoomView.findViewById(R.id.ImageButton102);
        imageButton103 = zoomView.findViewById(R.id.ImageButton103);
        imageButton104 = zoomView.findViewById(R.id.ImageButton104);
        imageButton105 = zoomView.findViewById(R.id.ImageButton105);
        imageButton106 = zoomView.findViewById(R.id.ImageButton106);
        imageButton107 = zoomView.findViewById(R.id.ImageButton107);
        imageButton108 = zoomView.findViewById(R.id.ImageButton108);
        imageButton109 = zoomView.findViewById(R.id.ImageButton109);
        imageButton110 = zoomView.findViewById(R.id.ImageButton110);
        imageButton111 = zoomView.findViewById(R.id.ImageButton111);
        imageButton112 = zoomView.findViewById(R.id.ImageButton112);
        imageButton113 = zoomView.findViewById(R.id.ImageButton113);
        imageButton114 = zoomView.findViewById(R.id.ImageButton114);
        imageButton115 = zoomView.findViewById(R.id.ImageButton115);
        imageButton116 = zoomView.findViewById(R.id.ImageButton116);
        imageButton117 = zoomView.findViewById(R.id.ImageButton117);
        imageButton118 = zoomView.findViewById(R.id.ImageButton118);

        // Each button's picture is drawable an, where n is its element number.
        imageButton1.setBackgroundResource(R.drawable.a1);
        imageButton2.setBackgroundResource(R.drawable.a2);
        imageButton3.setBackgroundResource(R.drawable.a3);
        imageButton4.setBackgroundResource(R.drawable.a4);
        imageButton5.setBackgroundResource(R.drawable.a5);
        imageButton6.setBackgroundResource(R.drawable.a6);
        imageButton7.setBackgroundResource(R.drawable.a7);
        imageButton8.setBackgroundResource(R.drawable.a8);
        imageButton9.setBackgroundResource(R.drawable.a9);
        imageButton10.setBackgroundResource(R.drawable.a10);
        imageButton11.setBackgroundResource(R.drawable.a11);
        imageButton12.setBackgroundResource(R.drawable.a12);
        imageButton13.setBackgroundResource(R.drawable.a13);
        imageButton14.setBackgroundResource(R.drawable.a14);
        imageButton15.setBackgroundResource(R.drawable.a15);
        imageButton16.setBackgroundResource(R.drawable.a16);
        imageButton17.setBackgroundResource(R.drawable.a17);
        imageButton18.setBackgroundResource(R.drawable.a18);
        imageButton19.setBackgroundResource(R.drawable.a19);
        imageButton20.setBackgroundResource(R.drawable.a20);
        imageButton21.setBackgroundResource(R.drawable.a21);
        imageButton22.setBackgroundResource(R.drawable.a22);
        imageButton23.setBackgroundResource(R.drawable.a23);
        imageButton24.setBackgroundResource(R.drawable.a24);
        imageButton25.setBackgroundResource(R.drawable.a25);
        imageButton26.setBackgroundResource(R.drawable.a26);
        imageButton27.setBackgroundResource(R.drawable.a27);
        imageButton28.setBackgroundResource(R.drawable.a28);
        imageButton29.setBackgroundResource(R.drawable.a29);
        imageButton30.setBackgroundResource(R.drawable.a30);
        imageButton31.setBackgroundResource(R.drawable.a31);
        imageButton32.setBackgroundResource(R.drawable.a32);
        imageButton33.setBackgroundResource(R.drawable.a33);
        imageButton34.setBackgroundResource(R.drawable.a34);
        imageButton35.setBackgroundResource(R.drawable.a35);
        imageButton36.setBackgroundResource(R.drawable.a36);
        imageButton37.setBackgroundResource(R.drawable.a37);
        imageButton38.setBackgroundResource(R.drawable.a38);
        imageButton39.setBackgroundResource(R.drawable.a39);
        imageButton40.setBackgroundResource(R.drawable.a40);
        imageButton41.setBackgroundResource(R.drawable.a41);
        imageButton42.setBackgroundResource(R.drawable.a42);
        imageButton43.setBackgroundResource(R.drawable.a43);
        imageButton44.setBackgroundResource(R.drawable.a44);
        imageButton45.setBackgroundResource(R.drawable.a45);
        imageButton46.setBackgroundResource(R.drawable.a46);
        imageButton47.setBackgroundResource(R.drawable.a47);
        imageButton48.setBackgroundResource(R.drawable.a48);
        imageButton49.setBackgroundResource(R.drawable.a49);
        imageButton50.setBackgroundResource(R.drawable.a50);
        imageButton51.setBackgroundResource(R.drawable.a51);
        imageButton52.setBackgroundResource(R.drawable.a52);
        imageButton53.setBackgroundResource(R.drawable.a53);
        imageButton54.setBackgroundResource(R.drawable.a54);
        imageButton55.setBackgroundResource(R.drawable.a55);
        imageButton56.setBackgroundResource(R.drawable.a56);
        imageButton57.setBackgroundResource(R.drawable.a57);
        imageButton58.setBackgroundResource(R.drawable.a58);
        imageButton59.setBackgroundResource(R.drawable.a59);
        imageButton60.setBackgroundResource(R.drawable.a60);
        imageButton61.setBackgroundResource(R.drawable.a61);
        imageButton62.setBackgroundResource(R.drawable.a62);
        imageButton63.setBackgroundResource(R.drawable.a63);
        imageButton64.setBackgroundResource(R.drawable.a64);
        imageButton65.setBackgroundResource(R.drawable.a65);
        imageButton66.setBackgroundResource(R.drawable.a66);
        imageButton67.setBackgroundResource(R.drawable.a67);
        imageButton68.setBackgroundResource(R.drawable.a68);
        imageButton69.setBackgroundResource(R.drawable.a69);
        imageButton70.setBackgroundResource(R.drawable.a70);
        imageButton71.setBackgroundResource(R.drawable.a71);
        imageButton72.setBackgroundResource(R.drawable.a72);
        imageButton73.setBackgroundResource(R.drawable.a73);
        imageButton74.setBackgroundResource(R.drawable.a74);
        imageButton75.setBackgroundResource(R.drawable.a75);
        imageButton76.setBackgroundResource(R.drawable.a76);
        imageButton77.setBackgroundResource(R.drawable.a77);
        imageButton78.setBackgroundResource(R.drawable.a78);
        imageButton79.setBackgroundResource(R.drawable.a79);
        imageButton80.setBackgroundResource(R.drawable.a80);
        imageButton81.setBackgroundResource(R.drawable.a81);
        imageButton82.setBackgroundResource(R.drawable.a82);
        imageButton83.setBackgroundResource(R.drawable.a83);
        imageButton84.setBackgroundResource(R.drawable.a84);
        imageButton85.setBackgroundResource(R.drawable.a85);
        imageButton86.setBackgroundResource(R.drawable.a86);
        imageButton87.setBackgroundResource(R.drawable.a87);
        imageButton88.setBackgroundResource(R.drawable.a88);
        imageButton89.setBackgroundResource(R.drawable.a89);
        imageButton90.setBackgroundResource(R.drawable.a90);
        imageButton91.setBackgroundResource(R.drawable.a91);
        imageButton92.setBackgroundResource(R.drawable.a92);
        imageButton93.setBackgroundResource(R.drawable.a93);
        imageButton94.setBackgroundResource(R.drawable.a94);
        imageButton95.setBackgroundResource(R.drawable.a95);
        imageButton96.setBackgroundResource(R.drawable.a96);
        imageButton97.setBackgroundResource(R.drawable.a97);
        imageButton98.setBackgroundResource(R.drawable.a98);
        imageButton99.setBackgroundResource(R.drawable.a99);
        imageButton100.setBackgroundResource(R.drawable.a100);
        imageButton101.setBackgroundResource(R.drawable.a101);
        imageButton102.setBackgroundResource(R.drawable.a102);
        imageButton103.setBackgroundResource(R.drawable.a103);
        imageButton104.setBackgroundResource(R.drawable.a104);
        imageButton105.setBackgroundResource(R.drawable.a105);
        imageButton106.setBackgroundResource(R.drawable.a106);
        imageButton107.setBackgroundResource(R.drawable.a107);
        imageButton108.setBackgroundResource(R.drawable.a108);
        imageButton109.setBackgroundResource(R.drawable.a109);
        imageButton110.setBackgroundResource(R.drawable.a110);
        imageButton111.setBackgroundResource(R.drawable.a111);
        imageButton112.setBackgroundResource(R.drawable.a112);
        imageButton113.setBackgroundResource(R.drawable.a113);
        imageButton114.setBackgroundResource(R.drawable.a114);
        imageButton115.setBackgroundResource(R.drawable.a115);
        imageButton116.setBackgroundResource(R.drawable.a116);
        imageButton117.setBackgroundResource(R.drawable.a117);
        imageButton118.setBackgroundResource(R.drawable.a118);


        // All 118 buttons share this activity as their listener; onClick tells them apart by view
        // id.
        imageButton1.setOnClickListener(this);
        imageButton2.setOnClickListener(this);
        imageButton3.setOnClickListener(this);
        imageButton4.setOnClickListener(this);
        imageButton5.setOnClickListener(this);
        imageButton6.setOnClickListener(this);
        imageButton7.setOnClickListener(this);
        imageButton8.setOnClickListener(this);
        imageButton9.setOnClickListener(this);
        imageButton10.setOnClickListener(this);
        imageButton11.setOnClickListener(this);
        imageButton12.setOnClickListener(this);
        imageButton13.setOnClickListener(this);
        imageButton14.setOnClickListener(this);
        imageButton15.setOnClickListener(this);
        imageButton16.setOnClickListener(this);
        imageButton17.setOnClickListener(this);
        imageButton18.setOnClickListener(this);
        imageButton19.setOnClickListener(this);
        imageButton20.setOnClickListener(this);
        imageButton21.setOnClickListener(this);
        imageButton22.setOnClickListener(this);
        imageButton23.setOnClickListener(this);
        imageButton24.setOnClickListener(this);
        imageButton25.setOnClickListener(this);
        imageButton26.setOnClickListener(this);
        imageButton27.setOnClickListener(this);
        imageButton28.setOnClickListener(this);
        imageButton29.setOnClickListener(this);
        imageButton30.setOnClickListener(this);
        imageButton31.setOnClickListener(this);
        imageButton32.setOnClickListener(this);
        imageButton33.setOnClickListener(this);
        imageButton34.setOnClickListener(this);
        imageButton35.setOnClickListener(this);
        imageButton36.setOnClickListener(this);
        imageButton37.setOnClickListener(this);
        imageButton38.setOnClickListener(this);
        imageButton39.setOnClickListener(this);
        imageButton40.setOnClickListener(this);
        imageButton41.setOnClickListener(this);
        imageButton42.setOnClickListener(this);
        imageButton43.setOnClickListener(this);
        imageButton44.setOnClickListener(this);
        imageButton45.setOnClickListener(this);
        imageButton46.setOnClickListener(this);
        imageButton47.setOnClickListener(this);
        imageButton48.setOnClickListener(this);
        imageButton49.setOnClickListener(this);
        imageButton50.setOnClickListener(this);
        imageButton51.setOnClickListener(this);
        imageButton52.setOnClickListener(this);
        imageButton53.setOnClickListener(this);
        imageButton54.setOnClickListener(this);
        imageButton55.setOnClickListener(this);
        imageButton56.setOnClickListener(this);
        imageButton57.setOnClickListener(this);
        imageButton58.setOnClickListener(this);
        imageButton59.setOnClickListener(this);
        imageButton60.setOnClickListener(this);
        imageButton61.setOnClickListener(this);
        imageButton62.setOnClickListener(this);
        imageButton63.setOnClickListener(this);
        imageButton64.setOnClickListener(this);
        imageButton65.setOnClickListener(this);
        imageButton66.setOnClickListener(this);
        imageButton67.setOnClickListener(this);
        imageButton68.setOnClickListener(this);
        imageButton69.setOnClickListener(this);
        imageButton70.setOnClickListener(this);
        imageButton71.setOnClickListener(this);
        imageButton72.setOnClickListener(this);
        imageButton73.setOnClickListener(this);
        imageButton74.setOnClickListener(this);
        imageButton75.setOnClickListener(this);
        imageButton76.setOnClickListener(this);
        imageButton77.setOnClickListener(this);
        imageButton78.setOnClickListener(this);
        imageButton79.setOnClickListener(this);
        imageButton80.setOnClickListener(this);
        imageButton81.setOnClickListener(this);
        imageButton82.setOnClickListener(this);
        imageButton83.setOnClickListener(this);
        imageButton84.setOnClickListener(this);
        imageButton85.setOnClickListener(this);
        imageButton86.setOnClickListener(this);
        imageButton87.setOnClickListener(this);
        imageButton88.setOnClickListener(this);
        imageButton89.setOnClickListener(this);
        imageButton90.setOnClickListener(this);
        imageButton91.setOnClickListener(this);
        imageButton92.setOnClickListener(this);
        imageButton93.setOnClickListener(this);
        imageButton94.setOnClickListener(this);
        imageButton95.setOnClickListener(this);
        imageButton96.setOnClickListener(this);
        imageButton97.setOnClickListener(this);
        imageButton98.setOnClickListener(this);
        imageButton99.setOnClickListener(this);
        imageButton100.setOnClickListener(this);
        imageButton101.setOnClickListener(this);
        imageButton102.setOnClickListener(this);
        imageButton103.setOnClickListener(this);
        imageButton104.setOnClickListener(this);
        imageButton105.setOnClickListener(this);
        imageButton106.setOnClickListener(this);
        imageButton107.setOnClickListener(this);
        imageButton108.setOnClickListener(this);
        imageButton109.setOnClickListener(this);
        imageButton110.setOnClickListener(this);
        imageButton111.setOnClickListener(this);
        imageButton112.setOnClickListener(this);
        imageButton113.setOnClickListener(this);
        imageButton114.setOnClickListener(this);
        imageButton115.setOnClickListener(this);
        imageButton116.setOnClickListener(this);
        imageButton117.setOnClickListener(this);
        imageButton118.setOnClickListener(this);
    }

    /**
     * Builds the client with pending purchases enabled and this activity as purchases listener,
     * then connects. Only an OK setup result leads to loadAllSKUs; any other result, or a later
     * disconnection, leaves stopAds without a purchase flow.
     */
    private void setupBillingClient() {
        // Without enablePendingPurchases the builder refuses to build, so it is part of every
        // client created here.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(MainActivity.this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The product query needs a connected client, so it starts only from inside this
                // callback.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Handles purchase flow results. On OK with a list, any PURCHASED entry turns ads off by
     * writing check=false. The activity then finishes and relaunches itself so onCreate rebuilds
     * the screen from the stored flag, and each purchase goes to handlePurchase.
     * ITEM_ALREADY_OWNED only turns ads off, without a restart, and other codes such as a user
     * cancel change nothing. Example: one PENDING purchase keeps check true, still restarts, and
     * handlePurchase skips it.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A null list with an OK code falls through to the else-if and does nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            boolean purchased = false;
            for (Purchase purchase : purchases) {
                // One PURCHASED entry is enough; the other states in the list do not reset the
                // result.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            // The check guard skips the write when ads are already off.
            if (purchased && check) {
                // when you  get call back from Google Play
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }

            // finish only schedules the teardown, so the relaunch and the handlePurchase loop
            // below still run during this call.
            finish();
            startActivity(getIntent());

            // Every purchase is passed on, including non-purchased ones, which handlePurchase
            // filters out.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (check) {
                // when you  get call back from Google Play
                SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
        }
    }

    /**
     * Consumes a PURCHASED item asynchronously with its purchase token, which lets the same
     * product be bought again later; other states are ignored. A successful consume writes
     * check=false again, so the flag ends false even if it was still true when the result came in.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String outToken) {
                    // Logs the billing debug message for every consume result, successful or not.
                    Log.i(TAG, billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // get  call back from Google Play
                        SharedPreferences.Editor editor = sharedPreferencesStopAd.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        check = false;
                    }
                }
            };
            // Returns at once; the result arrives later in the listener above.
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Queries details for the single in-app product "stop.ads". Response code 0 equals
     * BillingResponseCode.OK, and on it stopAds gets a listener that launches the billing flow for
     * the first returned product. An empty list passes the null check, and get(0) then throws
     * inside the try, where the error is only logged.
     */
    public void loadAllSKUs() {

        List<String> skuList = new ArrayList<>();
        // The product id must match the one the store holds for this app, or the query returns no
        // details.
        skuList.add("stop.ads");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == 0) {
                        if (skuDetailsList != null) {
                            // Replaces the empty listener from initViews; each later tap builds
                            // fresh flow params from the same details list.
                            stopAds.setOnClickListener(view -> {
                                try {
                                    // The outcome is delivered later through onPurchasesUpdated,
                                    // not through the response code read here.
                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                    int responseCode = mBillingClient.launchBillingFlow(MainActivity.this, billingFlowParams).getResponseCode();
                                } catch (Exception e) {
                                    Log.e("A", "ERROR" + e);
                                }
                            });
                        }
                    }
                });

    }


    /**
     * Returns true whenever the system reports an active network, without testing whether it
     * reaches the internet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Return the result
        return cm.getActiveNetworkInfo() != null;
    }


    /**
     * super.onBackPressed is not called, so back does not finish this activity; exitDialog runs
     * instead, and the annotation silences the lint warning about the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        MainActivity.this.exitDialog();

    }


    /**
     * Writes 2 into the static Spalsh.exitNo before starting Spalsh, so the value is in place when
     * that screen starts. This activity is not finished and stays on the back stack.
     */
    public void exitDialog(){
        Spalsh.exitNo = 2;
        Intent intent = new Intent(MainActivity.this, Spalsh.class);
        startActivity(intent);

    }



    /**
     * Reloads the ads flag before super.onRestart; onStart reads it again right after, so a
     * purchase recorded while stopped is reflected either way.
     */
    @Override
    protected void onRestart() {
        sharedPreferencesStopAd = MainActivity.this.getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);
        super.onRestart();
    }

    /**
     * getAndSet returns the old value: the first call sees false, stores true and continues, and
     * later calls see true and return at once. After initialization, a banner is requested only
     * while check is true.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
        // showAds tests check again itself, so this outer test and its inner one must agree.
        if (check) {
            showAds();
        }
    }
    /**
     * Starts a five-minute countdown (300000 ms) that ticks every 1000 ms and stores it in the
     * static countDownTimer. Each tick sets secondsRemaining to the truncated whole seconds plus
     * one, e.g. 299400 ms left gives 299 + 1 = 300, and onFinish sets it to 0. Being static, it
     * needs no activity instance.
     */
    public static void AdcreateTimer() {
        countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so adding 1 rounds up: 1500 ms left gives 2, and a tick
                // never reports 0, which only onFinish sets.
                secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                Log.e("Abc", "Time:-" + secondsRemaining);
            }

            @Override
            public void onFinish() {
                // Setting 0 here marks the countdown as ended, since the ticks never report 0.
                secondsRemaining = 0;
            }
        }.start();
    }

}
