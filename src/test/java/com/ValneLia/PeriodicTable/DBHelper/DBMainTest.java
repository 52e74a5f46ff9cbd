/*
 * Checks DBMain against the real asset. It checks that 118 elements come back ordered 1 to 118,
 * and that every file column reaches the ElementModel field of the same name, using the 26th data
 * line (iron). It also checks that a later load keeps the existing database instead of rebuilding
 * it from the file.
 */
package com.ValneLia.PeriodicTable.DBHelper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ValneLia.PeriodicTable.Model.ElementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBMainTest {

    /**
     * Same call order the app needs: createDB fills rows before the helper opens, openDB sets the
     * database, and getAllElement closes it.
     */
    private static List<ElementModel> load(Context context) throws Exception {
        DBMain db = new DBMain(context);
        db.createDB();
        db.openDB();
        return db.getAllElement();
    }

    @Test
    public void builds118ElementsInOrderFromTheDataFileOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<ElementModel> elements = load(context);
        assertEquals(118, elements.size());
        for (int i = 0; i < 118; i++) {
            assertEquals(String.valueOf(i + 1), elements.get(i).getAtomicNumber());
        }

        // Every column of the data file reaches the ElementModel field of the same name.
        try (BufferedReader data = new BufferedReader(new InputStreamReader(
                context.getAssets().open("elements.tsv"), StandardCharsets.UTF_8))) {
            String[] header = data.readLine().split("\t");
            String[] iron = null;
            // Skips to the 26th data line, which the test compares with index 25 of the sorted
            // list.
            for (int line = 1; line <= 26; line++) {
                iron = data.readLine().split("\t");
            }
            for (int column = 0; column < header.length; column++) {
                // A header name with no matching field throws NoSuchFieldException and fails the
                // test.
                Field field = ElementModel.class.getDeclaredField(header[column]);
                field.setAccessible(true);
                assertEquals(iron[column], field.get(elements.get(25)));
            }
            // The file has 24 columns, one for each field getAllElement fills.
            assertEquals(24, header.length);
        }
        assertEquals("Iron", elements.get(25).getName());
        assertEquals("7.87 eV", elements.get(25).getEnergy());

        // Built once: a second start reads the database as it stands, not the data file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("elements.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // Removes the 118th element straight from the file. If createDB rebuilt the database, the
        // count would be back at 118.
        db.execSQL("DELETE FROM elements WHERE symbol = ?", new Object[]{"Og"});
        db.close();
        assertEquals(117, load(context).size());
    }
}
