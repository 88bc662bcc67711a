/*
 * Robolectric tests for the screens reached from a worker's row in the Hindi form's list. The
 * setup registers one worker through the service before opening the Hindi form, so that worker's
 * row is already listed. One test edits and saves the worker and checks that no log line carries
 * the phone number. It also checks that OK returns to the Hindi form with the new name. The other
 * opens ViewEmployeeEngActivity from the Hindi list and recreates it at once. It then checks the
 * shown fields and that closing goes back to the Hindi form.
 */
package com.galnelix.shramiksetu.HindiActivity;

import static com.galnelix.shramiksetu.TestService.firstRowKeepsItsTickWhenRecycled;
import static com.galnelix.shramiksetu.TestService.register;
import static com.galnelix.shramiksetu.TestService.type;
import static com.galnelix.shramiksetu.TestService.waitFor;
import static com.galnelix.shramiksetu.TestService.workerRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelix.shramiksetu.ENGLISHACTIVITY.AddharCardActivity;
import com.galnelix.shramiksetu.ENGLISHACTIVITY.ViewEmployeeEngActivity;
import com.galnelix.shramiksetu.R;
import com.galnelix.shramiksetu.TestService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateHinActivityTest {

    /**
     * The Hindi form opened in setup, holding the registered worker's row.
     */
    private EmployeeHindiActivity hindiForm;

    @Before
    public void registerAndOpenTheHindiForm() throws Exception {
        TestService.start();
        // Registered before the form opens so that the list fetched on opening already includes
        // this worker.
        register("Kamla Devi", "9844455566", TestService.cardPhoto());
        AddharCardActivity landing = Robolectric.buildActivity(AddharCardActivity.class).setup().get();
        landing.findViewById(R.id.btn_hindi).performClick();
        hindiForm = EmployeeHindiActivityTest.open(shadowOf(landing).getNextStartedActivity());
    }

    @Test
    public void anEditFromTheHindiListSavesAndComesBackToTheHindiForm() throws Exception {
        workerRow(hindiForm.findViewById(R.id.hinemp_recyclerView), "9844455566").findViewById(R.id.editbutton).performClick();
        Intent edit = shadowOf(hindiForm).getNextStartedActivity();
        // The Hindi list's edit button must open the Hindi edit screen, not the English one.
        assertEquals(UpdateHinActivity.class.getName(), edit.getComponent().getClassName());
        UpdateHinActivity form = Robolectric.buildActivity(UpdateHinActivity.class, edit).setup().get();
        Spinner district = form.findViewById(R.id.updateemp_spinnerdistrict);
        RecyclerView past = form.findViewById(R.id.updaterecyclerView_cbindustrypastexp);
        // Besides the counts, the district must read "Gaya", the registered code 1002 applied once
        // the list loaded; a count alone could pass before the stored value is selected.
        waitFor(() -> district.getCount() == 3 && "Gaya".equals(district.getSelectedItem().toString()) && past.getAdapter() != null
                && ((Spinner) form.findViewById(R.id.updateemp_spinnerdistancekms)).getCount() == 4);
        assertEquals("Kamla Devi", ((TextView) form.findViewById(R.id.updateemp_name)).getText().toString());
        assertEquals("07/05/1990", ((TextView) form.findViewById(R.id.updateemp_dateofbirth)).getText().toString());
        RecyclerView desired = form.findViewById(R.id.updaterecyclerView_cbindustrydeseired);
        waitFor(() -> desired.getAdapter() != null);
        // Registered types 1 and 3 tick desired row 0, and past type 2 leaves past row 0 clear;
        // rebinding to row 1 must keep each as it was.
        assertTrue(firstRowKeepsItsTickWhenRecycled(desired, 1));
        assertTrue(firstRowKeepsItsTickWhenRecycled(past, 1));

        type(form, R.id.updateemp_name, "Kamla Devi Sharma");
        form.findViewById(R.id.updateemp_btnupdate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Updated Successfully", ((TextView) done.findViewById(R.id.title)).getText().toString());
        // ShadowLog records what the app logs during the test; no entry may contain the worker's
        // phone number.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("9844455566")));
        done.findViewById(R.id.d_ok).performClick();

        // Opening through open waits for the Hindi list to reload before the renamed worker is
        // looked up.
        EmployeeHindiActivity back = EmployeeHindiActivityTest.open(shadowOf(form).getNextStartedActivity());
        assertEquals("Kamla Devi Sharma", ((TextView) workerRow(back.findViewById(R.id.hinemp_recyclerView), "9844455566")
                .findViewById(R.id.showemp_name)).getText().toString());
    }

    @Test
    public void theViewFromTheHindiListShowsTheWorkerAndClosesBackToIt() throws Exception {
        // The view button on the Hindi list opens the view screen rather than the edit screen.
        workerRow(hindiForm.findViewById(R.id.hinemp_recyclerView), "9844455566").findViewById(R.id.editview).performClick();
        // Opened, then turned: the new screen shows the same worker.
        ViewEmployeeEngActivity view = Robolectric.buildActivity(ViewEmployeeEngActivity.class, shadowOf(hindiForm).getNextStartedActivity()).setup().recreate().get();
        RecyclerView desired = view.findViewById(R.id.recyclerView_cbindustrydeseired);
        // Also waits for the card photo to be visible, since the drawable is checked below.
        waitFor(() -> ((Spinner) view.findViewById(R.id.emp_spinnerdistrict)).getCount() == 3 && desired.getAdapter() != null
                && view.findViewById(R.id.emp_addharcardnoimg).getVisibility() == View.VISIBLE);
        assertEquals("Gaya", ((Spinner) view.findViewById(R.id.emp_spinnerdistrict)).getSelectedItem().toString());
        assertEquals("Kamla Devi", ((TextView) view.findViewById(R.id.emp_name)).getText().toString());
        assertEquals("Moulding", ((TextView) view.findViewById(R.id.emp_othertextviewskill)).getText().toString());
        // The view lists only the worker's two desired types (1 and 3), where the edit screens
        // show all three with ticks.
        assertEquals(2, desired.getAdapter().getItemCount());
        // A drawable on the image view means the stored Base64 JPEG was decoded and shown.
        assertNotNull(((ImageView) view.findViewById(R.id.emp_addharcardnoimg)).getDrawable());
        view.findViewById(R.id.emp_btnclose).performClick();
        // Though the view screen is in the English package, closing it returns to the Hindi form
        // it was opened from.
        assertEquals(EmployeeHindiActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }
}
