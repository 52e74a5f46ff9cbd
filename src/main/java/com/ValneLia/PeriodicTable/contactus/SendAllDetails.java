package com.ValneLia.PeriodicTable.contactus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.ValneLia.PeriodicTable.R;

/**
 * The contact flow's last step. Puts everything the flow stored into one e-mail to the support
 * address: the category and type in the subject, the message and, for support types 2 and 4, the
 * order answer in the body. Opens it in a mail app and finishes.
 */
public class SendAllDetails extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int chooseNo = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);
        int businessIntentNo = getSharedPreferences("Business", MODE_PRIVATE).getInt("Businesskey", 0);
        int intentNo = getSharedPreferences("Support", MODE_PRIVATE).getInt("Supportkey", 0);
        int yesNo = getSharedPreferences("yesNo", MODE_PRIVATE).getInt("yesNokey", 0);
        SharedPreferences texts = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);

        // chooseNo: 1 business enquiry, 2 support enquiry, 3 feedback; each type is stored from 1.
        String subject = getString(R.string.app_name) + ": " + wordFor(R.array.choose_categories, chooseNo);
        if (chooseNo == 1) {
            subject += " - " + wordFor(R.array.business_types, businessIntentNo);
        } else if (chooseNo == 2) {
            subject += " - " + wordFor(R.array.support_types, intentNo);
        }

        String body = texts.getString("IssueTextKEY", "");
        if (chooseNo == 2 && (intentNo == 2 || intentNo == 4)) {
            String order = texts.getString("OrderTextKEY", "");
            body += "\n\n" + (yesNo == 1 ? "Order ID: " + order : order);
        }

        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(email);
        finish();
    }

    private String wordFor(int arrayId, int code) {
        String[] words = getResources().getStringArray(arrayId);
        return code >= 1 && code <= words.length ? words[code - 1] : "";
    }
}
