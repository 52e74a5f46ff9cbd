/*
 * Drives the splash screen and MainActivity under Robolectric through the helpers inherited from
 * AppHarness, checking the element table, tile picks, pinch zoom, the toolbar menu, banner ads and
 * the exit path. Views are looked up by resource id, and each tile is found by a name built from
 * ImageButton plus its atomic number. The pinch test builds its own multi-touch MotionEvents
 * through pinch. The ads test depends on the consent stub reporting that ads may be requested once
 * its information is updated.
 */
package com.ValneLia.PeriodicTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ValneLia.PeriodicTable.contactus.Choose_Bussiness_support;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.polidea.view.ZoomView;

public class TableTest extends AppHarness {

    /**
     * Finds a tile by resource name, so number 26 looks up the id named ImageButton26 in this
     * package; getIdentifier gives 0 when no such id exists.
     */
    private static View tile(MainActivity main, int number) {
        return main.findViewById(main.getResources().getIdentifier("ImageButton" + number, "id", main.getPackageName()));
    }

    /**
     * The id must name a TextView or the cast throws; an id not in the layout makes findViewById
     * return null and the call then throws NullPointerException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsSplashThenTheTableOnHydrogen() {
        // The splash is built with the launch intent the package manager reports for this app, as
        // if started from the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Spalsh splash = org.robolectric.Robolectric.buildActivity(Spalsh.class, launcher).setup().get();
        // Before the looper runs, the splash is expected not to have started anything; only after
        // idle() should MainActivity follow and the splash finish.
        assertNull(next(splash));
        idle();
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        // The table is expected as the first child of relativeContainer and to be a ZoomView,
        // which the pinch test also relies on.
        View table = ((RelativeLayout) main.findViewById(R.id.relativeContainer)).getChildAt(0);
        assertTrue(table instanceof ZoomView);
        // isShown is true only when the tile and every ancestor are visible, so all 118 elements
        // must be on screen at once.
        for (int number = 1; number <= 118; number++) {
            assertTrue(tile(main, number).isShown());
        }
        // With no tile picked, the info panel starts on Hydrogen.
        assertEquals("Hydrogen", text(main, R.id.tvName));
        assertEquals("Symbol: H", text(main, R.id.tvSymbol));
        assertEquals("Transition metal", text(main, R.id.tvTransitionM));
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.techsupport));
    }

    /** Each tile shows its element, coloured by its category, with that legend entry highlighted. */
    @Test
    public void pickingATileShowsItsElementInItsCategory() {
        MainActivity main = start(MainActivity.class);
        // Each row is {atomic number, colour resource, legend view id}, one element per category,
        // so every legend id appears exactly once.
        int[][] cases = {
                {1, R.color.colorNonMetal, R.id.tvNonMetal}, {3, R.color.colorAlkaliMetal, R.id.tvAlkaliMetal},
                {4, R.color.colorAlkaline, R.id.tvAlkaline}, {9, R.color.colorHalogen, R.id.tvHalogen},
                {2, R.color.colorNobleGas, R.id.tvNobleGas}, {5, R.color.colorSemiMetal, R.id.tvSemiMetal},
                {13, R.color.colorBasicMetal, R.id.tvBasicMetal}, {57, R.color.colorLanthanide, R.id.tvLanthanide},
                {89, R.color.colorActinide, R.id.tvActinide}, {26, R.color.colorTransitionM, R.id.tvTransitionM}};
        // A legend counts as highlighted when its background is not a plain ColorDrawable, and
        // only the legend of the clicked row may be highlighted. For row 26, tvTransitionM must be
        // the highlighted one and the other nine keep colour backgrounds.
        for (int[] element : cases) {
            tile(main, element[0]).performClick();
            assertEquals("Number: " + element[0], text(main, R.id.tvNumber));
            assertEquals(main.getColor(element[1]),
                    ((ColorDrawable) main.findViewById(R.id.linearLayoutInfo).getBackground()).getColor());
            for (int[] legend : cases) {
                boolean highlighted = !(main.findViewById(legend[2]).getBackground() instanceof ColorDrawable);
                assertEquals(legend[2] == element[2], highlighted);
            }
        }
        // Iron, number 26, is the last row clicked, so its details are still on screen for these
        // checks.
        assertEquals("Iron", text(main, R.id.tvName));
        assertEquals("Weight: 55.845 u", text(main, R.id.tvWeight));
        assertEquals("Radius: 126 pm", text(main, R.id.tvRadius));
        assertEquals("Volume: 7.1 cm³/mol", text(main, R.id.tvVolume));
    }

