/*
 * Checks that the element list opens from the table and from details, and that opening it from the
 * table leaves "key" at 1. Each of its 118 entries must be visible, show "number, two spaces,
 * name" and open ElementDeatils for that atomic number. Its share button must send the app link.
 */
package com.ValneLia.PeriodicTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ValneLia.PeriodicTable.Model.ElementModel;

import org.junit.Test;

public class ElementsListTest extends AppHarness {

    @Test
    public void listFromTableOrDetailsAndEntryNOpensElementN() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ListButton).performClick();
        follow(main, ElementsList.class);
        // Opening the list from the table leaves "MyPref" "key" at 1.
        assertEquals(1, prefs("MyPref").getInt("key", 0));

        ElementDeatils details = DetailsTest.openFromTable(2);
        details.findViewById(R.id.ListButton).performClick();
        ElementsList list = follow(details, ElementsList.class);
        for (int number = 1; number <= 118; number++) {
            // Entries are named ElementText1 to ElementText118 and found by name.
            TextView entry = list.findViewById(list.getResources().getIdentifier("ElementText" + number, "id", list.getPackageName()));
            // isShown also needs every parent to be visible.
            assertTrue(entry.isShown());
            entry.performClick();
            // Each click's intent is taken right away, so entries are checked one at a time.
            Intent open = next(list);
            assertEquals(ElementDeatils.class.getName(), open.getComponent().getClassName());
            ElementModel element = (ElementModel) open.getSerializableExtra("element");
            assertEquals(String.valueOf(number), element.getAtomicNumber());
            // For example, entry 26 must read "26  Iron".
            assertEquals(entry.getText().toString(), number + "  " + element.getName());
        }
    }

    @Test
    public void shareFromTheListSendsTheAppLink() {
        ElementsList list = start(ElementsList.class);
        list.findViewById(R.id.shareapp1).performClick();
        Intent share = next(list);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is fixed, so any lead-in text can change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(list.getString(R.string.applink)));
    }
}
