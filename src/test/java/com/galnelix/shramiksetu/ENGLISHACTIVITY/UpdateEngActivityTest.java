/*
 * Robolectric tests for the English edit screen. Each test registers a worker straight through the
 * service with TestService.register, opens the English form from the landing screen, clicks the
 * edit button on that worker's row and builds UpdateEngActivity from the intent it starts. Replies
 * arrive on the main looper, so every step that needs one goes through waitFor, with a condition
 * such as spinner counts or a dialog's OK button. The tests check that the edit screen opens
 * filled with the registered values and that a save shows the success dialog and returns to the
 * list with the new name. They also check that a recreated screen still saves the same worker, and
 * that the validation and "worker not found" messages appear.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import static com.galnelix.shramiksetu.TestService.firstRowKeepsItsTickWhenRecycled;
import static com.galnelix.shramiksetu.TestService.register;
import static com.galnelix.shramiksetu.TestService.row;
import static com.galnelix.shramiksetu.TestService.snackbarAfterClicking;
import static com.galnelix.shramiksetu.TestService.type;
import static com.galnelix.shramiksetu.TestService.waitFor;
import static com.galnelix.shramiksetu.TestService.workerRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UpdateEngActivityTest {

    /**
     * The English form holding the worker list; openTheEnglishForm sets it, and a test replaces it
     * with the form it returns to after saving.
     */
    private AddEmployeeActivity list;
    /**
     * Kept so a test can recreate the edit screen as a rotation would.
     */
    private ActivityController<UpdateEngActivity> editing;

    @Before
    public void startTheService() throws Exception {
        TestService.start();
    }

    /**
     * Clicks English on a fresh landing screen and builds the form from the intent that click
     * started.
     */
    private void openTheEnglishForm() {
        AddharCardActivity landing = Robolectric.buildActivity(AddharCardActivity.class).setup().get();
        landing.findViewById(R.id.btn_english).performClick();
        list = Robolectric.buildActivity(AddEmployeeActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
    }

    /** The worker's row in the list under the form, once both the list and the industry types have loaded. */
    private static View listed(Activity form, int listId, String phone) throws Exception {
        RecyclerView workers = form.findViewById(listId);
        RecyclerView desired = form.findViewById(R.id.recyclerView_cbindustrydeseired);
        // Three desired-industry rows means the industry types have loaded. Waiting for both
        // adapters lets workerRow lay out rows that actually exist.
        waitFor(() -> workers.getAdapter() != null && desired.getAdapter() != null && desired.getAdapter().getItemCount() == 3);
        return workerRow(workers, phone);
    }

    /**
     * The worker with this phone must already be registered. The edit click's intent carries the
     * chosen worker to the edit screen, which is returned only once loaded has seen its lists
     * filled.
     */
    private UpdateEngActivity edit(String phone) throws Exception {
        openTheEnglishForm();
        listed(list, R.id.emp_recyclerView, phone).findViewById(R.id.editbutton).performClick();
        editing = Robolectric.buildActivity(UpdateEngActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        return loaded(editing.get());
    }

    /**
     * Three districts and four skill options are the counts the spinners reach once the service
     * lists have loaded. A recreated instance loads afresh, so this is run again after recreate.
     */
    private UpdateEngActivity loaded(UpdateEngActivity form) throws Exception {
        RecyclerView past = form.findViewById(R.id.updaterecyclerView_cbindustrypastexp);
        Spinner district = form.findViewById(R.id.updateemp_spinnerdistrict), skill = form.findViewById(R.id.updateemp_spinnerskill);
        waitFor(() -> district.getCount() == 3 && skill.getCount() == 4 && past.getAdapter() != null);
        return form;
    }

    /**
     * Lays the grid out, takes the row at position and reads its checkbox.
     */
    private boolean ticked(UpdateEngActivity form, int grid, int position) {
        return ((CheckBox) row(form.findViewById(grid), position).findViewById(R.id.industrylist_checkbox)).isChecked();
    }

    @Test
    public void anEditOpensFilledAndSavesTheChangedWorker() throws Exception {
        // register sends date of birth 07/05/1990, district code 1002, skill 2, distance 3,
        // desired types 1 and 3, past type 2 and two remarks; the assertions below read these back
        // as the labels the screen shows.
        register("Suresh Yadav", "9833344455", TestService.cardPhoto());
        UpdateEngActivity form = edit("9833344455");
        // Waits until the worker's card photo is shown, so the save later in the test includes it.
        waitFor(() -> form.findViewById(R.id.emp_addharcardnoimg).getVisibility() == View.VISIBLE);
        assertEquals("07/05/1990", ((TextView) form.findViewById(R.id.updateemp_dateofbirth)).getText().toString());
        assertEquals("Gaya", ((Spinner) form.findViewById(R.id.updateemp_spinnerdistrict)).getSelectedItem().toString());
        assertEquals("Semi-skilled", ((Spinner) form.findViewById(R.id.updateemp_spinnerskill)).getSelectedItem().toString());
        assertEquals("Above 50 Kms", ((Spinner) form.findViewById(R.id.updateemp_spinnerdistancekms)).getSelectedItem().toString());
        // Desired types 1 and 3 tick rows 0 and 2, so row 1 stays clear. Past type 2 ticks row 1
        // of the past-experience grid.
        assertTrue(ticked(form, R.id.updaterecyclerView_cbindustrydeseired, 0));
        assertFalse(ticked(form, R.id.updaterecyclerView_cbindustrydeseired, 1));
        assertTrue(ticked(form, R.id.updaterecyclerView_cbindustrypastexp, 1));
        // Rebinds row 0's holder to row 1 and back; true means the tick comes from the row's data,
        // not from what the recycled view last showed.
        assertTrue(firstRowKeepsItsTickWhenRecycled(form.findViewById(R.id.updaterecyclerView_cbindustrydeseired), 1));
        assertTrue(firstRowKeepsItsTickWhenRecycled(form.findViewById(R.id.updaterecyclerView_cbindustrypastexp), 1));
        // The "other" box is ticked and both remark fields are filled from the registered remarks.
        assertTrue(((CheckBox) form.findViewById(R.id.updateemp_other)).isChecked());
        assertEquals("Brick kiln", ((TextView) form.findViewById(R.id.updateemp_othertextview)).getText().toString());
        assertEquals("Moulding", ((TextView) form.findViewById(R.id.updateemp_othertextviewskill)).getText().toString());

        type(form, R.id.updateemp_name, "Suresh Prasad Yadav");
        form.findViewById(R.id.updateemp_btnupdate).performClick();
        // Waits until the newest dialog has a d_ok button, which means the result dialog is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Updated Successfully", ((TextView) done.findViewById(R.id.title)).getText().toString());
        done.findViewById(R.id.d_ok).performClick();

        // OK on the dialog starts the English form again.
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(AddEmployeeActivity.class.getName(), back.getComponent().getClassName());
        list = Robolectric.buildActivity(AddEmployeeActivity.class, back).setup().get();
        assertEquals("Suresh Prasad Yadav", ((TextView) listed(list, R.id.emp_recyclerView, "9833344455").findViewById(R.id.showemp_name)).getText().toString());
        // Clicking edit on the refreshed list writes the worker's date of birth and other-industry
        // remark into the "login" preferences under the viewuser keys read below.
        listed(list, R.id.emp_recyclerView, "9833344455").findViewById(R.id.editbutton).performClick();
        SharedPreferences login = list.getSharedPreferences("login", Context.MODE_PRIVATE);
        assertEquals("07/05/1990", login.getString("viewuserdob", null));
        assertEquals("Brick kiln", login.getString("viewuserotherindustrytype", null));
    }

    @Test
    public void aRotatedEditScreenKeepsTheWorkerItSaves() throws Exception {
        register("Turned Round", "9833344477", TestService.cardPhoto());
        edit("9833344477");
        // The rebuilt screen must still show the same worker's name after its lists load again.
        UpdateEngActivity form = loaded(editing.recreate().get());
        assertEquals("Turned Round", ((TextView) form.findViewById(R.id.updateemp_name)).getText().toString());
        waitFor(() -> form.findViewById(R.id.emp_addharcardnoimg).getVisibility() == View.VISIBLE);
        // Saving after the recreate must still succeed, so the worker being edited survives the
        // rebuild.
        form.findViewById(R.id.updateemp_btnupdate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);
        assertEquals("Updated Successfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anUpdateNeedsATypeAndACardPhotoAndAWorkerTheServiceLacksGetsItsMessage() throws Exception {
        // An empty image registers the worker without a card photo, so the photo view stays GONE.
        register("Photo Less", "9833344466", "");
        UpdateEngActivity form = edit("9833344466");
        waitFor(() -> form.findViewById(R.id.emp_addharcardnoimg).getVisibility() == View.GONE);
        RecyclerView desired = form.findViewById(R.id.updaterecyclerView_cbindustrydeseired);
        // Rows 0 and 2 start ticked from types 1 and 3; clicking both clears every desired type,
        // which gives the industry-type message.
        row(desired, 0).findViewById(R.id.industrylist_checkbox).performClick();
        row(desired, 2).findViewById(R.id.industrylist_checkbox).performClick();
        assertEquals("Please Select Industry Type(Scale)", snackbarAfterClicking(form, R.id.updateemp_btnupdate));
        // Ticking row 1 meets the type check, so the next click stops at the missing photo
        // instead.
        row(desired, 1).findViewById(R.id.industrylist_checkbox).performClick();
        assertEquals("Please Capture Aadhar Card Photo", snackbarAfterClicking(form, R.id.updateemp_btnupdate));

        // With the card number blank the photo is no longer demanded, as the next click reaches
        // the service.
        type(form, R.id.updateemp_addharcardno, "");
        // Points the save at user id 999, which the service holds no worker for, so its reply is
        // shown as "Worker not found".
        ReflectionHelpers.setField(form, "useridstr", "999");
        form.findViewById(R.id.updateemp_btnupdate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);
        assertEquals("Worker not found", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }
}