    @Test
    public void pinchingTheTableZoomsIt() {
        MainActivity main = start(MainActivity.class);
        ZoomView zoomView = (ZoomView) ((RelativeLayout) main.findViewById(R.id.relativeContainer)).getChildAt(0);
        View table = zoomView.getChildAt(0);
        // All events share one down time so they form one gesture.
        long down = SystemClock.uptimeMillis();
        // The first finger goes down alone at x = 400 - 300/2 = 250; the second joins as index 1
        // at x = 550, 300 pixels away.
        zoomView.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_DOWN, 1, 300));
        // The pointer index is packed into the action bits; without it the new pointer would be
        // read as index 0.
        zoomView.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 300));
        // Eight moves spread the fingers from 320 to 600 in steps of 40, ending at twice the
        // starting gap, so a scale near 2 results; the test asks only for more than 1.5, under the
        // stub's cap of 4.
        for (int spread = 320; spread <= 600; spread += 40) {
            zoomView.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_MOVE, 2, spread));
        }
        assertTrue(table.getScaleX() > 1.5f);
        assertEquals(table.getScaleX(), table.getScaleY(), 0.001f);
    }

    /** Two fingers on a line through (400, 300), {@code spread} pixels apart. */
    private static MotionEvent pinch(long downTime, int action, int pointers, int spread) {
        // One PointerProperties and PointerCoords per finger, with ids 0 and 1 matching the
        // pointer indices.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits spread/2 left of x = 400 and finger 1 spread/2 right, so spread 600
            // puts them at 100 and 700.
            coords[i].x = 400 + (i == 0 ? -spread : spread) / 2f;
            coords[i].y = 300;
        }
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, pointers, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void mainMenuOpensPrivacyShareHintAboutAndSupport() {
        MainActivity main = start(MainActivity.class);
        // Each menu item is triggered through the Robolectric shadow, and what it started or
        // showed is checked before the next item is clicked.
        shadowOf(main).clickMenuItem(R.id.privacy);
        Intent privacy = next(main);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().endsWith("privacy-policy.html"));

        shadowOf(main).clickMenuItem(R.id.shareapp);
        Intent share = next(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getString(R.string.applink)));

        shadowOf(main).clickMenuItem(R.id.hint);
        AlertDialog hint = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // The hint dialog closes through its own dismiss view, not a dialog button.
        hint.findViewById(R.id.dismiss).performClick();
        assertFalse(hint.isShowing());

        shadowOf(main).clickMenuItem(R.id.aboutUS);
        AboutUs about = follow(main, AboutUs.class);
        assertNotNull(about.findViewById(android.R.id.content));

        shadowOf(main).clickMenuItem(R.id.techsupport);
        follow(main, Choose_Bussiness_support.class);
    }

    @Test
    public void adsAreShownAfterConsentUnlessPaid() {
        MainActivity main = start(MainActivity.class);
        // With the consent stub, a consent update succeeds at once, so ads may be requested and
        // the banner is expected visible by default.
        assertTrue(GoogleMobileAdsConsentManager.getInstance(main).canRequestAds());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adViewbanner1).getVisibility());

        // A false check in the payment preferences is what this test treats as paid; a
        // MainActivity started after the commit must hide the banner.
        prefs("payment").edit().putBoolean("check", false).commit();
        MainActivity paid = start(MainActivity.class);
        assertEquals(View.GONE, paid.findViewById(R.id.adViewbanner1).getVisibility());
    }

    @Test
    public void backAsksToExitThenClosesOrReturns() {
        MainActivity main = start(MainActivity.class);
        // The same path runs once for the positive and once for the negative button of the exit
        // dialog.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // Back is expected to open the splash rather than finish at once, with exitNo at 0 and
            // the splash still alive while the dialog waits.
            main.onBackPressed();
            Spalsh exit = follow(main, Spalsh.class);
            assertEquals(0, Spalsh.exitNo);
            assertFalse(exit.isFinishing());
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            // After either button and a looper pass, the splash must be finishing without having
            // started another activity.
            idle();
            assertTrue(exit.isFinishing());
            assertNull(next(exit));
        }
    }
}
