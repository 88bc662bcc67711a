/*
 * Lets a user edit one employee record that another screen has saved in the "login" shared
 * preferences under view* keys. onCreate fills the form from those keys and queues Volley requests
 * for states, skills, distances, desired and past-experience industries and the stored Aadhaar
 * image. The state reply then requests districts. Spinner listeners and the two checkbox grids
 * write the chosen ids and statuses into fields; the update button validates them and submitdata
 * posts them. A success reply opens a dialog whose OK calls two DbHelperDatabase methods and then
 * backMethod, which blanks the view* keys and opens EmployeeHindiActivity.
 */
package com.galnelix.shramiksetu.HindiActivity;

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
 * Every network reply is handled on the main thread by Volley, so the many String fields below are
 * read and written from one thread and need no locking. They act as the shared state between the
 * spinner listeners, the checkbox adapters, the update button and the getParams blocks that build
 * each request body.
 */
public class UpdateHinActivity extends AppCompatActivity{
    RequestQueue requestQueue;
    private static String TAG = "UpdateHinActivity";
    DbHelperDatabase dbHelperDatabase;
    SharedPreferences preferenceslogin;
    /**
     * Each loader shows its own dialog after queuing a request and dismisses it in every reply
     * path. Some are shared: getStateName and getDistrictName both use stateprogress,
     * getAddhardCard and getIndustryPastExpDataTemp both use expprogress, and
     * getIndustryPastExpData closes desiredprogress. With a shared dialog, the first reply that
     * arrives closes it for both requests.
     */
    ProgressDialog desiredprogress, expprogress, progress, stateprogress, skillprogress, distanceprogress;
    View parentLayout;

    ImageView img_empback, eng_cameraimg,emp_addharcardnoimg;
    TextView emp_dateofbirth;
    EditText emp_name, emp_phoneno, emp_houseno, emp_village, emp_tehsil, emp_rationvoter, emp_addharcardno, emp_experience, emp_othertextview,emp_othertextviewskill;
    Button emp_btnupdate;
    Spinner emp_spinnerdistrict, emp_spinnerstate, emp_spinnerskill, emp_spinnerdistancekms;
    RecyclerView recyclerView_cbindustrydeseired, recyclerView_cbindustrypastexp;
    CheckBox emp_other;

    ArrayList<EmployeeHelper> employeeArrayList = new ArrayList<>();
    ArrayList<DistrictHelper> districtArrayList = new ArrayList<>();
    ArrayList<StateHelper> stateArrayList = new ArrayList<>();
    ArrayList<SkillsHelper> skillsArrayList = new ArrayList<>();
    /**
     * Holds the desired-industry rows shown in the first grid. getIndustryDesiredData replaces
     * this reference with the list read from DbHelperDatabase, and the adapter keeps that same
     * object, so checkbox taps change the very rows the update button scans for Status "1".
     */
    ArrayList<IndustryTypeHelper> showindustryDesiredArrayList = new ArrayList<>();
    /**
     * Raw past-experience rows from the server, each carrying the employee's own Status for that
     * industry; they are only used to tick matching rows in showindustryPastExpArrayList.
     */
    ArrayList<IndustryTypeHelper> industryPastExpArrayList = new ArrayList<>();
    /**
     * Past-experience rows shown in the second grid; like the desired list, this reference is
     * replaced by the database list and shared with its adapter, so ticks made in the grid are
     * what submit reads.
     */
    ArrayList<IndustryTypeHelper> showindustryPastExpArrayList = new ArrayList<>();
    ArrayList<DistanceKmsHelper> distanceKmsArrayList = new ArrayList<>();
    /**
     * The name fields start as the placeholder "Select" and are overwritten by each spinner's
     * onItemSelected. The update button refuses to submit while any of the state, district, skill
     * or distance names still equals "Select", case-insensitively. District, skill and distance
     * lists carry a "Select" row at index 0, so choosing that row blocks submit again.
     */
    String districtnamestr = "Select";
    String statenamestr = "Select";
    String skillnamestr = "Select";
    String industrydesirednamestr = "Select";
    String industrypastexpnamestr = "Select";
    String distancekmsnamestr = "Select";
    /**
     * Ids matching the names above; "0" is also the id of each placeholder row. These are what
     * submitdata sends as STATECODE, DISTRICTCODE, skill and distance, and stateidstr is what
     * getDistrictName sends as statecode.
     */
    String districtidstr = "0";
    String stateidstr = "0";
    String skillidstr = "0";
    String industrydesiredidstr = "0";
    String industrypastexpidstr = "0";
    String distancekmsidstr = "0";
    /**
     * Date the birth-date picker opens on. onCreate sets it to today at midnight, and each picked
     * date is stored back into it, so reopening the picker shows the last choice instead of today.
     */
    Calendar fromCal = null;
    /**
     * Sent as "UserID" with the update. It is the telephony device id below Android 10 and the
     * secure ANDROID_ID from 10 on; it stays empty on older devices when READ_PHONE_STATE is not
     * granted.
     */
    String deviceeidd = "";
    /**
     * Base64 JPEG of the Aadhaar photo, sent as "Image". It is filled either from the server by
     * getAddhardCard or from the camera in onActivityResult; an empty string means neither has
     * happened, and a 12-character Aadhaar number cannot be submitted in that state.
     */
    String scanPhototimein = "";
    /**
     * "Other industry" state read from preferences: viewuserother "0" means the box starts
     * unticked, any other value ticks it. The two texts prefill the remark fields in both cases.
     */
    String viewuserother ="0",viewuserotherindustrytype="",viewuserotherindustryskill="";
    String username = "";
    String userphoneno = "";
    String userdob = "";
    String userhouse = "";
    String uservillage = "";
    String usertehsil = "";
    String userrationvoter = "";
    String userstate = "";
    String userdistrict = "";
    String userskill = "";
    String useridstr = "0";
    String userexperience = "";
    String userindustrydesire = "";
    String userdistancekm = "";
    String viewstatusstr ="1";
    String userindustrypastexp = "";
    String useraddharcard = "";
    String btnstatus = "1";
    String otherstr = "0";
    String newentry = "0";

