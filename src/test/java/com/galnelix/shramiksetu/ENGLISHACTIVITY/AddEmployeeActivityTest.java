/*
 * Drives the English worker registration form against the service started by TestService. Each
 * test opens the form from the landing screen's English button and waits for its lists to load.
 * fill enters a complete valid worker, and submit presses the button and waits for the OTP dialog.
 * The tests cover a full registration, the order of the submit checks, a wrong OTP, a missing
 * device id, the buttons that leave the form with the preferences they save, and sending a
 * captured Aadhar photo.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import static com.galnelix.shramiksetu.TestService.firstRowKeepsItsTickWhenRecycled;
import static com.galnelix.shramiksetu.TestService.row;
import static com.galnelix.shramiksetu.TestService.snackbarAfterClicking;
import static com.galnelix.shramiksetu.TestService.type;
import static com.galnelix.shramiksetu.TestService.waitFor;
import static com.galnelix.shramiksetu.TestService.workerRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelix.shramiksetu.R;
import com.galnelix.shramiksetu.TestService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import service.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class AddEmployeeActivityTest {

    /**
     * Kept so a test can read the OTP the service issued for a phone number, or see that none was
     * issued.
     */
    private ServiceStub service;
    private AddEmployeeActivity form;

    /**
     * The form is opened with the intent the English button really starts, so it gets the same
     * intent and preference state as in use.
     */
    @Before
    public void openFromTheLandingScreen() throws Exception {
        service = TestService.start();
        AddharCardActivity landing = Robolectric.buildActivity(AddharCardActivity.class).setup().get();
        landing.findViewById(R.id.btn_english).performClick();
        form = open(shadowOf(landing).getNextStartedActivity());
    }

    /**
     * Waits until every list the form loads is ready: 3 districts, 4 skills, 4 distances, 3 rows
     * in each industry list, and either the worker list or its empty image visible.
     */
    private AddEmployeeActivity open(Intent intent) throws Exception {
        AddEmployeeActivity activity = Robolectric.buildActivity(AddEmployeeActivity.class, intent).setup().get();
        RecyclerView desired = activity.findViewById(R.id.recyclerView_cbindustrydeseired), past = activity.findViewById(R.id.recyclerView_cbindustrypastexp);
        Spinner district = activity.findViewById(R.id.emp_spinnerdistrict), skill = activity.findViewById(R.id.emp_spinnerskill), distance = activity.findViewById(R.id.emp_spinnerdistancekms);
        waitFor(() -> district.getCount() == 3 && skill.getCount() == 4 && distance.getCount() == 4
                && desired.getAdapter() != null && desired.getAdapter().getItemCount() == 3 && past.getAdapter() != null && past.getAdapter().getItemCount() == 3
                && (activity.findViewById(R.id.emp_recyclerView).getVisibility() == View.VISIBLE || activity.findViewById(R.id.empty_image2).getVisibility() == View.VISIBLE));
        return activity;
    }

    /**
     * Fills every field the submit checks ask for: the birth date typed straight in, district 1,
     * skill 3, distance 2, desired-industry row 1 and past-experience row 0 ticked; it leaves out
     * the Aadhar number, so no photo is required.
     */
    private void fill(String name, String phone) throws Exception {
        type(form, R.id.emp_name, name);
        type(form, R.id.emp_phoneno, phone);
        type(form, R.id.emp_dateofbirth, "07/05/1990");
        type(form, R.id.emp_rationvoter, "RC-1188");
        type(form, R.id.emp_village, "Danapur");
        ((Spinner) form.findViewById(R.id.emp_spinnerdistrict)).setSelection(1);
        ((Spinner) form.findViewById(R.id.emp_spinnerskill)).setSelection(3);
        ((Spinner) form.findViewById(R.id.emp_spinnerdistancekms)).setSelection(2);
        row(form.findViewById(R.id.recyclerView_cbindustrydeseired), 1).findViewById(R.id.industrylist_checkbox).performClick();
        row(form.findViewById(R.id.recyclerView_cbindustrypastexp), 0).findViewById(R.id.industrylist_checkbox).performClick();
        waitFor(() -> true);
    }

    /**
     * The dialog showing before the click is kept so the wait ends only on a new dialog that holds
     * the OTP field.
     */
    private Dialog submit() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.emp_btnsubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.prebooking_otono) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aWorkerRegistersWithTheOtpAndThenStandsInTheList() throws Exception {
        // The picker's month index is zero-based: 1990, 4, 7 is 7 May 1990, shown day first as
        // "07/05/1990".
        form.findViewById(R.id.emp_dateofbirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("07/05/1990", ((TextView) form.findViewById(R.id.emp_dateofbirth)).getText().toString());
        fill("Ramesh Kumar", "9811122233");
        // The ticks set by fill must survive row recycling in both industry lists.
        assertTrue(firstRowKeepsItsTickWhenRecycled(form.findViewById(R.id.recyclerView_cbindustrydeseired), 1));
        assertTrue(firstRowKeepsItsTickWhenRecycled(form.findViewById(R.id.recyclerView_cbindustrypastexp), 1));

        Dialog otp = submit();
        ((EditText) otp.findViewById(R.id.prebooking_otono)).setText(service.otpSentTo("9811122233"));
        // The code typed is the one the service issued for this phone.
        otp.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Registered Successfully", ((TextView) done.findViewById(R.id.title)).getText().toString());
        // The phone number must appear in no log line.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("9811122233")));
        done.findViewById(R.id.d_ok).performClick();

        // OK opens a new, empty form whose worker list now holds the worker; the state shows
        // "Bihar" even though fill sets no state.
        AddEmployeeActivity blank = open(shadowOf(form).getNextStartedActivity());
        assertEquals("", ((TextView) blank.findViewById(R.id.emp_name)).getText().toString());
        View worker = workerRow(blank.findViewById(R.id.emp_recyclerView), "9811122233");
        assertEquals("Ramesh Kumar", ((TextView) worker.findViewById(R.id.showemp_name)).getText().toString());
        assertEquals("Bihar", ((TextView) worker.findViewById(R.id.showemp_state)).getText().toString());
    }

    /**
     * Null when the field has no error, otherwise the error text.
     */
    private String error(int id) {
        CharSequence error = ((TextView) form.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Walks the submit checks in order, and each click stops at the first failing field. Name,
     * phone, birth date and ration card show a field error; a missing district shows a snackbar.
     * With "other" ticked, the industry type text and then the skill text are required, and
     * unticking clears and hides the text. An 11-digit Aadhar number is refused, and 12 digits
     * still need a photo. Unticking past row 0 alone reports past experience, but with both lists
     * empty the scale message shows, so scale is checked first.
     */
    @Test
    public void submitStopsAtTheFirstMissingOrWrongField() throws Exception {
        form.findViewById(R.id.emp_btnsubmit).performClick();
        assertEquals("Please Enter Name", error(R.id.emp_name));
        type(form, R.id.emp_name, "Sita Devi");
        // Nine digits, one short of the ten accepted below.
        type(form, R.id.emp_phoneno, "981112223");
        form.findViewById(R.id.emp_btnsubmit).performClick();
        assertEquals("Please Enter Phone No", error(R.id.emp_phoneno));
        type(form, R.id.emp_phoneno, "9811122234");
        form.findViewById(R.id.emp_btnsubmit).performClick();
        assertEquals("Please Select Date of Birth", error(R.id.emp_dateofbirth));
        type(form, R.id.emp_dateofbirth, "01/01/1985");
        form.findViewById(R.id.emp_btnsubmit).performClick();
        assertEquals("Please Enter Ration Card/Voter Id/License No", error(R.id.emp_rationvoter));
        type(form, R.id.emp_rationvoter, "RC-2");
        assertEquals("Please Select District", snackbarAfterClicking(form, R.id.emp_btnsubmit));

        fill("Sita Devi", "9811122234");
        CheckBox other = form.findViewById(R.id.emp_other);
        other.performClick();
        form.findViewById(R.id.emp_btnsubmit).performClick();
        assertEquals("Please Enter Industry Type", error(R.id.emp_othertextview));
        type(form, R.id.emp_othertextview, "Brick kiln");
        form.findViewById(R.id.emp_btnsubmit).performClick();
        assertEquals("Please Enter Industry Skill", error(R.id.emp_othertextviewskill));
        other.performClick();
        assertEquals("", ((TextView) form.findViewById(R.id.emp_othertextview)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.emp_othertextview).getVisibility());

        type(form, R.id.emp_addharcardno, "12345678901");
        form.findViewById(R.id.emp_btnsubmit).performClick();
        assertEquals("Please Enter Valid Aadhar Card", error(R.id.emp_addharcardno));
        type(form, R.id.emp_addharcardno, "123456789012");
        assertEquals("Please Capture Aadhar Card Photo", snackbarAfterClicking(form, R.id.emp_btnsubmit));
        // An empty Aadhar number skips both the number check and the photo check.
        type(form, R.id.emp_addharcardno, "");

        row(form.findViewById(R.id.recyclerView_cbindustrypastexp), 0).findViewById(R.id.industrylist_checkbox).performClick();
        assertEquals("Please Select Industry Type(past exp,If any)", snackbarAfterClicking(form, R.id.emp_btnsubmit));
        row(form.findViewById(R.id.recyclerView_cbindustrydeseired), 1).findViewById(R.id.industrylist_checkbox).performClick();
        assertEquals("Please Select Industry Type(Scale)", snackbarAfterClicking(form, R.id.emp_btnsubmit));
        assertNull(service.otpSentTo("9811122234"));
    }

    /**
     * An empty code is refused inside the dialog; a wrong code is answered "Invalid OTP", and the
     * worker is not listed afterwards.
     */
    @Test
    public void theServiceJudgesTheOtpTypedAndAWrongOneRegistersNobody() throws Exception {
        fill("Mohan Lal", "9811122235");
        Dialog otp = submit();
        EditText field = otp.findViewById(R.id.prebooking_otono);
        otp.findViewById(R.id.sign_in_button).performClick();
        assertEquals("Please Enter OTP", field.getError().toString());
        // A wrong code one above the issued one, kept under 10000: 4821 gives 4822, and 9999 wraps
        // to 0.
        field.setText(String.valueOf((Integer.parseInt(service.otpSentTo("9811122235")) + 1) % 10000));
        otp.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);
        assertEquals("Invalid OTP", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // The device's worker list must not contain this phone number.
        assertFalse(TestService.post(form, "Get_Trand_Data", "UserId=" + TestService.DEVICE_ID).contains("9811122235"));
    }

    @Test
    public void withoutADeviceIdNothingIsSent() throws Exception {
        // An empty ANDROID_ID; the form is reopened after the change before it is filled.
        Settings.Secure.putString(form.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        form = open(new Intent(form, AddEmployeeActivity.class));
        fill("Nobody", "9811122236");
        assertEquals("Device Id Failed", snackbarAfterClicking(form, R.id.emp_btnsubmit));
    }

    /**
     * The scan image opens MainActivity after saving the typed name as "username"; refresh reopens
     * the form with the name, the "other" flag and its text reset; the back image and the back key
     * both return to the landing screen.
     */
    @Test
    public void refreshBackAndTheBackKeyLeaveTheForm() throws Exception {
        type(form, R.id.emp_name, "Half Typed");
        form.findViewById(R.id.emp_other).performClick();
        type(form, R.id.emp_othertextview, "Brick kiln");
        form.findViewById(R.id.eng_scanimg).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Half Typed", form.getSharedPreferences("login", 0).getString("username", null));
        form.findViewById(R.id.img_emprefresh).performClick();
        assertEquals(AddEmployeeActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", form.getSharedPreferences("login", 0).getString("username", null));
        assertEquals("0", form.getSharedPreferences("login", 0).getString("userother", null));
        assertEquals("", form.getSharedPreferences("login", 0).getString("userothertype", null));
        form.findViewById(R.id.img_empback).performClick();
        assertEquals(AddharCardActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        form.onBackPressed();
        assertEquals(AddharCardActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The camera image asks for ACTION_IMAGE_CAPTURE. A 400 by 300 bitmap returned in the "data"
     * extra is sent with the registration and comes back from Get_Trand_Data_With_Img as Base64.
     */
    @Test
    public void aCapturedCardPhotoIsSentWithTheRegistration() throws Exception {
        form.findViewById(R.id.eng_cameraimg).performClick();
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));

        fill("Photo Worker", "9811122237");
        type(form, R.id.emp_addharcardno, "556677889900");
        Dialog otp = submit();
        ((EditText) otp.findViewById(R.id.prebooking_otono)).setText(service.otpSentTo("9811122237"));
        otp.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.d_ok) != null);

        JSONArray workers = new JSONObject(TestService.post(form, "Get_Trand_Data", "UserId=" + TestService.DEVICE_ID)).getJSONArray("Data");
        // The newest worker is taken to be the last entry in the list.
        JSONObject worker = workers.getJSONObject(workers.length() - 1);
        assertEquals("556677889900", worker.getString("AadharNo"));
        String photo = new JSONObject(TestService.post(form, "Get_Trand_Data_With_Img", "ID=" + worker.getString("Id"))).getJSONArray("Data").getJSONObject(0).getString("Images");
        byte[] jpeg = Base64.decode(photo, Base64.DEFAULT);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the photo was stored as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
