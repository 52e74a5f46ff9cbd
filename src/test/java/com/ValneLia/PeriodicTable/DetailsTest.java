/*
 * Drives ElementDeatils the way a user reaches it, from the table. Covers the detail texts,
 * sharing, the rate dialog on Back with the value each button stores under "key" in "MyPref", and
 * the choice between the interstitial and a plain exit. These checks share state through app
 * preferences and MainActivity's static timer fields, so each test sets or resets them before
 * acting.
 */
package com.ValneLia.PeriodicTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.ValneLia.PeriodicTable.Model.ElementModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DetailsTest extends AppHarness {

    /**
     * Text of a view as a plain string, for comparing.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The table with element {@code number} picked, and its info panel tapped. */
    static ElementDeatils openFromTable(int number) {
        MainActivity main = start(MainActivity.class);
        // Table buttons are named ImageButton1 to ImageButton118 and found by name. Clicking one
        // selects that element, and the info panel then opens it.
        main.findViewById(main.getResources().getIdentifier("ImageButton" + number, "id", main.getPackageName())).performClick();
        main.findViewById(R.id.linearLayoutInfo).performClick();
        // Fails the test unless the info panel started ElementDeatils.
        return follow(main, ElementDeatils.class);
    }

    @Test
    public void infoPanelAndKeyButtonOpenEveryDetailOfThePickedElement() {
        ElementDeatils details = openFromTable(26);
        // Expected values come from the element passed in the intent, so most checks don't
        // hardcode data.
        ElementModel iron = (ElementModel) details.getIntent().getSerializableExtra("element");
        assertEquals("Iron", text(details, R.id.name));
        assertEquals(iron.getDescription(), text(details, R.id.description));
        assertTrue(iron.getDescription().length() > 20);
        assertEquals("Atomic Weight -- 55.845 u", text(details, R.id.atomicWeight));
        assertEquals("Ionization energy (eV) -- 7.87 eV", text(details, R.id.EvEnergy));
        assertEquals("Discovery Year -- Ancient", text(details, R.id.DiscoveryYear));
        // Pairs of view id and expected value. Each label must end with " -- " and the value, so
        // the label text before it isn't checked.
        Object[][] fields = {
                {R.id.atomicRadius, iron.getAtomicRadius()}, {R.id.covalentRadius, iron.getCovalentRadius()},
                {R.id.oxidationState, iron.getOxidationState()}, {R.id.electronicConfiguration, iron.getElectronicConfiguration()},
                {R.id.meltingPoint, iron.getMeltingPoint()}, {R.id.boilingPoint, iron.getBoilingPoint()},
                {R.id.specificHeat, iron.getSpecificHeat()}, {R.id.heatFusion, iron.getHeatFusion()},
                {R.id.heatEvaporation, iron.getHeatEvaporation()}, {R.id.density, iron.getDensity()},
                {R.id.specificVolume, iron.getSpecificVolume()}, {R.id.thermalConductivity, iron.getThermalConduction()},
                {R.id.paulingElectronegivity, iron.getPaulingElectronegativity()},
                {R.id.isolationEnergy, iron.getFirstIonisationEnergy()}, {R.id.lattice, iron.getLattice()},
                {R.id.latticeConstanr, iron.getLatticeconstant()}};
        for (Object[] field : fields) {
            assertTrue(text(details, (Integer) field[0]).endsWith(" -- " + field[1]));
        }

        // Second route: pick oxygen (8) and open it with the key button instead of the info panel.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ImageButton8).performClick();
        main.findViewById(R.id.ImportantKeyButton).performClick();
        assertEquals("Oxygen", text(follow(main, ElementDeatils.class), R.id.name));
    }

    @Test
    public void sharingSendsEveryDetailLineAndBringsTheAdsBack() {
        ElementDeatils details = openFromTable(6);
        // Both share buttons must send the same full text.
        for (int button : new int[]{R.id.shareContent, R.id.ShareImage}) {
            details.findViewById(button).performClick();
            // Taking the intent removes it, so the second button's intent is checked on its own.
            Intent share = next(details);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            String body = share.getStringExtra(Intent.EXTRA_TEXT);
            for (int line : new int[]{R.id.name, R.id.description, R.id.DiscoveryYear, R.id.a1, R.id.atomicWeight,
                    R.id.a2, R.id.density, R.id.a3, R.id.meltingPoint, R.id.a4, R.id.EvEnergy}) {
                assertTrue(body.contains(text(details, line)));
            }
            // The body starts with the name, then a blank line.
            assertTrue(body.startsWith("Carbon\n\n"));
        }
        // After sharing, the "flag" in the "ads" preferences must be false.
        assertFalse(prefs("ads").getBoolean("flag", true));
    }

    /** The rate dialog comes on Back when the rate key is 1; each of its buttons sets what comes next. */
    @Test
    public void rateDialogOnBackAndWhatEachButtonStores() {
        // Each case is a dialog button and the "key" value it must leave. Later gives 0, and the
        // other three give 3.
        Object[][] cases = {{R.id.blater, 0}, {R.id.breason, 3}, {R.id.bawesome, 3}, {R.id.StarLinear, 3}};
        for (Object[] button : cases) {
            // A "key1" of 3 makes awesome open the store page. The final block shows that 0 starts
            // the in-app review instead.
            prefs("MyPref1").edit().putInt("key1", 3).commit();
            ElementDeatils details = openFromTable(1);
            // Opening from the table leaves "key" at 1, which is the value that makes Back show
            // the rate dialog.
            assertEquals(1, prefs("MyPref").getInt("key", 0));
            details.onBackPressed();
            // With the dialog shown, Back doesn't finish the screen.
            assertFalse(details.isFinishing());
            AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            rate.findViewById((Integer) button[0]).performClick();
            assertFalse(rate.isShowing());
            assertEquals(button[1], prefs("MyPref").getInt("key", -1));
            Intent store = next(details);
            // Only awesome and the stars open the store link. Reason also stores 3 but starts
            // nothing, and later starts nothing.
            if ((Integer) button[1] == 3 && (Integer) button[0] != R.id.breason) {
                assertEquals(details.getString(R.string.applink), store.getDataString());
            } else {
                assertNull(store);
            }
            // Restores the key before the next case.
            prefs("MyPref").edit().putInt("key", 0).commit();
        }

        // Not yet reviewed: awesome asks for the in-app review instead of opening the store page.
        prefs("MyPref1").edit().putInt("key1", 0).commit();
        ElementDeatils details = openFromTable(1);
        details.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.bawesome).performClick();
        // Lets the in-app review request's callbacks run before checking.
        idle();
        assertNull(next(details));
        // The key stays 1 because this path stores nothing.
        assertEquals(1, prefs("MyPref").getInt("key", 0));
    }

    @Test
    public void backShowsTheInterstitialWhenTheRateKeyIsThreeElseLeaves() {
        // Clears the static timer state, so a new timer can only come from this Back.
        MainActivity.secondsRemaining = 0;
        MainActivity.countDownTimer = null;
        prefs("MyPref").edit().putInt("key", 3).commit();
        // Started straight with an empty ElementModel instead of through the table.
        ElementDeatils details = start(ElementDeatils.class, new Intent().putExtra("element", new ElementModel()));
        details.onBackPressed();
        assertTrue(details.isFinishing());
        // A timer being set shows the interstitial path ran. Cancelling it keeps it from running
        // into later tests.
        assertNotNull(MainActivity.countDownTimer);
        MainActivity.countDownTimer.cancel();

        MainActivity.countDownTimer = null;
        prefs("MyPref").edit().putInt("key", 0).commit();
        ElementDeatils plain = start(ElementDeatils.class, new Intent().putExtra("element", new ElementModel()));
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        // With key 0, Back only finishes: no timer starts and no rate dialog shows.
        assertNull(MainActivity.countDownTimer);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
