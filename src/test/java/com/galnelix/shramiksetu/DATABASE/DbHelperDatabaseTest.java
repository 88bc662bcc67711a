/*
 * Checks that DbHelperDatabase keeps its two industry-type lists, scale and past experience,
 * apart. Ticks, resets and deletes on one list leave the other as it was, and each list reads back
 * in insert order.
 */
package com.galnelix.shramiksetu.DATABASE;

import static org.junit.Assert.assertEquals;

import com.galnelix.shramiksetu.HELPER.IndustryTypeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DbHelperDatabaseTest {

    /**
     * Builds an unticked row: status "0" and an empty photo.
     */
    private static IndustryTypeHelper type(String id, String name) {
        IndustryTypeHelper type = new IndustryTypeHelper();
        type.setIt_id(id);
        type.setIt_name(name);
        type.setPhoto("");
        type.setStatus("0");
        return type;
    }

    /**
     * Renders a list as space-separated "id=status" pairs; for example, ids 1 and 2 with only 2
     * ticked give "1=0 2=1", and trim drops the last space.
     */
    private static String statuses(ArrayList<IndustryTypeHelper> types) {
        StringBuilder statuses = new StringBuilder();
        for (IndustryTypeHelper type : types) {
            statuses.append(type.getIt_id()).append('=').append(type.getStatus()).append(' ');
        }
        return statuses.toString().trim();
    }

    @Test
    public void eachIndustryListKeepsItsOwnTicksUntilResetOrDeleted() {
        DbHelperDatabase db = new DbHelperDatabase(RuntimeEnvironment.getApplication());
        db.insertScaleData(type("1", "Textile"));
        db.insertScaleData(type("2", "Construction"));
        // Id "1" goes into both lists, so a tick in one must not show in the other.
        db.insertPastExpData(type("1", "Textile"));
        db.insertPastExpData(type("3", "Food Processing"));

        // Arguments are id then status: ("2", "1") ticks row 2, which gives the "1=0 2=1" checked
        // just below.
        db.updatescaledat("2", "1");
        db.updatePastExpdat("1", "1");
        assertEquals("1=0 2=1", statuses(db.getIndustryScaleData()));
        assertEquals("1=1 3=0", statuses(db.getIndustryPastExpData()));
        assertEquals("Construction", db.getIndustryScaleData().get(1).getIt_name());

        // Clears every scale tick but leaves the past-experience tick on row 1.
        db.allUpdatescaledat();
        assertEquals("1=0 2=0", statuses(db.getIndustryScaleData()));
        assertEquals("1=1 3=0", statuses(db.getIndustryPastExpData()));
        db.allupdatePastExpdat();
        assertEquals("1=0 3=0", statuses(db.getIndustryPastExpData()));

        db.deletescaledata();
        assertEquals(0, db.getIndustryScaleData().size());
        // Deleting the scale rows leaves both past-experience rows in place.
        assertEquals(2, db.getIndustryPastExpData().size());
        db.deletePastExpdata();
        assertEquals(0, db.getIndustryPastExpData().size());
    }
}
