package com.ValneLia.PeriodicTable;

import android.app.Activity;
import android.os.Bundle;

/**
 * A plain About screen: the app's name and a line about it.
 */
public class AboutUs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
