/*
 * Walks the contact flow from the element details screen through the choice and enquiry screens to
 * Enquiry_message and SendAllDetails, checking the subject and body of the resulting mailto
 * intent. Some tests skip the earlier screens by committing the Choose and Support preferences
 * before starting the message form. The form has a second, order step only for support types 2 and
 * 4. There Yes needs an order ID, No adds a fixed line, and back returns to the message step.
 */
package com.ValneLia.PeriodicTable.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ValneLia.PeriodicTable.AppHarness;
import com.ValneLia.PeriodicTable.ElementDeatils;
import com.ValneLia.PeriodicTable.Model.ElementModel;
import com.ValneLia.PeriodicTable.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ContactFlowTest extends AppHarness {

    /**
     * ElementDeatils is started with a default ElementModel under the element extra.
     */
    private static ElementDeatils details() {
        return start(ElementDeatils.class, new Intent().putExtra("element", new ElementModel()));
    }

    /**
     * Choosekey 2 is the value these tests pair with support types; both preferences are committed
     * before the form is started.
     */
    private static Enquiry_message messageFor(int supportType) {
        prefs("Choose").edit().putInt("Choosekey", 2).commit();
        prefs("Support").edit().putInt("Supportkey", supportType).commit();
        return start(Enquiry_message.class);
    }

    /**
     * Enters the message and presses the first Next; an empty text is expected to raise an alert
     * instead of moving on.
     */
    private static void write(Enquiry_message form, String message) {
        ((EditText) form.findViewById(R.id.ExtraTextEdit)).setText(message);
        form.findViewById(R.id.IssuesNextLayout).performClick();
    }

    /**
     * The form is expected to start SendAllDetails, which must finish after starting an
     * ACTION_SENDTO to the support address.
     */
    private static Intent sentEmail(Enquiry_message form) {
        SendAllDetails send = follow(form, SendAllDetails.class);
        assertTrue(send.isFinishing());
        Intent email = next(send);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + send.getString(R.string.support_email), email.getDataString());
        return email;
    }

    @Test
    public void supportEnquiryAboutAPaymentEndsInAnEmailWithTheOrder() {
        ElementDeatils details = details();
        // Here contact_us is found in the details layout itself.
        details.findViewById(R.id.contact_us).performClick();
        Choose_Bussiness_support choose = follow(details, Choose_Bussiness_support.class);
        choose.findViewById(R.id.SupportRadioButton).performClick();
        Support_Enquiry support = follow(choose, Support_Enquiry.class);
        support.findViewById(R.id.PaymentLayout).performClick();
        Enquiry_message form = follow(support, Enquiry_message.class);

        // A payment enquiry brings up the order step; Yes with an order ID appends it after a
        // blank line, giving the body asserted below.
        write(form, "The purchase did not go through");
        assertEquals(View.VISIBLE, form.findViewById(R.id.OrderLayout).getVisibility());
        form.findViewById(R.id.YesRB).performClick();
        ((EditText) form.findViewById(R.id.OrderExtraTextEdit)).setText("GPA.1234");
        form.findViewById(R.id.OrderNextLayout).performClick();

        Intent email = sentEmail(form);
        assertEquals("Periodic Table: Support - A payment", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The purchase did not go through\n\nOrder ID: GPA.1234", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void businessEnquiryAndFeedbackSkipTheOrderStep() {
        // Support type 2 is preset, yet the business path shows no order step: the email follows
        // the first Next.
        prefs("Support").edit().putInt("Supportkey", 2).commit();
        ElementDeatils details = details();
        // This time contact_us is reached through the action view of the toolbar's ContactUs item.
        View action = ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().findItem(R.id.ContactUs).getActionView();
        action.findViewById(R.id.contact_us).performClick();
        Choose_Bussiness_support choose = follow(details, Choose_Bussiness_support.class);
        choose.findViewById(R.id.BusinessRadioButton).performClick();
        Business_Enquiry business = follow(choose, Business_Enquiry.class);
        business.findViewById(R.id.ResellerLayout).performClick();
        Enquiry_message form = follow(business, Enquiry_message.class);
        write(form, "Can I sell it?");
        Intent email = sentEmail(form);
        assertEquals("Periodic Table: Business enquiry - Reseller", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Can I sell it?", email.getStringExtra(Intent.EXTRA_TEXT));

        // The choice screen is still usable, and Feedback goes straight to the message form with
        // no enquiry screen in between.
        choose.findViewById(R.id.FeedBackRadioButton).performClick();
        form = follow(choose, Enquiry_message.class);
        write(form, "Nice table");
        assertEquals("Periodic Table: Feedback", sentEmail(form).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void orderStepOnlyForSupportTypesTwoAndFour() {
        // Types 2 and 4 must show OrderLayout and start nothing yet; types 1 and 3 skip it and
        // start the email step at once. For type 3, orderStep is false, so OrderLayout must not be
        // visible and next(form) must not be null.
        for (int type = 1; type <= 4; type++) {
            Enquiry_message form = messageFor(type);
            write(form, "Help");
            boolean orderStep = type == 2 || type == 4;
            assertEquals(orderStep, form.findViewById(R.id.OrderLayout).getVisibility() == View.VISIBLE);
            assertEquals(orderStep, next(form) == null);
        }
    }

    @Test
    public void emptyMessageOrEmptyOrderIdAsksAgainAndNoNeedsNoOrder() {
        Enquiry_message form = messageFor(4);
        // An empty message keeps the form on the message step.
        write(form, "");
        assertEquals("Please enter your message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(View.GONE, form.findViewById(R.id.OrderLayout).getVisibility());

        write(form, "Ads are still there");
        // Yes with an empty order ID alerts and starts nothing.
        form.findViewById(R.id.YesRB).performClick();
        form.findViewById(R.id.OrderNextLayout).performClick();
        assertEquals("Please enter your Order ID", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(next(form));

        // No needs no ID: the body gets the fixed not-purchased line, and the subject uses the
        // support_ads text for type 4.
        form.findViewById(R.id.NoRB).performClick();
        form.findViewById(R.id.OrderNextLayout).performClick();
        Intent email = sentEmail(form);
        assertEquals("Periodic Table: Support - " + form.getString(R.string.support_ads), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Ads are still there\n\nNo, I have not purchased yet.", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFromTheOrderStepReturnsToTheMessageThenLeaves() {
        Enquiry_message form = messageFor(2);
        write(form, "Help");
        // BackLayout1 leaves the order step for the message step without closing; BackLayout on
        // the message step then finishes the activity.
        form.findViewById(R.id.BackLayout1).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.IssueLayout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.OrderLayout).getVisibility());
        assertFalse(form.isFinishing());
        form.findViewById(R.id.BackLayout).performClick();
        assertTrue(form.isFinishing());
    }
}