    /**
     * Built fresh on every update click from the ticked grid rows and read later by submitdata's
     * getParams; they are reset to null at the start of each click so an earlier click's arrays
     * are never reused.
     */
    JSONArray jsonArrayScale = null,jsonArrayPastexp = null;
    /**
     * Desired-industry rows straight from the server, each with the employee's own Status; passed
     * to getIndustryDesiredData only to tick matching rows in the database list.
     */
    ArrayList<IndustryTypeHelper> industryDesiredArrayListTemp = new ArrayList<>();

    /**
     * Wires the views, copies the stored record into the form, then starts every load request
     * before attaching the input listeners. The load requests reply later on the main thread, in
     * any order, after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue serves every request of this screen; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        setContentView(R.layout.activity_update_hin);
        dbHelperDatabase = new DbHelperDatabase(this);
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

        // The record to edit arrives through this preferences file rather than the Intent. The id
        // defaults to "0" only when the key is missing; after backMethod has run it holds an empty
        // string instead.
        preferenceslogin = getApplicationContext().getSharedPreferences("login", Context.MODE_PRIVATE);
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
        viewstatusstr = preferenceslogin.getString("viewstatusstr","1");
        viewuserother = preferenceslogin.getString("viewuserother","0");
        viewuserotherindustrytype = preferenceslogin.getString("viewuserotherindustrytype","");
        viewuserotherindustryskill = preferenceslogin.getString("viewuserotherindustryskill","");
        System.out.println("updatestatusstr001=" + viewstatusstr);
        System.out.println("updatestatusstr002=" + useridstr);

        parentLayout = findViewById(android.R.id.content);
        // Both industry grids show three checkboxes per row; each needs its own layout manager
        // because one manager cannot serve two RecyclerViews.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(UpdateHinActivity.this, 3);
        recyclerView_cbindustrydeseired.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(UpdateHinActivity.this, 3);
        recyclerView_cbindustrypastexp.setLayoutManager(gridLayoutManager1);


        // All dialogs are non-cancelable so the user cannot close them while a request is pending;
        // each is dismissed only from the reply, error or exception branch of the request that
        // showed it.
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

        // Text fields are filled directly; spinners, grids and the image can only be set once
        // their server lists arrive, so the stored names are passed to the loaders below instead.
        emp_name.setText(username);
        emp_phoneno.setText(userphoneno);
        emp_dateofbirth.setText(userdob);
        emp_houseno.setText(userhouse);
        emp_village.setText(uservillage);
        emp_tehsil.setText(usertehsil);
        emp_rationvoter.setText(userrationvoter);
        emp_experience.setText(userexperience);
        emp_addharcardno.setText(useraddharcard);

        // The saved state and district names travel together: the state reply selects the saved
        // state, its selection listener then requests that state's districts and preselects the
        // saved district by name. getIndex falls back to index 0 when a saved name is not in a
        // list.
        getStateName(userstate,userdistrict);
        getSkillData(userskill);
        getIndustryDesiredDataTemp();
        getIndustryPastExpDataTemp();
        getIndustryDistanceKmData(userdistancekm);
        // Loads the stored Aadhaar photo; when the server has one, scanPhototimein is filled from
        // it, so an update with an unchanged 12-digit number does not demand a new capture.
        getAddhardCard(useridstr);
        // setChecked runs before the listener is attached further down, so no listener fires here.
        // That is why otherstr is set by hand in the ticked branch, and why the remark fields keep
        // their prefilled text instead of being cleared. Their visibility is not touched here.
        if (viewuserother.equalsIgnoreCase("0"))
        {
            emp_other.setChecked(false);
            emp_othertextview.setText(viewuserotherindustrytype);
            emp_othertextviewskill.setText(viewuserotherindustryskill);
        }
        else
        {
            emp_other.setChecked(true);
            otherstr = "1";
            emp_othertextview.setText(viewuserotherindustrytype);
            emp_othertextviewskill.setText(viewuserotherindustryskill);
        }
        // Build.VERSION.SDK is the API level as a string, parsed for the comparison; for example,
        // API 28 is below Q (29) and takes the telephony branch, while API 30 reads ANDROID_ID.
        if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.Q) {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // Below Android 10 the telephony device id is used; it needs READ_PHONE_STATE
            if (ActivityCompat.checkSelfPermission(UpdateHinActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceeidd = telephonyManager.getDeviceId();
            }
        } else {
            deviceeidd = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        System.out.println("deviceeidd001=" + deviceeidd);

        // fromCal is always null here, since the field starts null and a new activity instance is
        // created each time. Both HOUR and HOUR_OF_DAY are zeroed and AM_PM set to AM so the
        // result is 00:00:00 plus 1 ms of the current day, whichever of the twelve-hour or 24-hour
        // fields the Calendar resolves last.
        if (fromCal == null) {
            fromCal = Calendar.getInstance();
            fromCal.set(Calendar.HOUR, 0);
            fromCal.set(Calendar.HOUR_OF_DAY, 0);
            fromCal.set(Calendar.MINUTE, 0);
            fromCal.set(Calendar.SECOND, 0);
            fromCal.set(Calendar.MILLISECOND, 1);
            fromCal.set(Calendar.AM_PM, Calendar.AM);
        }

        // Keeps otherstr in step with the box: "1" shows both remark fields, "0" hides them and
        // empties them, so an unticked box always submits empty remark strings.
        emp_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                try {
                    if (compoundButton.isChecked()) {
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

        // Opens a date picker seeded from fromCal and writes the choice as dd/MM/yyyy into the
        // birth-date view, which the update button then requires to be non-empty.
        emp_dateofbirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(UpdateHinActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            try {
                                fromCal.set(Calendar.DATE, day);
                                fromCal.set(Calendar.MONTH, month);
                                fromCal.set(Calendar.YEAR, year);
                                // Pads the day and, through checkDigit, the month to two digits;
                                // the picker's month is zero-based, hence month + 1. Example: year
                                // 1990, month 2, day 5 gives "05/03/1990"; day 15, month 10 gives
                                // "15/11/1990".
                                if (day > 0 && day < 10) {
                                    emp_dateofbirth.setText("0" + day + "/" + checkDigit(month + 1) + "/" + year);
                                } else {
                                    emp_dateofbirth.setText(day + "/" + checkDigit(month + 1) + "/" + year);
                                }
                            } catch (final Exception e1) {
                                progress.dismiss();
                                e1.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        new DeviceInfo(UpdateHinActivity.this, e1.toString(), TAG + ", emp_dateofbirth TExtview").sendData();
                                    }
                                });
                            }
                        }
                    }, fromCal.get(Calendar.YEAR), fromCal.get(Calendar.MONTH), fromCal.get(Calendar.DAY_OF_MONTH));
                    Calendar calendar = Calendar.getInstance();
                    // The upper bound is the current moment, so dates after today cannot be chosen
                    // as a birth date.
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                } catch (final Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            new DeviceInfo(UpdateHinActivity.this, e.toString(), TAG + ", emp_dateofbirth TExtview").sendData();
                        }
                    });
                }
            }
        });

        // Checks run in a fixed order and stop at the first failure: name, a 10-character phone,
        // birth date, ration/voter number, then the four spinners, then both remark fields when
        // "other" is ticked, then at least one ticked industry in each grid, then the Aadhaar
        // rule. Each failure marks the field or shows a Snackbar and sends nothing.
        emp_btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    jsonArrayScale = null;
                    jsonArrayPastexp = null;
                    if (emp_name.getText().toString().trim().length() > 0) {
                        // The length test counts trimmed characters, not digits: "9876543210"
                        // passes, while a 9-character value fails.
                        if (emp_phoneno.getText().toString().trim().length() == 10) {
                            if (emp_dateofbirth.getText().toString().trim().length() > 0) {
                                if (emp_rationvoter.getText().toString().trim().length() > 0) {
                                    // The state list has no placeholder row, so statenamestr
                                    // leaves "Select" as soon as the state spinner reports its
                                    // first selection after the state reply arrives; before that
                                    // reply, submit is blocked here.
                                    if (statenamestr.equalsIgnoreCase("Select")) {
                                        Snackbar.make(parentLayout, "Please Select State", Snackbar.LENGTH_SHORT).show();
                                    } else if (districtnamestr.equalsIgnoreCase("Select")) {
                                        Snackbar.make(parentLayout, "Please Select District", Snackbar.LENGTH_SHORT).show();
                                    } else if (skillnamestr.equalsIgnoreCase("Select")) {
                                        Snackbar.make(parentLayout, "Please Select Skill", Snackbar.LENGTH_SHORT).show();
                                    }else if (distancekmsnamestr.equalsIgnoreCase("Select")) {
                                        Snackbar.make(parentLayout, "Please Select Distance(Kms)", Snackbar.LENGTH_SHORT).show();
                                    }  else {
                                        // When "other" is ticked, the same industry and Aadhaar
                                        // checks as the unticked branch run only after both remark
                                        // fields hold text.
                                        if (otherstr.equalsIgnoreCase("1")) {
                                            if (emp_othertextview.getText().toString().trim().length() > 0) {
                                                if (emp_othertextviewskill.getText().toString().trim().length() > 0) {

                                                    // Collects every ticked desired-industry row into
                                                    // objects keyed "Industrytype". Example: rows with
                                                    // ids "3" and "7" ticked give
                                                    // [{"Industrytype":"3"},{"Industrytype":"7"}];
                                                    // nothing ticked gives [] and the length test below
                                                    // shows the Scale message.
                                                    JSONArray jsonArray = new JSONArray();
                                                    for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                        if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                            JSONObject jsonObject = new JSONObject();
                                                            jsonObject.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                            jsonArray.put(jsonObject);
                                                        }
                                                    }
                                                    jsonArrayScale = jsonArray;

                                                    // Same collection for the past-experience grid; it
                                                    // is required to be non-empty too, so at least one
                                                    // past-experience industry must be ticked before
                                                    // submit.
                                                    JSONArray jsonPastArray = new JSONArray();
                                                    for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                        if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                            JSONObject jsonObject = new JSONObject();
                                                            jsonObject.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                            jsonPastArray.put(jsonObject);
                                                        }
                                                    }
                                                    jsonArrayPastexp = jsonPastArray;
                                                    System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                    System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);

                                                    // Both arrays were just assigned, so the null tests
                                                    // cannot fail here; the length tests decide.
                                                    if (jsonArrayScale != null && jsonArrayScale.length() != 0) {
                                                        if (jsonArrayPastexp != null && jsonArrayPastexp.length() != 0) {
                                                            // An empty Aadhaar field is allowed and submits
                                                            // straight away without a photo check. A non-empty
                                                            // one must be exactly 12 characters long and needs a
                                                            // photo, from the server or the camera. The length
                                                            // is measured untrimmed here, although getParams
                                                            // sends the trimmed text.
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
                                            // Unticked "other" branch: same array building and
                                            // checks, without the remark fields.
                                            JSONArray jsonArray = new JSONArray();
                                            for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                    jsonArray.put(jsonObject);
                                                }
                                            }
                                            jsonArrayScale = jsonArray;

                                            JSONArray jsonPastArray = new JSONArray();
                                            for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                    jsonPastArray.put(jsonObject);
                                                }
                                            }
                                            jsonArrayPastexp = jsonPastArray;
                                            System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                            System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                            // Example: one desired id ticked, none in past
                                            // experience, gives [{"Industrytype":"4"}] and []; the
                                            // second test fails and the past-experience message is
                                            // shown.
                                            if (jsonArrayScale != null && jsonArrayScale.length() != 0) {
                                                if (jsonArrayPastexp != null && jsonArrayPastexp.length() != 0) {
                                                    if (emp_addharcardno.getText().toString().length() > 0) {
                                                        // Example: "123456789012" passes this test, while
                                                        // "12345678901" gets the invalid-card error.
                                                        if (emp_addharcardno.getText().toString().length()==12)
                                                        {
                                                            if (scanPhototimein.equalsIgnoreCase("")) {
                                                                Snackbar.make(parentLayout, "Please Capture Aadhar Card Photo", Snackbar.LENGTH_SHORT).show();
                                                            } else {
                                                                submitdata(useridstr);
                                                            }
                                                        }
                                                        else
                                                        {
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
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", btnupdate button").sendData();
                        }
                    });
                }
            }
        });

        img_empback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    backMethod();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Request code 1 is what onActivityResult matches. No output file is given to the camera
        // intent, so the result carries only the small preview bitmap in the "data" extra.
        eng_cameraimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 1);
                } catch (final Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", eng_cameraimg ImageView").sendData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the whole form to MstTRAN_New_V2, with ids as the record id to update. Status
     * "Success" opens the success dialog; any other status shows the server Message in the error
     * dialog; any parse failure or network error gives "Authentication Failed.".
     */
    private void submitdata(final String ids) {
        try {
            // The endpoint URL is the apiurllink string resource with the endpoint name appended;
            // every request in this screen is built the same way.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "MstTRAN_New_V2",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("MstTRAN_New="+response);
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    progress.dismiss();
                                    // A successful response must carry an OTP field
                                    jsonObject.getString("OTP");
                                    // The server Message becomes the dialog text; its OK button is
                                    // what leaves the screen after a successful update.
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
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in submitdata Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        progress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in submitdata Method").sendData();
                            }
                        });
                    }
                }
            }) {
                // Volley calls getParams when it encodes the request body, so the form values are
                // read when the request is sent, not when it is queued. Every key here is one the
                // server expects, spelling included.
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("NAME", emp_name.getText().toString().trim());
                    params.put("PHONE", emp_phoneno.getText().toString().trim());
                    params.put("STATECODE", String.valueOf(stateidstr));
                    params.put("DISTRICTCODE", String.valueOf(districtidstr));
                    params.put("AADHARNO", emp_addharcardno.getText().toString().trim());
                    params.put("UserID", deviceeidd);
                    params.put("ID", ids);
                    params.put("skill", skillidstr);
                    params.put("distance", distancekmsidstr);
                    // String.valueOf turns each JSONArray into its JSON text, for example
                    // [{"Industrytype":"3"}]; a null array would be sent as the text "null", but
                    // both are non-null whenever submitdata is reached from the update button.
                    params.put("IndustryType_des", String.valueOf(jsonArrayScale));
                    params.put("IndustryType_exp", String.valueOf(jsonArrayPastexp));
                    params.put("dateofbirth", emp_dateofbirth.getText().toString().trim());
                    params.put("rationcard", emp_rationvoter.getText().toString().trim());
                    params.put("houseno", emp_houseno.getText().toString().trim());
                    params.put("village", emp_village.getText().toString().trim());
                    params.put("tehsil", emp_tehsil.getText().toString().trim());
                    params.put("experience", emp_experience.getText().toString().trim());
                    params.put("IndustoryType_Remark",emp_othertextview.getText().toString().trim());
                    params.put("IndustoryTypeSkill_Remark",emp_othertextviewskill.getText().toString().trim());
                    // Holds whatever photo is current: the server copy from getAddhardCard, a new
                    // camera capture, or an empty string when the Aadhaar field was left blank and
                    // no photo exists.
                    params.put("Image", scanPhototimein);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            // Each try may take up to 180000 ms, three minutes, before Volley retries with its
            // default retry count and backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            // The dialog is shown after queuing; the reply is delivered later on the main thread,
            // so show always runs before the matching dismiss.
            progress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", submitdata Method").sendData();
                }
            });
        }
    }

    /**
     * Shows a non-cancelable OTP dialog. Submit compares the trimmed entry with otpstr ignoring
     * case; a match posts it through submitDataMethod, an empty or different entry marks the
     * field. The close image only dismisses the dialog.
     */
    private void verifyotpMethod(final String otpstr){
        final Dialog dialog = new Dialog(UpdateHinActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.approved_otp);
        dialog.show();
        Button sign_in_button = dialog.findViewById(R.id.sign_in_button);

        final EditText customlayout_otono = dialog.findViewById(R.id.prebooking_otono);
        LinearLayout linearlayout_otp = dialog.findViewById(R.id.linearlayout_otp);
        ImageView prebooking_image = dialog.findViewById(R.id.prebooking_image);
        prebooking_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (final Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            new DeviceInfo(UpdateHinActivity.this, e.toString(), TAG + ", image ImageView").sendData();
                        }
                    });
                }
            }
        });
        sign_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (customlayout_otono.getText().toString().trim().length() > 0) {
                        // Example: otpstr "4821" and entry " 4821 " match after trimming; "4812"
                        // shows the invalid-OTP error and sends nothing.
                        if (otpstr.equalsIgnoreCase(customlayout_otono.getText().toString().trim())) {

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
                        public void run() {
                            new DeviceInfo(UpdateHinActivity.this, e.toString(), TAG + ", sign_in_button Button").sendData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts only the OTP and api_key to Validate_TanData_Otp_V2 and routes the reply to the same
     * success and error dialogs as submitdata, with the same three-minute timeout.
     */
    private void submitDataMethod(final String trim) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Validate_TanData_Otp_V2",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("Validate_TanData_Otp="+response);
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
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in submitdata Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        progress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in submitdata Method").sendData();
                            }
                        });
                    }
                }
            }) {
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("OTP", trim);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            progress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", submitdata Method").sendData();
                }
            });
        }
    }

    /**
     * The dialog is shown before its layout is set, and findViewById only works once
     * setContentView has run, which is why that call must stay ahead of the lookups below. Outside
     * taps and back cannot close the dialog, so OK is the only way out.
     */
    private void showSuccessDialog(String messagestr) {
        try {

            final Dialog showdialog = new Dialog(UpdateHinActivity.this);
            showdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            showdialog.setCanceledOnTouchOutside(false);
            showdialog.setCancelable(false);
            showdialog.show();
            showdialog.setContentView(R.layout.layoutdialog);


            TextView d_close = showdialog.findViewById(R.id.d_close);
            TextView d_ok = showdialog.findViewById(R.id.d_ok);

            TextView title = showdialog.findViewById(R.id.title);
            title.setText(messagestr);
            d_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // OK calls the same two DbHelperDatabase methods that the grid loaders call
                    // before reading their lists, then backMethod finishes this screen, then the
                    // dialog is closed.
                    dbHelperDatabase.allUpdatescaledat();
                    dbHelperDatabase.allupdatePastExpdat();
                    backMethod();
                    showdialog.dismiss();


                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same non-cancelable layout pattern as the success dialog, but OK only closes it, leaving the
     * form as it was so the user can correct it and press update again.
     */
    private void showErrorDialog(String messagestrr) {
        try {

            final Dialog errordialog = new Dialog(UpdateHinActivity.this);
            errordialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            errordialog.setCanceledOnTouchOutside(false);
            errordialog.setCancelable(false);
            errordialog.show();
            errordialog.setContentView(R.layout.errorlayoutdialog);


            TextView d_close = errordialog.findViewById(R.id.d_close);
            TextView d_ok = errordialog.findViewById(R.id.d_ok);

            TextView title = errordialog.findViewById(R.id.title);
            title.setText(messagestrr);
            d_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    errordialog.dismiss();


                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads every state; unlike the other lists there is no "Select" row, so the spinner starts on
     * the saved state or, when getIndex finds no match, on the first state. Spinner reports the
     * initial selection to the listener set below once it is laid out, and that call requests the
     * districts. Every later state change also requests districts, always with the originally
     * saved district name.
     */
    private void getStateName(final String statename, final String  districtnames) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_state_All",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getLocationMethod=" + response);

                                // Cleared before parsing so a repeated call replaces the list
                                // rather than appending to it.
                                stateArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        StateHelper stateHelper = new StateHelper();
                                        stateHelper.setState_id(jsonObject1.getString("state_code"));
                                        stateHelper.setState_name(jsonObject1.getString("state_name"));
                                        stateArrayList.add(stateHelper);
                                    }

                                    if (stateArrayList.size() > 0) {
                                        stateprogress.dismiss();
                                        ArrayAdapter<StateHelper> statevalue = new ArrayAdapter<StateHelper>(UpdateHinActivity.this, android.R.layout.simple_spinner_dropdown_item, stateArrayList);
                                        statevalue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerstate.setAdapter(statevalue);


                                        // Selection is set before the listener is attached; the
                                        // listener still receives this position, because Spinner
                                        // delivers the current selection to a newly set listener
                                        // once it is laid out.
                                        emp_spinnerstate.setSelection(getIndex(emp_spinnerstate, statename));


                                        emp_spinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                // The position indexes stateArrayList directly,
                                                // which only holds because the adapter was built on
                                                // this same list object.
                                                stateidstr = stateArrayList.get(i).getState_id();
                                                statenamestr = stateArrayList.get(i).getState_name();
                                                System.out.println("clickstated01 =" + stateidstr);
                                                System.out.println("clickstatename01=" + statenamestr);
                                                getDistrictName(stateidstr, districtnames);

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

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
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getStateName Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        stateprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getStateName Method").sendData();
                            }
                        });
                    }
                }
            }) {
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("api_key", getString(R.string.apikey));


                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            stateprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getStateName Method").sendData();
                }
            });
        }
    }

    /**
     * Loads the districts of one state and rebuilds the district spinner. A "Select" row with id
     * "0" is put first, so the list is never empty on success and a district name missing from the
     * list leaves the spinner on "Select", which blocks submit.
     */
    private void getDistrictName(final String statecodestr, final String  districtnn) {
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

                                    // Placeholder row: choosing it sets districtnamestr back to
                                    // "Select", so the update button asks for a district again.
                                    DistrictHelper firstdistrictHelper = new DistrictHelper();
                                    firstdistrictHelper.setDist_id("0");
                                    firstdistrictHelper.setDist_name("Select");
                                    districtArrayList.add(firstdistrictHelper);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        DistrictHelper districtHelper = new DistrictHelper();
                                        districtHelper.setDist_id(jsonObject1.getString("district_code"));
                                        districtHelper.setDist_name(jsonObject1.getString("district_name"));
                                        districtArrayList.add(districtHelper);
                                    }

                                    if (districtArrayList.size() > 0) {
                                        stateprogress.dismiss();
                                        ArrayAdapter<DistrictHelper> districtvalue = new ArrayAdapter<DistrictHelper>(UpdateHinActivity.this, android.R.layout.simple_spinner_dropdown_item, districtArrayList);
                                        districtvalue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistrict.setAdapter(districtvalue);


                                        // Example: districts [Select, Alwar, Jaipur] and saved
                                        // name "jaipur" select index 2; a saved name of a district
                                        // from another state selects 0.
                                        emp_spinnerdistrict.setSelection(getIndex(emp_spinnerdistrict, districtnn));


                                        emp_spinnerdistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                districtidstr = districtArrayList.get(i).getDist_id();
                                                districtnamestr = districtArrayList.get(i).getDist_name();
                                                System.out.println("clickdistrictd01 =" + districtidstr);
                                                System.out.println("clickdistrictname01=" + districtnamestr);

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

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
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getDistrictName Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        stateprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getDistrictName Method").sendData();
                            }
                        });
                    }
                }
            }) {
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    System.out.println("statecodestr="+statecodestr);
                    // stateidstr from the state spinner; the district request is only sent from
                    // that spinner's listener, so it always carries a state code from the loaded
                    // list.
                    params.put("statecode", String.valueOf(statecodestr));
                    params.put("api_key", getString(R.string.apikey));


                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            stateprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getDistrictName Method").sendData();
                }
            });
        }
    }

    /**
     * Loads skills into the skill spinner with a "Select" row first and preselects the saved skill
     * by name; the listener keeps skillidstr and skillnamestr current. The "Id" and "Skill" keys
     * must match the server reply, or the catch branch shows "Authentication Failed.".
     */
    private void getSkillData(final String skillnames) {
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
                                    SkillsHelper skillsHelper1 = new SkillsHelper();
                                    skillsHelper1.setSkill_id("0");
                                    skillsHelper1.setSkill_name("Select");
                                    skillsArrayList.add(skillsHelper1);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        SkillsHelper skillsHelper = new SkillsHelper();
                                        skillsHelper.setSkill_id(jsonObject1.getString("Id"));
                                        skillsHelper.setSkill_name(jsonObject1.getString("Skill"));
                                        skillsArrayList.add(skillsHelper);
                                    }

                                    // Always true after the placeholder row is added, so the else
                                    // branch that clears the adapter is not reached on a Success
                                    // reply.
                                    if (skillsArrayList.size() > 0) {
                                        skillprogress.dismiss();
                                        ArrayAdapter<SkillsHelper> skillvalue = new ArrayAdapter<SkillsHelper>(UpdateHinActivity.this, android.R.layout.simple_spinner_dropdown_item, skillsArrayList);
                                        skillvalue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerskill.setAdapter(skillvalue);


                                        emp_spinnerskill.setSelection(getIndex(emp_spinnerskill, skillnames));


                                        emp_spinnerskill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                skillidstr = skillsArrayList.get(i).getSkill_id();
                                                skillnamestr = skillsArrayList.get(i).getSkill_name();
                                                System.out.println("clickskillid01 =" + skillidstr);
                                                System.out.println("clickskillname01=" + skillnamestr);

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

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
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        skillprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getSkillData Method").sendData();
                            }
                        });
                    }
                }
            }) {
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("api_key", getString(R.string.apikey));


                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            skillprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            skillprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getSkillData Method").sendData();
                }
            });
        }
    }

    /**
     * Same pattern as getSkillData for the distance spinner: a "Select" row, then one row per "Id"
     * and "Distance" pair, preselection by the saved distance name, and a listener that keeps
     * distancekmsidstr and distancekmsnamestr current.
     */
    private void getIndustryDistanceKmData(final String ditancestt) {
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
                                    DistanceKmsHelper DistanceKmsHelperFirst = new DistanceKmsHelper();
                                    DistanceKmsHelperFirst.setDm_id("0");
                                    DistanceKmsHelperFirst.setDm_name("Select");
                                    distanceKmsArrayList.add(DistanceKmsHelperFirst);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        DistanceKmsHelper distanceKmsHelper = new DistanceKmsHelper();
                                        distanceKmsHelper.setDm_id(jsonObject1.getString("Id"));
                                        distanceKmsHelper.setDm_name(jsonObject1.getString("Distance"));
                                        distanceKmsArrayList.add(distanceKmsHelper);
                                    }

                                    if (distanceKmsArrayList.size() > 0) {
                                        distanceprogress.dismiss();
                                        ArrayAdapter<DistanceKmsHelper> distancevalue = new ArrayAdapter<DistanceKmsHelper>(UpdateHinActivity.this, android.R.layout.simple_spinner_dropdown_item, distanceKmsArrayList);
                                        distancevalue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistancekms.setAdapter(distancevalue);


                                        emp_spinnerdistancekms.setSelection(getIndex(emp_spinnerdistancekms, ditancestt));


                                        emp_spinnerdistancekms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                distancekmsidstr = distanceKmsArrayList.get(i).getDm_id();
                                                distancekmsnamestr = distanceKmsArrayList.get(i).getDm_name();
                                                System.out.println("clickdistancekmsid01 =" + distancekmsidstr);
                                                System.out.println("clickdistancekmsname01=" + distancekmsnamestr);

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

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
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        distanceprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getSkillData Method").sendData();
                            }
                        });
                    }
                }
            }) {
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("api_key", getString(R.string.apikey));


                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            distanceprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            distanceprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getSkillData Method").sendData();
                }
            });
        }
    }

    /**
     * Fetches the stored record by ID and shows its Aadhaar image. Only the first element of Data
     * is read; an empty Data array throws, which hides the image view and shows the failure
     * Snackbar. An empty "Images" string hides the view and leaves scanPhototimein empty.
     */
    private void getAddhardCard(final String useridstrss) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Trand_Data_With_Img",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                System.out.println("Get_Trand_Data_With_Img="+response);
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    expprogress.dismiss();
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                                    if (jsonObject1.getString("Images").equalsIgnoreCase("")) {
                                        emp_addharcardnoimg.setVisibility(View.GONE);
                                    } else {
                                        emp_addharcardnoimg.setVisibility(View.VISIBLE);
                                        // The Base64 text is kept as-is for resending, and decoded
                                        // only for display; decodeByteArray returns null for bytes
                                        // it cannot read as an image, which leaves the view blank.
                                        scanPhototimein = jsonObject1.getString("Images");
                                        byte[] decodedString = Base64.decode(scanPhototimein, Base64.DEFAULT);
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
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        expprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getSkillData Method").sendData();
                            }
                        });
                    }
                }
            }) {
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("ID", useridstrss);
                    params.put("api_key", getString(R.string.apikey));


                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            expprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            expprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getSkillData Method").sendData();
                }
            });
        }
    }

    /**
     * Back does not pop this screen normally; it goes through backMethod so the stored record is
     * cleared and EmployeeHindiActivity is opened as a new screen.
     */
    @Override
    public void onBackPressed() {
        try {
            backMethod();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks 17 view* keys, including the id and the three "other" keys, but leaves
     * viewuserindustrydesire, viewuserindustrypastexp and viewstatusstr as they are. commit writes
     * synchronously, so the keys are already blank before the next screen starts. finish then
     * closes this screen, which also triggers the clearing in onDestroy.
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
            editor.putString("viewuseridstr", "");
            editor.putString("viewuserother", "");
            editor.putString("viewuserotherindustrytype", "");
            editor.putString("viewuserotherindustryskill", "");
            editor.commit();
            Intent intent = new Intent(UpdateHinActivity.this, EmployeeHindiActivity.class);
            startActivity(intent);
            finish();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * requestQueue.stop halts Volley's dispatcher threads, so requests still waiting are not sent
     * once the screen is gone. The clearing below blanks 14 of the keys that backMethod blanks;
     * the three "other" keys are not among them.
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
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Linear, case-insensitive search over the text the adapter shows for each item, which
     * ArrayAdapter takes from toString(); the first match wins. Example: [Select, Carpenter,
     * Mason] and "mason" give 2; an unknown or null name gives 0.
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
     * Pads to two characters for the date text: 3 gives "03", 9 gives "09", 12 gives "12".
     */
    public String checkDigit(int number) {
        String date = "";
        if (number <= 9) {
            date = "0" + number;
        } else {
            date = String.valueOf(number);
        }
        return date;
    }

    /**
     * Loads the desired-industry list for this employee ID. Each row's Status says whether the
     * employee chose it. A non-empty list is handed to getIndustryDesiredData to tick the matching
     * rows of the local list; an empty list or a non-Success reply only shows a Snackbar, leaving
     * the grid as laid out.
     */
    private void getIndustryDesiredDataTemp() {

        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_desired_new",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getIndustryDesiredData211=" + response);
                                industryDesiredArrayListTemp.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        IndustryTypeHelper industrytypeHelper = new IndustryTypeHelper();
                                        industrytypeHelper.setIt_id(jsonObject1.getString("Id"));
                                        industrytypeHelper.setIt_name(jsonObject1.getString("Industrytype"));
                                        industrytypeHelper.setPhoto(jsonObject1.getString("Images"));
                                        industrytypeHelper.setStatus(jsonObject1.getString("Status"));
                                        industryDesiredArrayListTemp.add(industrytypeHelper);
                                    }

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
                                    public void run() {
                                        new DeviceInfo(UpdateHinActivity.this, e.toString(), TAG + ", Exception in Response.onresponse getSkillData Method").sendData();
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
                            public void run() {
                                new DeviceInfo(UpdateHinActivity.this, error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        desiredprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(UpdateHinActivity.this, e.toString(), TAG + ", onErrorListener in getSkillData Method").sendData();
                            }
                        });
                    }
                }
            }) {
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Uses the useridstr field read from preferences in onCreate, the same value
                    // sent as ID by getAddhardCard and submitdata.
                    params.put("ID", useridstr);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            desiredprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            desiredprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(UpdateHinActivity.this, e.toString(), TAG + ", getIndustryDesiredData Method").sendData();
                }
            });
        }
    }
    /**
     * The parameter shadows the field of the same name; both refer to the same server list here.
     * The show list is cleared, allUpdatescaledat is called, and the field is then pointed at a
     * new list from getIndustryScaleData, so the grid shows database rows and the server list is
     * used only for ticks.
     */
    private void getIndustryDesiredData(ArrayList<IndustryTypeHelper> industryDesiredArrayListTemp) {
        System.out.println("newentry003="+newentry);

            showindustryDesiredArrayList.clear();
            dbHelperDatabase.allUpdatescaledat();
            showindustryDesiredArrayList = dbHelperDatabase.getIndustryScaleData();
            System.out.println("newentry004="+showindustryDesiredArrayList.size());

        if (showindustryDesiredArrayList.size() > 0) {
            recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);


            // Tick every industry the server returned as chosen (Status "1") for this employee
            for (int i=0;i<industryDesiredArrayListTemp.size();i++) {
                for (int k=0;k<showindustryDesiredArrayList.size();k++) {
                    // Rows match by id, ignoring case, and only a server Status of "1" changes
                    // anything, so a local row is ticked, never unticked. Example: server rows
                    // 5:"1" and 6:"0", local rows 5, 6 and 9 with Status "0": only row 5 becomes
                    // "1".
                    if (industryDesiredArrayListTemp.get(i).getIt_id().equalsIgnoreCase(showindustryDesiredArrayList.get(k).getIt_id()) && industryDesiredArrayListTemp.get(i).getStatus().equalsIgnoreCase("1")) {
                        showindustryDesiredArrayList.get(k).setStatus("1");
                    }
                }
            }
            System.out.println("newentry005="+showindustryDesiredArrayList.size());
            // The adapter receives the same list object the update button later scans, which is
            // how grid ticks reach the submitted JSON.
            IndustryDesiredAdapter myDesiredAdapter = new IndustryDesiredAdapter(UpdateHinActivity.this, showindustryDesiredArrayList);
            recyclerView_cbindustrydeseired.setAdapter(myDesiredAdapter);

            desiredprogress.dismiss();
        } else {
            desiredprogress.dismiss();
            recyclerView_cbindustrydeseired.setVisibility(View.GONE);
            Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Past-experience counterpart of getIndustryDesiredDataTemp, posting the same ID. Unlike the
     * desired loader, an empty list or a non-Success reply also hides the past-experience grid.
     */
    private void getIndustryPastExpDataTemp() {

        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_exp_New",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getIndustryPastExpData=" + response);
                                industryPastExpArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        IndustryTypeHelper industrytypeHelper = new IndustryTypeHelper();
                                        industrytypeHelper.setIt_id(jsonObject1.getString("Id"));
                                        industrytypeHelper.setIt_name(jsonObject1.getString("Industrytype"));
                                        industrytypeHelper.setPhoto(jsonObject1.getString("Images"));
                                        industrytypeHelper.setStatus(jsonObject1.getString("Status"));
                                        industryPastExpArrayList.add(industrytypeHelper);
                                    }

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
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getIndustryPastExpDataTemp Method").sendData();
                            }
                        });
                    } catch (final Exception e) {
                        expprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getIndustryPastExpDataTemp Method").sendData();
                            }
                        });
                    }
                }
            }) {
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("ID", useridstr);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            expprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            expprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getIndustryPastExpDataTemp Method").sendData();
                }
            });
        }
    }

    /**
     * Same merge as getIndustryDesiredData for the past-experience grid: the shown rows come from
     * getIndustryPastExpData after allupdatePastExpdat, and server rows with Status "1" tick their
     * matching local rows by id.
     */
    private void getIndustryPastExpData(ArrayList<IndustryTypeHelper> industryPastExpArrayList) {
        System.out.println("newentry006="+newentry);

            showindustryPastExpArrayList.clear();
            dbHelperDatabase.allupdatePastExpdat();
            showindustryPastExpArrayList = dbHelperDatabase.getIndustryPastExpData();
            System.out.println("newentry007="+showindustryPastExpArrayList.size());
        if (showindustryPastExpArrayList.size() > 0) {
            recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);

            // Tick every industry the server returned as chosen (Status "1") for this employee
            for (int i=0;i<industryPastExpArrayList.size();i++) {
                for (int k=0;k<showindustryPastExpArrayList.size();k++) {
                    if (industryPastExpArrayList.get(i).getIt_id().equalsIgnoreCase(showindustryPastExpArrayList.get(k).getIt_id()) && industryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                        showindustryPastExpArrayList.get(k).setStatus("1");
                    }
                }
            }

            System.out.println("newentry008="+showindustryPastExpArrayList.size());

            IndustryPastExpAdapter myPastExpAdapter = new IndustryPastExpAdapter(UpdateHinActivity.this, showindustryPastExpArrayList);
            recyclerView_cbindustrypastexp.setAdapter(myPastExpAdapter);

            // The caller already closed expprogress before calling here; this closes
            // desiredprogress.
            desiredprogress.dismiss();
        } else {
            desiredprogress.dismiss();
            recyclerView_cbindustrypastexp.setVisibility(View.GONE);
            Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows one checkbox and image per desired-industry row and writes tick changes straight into
     * the Status of the row at that position: "1" for ticked, "0" for unticked.
     */
    private class IndustryDesiredAdapter extends RecyclerView.Adapter<IndustryDesiredAdapter.IndustryDesiredViewHolder> {
        Context context;
        ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList = new ArrayList<>();

        public IndustryDesiredAdapter(Context context, ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList) {
            this.context = context;
            this.industrydesiredHelperArrayList = industrydesiredHelperArrayList;
        }

        @Override
        public IndustryDesiredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.industrydesiredlayout, parent, false);
            return new IndustryDesiredViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final IndustryDesiredViewHolder industryDesiredViewHolder, final int position) {
            final IndustryTypeHelper industrydesiredHelper = industrydesiredHelperArrayList.get(position);
            // Glide shows the nopicture drawable until the photo URL loads, and keeps it if
            // loading fails.
            Glide.with(UpdateHinActivity.this).load(industrydesiredHelper.getPhoto()).centerCrop().placeholder(R.drawable.nopicture).into(industryDesiredViewHolder.industrylist_img);

            // The old listener is detached before setChecked because recycled holders still carry
            // the listener of the row they last showed; without this, binding would write this
            // row's state into that other row's Status.
            industryDesiredViewHolder.industrylist_checkbox.setOnCheckedChangeListener(null);
            // Only "0" shows unticked; any other Status, including "1", shows ticked, while the
            // update button counts only "1" as chosen.
            if (industrydesiredHelper.getStatus().equalsIgnoreCase("0")) {
                industryDesiredViewHolder.industrylist_checkbox.setChecked(false);
            } else {
                industryDesiredViewHolder.industrylist_checkbox.setChecked(true);
            }
            industryDesiredViewHolder.industrylist_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    final IndustryTypeHelper industrypastexpHelper = industrydesiredHelperArrayList.get(position);

                    if (compoundButton.isChecked()) {
                        industrydesiredHelperArrayList.get(position).setStatus("1");
                    } else {
                        industrydesiredHelperArrayList.get(position).setStatus("0");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return industrydesiredHelperArrayList.size();
        }

        class IndustryDesiredViewHolder extends RecyclerView.ViewHolder {

            private CheckBox industrylist_checkbox;
            private ImageView industrylist_img;

            public IndustryDesiredViewHolder(View view) {
                super(view);
                this.industrylist_checkbox = view.findViewById(R.id.industrylist_checkbox);
                this.industrylist_img = view.findViewById(R.id.industrylist_img);
            }
        }
    }

    /**
     * Past-experience twin of IndustryDesiredAdapter; it inflates the same industrydesiredlayout
     * row layout and uses the same detach, set and reattach order for the checkbox.
     */
    private class IndustryPastExpAdapter extends RecyclerView.Adapter<IndustryPastExpAdapter.IndustryPastViewHolder> {
        Context context;
        ArrayList<IndustryTypeHelper> industrypastexpHelperArrayList = new ArrayList<>();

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
        public void onBindViewHolder(final IndustryPastViewHolder industryPastViewHolder, final int position) {
            final IndustryTypeHelper industrypastexpHelper = industrypastexpHelperArrayList.get(position);
            Glide.with(UpdateHinActivity.this).load(industrypastexpHelper.getPhoto()).centerCrop().placeholder(R.drawable.nopicture).into(industryPastViewHolder.industrylist_img);

            // Detached for the same reason as in the desired adapter: a recycled holder's old
            // listener would otherwise change another row's Status during binding.
            industryPastViewHolder.industrylist_checkbox.setOnCheckedChangeListener(null);
            if (industrypastexpHelper.getStatus().equalsIgnoreCase("0")) {
                industryPastViewHolder.industrylist_checkbox.setChecked(false);
            } else {
                industryPastViewHolder.industrylist_checkbox.setChecked(true);
            }

            industryPastViewHolder.industrylist_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    final IndustryTypeHelper industrypastexpHelper = industrypastexpHelperArrayList.get(position);

                    if (compoundButton.isChecked()) {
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

        class IndustryPastViewHolder extends RecyclerView.ViewHolder {

            private CheckBox industrylist_checkbox;
            private ImageView industrylist_img;

            public IndustryPastViewHolder(View view) {
                super(view);
                this.industrylist_checkbox = view.findViewById(R.id.industrylist_checkbox);
                this.industrylist_img = view.findViewById(R.id.industrylist_img);

            }
        }
    }

    /**
     * Handles only the camera request (code 1) with RESULT_OK; a cancelled capture leaves
     * scanPhototimein as it was. The preview bitmap is scaled to fit 100 px, stored as JPEG at
     * quality 70, and Base64-encoded with NO_WRAP so the form field holds a single line with no
     * line breaks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                photo = scaleDown(photo, 100, true);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                scanPhototimein = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
                System.out.println("scanPhototimein001=" + scanPhototimein);
                emp_addharcardnoimg.setImageBitmap(photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales by one ratio so the image fits a maxImageSize square without changing its aspect.
     * Example: a 160x120 bitmap with 100 gives ratio min(0.625, 0.833) = 0.625 and a 100x75
     * result. An 80x60 bitmap gives ratio 1.25, so smaller images are enlarged to the same 100x75.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }


}
