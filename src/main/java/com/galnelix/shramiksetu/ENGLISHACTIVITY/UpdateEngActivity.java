/*
 * Edits a previously saved worker record. It prefills the form from values left in the "login"
 * preferences, loads the state, district, skill, distance and two industry-type lists from the
 * server, and posts the edited record back. Each lookup is its own Volley POST whose response
 * fills a list, binds a spinner or checkbox grid and restores the saved choice by name. Spinner
 * listeners and checkbox adapters write the user's picks into fields and row status flags, which
 * the update button validates and turns into request parameters. Leaving the screen clears the
 * prefill keys and returns to AddEmployeeActivity.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.galnelix.shramiksetu.CONSTANT.DeviceInfo;
import com.galnelix.shramiksetu.DATABASE.DbHelperDatabase;
import com.galnelix.shramiksetu.HELPER.DistanceKmsHelper;
import com.galnelix.shramiksetu.HELPER.DistrictHelper;
import com.galnelix.shramiksetu.HELPER.EmployeeHelper;
import com.galnelix.shramiksetu.HELPER.IndustryTypeHelper;
import com.galnelix.shramiksetu.HELPER.SkillsHelper;
import com.galnelix.shramiksetu.HELPER.StateHelper;
import com.galnelix.shramiksetu.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The form's state lives in fields: prefill strings read once in onCreate, lookup lists that the
 * loaders refill, the current spinner ids and names, and the two industry lists whose row status
 * the checkbox adapters change. Click handlers and Volley callbacks all run on the main thread and
 * share these fields with no other coordination, so the order in which responses arrive decides
 * what the form shows at any moment.
 */
