/*
 * Checks DBHelpers against the bundled fitness.db through Robolectric: text lookups by key and
 * language, repeatable stylesheet seeding, the cdetail rows and the two-key detail grid.
 */
package com.velvirel.renaultguide.fitnessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DBHelpersTest {
    private final DBHelpers db = new DBHelpers(RuntimeEnvironment.getApplication(), "fitness.db");

    @Test
    public void nutritionTextForTypeAndLanguage() {
        assertEquals("Vide-poches de portes avant 1 .<br/>Ils peuvent recevoir une bouteille de 1.5 litre. "
                + "<br/> <br/> <img src=r1.jpg/>", db.getnutri_desc("wg", "fr"));
        // A language with no text yields an empty string, not null.
        assertEquals("", db.getnutri_desc("wg", "en"));
    }

    @Test
    public void initLeavesOneStylesheetForVote() {
        db.init();
        // The second init must not add a duplicate styles row.
        db.init();
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "styles"));
        assertTrue(db.getcss("vote").startsWith(" caption { -webkit-box-sizing: content-box;"));
        // An unknown stylesheet name also gives an empty string.
        assertEquals("", db.getcss("other"));
    }

    @Test
    public void cdetailRowsAreListedDeletedAndReseeded() {
        db.insertRow("Leg day", "squats", 7, 30);
        db.insertRow("Arms", "curls", 18, 5);
        // Ids 1 and 2 assume a fresh table; each row's text holds id, hour, minute and name, and
        // the second argument does not appear.
        assertEquals(Arrays.asList("ID :  1  hour : 7 Minute :   30   Leg day",
                "ID :  2  hour : 18 Minute :   5   Arms"), db.getAll());
        db.deleteRow(1);
        assertEquals(Arrays.asList("ID :  2  hour : 18 Minute :   5   Arms"), db.getAll());
        db.deleteAll();
        // deleteAll leaves two rows behind, so it reseeds the table rather than only emptying it.
        assertEquals(2, db.getAll().size());
    }

    @Test
    public void detailLookupFillsTheGridByCarAndName() {
        db.deleteAll();
        String[][] grid = db.getAll_arr("Clio", "AM\u00c9NAGEMENTS HABITACLE");
        assertEquals("AM\u00c9NAGEMENTS HABITACLE", grid[0][0]);
        assertTrue(grid[0][1].startsWith("Vide-poches de portes avant 1 .<br/>"));
        // Only matching rows are filled; the unused rows of the grid stay null.
        assertNull(grid[1][0]);
    }
}
