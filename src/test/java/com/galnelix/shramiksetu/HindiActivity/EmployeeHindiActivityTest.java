/*
 * Robolectric tests for the Hindi registration form. The setup starts the service, clicks Hindi on
 * the landing screen and opens the form through open, which the scanner and Hindi edit tests also
 * use. The test fills every field and ticks one row in each industry grid, then submits. It enters
 * the OTP the service sent to that phone and confirms the success dialog. It then checks that the
 * new blank form lists the worker and that back returns to the landing screen.
 */
package com.galnelix.shramiksetu.HindiActivity;

import static com.galnelix.shramiksetu.TestService.firstRowKeepsItsTickWhenRecycled;
import static com.galnelix.shramiksetu.TestService.row;
import static com.galnelix.shramiksetu.TestService.type;
import static com.galnelix.shramiksetu.TestService.waitFor;
import static com.galnelix.shramiksetu.TestService.workerRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelix.shramiksetu.ENGLISHACTIVITY.AddharCardActivity;
import com.galnelix.shramiksetu.R;
import com.galnelix.shramiksetu.TestService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import service.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class EmployeeHindiActivityTest {

    /**
     * Kept so the test can read the OTP the service sent to the typed phone.
     */
    private ServiceStub service;
    private EmployeeHindiActivity form;

    @Before
    public void openFromTheLandingScreen() throws Exception {
        service = TestService.start();
        AddharCardActivity landing = Robolectric.buildActivity(AddharCardActivity.class).setup().get();
        landing.findViewById(R.id.btn_hindi).performClick();
        form = open(shadowOf(landing).getNextStartedActivity());
    }

    /**
     * Builds the Hindi form from an intent and blocks until it is usable. The district spinner
     * must hold three options and the distance spinner four. Both industry grids must show three
     * rows, and either the worker list or its empty image must be visible. waitFor fails the
     * calling test if this takes longer than twenty seconds.
     */
    public static EmployeeHindiActivity open(Intent intent) throws Exception {
        EmployeeHindiActivity activity = Robolectric.buildActivity(EmployeeHindiActivity.class, intent).setup().get();
        RecyclerView desired = activity.findViewById(R.id.recyclerView_cbindustrydeseired), past = activity.findViewById(R.id.recyclerView_cbindustrypastexp);
        Spinner district = activity.findViewById(R.id.hin_empspinnerdistrict), distance = activity.findViewById(R.id.hin_empspinnerdistancekms);
        waitFor(() -> district.getCount() == 3 && distance.getCount() == 4
                && desired.getAdapter() != null && desired.getAdapter().getItemCount() == 3 && past.getAdapter() != null && past.getAdapter().getItemCount() == 3
                && (activity.findViewById(R.id.hinemp_recyclerView).getVisibility() == View.VISIBLE || activity.findViewById(R.id.empty_image2).getVisibility() == View.VISIBLE));
        return activity;
    }

    @Test
    public void aWorkerRegistersFromTheHindiFormAndThenStandsInTheList() throws Exception {
        type(form, R.id.hin_empname, "Geeta Kumari");
        type(form, R.id.hin_empphoneno, "9822233344");
        type(form, R.id.hin_empdob, "07/05/1990");
        type(form, R.id.hin_emprationvoter, "VOTER-55");
        ((Spinner) form.findViewById(R.id.hin_empspinnerdistrict)).setSelection(2);
        ((Spinner) form.findViewById(R.id.hin_empspinnerskill)).setSelection(1);
        ((Spinner) form.findViewById(R.id.hin_empspinnerdistancekms)).setSelection(1);
        // Ticks the third row of each industry grid, so the registered worker has one desired and
        // one past type.
        row(form.findViewById(R.id.recyclerView_cbindustrydeseired), 2).findViewById(R.id.industrylist_checkbox).performClick();
        row(form.findViewById(R.id.recyclerView_cbindustrypastexp), 2).findViewById(R.id.industrylist_checkbox).performClick();
        // A condition that is already true just idles the main looper once, so the work posted by
        // the clicks runs before the recycling check.
        waitFor(() -> true);
        assertTrue(firstRowKeepsItsTickWhenRecycled(form.findViewById(R.id.recyclerView_cbindustrydeseired), 2));
        assertTrue(firstRowKeepsItsTickWhenRecycled(form.findViewById(R.id.recyclerView_cbindustrypastexp), 2));

        form.findViewById(R.id.hin_empbtnsubmit).performClick();
        // Submitting opens the OTP dialog, recognised by its prebooking_otono field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.prebooking_otono) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.prebooking_otono)).setText(service.otpSentTo("9822233344"));
        // Signing in with the right code leads to the success dialog, whose OK button is awaited
        // next.
        otp.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.d_ok).performClick();

        // OK starts a new Hindi form; opening it through open waits for its worker list before the
        // row is looked up.
        EmployeeHindiActivity blank = open(shadowOf(form).getNextStartedActivity());
        assertEquals("Geeta Kumari", ((TextView) workerRow(blank.findViewById(R.id.hinemp_recyclerView), "9822233344").findViewById(R.id.showemp_name)).getText().toString());
        blank.onBackPressed();
        // Back from the Hindi form goes to the landing screen.
        assertEquals(AddharCardActivity.class.getName(), shadowOf(blank).getNextStartedActivity().getComponent().getClassName());
    }
}