public class UpdateEngActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    /**
     * Prefix for the location text passed to DeviceInfo in every error handler, so each report
     * carries this screen's name followed by the handler that failed.
     */
    private static String TAG = "UpdateEngActivity";
    ArrayList<EmployeeHelper> employeeArrayList = new ArrayList<>();
    /**
     * Lookup lists behind the district, state and skill spinners. Each loader clears and refills
     * its list, and the selection listeners index straight into it by spinner position, so the
     * adapter must wrap this same list object for positions to line up.
     */
    ArrayList<DistrictHelper> districtArrayList = new ArrayList<>();
    ArrayList<StateHelper> stateArrayList = new ArrayList<>();
    ArrayList<SkillsHelper> skillsArrayList = new ArrayList<>();
    /**
     * Locally stored desired-industry rows shown as checkboxes. The adapter changes each row's
     * status in place, and the update button later collects the rows whose status is "1".
     */
    ArrayList<IndustryTypeHelper> showindustryDesiredArrayList = new ArrayList<>();
    /**
     * Past-experience rows returned by the server for this record; used only to mark matching
     * local rows, never bound to a view itself.
     */
    ArrayList<IndustryTypeHelper> industryPastExpArrayList = new ArrayList<>();
    /**
     * Locally stored past-experience rows shown in the second checkbox grid, changed and read the
     * same way as the desired-industry list.
     */
    ArrayList<IndustryTypeHelper> showindustryPastExpArrayList = new ArrayList<>();
    /**
     * Backing list of the distance spinner, with a "Select" placeholder at position 0 once loaded.
     */
    ArrayList<DistanceKmsHelper> distanceKmsArrayList = new ArrayList<>();
    ImageView img_empback, eng_cameraimg, emp_addharcardnoimg;
    EditText emp_name, emp_phoneno, emp_houseno,
            emp_village, emp_rationvoter, emp_tehsil, emp_experience, emp_addharcardno, emp_othertextview, emp_othertextviewskill;
    Spinner emp_spinnerdistrict;
    TextView emp_dateofbirth;
    Spinner emp_spinnerstate, emp_spinnerskill, emp_spinnerdistancekms;
    /**
     * Display names of the current spinner choices. "Select" is both the start value and the
     * placeholder row's name, and the update button refuses to submit while any checked name still
     * equals it.
     */
    String districtnamestr = "Select", statenamestr = "Select", skillnamestr = "Select", industrydesirednamestr = "Select", industrypastexpnamestr = "Select",
            distancekmsnamestr = "Select";
    /**
     * Ids of the current spinner choices, sent as STATECODE, DISTRICTCODE, skill and distance. "0"
     * matches the id given to every placeholder row.
     */
    String districtidstr = "0", stateidstr = "0", skillidstr = "0", industrydesiredidstr = "0", industrypastexpidstr = "0", distancekmsidstr = "0";
    RecyclerView recyclerView_cbindustrydeseired, recyclerView_cbindustrypastexp;
    DbHelperDatabase dbHelperDatabase;
    /**
     * Calendar behind the date picker; created once in onCreate and updated on every pick so the
     * dialog reopens on the last chosen date.
     */
    Calendar fromCal = null;
    CheckBox emp_other;
    /**
     * deviceeidd is sent as the UserID parameter. scanPhototimein holds the Aadhaar photo as
     * Base64 JPEG text, filled either by the server image fetch or by a camera capture; an empty
     * string means no photo exists yet.
     */
    String deviceeidd = "", scanPhototimein = "";
    /**
     * Prefill for the other-industry checkbox and its two free-text fields, read from preferences
     * in onCreate.
     */
    String viewuserother = "0", viewuserotherindustrytype = "", viewuserotherindustryskill = "";
    /**
     * Prefill values copied from the "login" preferences. useridstr is the record id, sent as ID
     * with the update and with the image and both industry lookups.
     */
    String username = "", userphoneno = "", userdob = "", userhouse = "", uservillage = "", usertehsil = "", userrationvoter = "", userstate = "",
            userdistrict = "", userskill = "", useridstr = "0", userexperience = "", userindustrydesire = "", userdistancekm = "", viewstatusstr = "1",
            userindustrypastexp = "", useraddharcard = "", btnstatus = "1";
    View parentLayout;
    SharedPreferences preferenceslogin;
    /**
     * Changed only by the checkbox listener to "1" or "0"; when "1", the update button also
     * requires both other-industry text fields to be filled.
     */
    String otherstr = "0";
    String newentry = "0";
    /**
     * Selected industry ids as arrays of objects keyed "Industrytype", rebuilt on every update
     * click and read by submitdata's getParams when Volley builds the request body.
     */
    JSONArray jsonArrayScale = null, jsonArrayPastexp = null;
    Button emp_btnupdate;
    /**
     * One progress dialog per loader, so the parallel requests started in onCreate each show and
     * dismiss their own dialog; none can be cancelled by the user.
     */
    ProgressDialog progress, stateprogress, skillprogress, desiredprogress, distanceprogress, expprogress;
    /**
     * Desired-industry rows returned by the server for this record, used only to mark matching
     * local rows.
     */
    ArrayList<IndustryTypeHelper> industryDesiredArrayListTemp = new ArrayList<>();

    /**
     * Binds the views, copies the prefill from preferences into the form, starts the concurrent
     * lookups, resolves a device id and wires the checkbox, date, update, back and camera
     * handlers. The lookups complete later on the main thread, so spinner and checkbox state is
     * not ready when this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue serves every request of this screen; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        setContentView(R.layout.activity_update_eng);

        // Local store that supplies the full industry lists shown as checkbox grids.
        dbHelperDatabase = new DbHelperDatabase(UpdateEngActivity.this);
        eng_cameraimg = findViewById(R.id.updateeng_cameraimg);
        emp_addharcardnoimg = findViewById(R.id.emp_addharcardnoimg);

        recyclerView_cbindustrydeseired = findViewById(R.id.updaterecyclerView_cbindustrydeseired);
        recyclerView_cbindustrypastexp = findViewById(R.id.updaterecyclerView_cbindustrypastexp);

        emp_dateofbirth = findViewById(R.id.updateemp_dateofbirth);
        img_empback = findViewById(R.id.updateimg_empback);
        emp_name = findViewById(R.id.updateemp_name);
        emp_phoneno = findViewById(R.id.updateemp_phoneno);
        emp_houseno = findViewById(R.id.updateemp_houseno);
        emp_village = findViewById(R.id.updateemp_village);

        emp_rationvoter = findViewById(R.id.updateemp_rationvoter);
        emp_tehsil = findViewById(R.id.updateemp_tehsil);
        emp_experience = findViewById(R.id.updateemp_experience);
        emp_spinnerdistrict = findViewById(R.id.updateemp_spinnerdistrict);

        emp_spinnerstate = findViewById(R.id.updateemp_spinnerstate);
        emp_spinnerskill = findViewById(R.id.updateemp_spinnerskill);
        emp_spinnerdistancekms = findViewById(R.id.updateemp_spinnerdistancekms);
        emp_addharcardno = findViewById(R.id.updateemp_addharcardno);
        emp_btnupdate = findViewById(R.id.updateemp_btnupdate);
        emp_other = findViewById(R.id.updateemp_other);
        emp_othertextview = findViewById(R.id.updateemp_othertextview);
        emp_othertextviewskill = findViewById(R.id.updateemp_othertextviewskill);

        // Prefill is read under view* keys. The defaults apply only when a key is absent, so after
        // backMethod has written "" the id reads back as "" rather than "0".
        preferenceslogin = getApplicationContext().getSharedPreferences("login", MODE_PRIVATE);
        useridstr = preferenceslogin.getString("viewuseridstr", "0");
        username = preferenceslogin.getString("viewusername", "");
        userphoneno = preferenceslogin.getString("viewuserphoneno", "");
        userdob = preferenceslogin.getString("viewuserdob", "");
        userhouse = preferenceslogin.getString("viewuserhouse", "");
        uservillage = preferenceslogin.getString("viewuservillage", "");
        usertehsil = preferenceslogin.getString("viewusertehsil", "");
        userrationvoter = preferenceslogin.getString("viewuserrationvoter", "");
        userstate = preferenceslogin.getString("viewuserstate", "");
        userdistrict = preferenceslogin.getString("viewuserdistrict", "");
        userskill = preferenceslogin.getString("viewuserskill", "");
        userexperience = preferenceslogin.getString("viewuserexperience", "");
        userindustrydesire = preferenceslogin.getString("viewuserindustrydesire", "");
        userdistancekm = preferenceslogin.getString("viewuserdistancekm", "");
        userindustrypastexp = preferenceslogin.getString("viewuserindustrypastexp", "");
        useraddharcard = preferenceslogin.getString("viewuseraddharcard", "");
        viewstatusstr = preferenceslogin.getString("viewstatusstr", "1");
        viewuserother = preferenceslogin.getString("viewuserother", "0");
        viewuserotherindustrytype = preferenceslogin.getString("viewuserotherindustrytype", "");
        viewuserotherindustryskill = preferenceslogin.getString("viewuserotherindustryskill", "");


        System.out.println("updatestatusstr001=" + viewstatusstr);
        System.out.println("updatestatusstr002=" + useridstr);

        // Root content view, used as the anchor for every Snackbar on this screen.
        parentLayout = findViewById(android.R.id.content);

        // Both industry grids show three checkboxes per row; each RecyclerView needs its own
        // layout manager instance, which is why two are created.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView_cbindustrydeseired.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManagerr = new GridLayoutManager(this, 3);
        recyclerView_cbindustrypastexp.setLayoutManager(gridLayoutManagerr);

        // Dialog shown by the update and OTP requests, separate from the per-lookup dialogs so a
        // slow lookup cannot dismiss it.
        progress = new ProgressDialog(this);
        progress.setMessage("Please Wait...");
        progress.setCancelable(false);
        stateprogress = new ProgressDialog(this);
        stateprogress.setMessage("Please Wait...");
        stateprogress.setCancelable(false);
        skillprogress = new ProgressDialog(this);
        skillprogress.setMessage("Please Wait...");
        skillprogress.setCancelable(false);
        desiredprogress = new ProgressDialog(this);
        desiredprogress.setMessage("Please Wait...");
        desiredprogress.setCancelable(false);
        distanceprogress = new ProgressDialog(this);
        distanceprogress.setMessage("Please Wait...");
        distanceprogress.setCancelable(false);
        expprogress = new ProgressDialog(this);
        expprogress.setMessage("Please Wait...");
        expprogress.setCancelable(false);


        // Free-text fields are filled directly from the prefill; spinner-backed values such as
        // state, district, skill and distance are applied by name only once their lists arrive.
        emp_name.setText(username);
        emp_phoneno.setText(userphoneno);
        emp_dateofbirth.setText(userdob);
        emp_houseno.setText(userhouse);
        emp_village.setText(uservillage);
        emp_tehsil.setText(usertehsil);
        emp_rationvoter.setText(userrationvoter);
        emp_experience.setText(userexperience);
        emp_addharcardno.setText(useraddharcard);

        // Each loader is an independent asynchronous request, so responses can arrive in any
        // order. Districts are not requested here; they are loaded from the state spinner's
        // listener, which needs the selected state code first, and the saved district name travels
        // along for preselection.
        getStateName(userstate, userdistrict);
        getSkillData(userskill);
        // The industry loaders take no saved value: which boxes start ticked comes from the rows
        // the server returns for useridstr.
        getIndustryDesiredDataTemp();
        getIndustryPastExpDataTemp();
        getIndustryDistanceKmData(userdistancekm);
        // Fetches any stored Aadhaar photo for this record. A non-empty result fills
        // scanPhototimein, which then satisfies the photo requirement at submit time without a new
        // capture.
        getAddhardCard(useridstr);

        // Both branches fill the two other-industry text fields; only the checkbox state depends
        // on viewuserother, where "0" means unchecked and any other value means checked.
        if (viewuserother.equalsIgnoreCase("0")) {
            emp_other.setChecked(false);
            emp_othertextview.setText(viewuserotherindustrytype);
            emp_othertextviewskill.setText(viewuserotherindustryskill);
        } else {
            emp_other.setChecked(true);
            otherstr = "1";
            emp_othertextview.setText(viewuserotherindustrytype);
            emp_othertextviewskill.setText(viewuserotherindustryskill);
        }

        // Build.VERSION.SDK is the API level as a string. Below level 29 the telephony device id
        // is read, which needs READ_PHONE_STATE; from 29 up ANDROID_ID is used instead, because
        // ordinary apps can no longer read the telephony id there.
        if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.Q) {
            TelephonyManager telephonyManager;
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceeidd = telephonyManager.getDeviceId();
            }
        } else {
            deviceeidd = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        System.out.println("deviceeidd001=" + deviceeidd);


        // fromCal starts null, so on creation it is set to today at midnight, with both hour
        // fields zeroed and AM set; the date field keeps the saved date of birth.
        if (fromCal == null) {
            // Use current date by default
            fromCal = Calendar.getInstance();
            fromCal.set(Calendar.HOUR, 0);
            fromCal.set(Calendar.HOUR_OF_DAY, 0);
            fromCal.set(Calendar.MINUTE, 0);
            fromCal.set(Calendar.SECOND, 0);
            fromCal.set(Calendar.MILLISECOND, 1);
            fromCal.set(Calendar.AM_PM, Calendar.AM);
        }

        // Checking reveals the two other-industry fields. Unchecking clears and hides them, which
        // matters because submitdata always sends both fields as remarks, so hidden text would
        // otherwise still be posted.
        emp_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean b) {

                try {
                    if (checkBox.isChecked()) {
                        otherstr = "1";
                        emp_othertextview.setVisibility(View.VISIBLE);
                        emp_othertextviewskill.setVisibility(View.VISIBLE);
                    } else {
                        otherstr = "0";
                        emp_othertextview.setText("");
                        emp_othertextviewskill.setText("");
                        emp_othertextview.setVisibility(View.GONE);
                        emp_othertextviewskill.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Opens a holo-light date picker seeded from fromCal and capped at the current moment, so
        // no future birth date can be picked.
        emp_dateofbirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    DatePickerDialog fromTime = new DatePickerDialog(UpdateEngActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {

                            try {
                                // The picked date is written back into fromCal so the next dialog
                                // opens on it.
                                fromCal.set(Calendar.DAY_OF_MONTH, selectedDay);
                                fromCal.set(Calendar.MONTH, selectedMonth);
                                fromCal.set(Calendar.YEAR, selectedYear);

                                // Day is zero-padded by hand and month through checkDigit after
                                // converting from zero-based: picking day 7 in month index 0 gives
                                // "07/01/" plus the year, while day 15 in month index 10 gives
                                // "15/11/" plus the year.
                                if (selectedDay > 0 && selectedDay < 10) {
                                    emp_dateofbirth.setText("0" + selectedDay + "/" + checkDigit(selectedMonth + 1) + "/" + selectedYear);
                                } else {
                                    emp_dateofbirth.setText((selectedDay) + "/" + checkDigit(selectedMonth + 1) + "/" + selectedYear);
                                }
                            } catch (final Exception e) {
                                progress.dismiss();
                                e.printStackTrace();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(UpdateEngActivity.this, e.toString(), TAG + ", emp_dateofbirth TExtview").sendData();
                                    }
                                });

                            }

                        }
                    }, fromCal.get(Calendar.YEAR), fromCal.get(Calendar.MONTH), fromCal.get(Calendar.DAY_OF_MONTH));
                    Calendar c = Calendar.getInstance();

                    fromTime.getDatePicker().setMaxDate(c.getTimeInMillis());

                    fromTime.show();


                } catch (final Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DeviceInfo(UpdateEngActivity.this, e.toString(), TAG + ", emp_dateofbirth TExtview").sendData();
                        }
                    });
                }
            }
        });


        // Validates the form in a fixed order and calls submitdata only when every check passes;
        // the first failing check shows its own error and stops. Order: name, a phone of exactly
        // 10 characters after trimming, date of birth, ration or voter text, the four spinner
        // names, the other-industry fields when checked, then the Aadhaar rules.
        emp_btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // Cleared at the start of each click so the arrays sent always reflect the
                    // checkbox state at this click.
                    jsonArrayScale = null;
                    jsonArrayPastexp = null;

                    if (!emp_name.getText().toString().trim().isEmpty() && emp_name.getText().toString().trim().length() > 0) {

                        // Only the trimmed length is checked; any 10 characters pass this test.
                        if (!emp_phoneno.getText().toString().trim().isEmpty() && emp_phoneno.getText().toString().trim().length() == 10) {

                            if (!emp_dateofbirth.getText().toString().trim().isEmpty() && emp_dateofbirth.getText().toString().trim().length() > 0) {

                                if (!emp_rationvoter.getText().toString().trim().isEmpty() && emp_rationvoter.getText().toString().trim().length() > 0) {


                                    // Spinner choices are checked by display name against the
                                    // placeholder. The state list has no placeholder row, so once
                                    // states load its name is a real state and only district,
                                    // skill and distance can still read "Select".
                                    if (statenamestr.equalsIgnoreCase("Select")) {

                                        Snackbar.make(parentLayout, "Please Select State", Snackbar.LENGTH_SHORT).show();

                                    } else if (districtnamestr.equalsIgnoreCase("Select")) {

                                        Snackbar.make(parentLayout, "Please Select District", Snackbar.LENGTH_SHORT).show();


                                    } else if (skillnamestr.equalsIgnoreCase("Select")) {

                                        Snackbar.make(parentLayout, "Please Select Skill", Snackbar.LENGTH_SHORT).show();


                                    } else if (distancekmsnamestr.equalsIgnoreCase("Select")) {

                                        Snackbar.make(parentLayout, "Please Select Distance(Kms)", Snackbar.LENGTH_SHORT).show();


                                    } else {


                                        // The two branches differ only in that this one first
                                        // requires both other-industry fields to be non-empty
                                        // after trimming; the array building and Aadhaar rules
                                        // that follow are the same in both.
                                        if (otherstr.equalsIgnoreCase("1")) {

                                            if (!emp_othertextview.getText().toString().trim().isEmpty() && emp_othertextview.getText().toString().trim().length() > 0) {

                                                if (!emp_othertextviewskill.getText().toString().trim().isEmpty() && emp_othertextviewskill.getText().toString().trim().length() > 0) {

                                                    // Collects every desired-industry row whose status
                                                    // is "1", which the adapter sets when a box is
                                                    // ticked, as one object per id in list order.
                                                    // Example: ticked rows with ids 3 and 8 give a
                                                    // two-element array for 3 then 8.
                                                    JSONArray jsonArray = new JSONArray();
                                                    for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                        if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                            JSONObject jsonObject = new JSONObject();
                                                            jsonObject.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                            jsonArray.put(jsonObject);

                                                        }
                                                    }

                                                    jsonArrayScale = jsonArray;


                                                    // Same collection over the past-experience rows,
                                                    // producing the array sent as IndustryType_exp.
                                                    JSONArray jsonArray2 = new JSONArray();
                                                    for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                        if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                            JSONObject jsonObject = new JSONObject();
                                                            jsonObject.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                            jsonArray2.put(jsonObject);

                                                        }
                                                    }

                                                    jsonArrayPastexp = jsonArray2;

                                                    System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                    System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                                    if (jsonArrayScale != null && jsonArrayScale.length() != 0) {
                                                        if (jsonArrayPastexp != null && jsonArrayPastexp.length() != 0) {

                                                            // The Aadhaar number is optional: an empty field
                                                            // submits at once, while a non-empty one must be
                                                            // exactly 12 characters, counted untrimmed, and then
                                                            // needs a photo.
                                                            if (emp_addharcardno.getText().toString().length() > 0) {

                                                                if (emp_addharcardno.getText().toString().length() == 12) {

                                                                    // An empty scanPhototimein means neither the server
                                                                    // fetch nor the camera produced a photo, so the
                                                                    // submit waits for a capture.
                                                                    if (scanPhototimein.equalsIgnoreCase("")) {

                                                                        Snackbar.make(parentLayout, "Please Capture Aadhar Card Photo", Snackbar.LENGTH_SHORT).show();

                                                                    } else {

                                                                        submitdata(useridstr);
                                                                    }


                                                                } else {

                                                                    emp_addharcardno.setError("Please Enter Valid Aadhar Card");
                                                                    emp_addharcardno.requestFocus();
                                                                    emp_addharcardno.setFocusable(true);
                                                                }


                                                            } else {

                                                                submitdata(useridstr);
                                                            }


                                                        } else {

                                                            Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();

                                                        }

                                                    } else {

                                                        Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();

                                                    }

                                                } else {

                                                    emp_othertextviewskill.setError("Please Enter Industry Skill");
                                                    emp_othertextviewskill.setFocusable(true);
                                                    emp_othertextviewskill.requestFocus();
                                                }

                                            } else {

                                                emp_othertextview.setError("Please Enter Industry Type");
                                                emp_othertextview.setFocusable(true);
                                                emp_othertextview.requestFocus();

                                            }
                                        } else {

                                            // Unchecked branch: the same array building as above,
                                            // with no other-industry checks.
                                            JSONArray jsonArray = new JSONArray();
                                            for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                    jsonArray.put(jsonObject);

                                                }
                                            }

                                            jsonArrayScale = jsonArray;


                                            // Past-experience array for the unchecked branch,
                                            // built the same way.
                                            JSONArray jsonArray2 = new JSONArray();
                                            for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                    jsonArray2.put(jsonObject);

                                                }
                                            }

                                            jsonArrayPastexp = jsonArray2;

                                            System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                            System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                            if (jsonArrayScale != null && jsonArrayScale.length() != 0) {
                                                if (jsonArrayPastexp != null && jsonArrayPastexp.length() != 0) {

                                                    // Same optional-Aadhaar rule as the checked branch:
                                                    // blank submits directly, 12 characters plus a photo
                                                    // submits, anything else marks the field.
                                                    if (emp_addharcardno.getText().toString().length() > 0) {

                                                        if (emp_addharcardno.getText().toString().length() == 12) {

                                                            if (scanPhototimein.equalsIgnoreCase("")) {

                                                                Snackbar.make(parentLayout, "Please Capture Aadhar Card Photo", Snackbar.LENGTH_SHORT).show();

                                                            } else {

                                                                submitdata(useridstr);
                                                            }

                                                        } else {

                                                            emp_addharcardno.setError("Please Enter Valid Aadhar Card");
                                                            emp_addharcardno.requestFocus();
                                                            emp_addharcardno.setFocusable(true);
                                                        }


                                                    } else {

                                                        submitdata(useridstr);
                                                    }


                                                } else {

                                                    Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();

                                                }

                                            } else {

                                                Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();

                                            }

                                        }

                                    }


                                } else {

                                    emp_rationvoter.setError("Please Enter Ration Card/Voter Id/License No");
                                    emp_rationvoter.requestFocus();
                                    emp_rationvoter.setFocusable(true);

                                }

                            } else {

                                emp_dateofbirth.setError("Please Select Date of Birth");
                                emp_dateofbirth.requestFocus();
                                emp_dateofbirth.setFocusable(true);

                            }

                        } else {
                            emp_phoneno.setError("Please Enter Phone No");
                            emp_phoneno.requestFocus();
                            emp_phoneno.setFocusable(true);

                        }

                    } else {

                        emp_name.setError("Please Enter Name");
                        emp_name.requestFocus();
                        emp_name.setFocusable(true);

                    }


                } catch (final Exception e) {
                    // Any exception, including a JSONException while building the arrays, ends the
                    // click without submitting and is passed to DeviceInfo with this button's tag.
                    e.printStackTrace();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", btnupdate button").sendData();
                        }
                    });

                }
            }
        });


        // The on-screen back image does the same as the system back key: clear the prefill and
        // return to AddEmployeeActivity.
        img_empback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    backMethod();


                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        });

//--------------------------------------------------Open Camera Method----------------------------------------------//

        eng_cameraimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // Starts the system camera without an output file, so the result carries only
                    // a small bitmap in its "data" extra; request code 1 is what onActivityResult
                    // checks for.
                    Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cam_intent, 1);

                } catch (final Exception e) {
                    e.printStackTrace();
                    progress.dismiss();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", eng_cameraimg ImageView").sendData();
                        }
                    });
                }
            }
        });


    }

    //------------------------------------------submitdata API implementation------------------------//

    private void submitdata(final String ids) {


        // Sends the edited record to MstTRAN_New_V2 with ids as the record id. The request is
        // queued, then the progress dialog shown; the success and error paths both dismiss it, and
        // the reply's Status chooses between the success dialog and the error dialog carrying the
        // server's Message.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "MstTRAN_New_V2",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {


                            try {

                                // A reply that is not JSON, or lacks Status or Message, throws
                                // here and falls to the catch, which shows the same
                                // authentication-failure message as a network error.
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    progress.dismiss();

                                    showSuccessDialog(jsonObject.getString("Message"));


                                } else {

                                    progress.dismiss();
                                    showErrorDialog(jsonObject.getString("Message"));

                                }


                            } catch (final Exception e) {
                                e.printStackTrace();
                                progress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse submitdata Method").sendData();
                                    }
                                });

                            }

                        }
                    }, new Response.ErrorListener() {
                // Network errors, timeouts and non-2xx replies arrive here; all of them show one
                // message and pass the Volley error text to DeviceInfo.
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        progress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in submitdata Method").sendData();
                            }
                        });

                    } catch (final Exception e) {
                        progress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in submitdata Method").sendData();
                            }
                        });
                    }


                }
            }) {
                // Volley calls this when it builds the form body, so the field values are read at
                // that moment, not when submitdata is called. Text fields are trimmed; the device
                // id and spinner ids go as held, and the JSON arrays go as their string form.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();



                    params.put("NAME", emp_name.getText().toString().trim());
                    params.put("PHONE", emp_phoneno.getText().toString().trim());
                    params.put("STATECODE", String.valueOf(stateidstr));
                    params.put("DISTRICTCODE", String.valueOf(districtidstr));
                    // AADHARNO goes as typed and trimmed; it may be empty when the optional number
                    // was left blank.
                    params.put("AADHARNO", emp_addharcardno.getText().toString().trim());
                    params.put("UserID", deviceeidd);
                    params.put("ID", ids);
                    params.put("skill", skillidstr);
                    params.put("distance", distancekmsidstr);
                    params.put("IndustryType_des", String.valueOf(jsonArrayScale));
                    params.put("IndustryType_exp", String.valueOf(jsonArrayPastexp));
                    params.put("dateofbirth", emp_dateofbirth.getText().toString().trim());
                    params.put("rationcard", emp_rationvoter.getText().toString().trim());
                    params.put("houseno", emp_houseno.getText().toString().trim());
                    params.put("village", emp_village.getText().toString().trim());
                    params.put("tehsil", emp_tehsil.getText().toString().trim());
                    params.put("experience", emp_experience.getText().toString().trim());
                    params.put("IndustoryType_Remark", emp_othertextview.getText().toString().trim());
                    params.put("IndustoryTypeSkill_Remark", emp_othertextviewskill.getText().toString().trim());
                    // Image is the Base64 JPEG text, which may be empty when no Aadhaar number was
                    // given and no photo was ever captured or fetched.
                    params.put("Image", scanPhototimein);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            // 180000 ms, three minutes, is the initial socket timeout per attempt, used with
            // Volley's default retry count; the same policy is repeated for every request on this
            // screen.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            // The screen's one request queue runs the request in the background and delivers its
            // listeners on the main thread.
            requestQueue.add(stringRequest);

            // Showing the dialog after queuing is fine because Volley posts the reply to the main
            // thread, which cannot run it until this method returns.
            progress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", submitdata Method").sendData();
                }
            });
        }


    }


//--------------------------------------Verify OTP popup Implementation---------------------------------//

    private void verifyotpMethod(String otpstr) {


        // Shows a non-cancelable OTP dialog that compares the typed code, trimmed, with otpstr
        // ignoring case. On a match it posts the typed code via submitDataMethod; otherwise it
        // marks the field with an error.
        final Dialog dialog = new Dialog(UpdateEngActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Neither the back key nor an outside touch closes this dialog; only the close image
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.approved_otp);
        dialog.show();
        Button sign_in_button = dialog.findViewById(R.id.sign_in_button);
        final EditText customlayout_otono = dialog.findViewById(R.id.prebooking_otono);

        final LinearLayout layout_otp = dialog.findViewById(R.id.linearlayout_otp);
        ImageView image = dialog.findViewById(R.id.prebooking_image);


        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {


                    dialog.dismiss();

                } catch (Exception exception) {
                    exception.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DeviceInfo(UpdateEngActivity.this, exception.toString(), TAG + ", image ImageView").sendData();
                        }
                    });
                }

            }
        });


        sign_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    if (!customlayout_otono.getText().toString().trim().isEmpty() && customlayout_otono.getText().toString().trim().length() > 0) {

                        // The comparison is against the otpstr captured when the dialog was
                        // opened, so the code is checked locally before any request is sent.
                        if (otpstr.equalsIgnoreCase(customlayout_otono.getText().toString().trim())) {


                            // The OTP dialog stays open while the request runs; the success or
                            // error dialog appears on top of it.
                            submitDataMethod(customlayout_otono.getText().toString().trim());

                        } else {


                            customlayout_otono.setError("Please Enter Valid OTP");
                            customlayout_otono.requestFocus();
                            customlayout_otono.setFocusable(true);
                        }

                    } else {

                        customlayout_otono.setError("Please Enter OTP");
                        customlayout_otono.requestFocus();
                        customlayout_otono.setFocusable(true);
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DeviceInfo(UpdateEngActivity.this, e.toString(), TAG + ", sign_in_button Button").sendData();
                        }
                    });
                }


            }
        });


    }


    //------------------------------------------submitDataMethod OTP API implementation------------------------//

    private void submitDataMethod(final String trim) {


        // Posts only the OTP and the API key to Validate_TanData_Otp_V2. The reply is handled like
        // submitdata's: Status "Success" opens the success dialog, any other status the error
        // dialog with the server's Message, and an unparsable reply the failure Snackbar.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Validate_TanData_Otp_V2",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {


                            try {

                                System.out.println("Validate_TanData_Otp=" + response);

                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    progress.dismiss();

                                    showSuccessDialog(jsonObject.getString("Message"));


                                } else {

                                    progress.dismiss();

                                    showErrorDialog(jsonObject.getString("Message"));

                                }


                            } catch (final Exception e) {
                                e.printStackTrace();
                                progress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse submitdata Method").sendData();
                                    }
                                });

                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        progress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in submitdata Method").sendData();
                            }
                        });

                    } catch (final Exception e) {
                        progress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in submitdata Method").sendData();
                            }
                        });
                    }


                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("OTP", trim);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);

            progress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", submitdata Method").sendData();
                }
            });
        }


    }


    //----------------------------------------Success Popup dialog Show Implementation-------------------------//

    private void showSuccessDialog(String message) {

        // Shows the server message in a dialog that back and outside touches cannot close. Its OK
        // button calls the two DbHelperDatabase methods, then backMethod, which clears the prefill
        // and opens AddEmployeeActivity, then dismisses the dialog.
        try {

            final Dialog showdialog = new Dialog(UpdateEngActivity.this);
            showdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            showdialog.setCanceledOnTouchOutside(false);
            showdialog.setCancelable(false);
            // setContentView follows show here, and the views are looked up only after the layout
            // is set, so findViewById sees the dialog layout.
            showdialog.show();
            showdialog.setContentView(R.layout.layoutdialog);
            TextView d_close = showdialog.findViewById(R.id.d_close);
            TextView d_ok = showdialog.findViewById(R.id.d_ok);
            TextView title = showdialog.findViewById(R.id.title);

            title.setText(message);

            d_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The same two DbHelperDatabase calls also run just before each industry list
                    // is read from the database in getIndustryDesiredData and
                    // getIndustryPastExpData.
                    dbHelperDatabase.allUpdatescaledat();
                    dbHelperDatabase.allupdatePastExpdat();
                    backMethod();
                    showdialog.dismiss();
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    //----------------------------------------Error Popup dialog Show Implementation-------------------------//

    private void showErrorDialog(String message) {

        // Same non-cancelable dialog with the error layout; OK only dismisses, leaving the form as
        // filled so the user can correct it and press update again.
        try {

            final Dialog errordialog = new Dialog(UpdateEngActivity.this);
            errordialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            errordialog.setCanceledOnTouchOutside(false);
            errordialog.setCancelable(false);
            errordialog.show();
            errordialog.setContentView(R.layout.errorlayoutdialog);
            TextView d_close = errordialog.findViewById(R.id.d_close);
            TextView d_ok = errordialog.findViewById(R.id.d_ok);
            TextView title = errordialog.findViewById(R.id.title);

            title.setText(message);

            d_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    errordialog.dismiss();
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


//-------------------------------------------getStateName Api Implemnetation---------------------------------//

    private void getStateName(final String statename, final String districtnames) {
        // Loads all states into the state spinner and preselects statename. Unlike the other lists
        // no "Select" row is added, so when the name is not found getIndex falls back to the first
        // state the server returned. districtnames is handed on to every district load.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_state_All",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                System.out.println("getLocationMethod=" + response);

                                // Cleared before parsing so a repeated load never appends to old
                                // rows.
                                stateArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                        StateHelper helper = new StateHelper();

                                        // state_code becomes the id and state_name the name;
                                        // getString throws for a missing key, which sends the
                                        // whole response to the catch.
                                        helper.setState_id(jsonObject1.getString("state_code"));
                                        helper.setState_name(jsonObject1.getString("state_name"));
                                        stateArrayList.add(helper);

                                    }


                                    // With no placeholder row, an empty Data array reaches the
                                    // else branch and only shows "Data not found".
                                    if (stateArrayList.size() > 0) {
                                        stateprogress.dismiss();

                                        ArrayAdapter<StateHelper> adapter = new ArrayAdapter<StateHelper>(UpdateEngActivity.this, android.R.layout.simple_spinner_dropdown_item, stateArrayList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerstate.setAdapter(adapter);
                                        // getIndex compares against each item's toString(), so the
                                        // preselection depends on StateHelper's text matching the
                                        // saved name, ignoring case.
                                        emp_spinnerstate.setSelection(getIndex(emp_spinnerstate, statename));

                                        // A spinner reports its initial selection after layout as
                                        // well as every user change, so this fires once for the
                                        // preselected state and again on each change, reloading
                                        // districts for that state each time.
                                        emp_spinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                stateidstr = stateArrayList.get(position).getState_id();
                                                statenamestr = stateArrayList.get(position).getState_name();

                                                System.out.println("clickstated01 =" + stateidstr);
                                                System.out.println("clickstatename01=" + statenamestr);

                                                // Always passes the saved district name, so
                                                // switching to another state preselects a district
                                                // of the same name if that state has one, else the
                                                // "Select" row.
                                                getDistrictName(stateidstr, districtnames);

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });


                                    } else {
                                        stateprogress.dismiss();
                                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                                    }

                                } else {

                                    // A non-success Status shows the server's Message as it
                                    // stands.
                                    stateprogress.dismiss();
                                    Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();

                                }

                            } catch (final Exception e) {
                                e.printStackTrace();
                                stateprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse getStateName Method").sendData();
                                    }
                                });

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        stateprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getStateName Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        stateprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getStateName Method").sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    // Only the API key is sent; the state list does not depend on the record being
                    // edited.
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);

            stateprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getStateName Method").sendData();
                }
            });
        }
    }

//-------------------------------------------getDistrictName Api Implemnetation---------------------------------//

    private void getDistrictName(final String statecodestr, final String districtnn) {
        // Loads districts for statecodestr into the district spinner, with a placeholder row
        // first, then preselects districtnn. It shows and dismisses stateprogress, the same dialog
        // the state load uses.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_District_All",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                System.out.println("Get_Mst_District_All=" + response);

                                districtArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                                    // Placeholder at position 0 with id "0" so getIndex's fallback
                                    // lands on "Select", which the update button rejects until a
                                    // real district is chosen.
                                    DistrictHelper helper12 = new DistrictHelper();
                                    helper12.setDist_id("0");
                                    helper12.setDist_name("Select");
                                    districtArrayList.add(helper12);

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                        DistrictHelper helper = new DistrictHelper();

                                        helper.setDist_id(jsonObject1.getString("district_code"));
                                        helper.setDist_name(jsonObject1.getString("district_name"));
                                        districtArrayList.add(helper);

                                    }


                                    if (districtArrayList.size() > 0) {
                                        stateprogress.dismiss();

                                        ArrayAdapter<DistrictHelper> adapter = new ArrayAdapter<DistrictHelper>(UpdateEngActivity.this, android.R.layout.simple_spinner_dropdown_item, districtArrayList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistrict.setAdapter(adapter);
                                        emp_spinnerdistrict.setSelection(getIndex(emp_spinnerdistrict, districtnn));

                                        emp_spinnerdistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                // Positions line up with districtArrayList because
                                                // the adapter wraps that very list.
                                                districtidstr = districtArrayList.get(position).getDist_id();
                                                districtnamestr = districtArrayList.get(position).getDist_name();

                                                System.out.println("clickdistrictd01 =" + districtidstr);
                                                System.out.println("clickdistrictname01=" + districtnamestr);

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });


                                    } else {
                                        stateprogress.dismiss();
                                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                                    }

                                } else {

                                    stateprogress.dismiss();
                                    Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();

                                }

                            } catch (final Exception e) {
                                e.printStackTrace();
                                stateprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse getDistrictName Method").sendData();
                                    }
                                });

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        stateprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getDistrictName Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        stateprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getDistrictName Method").sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    System.out.println("statecodestr=" + statecodestr);
                    // The state code of the current selection scopes which districts come back.
                    params.put("statecode", String.valueOf(statecodestr));
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);

            stateprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getDistrictName Method").sendData();
                }
            });
        }
    }


    //-------------------------------------------getSkillData Api Implemnetation---------------------------------//

    private void getSkillData(final String skillnames) {
        // Same pattern as the district loader: a "Select" row, then server rows from the Id and
        // Skill fields, preselected by skillnames, with the choice copied into skillidstr and
        // skillnamestr.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Skill",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                System.out.println("getSkillData=" + response);

                                skillsArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                                    // Placeholder first so an unmatched saved skill leaves the
                                    // spinner on "Select" and the update button asks for a skill.
                                    SkillsHelper helper12 = new SkillsHelper();
                                    helper12.setSkill_id("0");
                                    helper12.setSkill_name("Select");
                                    skillsArrayList.add(helper12);

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                        SkillsHelper helper = new SkillsHelper();

                                        helper.setSkill_id(jsonObject1.getString("Id"));
                                        helper.setSkill_name(jsonObject1.getString("Skill"));
                                        skillsArrayList.add(helper);

                                    }


                                    if (skillsArrayList.size() > 0) {
                                        skillprogress.dismiss();

                                        ArrayAdapter<SkillsHelper> adapter = new ArrayAdapter<SkillsHelper>(UpdateEngActivity.this, android.R.layout.simple_spinner_dropdown_item, skillsArrayList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerskill.setAdapter(adapter);
                                        emp_spinnerskill.setSelection(getIndex(emp_spinnerskill, skillnames));

                                        emp_spinnerskill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                // Spinner position indexes skillsArrayList directly,
                                                // placeholder included: position 0 gives id "0" and
                                                // name "Select".
                                                skillidstr = skillsArrayList.get(position).getSkill_id();
                                                skillnamestr = skillsArrayList.get(position).getSkill_name();

                                                System.out.println("clickskillid01 =" + skillidstr);
                                                System.out.println("clickskillname01=" + skillnamestr);

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });


                                    } else {
                                        skillprogress.dismiss();
                                        emp_spinnerskill.setAdapter(null);
                                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                                    }

                                } else {

                                    skillprogress.dismiss();
                                    Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();

                                }

                            } catch (final Exception e) {
                                e.printStackTrace();
                                skillprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse getSkillData Method").sendData();
                                    }
                                });

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        skillprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        skillprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getSkillData Method").sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);

            skillprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            skillprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getSkillData Method").sendData();
                }
            });
        }
    }

//-------------------------------------------getIndustryDistanceKmData Api Implemnetation---------------------------------//


    private void getIndustryDistanceKmData(final String ditancestt) {
        // Same pattern for distances: a placeholder, then the Id and Distance fields, preselected
        // by ditancestt, with the choice held in distancekmsidstr and distancekmsnamestr.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Distance",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                System.out.println("getIndustryDistanceKmData=" + response);

                                distanceKmsArrayList.clear();

                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                                    // Placeholder row, so an unmatched saved distance leaves
                                    // "Select" showing and blocks submit.
                                    DistanceKmsHelper helper12 = new DistanceKmsHelper();
                                    helper12.setDm_id("0");
                                    helper12.setDm_name("Select");
                                    distanceKmsArrayList.add(helper12);

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                        DistanceKmsHelper helper = new DistanceKmsHelper();

                                        helper.setDm_id(jsonObject1.getString("Id"));
                                        helper.setDm_name(jsonObject1.getString("Distance"));
                                        distanceKmsArrayList.add(helper);

                                    }


                                    if (distanceKmsArrayList.size() > 0) {
                                        distanceprogress.dismiss();

                                        ArrayAdapter<DistanceKmsHelper> adapter = new ArrayAdapter<DistanceKmsHelper>(UpdateEngActivity.this, android.R.layout.simple_spinner_dropdown_item, distanceKmsArrayList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistancekms.setAdapter(adapter);
                                        emp_spinnerdistancekms.setSelection(getIndex(emp_spinnerdistancekms, ditancestt));

                                        emp_spinnerdistancekms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                distancekmsidstr = distanceKmsArrayList.get(position).getDm_id();
                                                distancekmsnamestr = distanceKmsArrayList.get(position).getDm_name();

                                                System.out.println("clickdistancekmsid01 =" + distancekmsidstr);
                                                System.out.println("clickdistancekmsname01=" + distancekmsnamestr);

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });


                                    } else {
                                        distanceprogress.dismiss();
                                        emp_spinnerdistancekms.setAdapter(null);
                                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                                    }

                                } else {

                                    distanceprogress.dismiss();
                                    Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();

                                }

                            } catch (final Exception e) {
                                e.printStackTrace();
                                distanceprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse getSkillData Method").sendData();
                                    }
                                });

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        distanceprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        distanceprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getSkillData Method").sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);

            distanceprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            distanceprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getSkillData Method").sendData();
                }
            });
        }
    }

//-------------------------------------------getAddhardCard Api Implemnetation---------------------------------//


    private void getAddhardCard(final String useridstrss) {
        // Fetches the stored record for useridstrss from Get_Trand_Data_With_Img and reads only
        // the first Data entry's Images field, a Base64 image.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Trand_Data_With_Img",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                // Only the success branch reads Data; any other Status hides the
                                // preview and leaves scanPhototimein as it was.
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    expprogress.dismiss();

                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                                    // An empty Data array makes getJSONObject(0) throw, which
                                    // lands in the catch, hides the image and shows the failure
                                    // Snackbar.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                                    // An empty Images string hides the preview and leaves
                                    // scanPhototimein unchanged, so an Aadhaar number still needs
                                    // a camera capture before submit.
                                    if (jsonObject1.getString("Images").equalsIgnoreCase("")) {

                                        emp_addharcardnoimg.setVisibility(View.GONE);

                                    } else {

                                        emp_addharcardnoimg.setVisibility(View.VISIBLE);

                                        // Keeping the server's Base64 text lets an unchanged
                                        // record resend its existing photo as the Image parameter
                                        // without a new capture.
                                        scanPhototimein = jsonObject1.getString("Images");

                                        byte[] decodedString = Base64.decode(scanPhototimein, Base64.DEFAULT);
                                        // decodeByteArray returns null for bytes that are not an
                                        // image, and setting a null bitmap leaves the preview
                                        // blank.
                                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                                        emp_addharcardnoimg.setImageBitmap(decodedByte);


                                    }


                                } else {

                                    expprogress.dismiss();
                                    emp_addharcardnoimg.setVisibility(View.GONE);

                                }

                            } catch (final Exception e) {
                                e.printStackTrace();
                                emp_addharcardnoimg.setVisibility(View.GONE);
                                expprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse getSkillData Method").sendData();
                                    }
                                });

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        expprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        expprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getSkillData Method").sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("ID", useridstrss);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);

            expprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            expprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getSkillData Method").sendData();
                }
            });
        }
    }


    /**
     * Replaces the default back behaviour: super is not called, and backMethod opens
     * AddEmployeeActivity and finishes this screen instead.
     */
    @Override
    public void onBackPressed() {


        try {
            backMethod();

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Writes "" to every view* prefill key, including the other-industry ones, rather than
     * removing them, then opens AddEmployeeActivity and finishes. commit writes synchronously, so
     * the keys are cleared before the next screen is started.
     */
    private void backMethod() {

        try {

            SharedPreferences.Editor editor = preferenceslogin.edit();
            editor.putString("viewusername", "");
            editor.putString("viewuserphoneno", "");
            editor.putString("viewuserdob", "");
            editor.putString("viewuserhouse", "");
            editor.putString("viewuservillage", "");
            editor.putString("viewusertehsil", "");
            editor.putString("viewuserrationvoter", "");
            editor.putString("viewuserstate", "");
            editor.putString("viewuserdistrict", "");
            editor.putString("viewuserskill", "");
            editor.putString("viewuserexperience", "");
            editor.putString("viewuserdistancekm", "");
            editor.putString("viewuseraddharcard", "");
            // The id becomes "", so a later read with default "0" returns "" because the key now
            // exists.
            editor.putString("viewuseridstr", "");
            editor.putString("viewuserother", "");
            editor.putString("viewuserotherindustrytype", "");
            editor.putString("viewuserotherindustryskill", "");
            editor.commit();

            startActivity(new Intent(UpdateEngActivity.this, AddEmployeeActivity.class));
            finish();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Clears the same prefill keys again whenever the activity finishes, except viewuserother
     * and the two other-industry keys, which only backMethod clears. viewstatusstr and the two
     * industry keys are cleared by neither method.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
        // A rotation recreates the screen, which reads the record again: it is cleared only when
        // the screen is left.
        if (!isFinishing()) {
            return;
        }

        try {

            SharedPreferences.Editor editor = preferenceslogin.edit();
            editor.putString("viewusername", "");
            editor.putString("viewuserphoneno", "");
            editor.putString("viewuserdob", "");
            editor.putString("viewuserhouse", "");
            editor.putString("viewuservillage", "");
            editor.putString("viewusertehsil", "");
            editor.putString("viewuserrationvoter", "");
            editor.putString("viewuserstate", "");
            editor.putString("viewuserdistrict", "");
            editor.putString("viewuserskill", "");
            editor.putString("viewuserexperience", "");
            editor.putString("viewuserdistancekm", "");
            editor.putString("viewuseraddharcard", "");
            editor.putString("viewuseridstr", "");
            editor.commit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns the position of the first item whose toString() equals myString ignoring case, or 0
     * when none matches, the spinner is empty or myString is null. Example: items Select, Alpha,
     * Beta with "beta" give 2; "Gamma" gives 0.
     */
    private int getIndex(Spinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Pads to two digits: 3 gives "03", 12 gives "12", and 0 gives "00". Callers pass month plus
     * one, so the input runs from 1 to 12.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

//-------------------------------------get industry list implementation---------------------------------//

    private void getIndustryDesiredDataTemp() {

        // Requests the desired-industry rows for useridstr from Get_Mst_Industrytype_desired_new
        // and parses Id, Industrytype, Images and Status into industryDesiredArrayListTemp. A
        // non-empty result goes to getIndustryDesiredData, which merges it into the locally stored
        // rows; an empty one only shows a Snackbar and the grid stays unbound.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_desired_new",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                System.out.println("getIndustryDesiredData211=" + response);

                                // Cleared before parsing so an earlier response's ids cannot tick
                                // boxes in this one.
                                industryDesiredArrayListTemp.clear();

                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                        IndustryTypeHelper helper = new IndustryTypeHelper();
                                        helper.setIt_id(jsonObject1.getString("Id"));
                                        helper.setIt_name(jsonObject1.getString("Industrytype"));
                                        helper.setPhoto(jsonObject1.getString("Images"));
                                        // The server's Status is stored on each row, but the merge
                                        // that follows matches on Id alone.
                                        helper.setStatus(jsonObject1.getString("Status"));

                                        industryDesiredArrayListTemp.add(helper);


                                    }

                                    // Only a non-empty server list leads to the local grid being
                                    // built at all.
                                    if (industryDesiredArrayListTemp.size() > 0) {


                                        desiredprogress.dismiss();
                                        getIndustryDesiredData(industryDesiredArrayListTemp);

                                    } else {

                                        desiredprogress.dismiss();
                                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                                    }

                                } else {

                                    desiredprogress.dismiss();
                                    Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();

                                }

                            } catch (final Exception e) {
                                e.printStackTrace();
                                desiredprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(UpdateEngActivity.this, e.toString(), TAG + ", Exception in Response.onresponse getSkillData Method").sendData();
                                    }
                                });

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        desiredprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(UpdateEngActivity.this, error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        desiredprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(UpdateEngActivity.this, e.toString(), TAG + ", onErrorListener in getSkillData Method").sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("ID", useridstr);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);

            desiredprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            desiredprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(UpdateEngActivity.this, e.toString(), TAG + ", getIndustryDesiredData Method").sendData();
                }
            });
        }
    }


    /**
     * Reads the full desired-industry list from DbHelperDatabase after calling allUpdatescaledat,
     * then ticks every local row whose id appears in the server list by setting its status to "1".
     * Rows the server did not return keep whatever status the database gave them, and the list is
     * bound to the grid.
     */
    private void getIndustryDesiredData(ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList) {

        System.out.println("newentry003=" + newentry);

        showindustryDesiredArrayList.clear();
        dbHelperDatabase.allUpdatescaledat();
        // Reassigns the field to the list returned by the database; the clear just before acts on
        // the previous list object.
        showindustryDesiredArrayList = dbHelperDatabase.getIndustryScaleData();

        System.out.println("newentry004=" + showindustryDesiredArrayList.size());

        // An empty local list hides the grid, and the update button then builds an empty
        // desired-industry array.
        if (showindustryDesiredArrayList.size() > 0) {

            recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);

            // Each server row with Status "1" is compared with every local row, ids ignoring case.
            // Example: server ids 2 and 5 against local ids 1 to 6 mark rows 2 and 5 and leave the
            // other four as loaded.
            for (int i = 0; i < industrydesiredHelperArrayList.size(); i++) {

                for (int j = 0; j < showindustryDesiredArrayList.size(); j++) {

                    if (industrydesiredHelperArrayList.get(i).getIt_id().equalsIgnoreCase(showindustryDesiredArrayList.get(j).getIt_id()) && industrydesiredHelperArrayList.get(i).getStatus().equalsIgnoreCase("1")) {

                        showindustryDesiredArrayList.get(j).setStatus("1");

                    }

                }
            }

            System.out.println("newentry005=" + showindustryDesiredArrayList.size());

            // The adapter keeps a reference to showindustryDesiredArrayList, so checkbox changes
            // land in the list the update button reads.
            IndustryDesiredAdapter industryDesiredAdapter = new IndustryDesiredAdapter(this, showindustryDesiredArrayList);
            recyclerView_cbindustrydeseired.setAdapter(industryDesiredAdapter);

            desiredprogress.dismiss();


        } else {


            desiredprogress.dismiss();
            recyclerView_cbindustrydeseired.setVisibility(View.GONE);

            Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

        }


    }


