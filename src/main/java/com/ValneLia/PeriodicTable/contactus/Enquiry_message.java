/*
 * Collects a contact message in up to two panels on one screen: an issue text panel and, for some
 * support enquiries, an order-ID panel. The issue text is saved to "SHARED_PREFS1". Whether the
 * order panel is shown depends on the stored "Supportkey". The order panel saves a yes or no flag
 * and either the typed order ID or a fixed sentence. Both paths end by opening SendAllDetails,
 * which receives the data only through these preferences. The backNo field records which panel is
 * showing, so the back button steps from the order panel to the issue panel before it closes the
 * screen.
 */
package com.ValneLia.PeriodicTable.contactus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.ValneLia.PeriodicTable.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Enquiry_message extends Activity {

    RelativeLayout back, back1;
    int intentNo;
    SharedPreferences supportEnquiry;
    /**
     * Saved as the order text whenever the user does not answer Yes, so OrderTextKEY is never left
     * empty on that path.
     */
    String noOrderId = "No, I have not purchased yet.";
    /**
     * backNo equal to 2 means the order panel is showing, and any other value makes back finish
     * the screen. yesNo is 1 for Yes and 2 for No. Its initial value is replaced in onCreate by
     * the stored value, which is 0 when nothing has been stored.
     */
    int backNo = 0, yesNo = 1;
    RelativeLayout issuesNextLayout, issueLayout, orderNextLayout, orderLayout, orderEditLayout, issuesEditTextLayout;
    EditText issueET, orderET;
    NestedScrollView nestedScrollView, nestedScrollVieworder;
    RadioButton yesRB, noRB;
    String issueString, orderIdString;
    SharedPreferences textsPref, yesPref;
    LinearLayout linearads3;
    SharedPreferences sharedPreferencesStopAd;
    boolean check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_message);

        supportEnquiry = getSharedPreferences("Support", Context.MODE_PRIVATE);
        // Read only here and not in onStart, so the branch taken after the issue step is fixed for
        // the life of this instance.
        intentNo = supportEnquiry.getInt("Supportkey", 0);

        sharedPreferencesStopAd = getSharedPreferences("payment",MODE_PRIVATE);
        check=sharedPreferencesStopAd.getBoolean("check",true);

        findViewById(R.id.BackHomeImg).setOnClickListener( view -> onBackPressed() );

        issueLayout = findViewById(R.id.IssueLayout);
        orderLayout = findViewById(R.id.OrderLayout);

        issuesNextLayout = findViewById(R.id.IssuesNextLayout);
        orderNextLayout = findViewById(R.id.OrderNextLayout);

        issueET = findViewById(R.id.ExtraTextEdit);
        orderET = findViewById(R.id.OrderExtraTextEdit);
        orderEditLayout = findViewById(R.id.OrderEditTextLayout);
        issuesEditTextLayout=  findViewById(R.id.IssuesEditTextLayout);
        nestedScrollView = findViewById(R.id.NestedScroll);
        nestedScrollVieworder = findViewById(R.id.NestedScrollOrder);
        yesRB = findViewById(R.id.YesRB);
        noRB = findViewById(R.id.NoRB);

        back = findViewById(R.id.BackLayout);
        back1 = findViewById(R.id.BackLayout1);

        textsPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issueString = textsPref.getString("IssueTextKEY", "");
        orderIdString = textsPref.getString("OrderTextKEY", "");

        yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNo = yesPref.getInt("yesNokey", 0);

        // A touch anywhere in the scroll area focuses the issue field and asks for the soft
        // keyboard. Returning true on ACTION_DOWN consumes that event, so the scroll view's own
        // onTouchEvent does not receive it. Every other action returns false and is passed on.
        nestedScrollView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    issueET.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(issueET, InputMethodManager.SHOW_IMPLICIT);
                    return true;
            }
            return false;
        });

        // The same behavior for the order scroll area, aimed at the order-ID field.
        nestedScrollVieworder.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    orderET.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(orderET, InputMethodManager.SHOW_IMPLICIT);
                    return true;
            }
            return false;
        });

        back.setOnClickListener(view -> onBackPressed());

        // Clears the typed order ID and hides the keyboard before going back. Since backNo is 2
        // while the order panel is shown, onBackPressed returns to the issue panel rather than
        // closing.
        back1.setOnClickListener(view -> {
            orderET.setText("");
            orderET.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(orderET.getWindowToken(), 0);
            onBackPressed();
        });

        // Focus is requested first so the keyboard is hidden using the issue field's window token.
        issuesNextLayout.setOnClickListener(view -> {
            issueET.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(issueET.getWindowToken(), 0);
            // Only a truly empty field triggers the prompt. Text made only of spaces, such as "
            // ", is accepted and saved.
            if (issueET.getText().toString().equals("")) {
                textDialog();
            }
            else {
                issueString = issueET.getText().toString();
                textsPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
                SharedPreferences.Editor IssueOnSharedPreference = textsPref.edit();
                IssueOnSharedPreference.putString("IssueTextKEY", issueString);
                IssueOnSharedPreference.apply();
                // With Supportkey 2 or 4 the screen swaps to the order panel and sets backNo to 2.
                // With 0, 1 or 3 it opens SendAllDetails and resets backNo to 0, so back on return
                // closes this screen.
                if (intentNo == 2 || intentNo == 4) {
                    issueLayout.setVisibility(View.GONE);
                    orderLayout.setVisibility(View.VISIBLE);
                    backNo = 2;
                } else {
                    Intent intent = new Intent(Enquiry_message.this, SendAllDetails.class);
                    startActivity(intent);
                    backNo = 0;
                }
            }
        });

        orderNextLayout.setOnClickListener(view -> {

            // A prompt is shown only when Yes is checked and the field is empty. With No checked,
            // or neither button checked, the else branch stores yesNo 2 and the fixed no-order
            // sentence.
            if (yesRB.isChecked() && orderET.getText().toString().equals("")) {
                textDialog1();
            } else {
                if (yesRB.isChecked()) {
                    yesNo = 1;
                    orderIdString = orderET.getText().toString();
                } else {
                    yesNo = 2;
                    orderIdString = noOrderId;
                }
                yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
                SharedPreferences.Editor OnYesNoPrefernce = yesPref.edit();
                OnYesNoPrefernce.putInt("yesNokey", yesNo);
                OnYesNoPrefernce.apply();
                // backNo stays 2, so pressing back after returning from SendAllDetails shows the
                // issue panel again instead of closing.
                backNo = 2;
                textsPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
                SharedPreferences.Editor OrderIdSharedPreference = textsPref.edit();
                OrderIdSharedPreference.putString("OrderTextKEY", orderIdString);
                OrderIdSharedPreference.apply();
                Intent intent = new Intent(Enquiry_message.this, SendAllDetails.class);
                startActivity(intent);
            }
        });

        // Initial visibility follows whatever checked state the layout starts with. After this,
        // only the two click listeners below change it.
        if (yesRB.isChecked()) {
            orderEditLayout.setVisibility(View.VISIBLE);
            issuesNextLayout.setVisibility(View.VISIBLE);
        } else {
            orderEditLayout.setVisibility(View.GONE);
        }

        // Shows the order-ID field only while Yes is the chosen answer. noRB is not unchecked
        // here, so exclusivity relies on how the layout groups the buttons.
        yesRB.setOnClickListener(view -> {
            yesRB.setChecked(true);
            orderEditLayout.setVisibility(View.VISIBLE);
        });

        // Hides the order-ID field, which matches the orderNext handler ignoring its text when Yes
        // is not checked.
        noRB.setOnClickListener(view -> {
            noRB.setChecked(true);
            orderEditLayout.setVisibility(View.GONE);
        });


        // The banner is requested only while the payment flag is true, and it stays hidden until
        // an ad has loaded.
        if(check) {
            linearads3 = findViewById(R.id.linearads3);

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

    /**
     * Shown when Yes is chosen but no order ID was typed. Pressing OK closes the dialog, and the
     * user stays on the order panel to fill it in.
     */
    private void textDialog1() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setTitle("Fill your Details");
        alert_box.setMessage("Please enter your Order ID");
        alert_box.setPositiveButton("OK", (dialog, which) -> issueET.getText());
        alert_box.create().show();
    }

    /**
     * Shown when the issue field is empty. Nothing is saved and the screen stays on the issue
     * panel.
     */
    private void textDialog() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setTitle("Fill your Details");
        alert_box.setMessage("Please enter your message");
        alert_box.setPositiveButton("OK", (dialog, which) -> issueET.getText());
        alert_box.create().show();
    }

    /**
     * From the order panel this swaps back to the issue panel and sets backNo to 1, so the next
     * back press finishes the activity. From the issue panel it finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (backNo == 2) {
            backNo = 1;
            issueLayout.setVisibility(View.VISIBLE);
            orderLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Re-reads the saved texts, yes or no flag and payment flag each time the screen becomes
     * visible. intentNo is not re-read, so the Supportkey branch keeps the value from onCreate.
     */
    @Override
    protected void onStart() {
        sharedPreferencesStopAd = getSharedPreferences("payment", MODE_PRIVATE);
        check = sharedPreferencesStopAd.getBoolean("check", true);

        textsPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issueString = textsPref.getString("IssueTextKEY", "");
        orderIdString = textsPref.getString("OrderTextKEY", "");

        yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNo = yesPref.getInt("yesNokey", 0);
        super.onStart();
    }
}
