package com.ValneLia.PeriodicTable;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The launcher screen. Shows the app's name for a moment, then opens MainActivity. Started with
 * exitNo 2, from the table's Back, it asks instead whether to leave the app.
 */
public class Spalsh extends Activity {

    static final long SPLASH_MILLIS = 1500;
    public static int exitNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);

        if (exitNo == 2) {
            exitNo = 0;
            AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
            alert_box.setTitle(R.string.app_name);
            alert_box.setMessage(R.string.exit_question);
            alert_box.setCancelable(false);
            // Yes closes every screen of the app; No closes only this one, back to the table.
            alert_box.setPositiveButton(R.string.yes, (dialog, which) -> finishAffinity());
            alert_box.setNegativeButton(R.string.no, (dialog, which) -> finish());
            alert_box.create().show();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(new Intent(Spalsh.this, MainActivity.class));
                finish();
            }, SPLASH_MILLIS);
        }
    }
}