//-------------------------------------get industry past exp list implementation---------------------------------//

    private void getIndustryPastExpDataTemp() {

        // Same request for past-experience rows, from Get_Mst_Industrytype_exp_New, parsed into
        // industryPastExpArrayList and merged by getIndustryPastExpData; on an empty or
        // non-success result the past-experience grid is hidden.
        try {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_exp_New",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                System.out.println("getIndustryPastExpData=" + response);

                                // Cleared before parsing so repeated responses never accumulate
                                // rows.
                                industryPastExpArrayList.clear();

                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                        IndustryTypeHelper helper = new IndustryTypeHelper();
                                        helper.setIt_id(jsonObject1.getString("Id"));
                                        helper.setIt_name(jsonObject1.getString("Industrytype"));
                                        helper.setPhoto(jsonObject1.getString("Images"));

                                        helper.setStatus(jsonObject1.getString("Status"));

                                        industryPastExpArrayList.add(helper);


                                    }

                                    // A non-empty server list is required before the local
                                    // past-experience rows are read and shown.
                                    if (industryPastExpArrayList.size() > 0) {


                                        expprogress.dismiss();
                                        getIndustryPastExpData(industryPastExpArrayList);

                                    } else {

                                        expprogress.dismiss();
                                        recyclerView_cbindustrypastexp.setVisibility(View.GONE);

                                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                                    }

                                } else {

                                    expprogress.dismiss();
                                    recyclerView_cbindustrypastexp.setVisibility(View.GONE);

                                    Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();

                                }

                            } catch (final Exception e) {
                                e.printStackTrace();
                                expprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse getIndustryPastExpDataTemp Method").sendData();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        expprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getIndustryPastExpDataTemp Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        expprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getIndustryPastExpDataTemp Method").sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("ID", useridstr);

                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);

            expprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            expprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getIndustryPastExpDataTemp Method").sendData();
                }
            });
        }
    }


    /**
     * Mirror of getIndustryDesiredData for past experience: allupdatePastExpdat, then the database
     * list, ids returned by the server marked "1", and the list bound to the second grid.
     */
    private void getIndustryPastExpData(ArrayList<IndustryTypeHelper> industrypastexpHelperArrayList) {


        System.out.println("newentry006=" + newentry);
        showindustryPastExpArrayList.clear();
        dbHelperDatabase.allupdatePastExpdat();
        showindustryPastExpArrayList = dbHelperDatabase.getIndustryPastExpData();
        System.out.println("newentry007=" + showindustryPastExpArrayList.size());


        // An empty local list hides the past-experience grid and shows "Data not found".
        if (showindustryPastExpArrayList.size() > 0) {


            recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);

            // Same id match as the desired list: each server id with Status "1" ticks the local row
            // with an equal id, ignoring case.
            for (int i = 0; i < industrypastexpHelperArrayList.size(); i++) {

                for (int j = 0; j < showindustryPastExpArrayList.size(); j++) {

                    if (industrypastexpHelperArrayList.get(i).getIt_id().equalsIgnoreCase(showindustryPastExpArrayList.get(j).getIt_id()) && industrypastexpHelperArrayList.get(i).getStatus().equalsIgnoreCase("1")) {

                        showindustryPastExpArrayList.get(j).setStatus("1");

                    }

                }
            }


            System.out.println("newentry008=" + showindustryPastExpArrayList.size());


            // The adapter holds this same list, so ticks made in the grid are what the update
            // button collects for IndustryType_exp.
            IndustryPastExpAdapter industryPastExpAdapter = new IndustryPastExpAdapter(this, showindustryPastExpArrayList);
            recyclerView_cbindustrypastexp.setAdapter(industryPastExpAdapter);


            desiredprogress.dismiss();


        } else {


            desiredprogress.dismiss();
            recyclerView_cbindustrypastexp.setVisibility(View.GONE);

            Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

        }


    }


    /**
     * Handles only request code 1 with RESULT_OK; a cancelled capture leaves scanPhototimein and
     * the preview unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {

            try {

                // The camera's thumbnail arrives as a Bitmap in the "data" extra because no output
                // file was given when the camera was started.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                // Scaled so the longer side is 100 px, then compressed as JPEG at quality 70 and
                // encoded as Base64 with NO_WRAP, so the text has no line breaks when sent as the
                // Image parameter.
                Bitmap scaledBitmap = scaleDown(photo, 100.0f, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

                byte[] b = baos.toByteArray();

                // Replaces any photo fetched from the server, so the next submit sends this
                // capture instead.
                scanPhototimein = Base64.encodeToString(b, Base64.NO_WRAP);


                emp_addharcardnoimg.setImageBitmap(scaledBitmap);

            } catch (Exception e) {
                // Any failure, such as missing extras, is only printed and leaves the previous
                // photo in place.
                e.printStackTrace();
            }


        }

    }

    /**
     * Scales proportionally to fit a maxImageSize square, using the smaller of the two ratios.
     * Example: 200x100 with 100 gives ratio 0.5 and 100x50; smaller images are enlarged, so 80x40
     * gives ratio 1.25 and also 100x50. filter turns on bilinear filtering in createScaledBitmap.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
        return newBitmap;
    }

    /**
     * Checkbox grid for desired industries; each cell shows the row's image and a checkbox whose
     * state mirrors, and writes back to, the row's status string.
     */
    private class IndustryDesiredAdapter extends RecyclerView.Adapter<IndustryDesiredAdapter.IndustryDesiredViewHolder> {
        Context context;
        ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList;


        /**
         * Stores the list reference itself, which is what lets the update button see the ticks
         * made here.
         */
        public IndustryDesiredAdapter(Context context, ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList) {
            this.context = context;
            this.industrydesiredHelperArrayList = industrydesiredHelperArrayList;
        }

        @Override
        public IndustryDesiredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Cells inflate industrydesiredlayout, the same layout the past-experience adapter
            // uses.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.industrydesiredlayout, parent, false);
            return new IndustryDesiredViewHolder(view);

        }

        @Override
        public void onBindViewHolder(IndustryDesiredViewHolder holder, final int position) {

            IndustryTypeHelper helper = industrydesiredHelperArrayList.get(position);
            // Glide loads the row's photo into the cell, cropping to fill and showing nopicture
            // while it loads.
            Glide.with(UpdateEngActivity.this)
                    .load(helper.getPhoto())
                    .centerCrop()
                    .placeholder(R.drawable.nopicture)
                    .into(holder.industrylist_img);


            // Status "0" shows unchecked and any other value checked, so "1" from the merge
            // appears ticked. The listener of the row these views showed before goes first.
            holder.industrylist_checkbox.setOnCheckedChangeListener(null);
            if (helper.getStatus().equalsIgnoreCase("0")) {

                holder.industrylist_checkbox.setChecked(false);

            } else {

                holder.industrylist_checkbox.setChecked(true);
            }

            // Writes "1" or "0" back to the row at the bound position; the update button later
            // collects the rows holding "1".
            holder.industrylist_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    IndustryTypeHelper helper1 = industrydesiredHelperArrayList.get(position);

                    if (buttonView.isChecked()) {
                        industrydesiredHelperArrayList.get(position).setStatus("1");
                    } else {
                        industrydesiredHelperArrayList.get(position).setStatus("0");
                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            // One cell per row of the shared list, local rows whether ticked or not.
            return industrydesiredHelperArrayList.size();
        }


        /**
         * Holds the checkbox and image looked up once per inflated cell, so binding does not
         * search the view tree again.
         */
        class IndustryDesiredViewHolder extends RecyclerView.ViewHolder {
            CheckBox industrylist_checkbox;
            ImageView industrylist_img;

            public IndustryDesiredViewHolder(View itemView) {
                super(itemView);

                industrylist_checkbox = itemView.findViewById(R.id.industrylist_checkbox);
                industrylist_img = itemView.findViewById(R.id.industrylist_img);


            }
        }
    }

    /**
     * Same as IndustryDesiredAdapter, over the past-experience list and the same cell layout.
     */
    private class IndustryPastExpAdapter extends RecyclerView.Adapter<IndustryPastExpAdapter.IndustryPastViewHolder> {

        Context context;
        ArrayList<IndustryTypeHelper> industrypastexpHelperArrayList;


        /**
         * Keeps the list reference, so ticks reach showindustryPastExpArrayList directly.
         */
        public IndustryPastExpAdapter(Context context, ArrayList<IndustryTypeHelper> industrypastexpHelperArrayList) {
            this.context = context;
            this.industrypastexpHelperArrayList = industrypastexpHelperArrayList;
        }

        @Override
        public IndustryPastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.industrydesiredlayout, parent, false);
            return new IndustryPastViewHolder(view);

        }

        @Override
        public void onBindViewHolder(IndustryPastViewHolder holder, final int position) {


            IndustryTypeHelper helper = industrypastexpHelperArrayList.get(position);
            Glide.with(UpdateEngActivity.this)
                    .load(helper.getPhoto())
                    .centerCrop()
                    .placeholder(R.drawable.nopicture)
                    .into(holder.industrylist_img);

            // Status "0" shows unchecked; any other value, including the "1" set by the merge,
            // shows checked. The listener of the row these views showed before goes first.
            holder.industrylist_checkbox.setOnCheckedChangeListener(null);
            if (helper.getStatus().equalsIgnoreCase("0")) {

                holder.industrylist_checkbox.setChecked(false);

            } else {

                holder.industrylist_checkbox.setChecked(true);
            }

            // Writes "1" or "0" into the row at the bound position, which the update button turns
            // into the IndustryType_exp array.
            holder.industrylist_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    IndustryTypeHelper helper1 = industrypastexpHelperArrayList.get(position);

                    if (buttonView.isChecked()) {
                        industrypastexpHelperArrayList.get(position).setStatus("1");

                    } else {
                        industrypastexpHelperArrayList.get(position).setStatus("0");

                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            return industrypastexpHelperArrayList.size();
        }


        /**
         * Holds the checkbox and image of one past-experience cell, found once when the cell is
         * inflated.
         */
        class IndustryPastViewHolder extends RecyclerView.ViewHolder {

            CheckBox industrylist_checkbox;
            ImageView industrylist_img;

            public IndustryPastViewHolder(View itemView) {
                super(itemView);

                industrylist_checkbox = itemView.findViewById(R.id.industrylist_checkbox);
                industrylist_img = itemView.findViewById(R.id.industrylist_img);

            }
        }
    }
}
