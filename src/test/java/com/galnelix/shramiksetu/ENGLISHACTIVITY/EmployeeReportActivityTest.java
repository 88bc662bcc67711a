/*
 * Checks the job postings screen, whose list follows its state, district and industry-type
 * spinners. Setup waits for 2 states, 3 districts and 4 types. pick changes one spinner and waits
 * for the new postings count. The tests trace how the filters combine and check that the call
 * image needs permission.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import static com.galnelix.shramiksetu.TestService.row;
import static com.galnelix.shramiksetu.TestService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelix.shramiksetu.R;
import com.galnelix.shramiksetu.TestService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmployeeReportActivityTest {

    private EmployeeReportActivity activity;
    private Spinner state, district, type;
    private RecyclerView grid;

    @Before
    public void open() throws Exception {
        TestService.start();
        activity = Robolectric.buildActivity(EmployeeReportActivity.class).setup().get();
        state = activity.findViewById(R.id.emp_spinnerstate);
        district = activity.findViewById(R.id.emp_spinnerdistrict);
        type = activity.findViewById(R.id.emp_spinnertype);
        grid = activity.findViewById(R.id.employee_RecyclerView);
        waitFor(() -> state.getCount() == 2 && district.getCount() == 3 && type.getCount() == 4);
    }

    /**
     * Text of the view with the given id in the grid row at position.
     */
    private String shown(int position, int id) {
        return ((TextView) row(grid, position).findViewById(id)).getText().toString();
    }

    /**
     * Waits for the grid to hold exactly postings rows, with the empty image shown only when there
     * are none: 0 rows means VISIBLE, and 2 means GONE.
     */
    private void pick(Spinner spinner, int position, int postings) throws Exception {
        spinner.setSelection(position);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == postings
                && activity.findViewById(R.id.empty_image).getVisibility() == (postings == 0 ? View.VISIBLE : View.GONE));
    }

    @Test
    public void postingsFollowTheStateDistrictAndTypePicked() throws Exception {
        assertEquals("Bihar", state.getItemAtPosition(0).toString());
        assertEquals("Patna", district.getItemAtPosition(1).toString());
        // Patna lists two postings, and the second row's layout is hidden.
        pick(district, 1, 2);
        assertEquals("9876500001", shown(0, R.id.showjob_mobileno));
        assertEquals("25", shown(0, R.id.showjob_noofpersons));
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.showjoblist_linearlayout).getVisibility());

        // The filters combine: type 3 in Patna has no postings, type 1 has one, and type 1 in
        // district 2 has none.
        pick(type, 3, 0);
        pick(type, 1, 1);
        pick(district, 2, 0);

        // A new state reloads the districts, so the test waits for Jaipur to appear before picking
        // it; type 1 is still selected.
        state.setSelection(1);
        waitFor(() -> "Jaipur".equals(district.getItemAtPosition(1).toString()));
        pick(district, 1, 1);
    }

    @Test
    public void theCallImageDialsOnlyWithThePermission() throws Exception {
        pick(district, 1, 2);
        View call = row(grid, 0).findViewById(R.id.showjob_call);
        call.performClick();
        // Without CALL_PHONE the click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // ACTION_CALL places the call to the first posting's number directly, with no dialer
        // screen in between.
        assertEquals("tel:9876500001", dial.getDataString());
    }
}
