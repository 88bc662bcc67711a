/*
 * Drives a worker registration screen. On start it restores a half-filled form from the "login"
 * SharedPreferences and loads the state, district, skill, distance and two industry-type lists
 * from the web service. It also lists the records already sent under this device's id.
 * Industry-type ticks live both in in-memory lists and in local database tables, so they survive a
 * trip to the scanning screen and back. Submit or Update validates the form, turns the ticked
 * industry rows into JSON arrays and posts everything; a Success reply opens an OTP dialog whose
 * code goes to a second call. Leaving the screen, or confirming success, rewrites the saved form
 * keys and starts the next screen.
 */
package com.galnelix.shramiksetu.HindiActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.galnelix.shramiksetu.CONSTANT.NetworkConnection;
import com.galnelix.shramiksetu.DATABASE.DbHelperDatabase;
import com.galnelix.shramiksetu.ENGLISHACTIVITY.AddharCardActivity;
import com.galnelix.shramiksetu.ENGLISHACTIVITY.MainActivity;
import com.galnelix.shramiksetu.ENGLISHACTIVITY.ViewEmployeeEngActivity;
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
 * Keeps all form state in fields shared by onCreate's listeners, the Volley callbacks and the
 * adapters. Volley delivers responses and errors on the main thread, so the spinners, grids and
 * dialogs are touched from there. Each request's getParams, however, is called while Volley builds
 * the body, so the form is read at that moment and not when the button is pressed.
 */
public class EmployeeHindiActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    /**
     * Prefix of the location text sent with each DeviceInfo error report. For example, TAG + ",
     * refresh button" produces "EmployeeHindiActivity, refresh button", which tells the reports of
     * each handler apart.
     */
    private static String TAG = "EmployeeHindiActivity";

    ImageView hin_cameraimg;
    /**
     * Free-text form fields. submitdata reads each one trimmed inside getParams, and the scan
     * button saves them trimmed to preferences. onCreate refills them from those saved values only
     * when a saved value is non-empty.
     */
    EditText hin_empname, hin_empphoneno,hin_emphouseno,hin_empvillage,hin_emptehsil,hin_emprationvoter,hin_empexperience,hin_empaddharcardno;
    /**
     * Date of birth shown as text in dd/MM/yyyy form. Only the date picker writes it, and Submit
     * and Update only check that it is non-empty.
     */
    TextView hin_empdob;
    /**
     * Each spinner is filled by its own loader. Its selection listener copies the chosen row's id
     * and name into the matching ...idstr and ...namestr fields; the spinner itself is not read
     * again at submit time.
     */
    Spinner hin_empspinnerstate,hin_empspinnerdistrict,hin_empspinnerskill,hin_empspinnerindustrydesired,hin_empspinnerdistancekms,hin_empspinnerpastexp;
    ImageView hin_empscanimg; Button hin_empbtnsubmit,hin_empbtnupdate; ImageView hin_emprefresh,hin_empback;
    View parentLayout;LinearLayout empty_image2; RecyclerView hinemp_recyclerView;
    DbHelperDatabase dbHelperDatabase;
    /**
     * One dialog per loader, so each loader can show and dismiss its own. stateprogress is shared
     * by the state and district loaders. progress is shared by the record list, submitdata and the
     * OTP check.
     */
    ProgressDialog progress,stateprogress,skillprogress,desiredprogress,distanceprogress,expprogress;
    CheckBox emp_other;
    EditText emp_othertextview,emp_othertextviewskill;

    /**
     * Two grids of checkbox tiles: one for industries the worker wants and one for industries of
     * past experience. Their adapters write ticks back into the show... lists and the local
     * tables.
     */
    RecyclerView recyclerView_cbindustrydeseired,recyclerView_cbindustrypastexp;
    /**
     * Backing lists of the spinner adapters. Each loader clears and refills its list in place, and
     * the item listeners index this same list with the spinner position. The list order must
     * therefore match the order the adapter was given.
     */
    ArrayList<DistrictHelper> districtArrayList = new ArrayList<>();
    ArrayList<StateHelper> stateArrayList = new ArrayList<>();
    ArrayList<SkillsHelper> skillsArrayList = new ArrayList<>();
    /**
     * industryDesiredArrayList collects the rows parsed from the server response.
     * showindustryDesiredArrayList is the copy re-read from the local database. The grid adapter
     * displays and edits that copy, and the Submit and Update handlers scan it for status "1".
     */
    ArrayList<IndustryTypeHelper> industryDesiredArrayList = new ArrayList<>();
    ArrayList<IndustryTypeHelper> showindustryDesiredArrayList = new ArrayList<>();
    /**
     * Same split as the desired-industry pair above, for the past-experience grid and its local
     * table.
     */
    ArrayList<IndustryTypeHelper> industryPastExpArrayList = new ArrayList<>();
    ArrayList<IndustryTypeHelper> showindustryPastExpArrayList = new ArrayList<>();
    ArrayList<DistanceKmsHelper> distanceKmsArrayList = new ArrayList<>();

    /**
     * Name of the current selection in each spinner. "Select" is both the starting value and the
     * name of the placeholder row that the district, skill and distance loaders insert, and the
     * Submit and Update checks reject it.
     */
    String districtnamestr="Select";  String statenamestr="Select";  String skillnamestr="Select";  String industrydesirednamestr="Select";
    String industrypastexpnamestr="Select";String distancekmsnamestr="Select";
    /**
     * Server id of each selection, "0" until a real row is picked. submitdata posts these ids, not
     * the names; the scan button saves the names, because getIndex matches by name.
     */
    String districtidstr="0";         String stateidstr="0";          String skillidstr="0";         String industrydesiredidstr="0";
    String industrypastexpidstr="0";  String distancekmsidstr="0";

    /**
     * Date the date-of-birth picker opens on. The picker's listener writes the chosen date back
     * into it, so reopening starts from the last pick.
     */
    Calendar fromCal=null;
    ArrayList<EmployeeHelper> employeeArrayList = new ArrayList<>();
    /**
     * idstr is posted as the record "ID". Submit forces it to "0" before posting, while Update
     * posts the id restored from useridstr. deviceeidd identifies the device to the service as
     * UserId and UserID. The user... strings hold form values read back from preferences.
     */
    String idstr="0",deviceeidd="",username="",userphoneno="",userdob="",userhouse="",uservillage="",usertehsil="",userrationvoter="",userstate="";
    String userdistrict="",userskill="",userexperience="",userindustrydesire="",userdistancekm="",userindustrypastexp="",useraddharcard="";
    /**
     * btnstatus chooses the visible button: "1" shows Submit and "2" shows Update. The scan button
     * writes it back to preferences, so the same mode returns when the form is restored.
     */
    SharedPreferences preferenceslogin; String useridstr="0",btnstatus="1";
    /**
     * userother "0" means the two remark fields start empty; any other value fills them with the
     * saved remarks held in userindustrytyperemarks and userindustryskillremarks.
     */
    String userother="0",userindustrytyperemarks="",userindustryskillremarks="";
    TelephonyManager telephonyManager;

    /**
     * Set to null at the start of each Submit or Update press and then rebuilt from the ticked
     * rows. submitdata's getParams sends them as JSON text.
     */
    JSONArray jsonArrayScale=null,jsonArrayPastexp=null;
    /**
     * otherstr is "1" while the Other checkbox is ticked, and it decides whether the two remark
     * fields must be filled. newentry comes from preferences: "0" makes onCreate fetch the
     * industry lists fresh, and any other value reuses the local tables.
     */
    String otherstr="0";  String newentry="0";
    /**
     * Base64 text of the last captured photo, empty until a capture succeeds. It is posted as
     * "Image". On Submit it must be non-empty whenever an Aadhaar number has been typed.
     */
    String scanPhototimein="";
    /**
     * Builds the screen in a fixed order: bind views, read the saved form, set up layouts and
     * dialogs, choose the button mode, get the device id, then, only when online, start every
     * loader and refill the form. deviceeidd must be set before getDataList is queued, because
     * that request's parameters carry it. All click and check listeners are attached afterwards,
     * online or not. A single outer catch reports any exception through DeviceInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue serves every request of this screen; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        try {
            setContentView(R.layout.activity_employee_hindi);
            dbHelperDatabase = new DbHelperDatabase(this);
            hin_cameraimg = findViewById(R.id.hin_cameraimg);
            recyclerView_cbindustrydeseired = findViewById(R.id.recyclerView_cbindustrydeseired);
            recyclerView_cbindustrypastexp = findViewById(R.id.recyclerView_cbindustrypastexp);
            hin_empname = findViewById(R.id.hin_empname);
            hin_empphoneno = findViewById(R.id.hin_empphoneno);
            hin_emphouseno = findViewById(R.id.hin_emphouseno);
            hin_empvillage = findViewById(R.id.hin_empvillage);
            hin_emptehsil = findViewById(R.id.hin_emptehsil);
            hin_empexperience = findViewById(R.id.hin_empexperience);
            hin_empaddharcardno = findViewById(R.id.hin_empaddharcardno);
            hin_emprationvoter = findViewById(R.id.hin_emprationvoter);
            hin_empspinnerstate = findViewById(R.id.hin_empspinnerstate);
            hin_empspinnerdistrict = findViewById(R.id.hin_empspinnerdistrict);
            hin_empspinnerskill = findViewById(R.id.hin_empspinnerskill);
            hin_empspinnerindustrydesired = findViewById(R.id.hin_empspinnerindustrydesired);
            hin_empspinnerdistancekms = findViewById(R.id.hin_empspinnerdistancekms);
            hin_empspinnerpastexp = findViewById(R.id.hin_empspinnerpastexp);
            hin_empdob = findViewById(R.id.hin_empdob);
            hin_empscanimg = findViewById(R.id.hin_empscanimg);
            hin_empbtnsubmit = findViewById(R.id.hin_empbtnsubmit);
            hin_empbtnupdate = findViewById(R.id.hin_empbtnupdate);
            hin_emprefresh = findViewById(R.id.hin_emprefresh);
            hin_empback = findViewById(R.id.hin_empback);
            parentLayout = findViewById(android.R.id.content);
            empty_image2 = findViewById(R.id.empty_image2);
            hinemp_recyclerView = findViewById(R.id.hinemp_recyclerView);
            emp_other = findViewById(R.id.emp_other);
            emp_othertextview = findViewById(R.id.emp_othertextview);
            emp_othertextviewskill = findViewById(R.id.emp_othertextviewskill);
            // The private "login" preferences carry the form between screens. The keys read below
            // are among those written by the scan button, the record list's edit and view buttons,
            // showSuccessDialog, datakhali and backmethod.
            preferenceslogin = getApplicationContext().getSharedPreferences("login", MODE_PRIVATE);
            useridstr = preferenceslogin.getString("useridstr", "0");
            username = preferenceslogin.getString("username", "");
            userphoneno = preferenceslogin.getString("userphoneno", "");
            userdob = preferenceslogin.getString("userdob", "");
            userhouse = preferenceslogin.getString("userhouse", "");
            uservillage = preferenceslogin.getString("uservillage", "");
            usertehsil = preferenceslogin.getString("usertehsil", "");
            userrationvoter = preferenceslogin.getString("userrationvoter", "");
            userstate = preferenceslogin.getString("userstate", "");
            userdistrict = preferenceslogin.getString("userdistrict", "");
            userskill = preferenceslogin.getString("userskill", "");
            userexperience = preferenceslogin.getString("userexperience", "");
            userindustrydesire = preferenceslogin.getString("userindustrydesire", "");
            userdistancekm = preferenceslogin.getString("userdistancekm", "");
            userindustrypastexp = preferenceslogin.getString("userindustrypastexp", "");
            useraddharcard = preferenceslogin.getString("useraddharcard", "");
            // Missing keys fall back to userother "0", btnstatus "1" and newentry "0". A first
            // start therefore shows empty remark fields and the Submit button, and fetches both
            // industry lists from the server.
            userother = preferenceslogin.getString("userother", "0");
            userindustrytyperemarks = preferenceslogin.getString("userothertype", "");
            userindustryskillremarks = preferenceslogin.getString("userotherskill", "");
            btnstatus = preferenceslogin.getString("btnstatus", "1");
            newentry = preferenceslogin.getString("newentry", "0");

            // Debug output to standard out; none of the logic below depends on it.
            System.out.println("useraddharcard001="+useraddharcard);
            System.out.println("useraddharcard002="+userindustrydesire);
            System.out.println("useraddharcard003="+userindustrypastexp);
            System.out.println("useraddharcard004="+newentry);

            // The list of sent records scrolls vertically. The two industry grids below each lay
            // out three checkbox tiles per row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EmployeeHindiActivity.this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            hinemp_recyclerView.setLayoutManager(linearLayoutManager);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(EmployeeHindiActivity.this, 3);
            recyclerView_cbindustrydeseired.setLayoutManager(gridLayoutManager);

            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(EmployeeHindiActivity.this, 3);
            recyclerView_cbindustrypastexp.setLayoutManager(gridLayoutManager1);

            // Every progress dialog is non-cancelable, so the user cannot close it by tapping.
            // Only the owning loader's callbacks or catch blocks dismiss it, which keeps the form
            // blocked until each list has arrived or failed.
            progress = new ProgressDialog(EmployeeHindiActivity.this);
            progress.setMessage("Please Wait...");
            progress.setCancelable(false);

            stateprogress = new ProgressDialog(EmployeeHindiActivity.this);
            stateprogress.setMessage("Please Wait...");
            stateprogress.setCancelable(false);

            skillprogress = new ProgressDialog(EmployeeHindiActivity.this);
            skillprogress.setMessage("Please Wait...");
            skillprogress.setCancelable(false);


            desiredprogress = new ProgressDialog(EmployeeHindiActivity.this);
            desiredprogress.setMessage("Please Wait...");
            desiredprogress.setCancelable(false);

            distanceprogress = new ProgressDialog(EmployeeHindiActivity.this);
            distanceprogress.setMessage("Please Wait...");
            distanceprogress.setCancelable(false);

            expprogress = new ProgressDialog(EmployeeHindiActivity.this);
            expprogress.setMessage("Please Wait...");
            expprogress.setCancelable(false);


            System.out.println("btnstatus" + btnstatus);

            // The two recognised modes: "1" shows only Submit and "2" shows only Update. The
            // hidden button is set to GONE so it takes no space in the layout.
            if (btnstatus.equalsIgnoreCase("1")) {
                hin_empbtnsubmit.setVisibility(View.VISIBLE);
                hin_empbtnupdate.setVisibility(View.GONE);
            } else if (btnstatus.equalsIgnoreCase("2")) {
                hin_empbtnsubmit.setVisibility(View.GONE);
                hin_empbtnupdate.setVisibility(View.VISIBLE);
            } else {
                // Any other value, such as the empty string written by backmethod, datakhali and
                // showSuccessDialog, is normalised to "1" and shows Submit. The normalised value
                // is what the scan button later saves.
                btnstatus = "1";
                hin_empbtnsubmit.setVisibility(View.VISIBLE);
                hin_empbtnupdate.setVisibility(View.GONE);
            }
            // Device id: IMEI below Android 10, ANDROID_ID from Android 10 on
            if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.Q) {
                TelephonyManager tManager = (TelephonyManager) EmployeeHindiActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                // On versions below Q, deviceeidd stays empty unless READ_PHONE_STATE is granted.
                // getDataList then posts an empty UserId, and the Submit handler stops at its
                // first check with "Device Id Failed".
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceeidd = tManager.getDeviceId();
                }
            } else {
                deviceeidd = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // Sets the picker's first date to today. The time fields are zeroed (plus one
            // millisecond), but only day, month and year are read later.
            if (fromCal == null) {
                fromCal = Calendar.getInstance();
                fromCal.set(Calendar.HOUR, 0);
                fromCal.set(Calendar.HOUR_OF_DAY, 0);
                fromCal.set(Calendar.MINUTE, 0);
                fromCal.set(Calendar.SECOND, 0);
                fromCal.set(Calendar.MILLISECOND, 1);
                fromCal.set(Calendar.AM_PM, Calendar.AM);
            }
            // The Aadhaar number is restored even when offline. The online branch below sets it
            // once more.
            if (!useraddharcard.equalsIgnoreCase("")) {
                hin_empaddharcardno.setText(useraddharcard);
            }
            NetworkConnection networkConnection = new NetworkConnection();
            // Every loader and the rest of the form restore run only when NetworkConnection
            // reports a connection. Otherwise only the alert below appears, the spinners stay
            // empty and their names remain "Select", so Submit and Update stop at the state check.
            if (networkConnection.getConnection(EmployeeHindiActivity.this)) {
                getDataList();
                // userother "0" empties both remark fields. Any other value, including the empty
                // string written by datakhali and backmethod, copies the saved remarks in. For
                // example, after datakhali both saved remarks are "" too, so the fields end up
                // empty either way.
                if(userother.equalsIgnoreCase("0")){
                    emp_othertextview.setText("");
                    emp_othertextviewskill.setText("");
                }else{
                    emp_othertextview.setText(userindustrytyperemarks);
                    emp_othertextviewskill.setText(userindustryskillremarks);
                }


                // An empty saved id is turned into "0". Update posts whatever idstr holds, so a
                // record opened for editing posts its own id.
                if (useridstr.equalsIgnoreCase("")) {
                    idstr = "0";
                } else {
                    idstr = useridstr;
                }

                if (!username.equalsIgnoreCase("")) {
                    hin_empname.setText(username);
                }
                if (!userphoneno.equalsIgnoreCase("")) {
                    hin_empphoneno.setText(userphoneno);
                }

                if (!userdob.equalsIgnoreCase("")) {
                    hin_empdob.setText(userdob);
                }
                if (!userhouse.equalsIgnoreCase("")) {
                    hin_emphouseno.setText(userhouse);
                }
                if (!uservillage.equalsIgnoreCase("")) {
                    hin_empvillage.setText(uservillage);
                }
                if (!usertehsil.equalsIgnoreCase("")) {
                    hin_emptehsil.setText(usertehsil);
                }
                if (!userrationvoter.equalsIgnoreCase("")) {
                    hin_emprationvoter.setText(userrationvoter);
                }
                if (!userexperience.equalsIgnoreCase("")) {
                    hin_empexperience.setText(userexperience);
                }

                // An empty saved state passes "Select". The state list has no placeholder row, so
                // getIndex finds no match and returns 0, which selects the first state the server
                // returns. The saved district name travels along and is applied once that state's
                // districts have loaded.
                if (userstate.equalsIgnoreCase("")) {
                    getStateName("Select", "Select");
                } else {
                    getStateName(userstate, userdistrict);
                }
                // The skill list does have a "Select" row at index 0. An empty saved skill
                // therefore selects the placeholder, and Submit asks for a skill.
                if (userskill.equalsIgnoreCase("")) {
                    getSkillData("Select");
                } else {
                    getSkillData(userskill);
                }

                // Three cases for the desired-industry grid. Nothing saved and newentry "0" (a
                // fresh start) clears the local table and fetches the list with ID "0". Nothing
                // saved but newentry not "0", or any saved value, reuses the table as it stands
                // and keeps earlier ticks. Example: after scanning, userindustrydesire is "1", so
                // the grid is rebuilt from the table with no network call.
                if (userindustrydesire.equalsIgnoreCase("")) {
                    System.out.println("newentry001desire="+newentry);
                    if (newentry.equalsIgnoreCase("0")) {
                        System.out.println("newentry002desire="+newentry);
                        dbHelperDatabase.deletescaledata();
                        getIndustryDesiredData("0");
                    } else {
                        System.out.println("newentry003desire="+newentry);
                        showindustryDesiredArrayList.clear();
                        showindustryDesiredArrayList = dbHelperDatabase.getIndustryScaleData();
                        if (showindustryDesiredArrayList.size() > 0) {
                            recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);
                            IndustryDesiredAdapter industryscaleadddapter = new IndustryDesiredAdapter(EmployeeHindiActivity.this, showindustryDesiredArrayList);
                            recyclerView_cbindustrydeseired.setAdapter(industryscaleadddapter);
                            desiredprogress.dismiss();
                        } else {
                            desiredprogress.dismiss();
                            recyclerView_cbindustrydeseired.setVisibility(View.GONE);
                            Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    System.out.println("newentry004desire="+newentry);
                    showindustryDesiredArrayList.clear();
                    showindustryDesiredArrayList = dbHelperDatabase.getIndustryScaleData();
                    if (showindustryDesiredArrayList.size() > 0) {
                        recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);
                        IndustryDesiredAdapter industryscaleadddapter = new IndustryDesiredAdapter(EmployeeHindiActivity.this, showindustryDesiredArrayList);
                        recyclerView_cbindustrydeseired.setAdapter(industryscaleadddapter);
                        desiredprogress.dismiss();
                    } else {
                        desiredprogress.dismiss();
                        recyclerView_cbindustrydeseired.setVisibility(View.GONE);
                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                    }
                }

                // Passes the saved distance name, or "Select" when none is saved, so the spinner
                // can be reselected by name once the distance list arrives.
                if (userdistancekm.equalsIgnoreCase("")) {
                    getIndustryDistanceKmData("Select");
                } else {
                    getIndustryDistanceKmData(userdistancekm);
                }

                // Same three cases as the desired-industry grid. The difference: when nothing is
                // saved but newentry is not "0", dbHelperDatabase.allupdatePastExpdat runs on the
                // past-experience table before it is read; the branch for a saved value reads the
                // table directly.
                if (userindustrypastexp.equalsIgnoreCase("")) {
                    System.out.println("newentry001="+newentry);
                    if (newentry.equalsIgnoreCase("0")) {
                        System.out.println("newentry002="+newentry);
                        dbHelperDatabase.deletePastExpdata();
                        getIndustryPastExpData("0");
                    } else {
                        System.out.println("newentry003="+newentry);
                        showindustryPastExpArrayList.clear();
                        dbHelperDatabase.allupdatePastExpdat();
                        showindustryPastExpArrayList = dbHelperDatabase.getIndustryPastExpData();
                        if (showindustryPastExpArrayList.size() > 0) {
                            recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);
                            IndustryPastExpAdapter adddapter = new IndustryPastExpAdapter(EmployeeHindiActivity.this, showindustryPastExpArrayList);
                            recyclerView_cbindustrypastexp.setAdapter(adddapter);
                            expprogress.dismiss();
                        } else {
                            expprogress.dismiss();
                            recyclerView_cbindustrypastexp.setVisibility(View.GONE);
                            Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    System.out.println("newentry004="+newentry);
                    showindustryPastExpArrayList.clear();
                    showindustryPastExpArrayList = dbHelperDatabase.getIndustryPastExpData();
                    if (showindustryPastExpArrayList.size() > 0) {
                        recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);
                        IndustryPastExpAdapter adddapter = new IndustryPastExpAdapter(EmployeeHindiActivity.this, showindustryPastExpArrayList);
                        recyclerView_cbindustrypastexp.setAdapter(adddapter);
                        expprogress.dismiss();
                    } else {
                        expprogress.dismiss();
                        recyclerView_cbindustrypastexp.setVisibility(View.GONE);
                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                    }
                }
                if (!useraddharcard.equalsIgnoreCase("")) {
                    hin_empaddharcardno.setText(useraddharcard);
                }
            } else {
                // Only explains the missing connection; dismissing it retries nothing. Restarting
                // through the refresh icon runs onCreate, and so this connectivity check, again.
                AlertDialog alertDialog = new AlertDialog.Builder(
                        EmployeeHindiActivity.this).create();
                alertDialog.setTitle("No Internet Connection");
                alertDialog.setMessage("You don't have internet connection .");
                alertDialog.setIcon(R.drawable.fail);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog.show();
            }

            /*For Other*/
            emp_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    try {
                        if (compoundButton.isChecked()) {
                            otherstr="1";
                            emp_othertextview.setVisibility(View.VISIBLE);
                            emp_othertextviewskill.setVisibility(View.VISIBLE);
                        } else {
                            otherstr="0";
                            emp_othertextview.setText("");
                            emp_othertextviewskill.setText("");
                            emp_othertextview.setVisibility(View.GONE);
                            emp_othertextviewskill.setVisibility(View.GONE);
                        }
                    } catch (Exception ef) {
                        ef.printStackTrace();
                    }
                }

            });

            // Restarts this activity after clearing only the saved Aadhaar number. The other saved
            // keys stay, so the new instance refills the form from them. Values typed since the
            // last save are lost, because nothing else is written here.
            hin_emprefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent refresh = new Intent(EmployeeHindiActivity.this, EmployeeHindiActivity.class);
                        SharedPreferences.Editor editor = preferenceslogin.edit();
                        editor.putString("useraddharcard","");
                        editor.commit();
                        startActivity(refresh);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", refresh button").sendData();
                            }
                        });
                    }
                }
            });

            // Uses the same path as the system back key: backmethod blanks the saved form and
            // opens AddharCardActivity.
            hin_empback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        backmethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", back  button").sendData();
                            }
                        });
                    }
                }
            });

            // Request code 1 is the code onActivityResult checks for. No EXTRA_OUTPUT is given, so
            // the camera returns only a small thumbnail bitmap in the result. If no app can take
            // the picture, startActivityForResult throws, and the catch below reports it.
            hin_cameraimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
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

            // Saves the whole form before opening MainActivity with acstatus "2". This activity is
            // not finished, but it may be recreated, and onCreate then reads these keys back.
            // Spinners are saved by name, because getIndex matches names. Both industry keys are
            // stored as "1" and newentry as "1", which make onCreate rebuild the two grids from
            // the local tables instead of the server.
            hin_empscanimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent scanaddharcard = new Intent(EmployeeHindiActivity.this, MainActivity.class);
                        SharedPreferences.Editor editor = preferenceslogin.edit();
                        editor.putString("acstatus", "2");
                        editor.putString("useridstr", idstr);
                        editor.putString("username", hin_empname.getText().toString().trim());
                        editor.putString("userphoneno", hin_empphoneno.getText().toString().trim());
                        editor.putString("userdob", hin_empdob.getText().toString().trim());
                        editor.putString("userhouse", hin_emphouseno.getText().toString().trim());
                        editor.putString("uservillage", hin_empvillage.getText().toString().trim());
                        editor.putString("usertehsil", hin_emptehsil.getText().toString().trim());
                        editor.putString("userrationvoter", hin_emprationvoter.getText().toString().trim());
                        editor.putString("userstate", statenamestr);
                        editor.putString("userdistrict", districtnamestr);
                        editor.putString("userskill", skillnamestr);
                        editor.putString("userexperience", hin_empexperience.getText().toString().trim());
                        editor.putString("userindustrydesire", "1");
                        editor.putString("userdistancekm", distancekmsnamestr);
                        editor.putString("userindustrypastexp", "1");
                        // Saved as typed, untrimmed length aside. The refresh icon clears only
                        // this key.
                        editor.putString("useraddharcard", hin_empaddharcardno.getText().toString().trim());
                        editor.putString("btnstatus", btnstatus);
                        editor.putString("userother", otherstr);
                        editor.putString("userothertype", emp_othertextview.getText().toString().trim());
                        editor.putString("userotherskill", emp_othertextviewskill.getText().toString().trim());
                        editor.putString("newentry", "1");
                        editor.commit();
                        startActivity(scanaddharcard);
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", scan image button").sendData();
                            }
                        });
                    }
                }
            });

            hin_empdob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The picker opens on fromCal's date, and its listener writes the chosen
                        // date back into fromCal. The holo-light theme is passed as the dialog
                        // theme.
                        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(EmployeeHindiActivity.this, AlertDialog.THEME_HOLO_LIGHT,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int month, int day) {
                                        try {
                                            fromCal.set(Calendar.DAY_OF_MONTH, day);
                                            fromCal.set(Calendar.MONTH, month);
                                            fromCal.set(Calendar.YEAR, year);
                                            // Month arrives zero-based, hence month + 1 before
                                            // checkDigit pads it. Example: 5 March 1990 arrives as
                                            // day 5 and month 2 and is shown as "05/03/1990"; 15
                                            // November 1990 becomes "15/11/1990". The day test
                                            // pads days 1 to 9 only.
                                            if (day > 0 && day < 10) {
                                                hin_empdob.setText("0" + day + "/"
                                                        + ((checkDigit(month + 1))) + "/" + year);
                                            } else {
                                                hin_empdob.setText(day + "/"
                                                        + ((checkDigit(month + 1))) + "/" + year);
                                            }
                                        } catch (Exception e) {
                                            progress.dismiss();
                                            e.printStackTrace();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    new DeviceInfo(EmployeeHindiActivity.this, e.toString(), TAG + ", emp_dateofbirth TExtview").sendData();
                                                }
                                            });
                                        }
                                    }

                                }, fromCal.get(Calendar.YEAR), fromCal.get(Calendar.MONTH),
                                fromCal.get(Calendar.DAY_OF_MONTH));
                        // Caps the picker at the current moment, so a future birth date cannot be
                        // chosen.
                        Calendar calendar = Calendar.getInstance();
                        fromDatePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                        fromDatePickerDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(EmployeeHindiActivity.this, e.toString(), TAG + ", emp_dateofbirth TExtview").sendData();
                            }
                        });
                    }
                }
            });

            // Validates in a fixed order and stops at the first failure: device id, name, a
            // 10-character phone number, date of birth, the ration/voter field, then the state,
            // district, skill and distance names. Next come the Other remarks when ticked, at
            // least one ticked desired and one ticked past-experience industry, and last the
            // optional Aadhaar number with its photo. Only the first failure is reported.
            hin_empbtnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Cleared first, so arrays from an earlier attempt are never posted by a
                        // later one.
                        jsonArrayScale = null;
                        jsonArrayPastexp = null;
                        if (deviceeidd != null && !deviceeidd.equalsIgnoreCase("")) {
                            if (hin_empname.getText().toString().trim().length() > 0) {
                                // The length must be exactly 10 after trimming. For example, a
                                // 9-digit entry shows "Please Enter Phone No" and stops here.
                                if (hin_empphoneno.getText().toString().trim().length() == 10) {
                                    if (hin_empdob.getText().toString().trim().length() > 0) {
                                        if (hin_emprationvoter.getText().toString().trim().length() > 0) {
                                            // statenamestr stays "Select" until the state spinner
                                            // reports a selection, for example when the state list
                                            // never loaded.
                                            if (statenamestr.equalsIgnoreCase("Select")) {
                                                Snackbar.make(parentLayout, "Please Select State", Snackbar.LENGTH_SHORT).show();
                                            } else if (districtnamestr.equalsIgnoreCase("Select")) {
                                                Snackbar.make(parentLayout, "Please Select District", Snackbar.LENGTH_SHORT).show();
                                            } else if (skillnamestr.equalsIgnoreCase("Select")) {
                                                Snackbar.make(parentLayout, "Please Select Skill", Snackbar.LENGTH_SHORT).show();
                                            } else if (distancekmsnamestr.equalsIgnoreCase("Select")) {
                                                Snackbar.make(parentLayout, "Please Select Distance(Kms)", Snackbar.LENGTH_SHORT).show();
                                            } else {
                                                if (otherstr.equalsIgnoreCase("1")) {
                                                    if(emp_othertextview.getText().toString().trim().length()>0){
                                                        if(emp_othertextviewskill.getText().toString().trim().length()>0){
                                                            // Forces a new record: whatever id was restored from
                                                            // preferences, Submit posts ID "0".
                                                            idstr = "0";
                                                            // Collects the it_id of each row whose status is
                                                            // "1". Example: rows 3 and 7 ticked out of five give
                                                            // [{"Industrytype":"3"},{"Industrytype":"7"}], and
                                                            // an empty array fails the check below.
                                                            JSONArray jsonArrayScale1 = new JSONArray();
                                                            for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                                if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                                    JSONObject jsonObject = new JSONObject();
                                                                    jsonObject.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                                    jsonArrayScale1.put(jsonObject);
                                                                }
                                                            }
                                                            jsonArrayScale = jsonArrayScale1;
                                                            JSONArray jsonArrayPastExp = new JSONArray();
                                                            for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                                if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                                    JSONObject jsonObject = new JSONObject();
                                                                    jsonObject.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                                    jsonArrayPastExp.put(jsonObject);
                                                                }
                                                            }
                                                            jsonArrayPastexp = jsonArrayPastExp;
                                                            System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                            System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                                            // Both arrays must hold at least one entry. A form
                                                            // with ticks only in the desired grid stops with the
                                                            // past-experience message.
                                                            if (jsonArrayScale != null && jsonArrayScale.length() != 0) {
                                                                if (jsonArrayPastexp != null && jsonArrayPastexp.length() != 0) {
                                                                    // The Aadhaar number is optional. Empty goes
                                                                    // straight to submitdata, and no photo is needed.
                                                                    // Otherwise it must be exactly 12 characters long,
                                                                    // untrimmed, and a photo must have been captured.
                                                                    // Example: 12 digits without a capture shows "Please
                                                                    // Capture Aadhar Card Photo" and sends nothing.
                                                                    if (hin_empaddharcardno.getText().toString().length() > 0) {
                                                                        if (hin_empaddharcardno.getText().toString().length() == 12) {
                                                                            if (scanPhototimein.equalsIgnoreCase("")) {
                                                                                Snackbar.make(parentLayout, "Please Capture Aadhar Card Photo", Snackbar.LENGTH_SHORT).show();
                                                                            } else {
                                                                                submitdata(idstr);
                                                                            }
                                                                        }else{
                                                                            hin_empaddharcardno.setError("Please Enter Valid Aadhar Card");
                                                                            hin_empaddharcardno.requestFocus();
                                                                            hin_empaddharcardno.setFocusable(true);
                                                                        }
                                                                    }else {
                                                                        submitdata(idstr);
                                                                    }
                                                                } else {
                                                                    Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
                                                            }
                                                        }else{
                                                            emp_othertextviewskill.setError("Please Enter Industry Skill");
                                                            emp_othertextviewskill.setFocusable(true);
                                                            emp_othertextviewskill.requestFocus();
                                                        }

                                                    }else{
                                                        emp_othertextview.setError("Please Enter Industry Type");
                                                        emp_othertextview.setFocusable(true);
                                                        emp_othertextview.requestFocus();
                                                    }
                                                } else {
                                                    // Same path as the Other branch without the remark
                                                    // checks. The remark fields are hidden and were
                                                    // emptied on uncheck, so empty remarks are posted.
                                                    idstr = "0";
                                                    JSONArray jsonArrayScale1 = new JSONArray();
                                                    for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                        if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                            JSONObject jsonObject = new JSONObject();
                                                            jsonObject.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                            jsonArrayScale1.put(jsonObject);
                                                        }
                                                    }
                                                    jsonArrayScale = jsonArrayScale1;
                                                    JSONArray jsonArrayPastExp = new JSONArray();
                                                    for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                        if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                            JSONObject jsonObject = new JSONObject();
                                                            jsonObject.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                            jsonArrayPastExp.put(jsonObject);
                                                        }
                                                    }
                                                    jsonArrayPastexp = jsonArrayPastExp;

                                                    System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                    System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);

                                                    if (jsonArrayScale != null && jsonArrayScale.length() != 0) {
                                                        if (jsonArrayPastexp != null && jsonArrayPastexp.length() != 0) {
                                                            if (hin_empaddharcardno.getText().toString().length() > 0) {
                                                                if (hin_empaddharcardno.getText().toString().length() == 12) {
                                                                    if (scanPhototimein.equalsIgnoreCase("")) {
                                                                        Snackbar.make(parentLayout, "Please Capture Aadhar Card Photo", Snackbar.LENGTH_SHORT).show();
                                                                    } else {
                                                                        submitdata(idstr);
                                                                    }
                                                                }else{
                                                                    hin_empaddharcardno.setError("Please Enter Valid Aadhar Card");
                                                                    hin_empaddharcardno.requestFocus();
                                                                    hin_empaddharcardno.setFocusable(true);
                                                                }
                                                            }else {
                                                                submitdata(idstr);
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
                                            hin_emprationvoter.setError("Please Enter Ration Card/Voter Id/License No");
                                            hin_emprationvoter.requestFocus();
                                            hin_emprationvoter.setFocusable(true);
                                        }
                                    } else {
                                        hin_empdob.setError("Please Select Date of Birth");
                                        hin_empdob.requestFocus();
                                        hin_empdob.setFocusable(true);
                                    }
                                } else {
                                    hin_empphoneno.setError("Please Enter Phone No");
                                    hin_empphoneno.requestFocus();
                                    hin_empphoneno.setFocusable(true);
                                }
                            } else {
                                hin_empname.setError("Please Enter Name");
                                hin_empname.requestFocus();
                                hin_empname.setFocusable(true);
                            }
                        } else {
                            Snackbar.make(parentLayout, "Device Id Failed", Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", btnsubmit button").sendData();
                            }
                        });
                    }
                }
            });

            // Runs the same checks as Submit, with three differences. There is no device-id check.
            // idstr is not reset, so the record id restored from preferences is posted. The
            // Aadhaar number and photo are not checked at all.
            hin_empbtnupdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        jsonArrayScale = null;
                        jsonArrayPastexp = null;
                        if (hin_empname.getText().toString().trim().length() > 0) {
                            if (hin_empphoneno.getText().toString().trim().length() == 10) {
                                if (hin_empdob.getText().toString().trim().length() > 0) {
                                    if (hin_emprationvoter.getText().toString().trim().length() > 0) {
                                        if (statenamestr.equalsIgnoreCase("Select")) {
                                            Snackbar.make(parentLayout, "Please Select State", Snackbar.LENGTH_SHORT).show();
                                        } else if (districtnamestr.equalsIgnoreCase("Select")) {
                                            Snackbar.make(parentLayout, "Please Select District", Snackbar.LENGTH_SHORT).show();
                                        } else if (skillnamestr.equalsIgnoreCase("Select")) {
                                            Snackbar.make(parentLayout, "Please Select Skill", Snackbar.LENGTH_SHORT).show();
                                        } else if (distancekmsnamestr.equalsIgnoreCase("Select")) {
                                            Snackbar.make(parentLayout, "Please Select Distance(Kms)", Snackbar.LENGTH_SHORT).show();
                                        } else {
                                            if (otherstr.equalsIgnoreCase("1")) {
                                                if(emp_othertextview.getText().toString().trim().length()>0){
                                                    if(emp_othertextviewskill.getText().toString().trim().length()>0){
                                                        JSONArray jsonArrayScale1 = new JSONArray();
                                                        for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                            if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                                JSONObject jsonObject = new JSONObject();
                                                                jsonObject.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                                jsonArrayScale1.put(jsonObject);
                                                            }
                                                        }
                                                        jsonArrayScale = jsonArrayScale1;
                                                        JSONArray jsonArrayPastExp = new JSONArray();
                                                        for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                            if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                                JSONObject jsonObject = new JSONObject();
                                                                jsonObject.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                                jsonArrayPastExp.put(jsonObject);
                                                            }
                                                        }
                                                        jsonArrayPastexp = jsonArrayPastExp;
                                                        System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                        System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                                        // Same JSON arrays and non-empty rule as Submit.
                                                        // Once both pass, the update posts at once, with
                                                        // whatever Aadhaar text and photo the form holds.
                                                        if (jsonArrayScale != null && jsonArrayScale.length() != 0) {
                                                            if (jsonArrayPastexp != null && jsonArrayPastexp.length() != 0) {
                                                                submitdata(idstr);
                                                            } else {
                                                                Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
                                                        }
                                                    }else{
                                                        emp_othertextviewskill.setError("Please Enter Industry Skill");
                                                        emp_othertextviewskill.setFocusable(true);
                                                        emp_othertextviewskill.requestFocus();
                                                    }

                                                }else{
                                                    emp_othertextview.setError("Please Enter Industry Type");
                                                    emp_othertextview.setFocusable(true);
                                                    emp_othertextview.requestFocus();
                                                }

                                            } else {
                                                JSONArray jsonArrayScale1 = new JSONArray();
                                                for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                    if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                        JSONObject jsonObject = new JSONObject();
                                                        jsonObject.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                        jsonArrayScale1.put(jsonObject);
                                                    }
                                                }
                                                jsonArrayScale = jsonArrayScale1;
                                                JSONArray jsonArrayPastExp = new JSONArray();
                                                for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                    if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                        JSONObject jsonObject = new JSONObject();
                                                        jsonObject.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                        jsonArrayPastExp.put(jsonObject);
                                                    }
                                                }
                                                jsonArrayPastexp = jsonArrayPastExp;
                                                System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                                if (jsonArrayScale != null && jsonArrayScale.length() != 0) {
                                                    if (jsonArrayPastexp != null && jsonArrayPastexp.length() != 0) {
                                                        submitdata(idstr);
                                                    } else {
                                                        Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    } else {
                                        hin_emprationvoter.setError("Please Enter Ration Card/Voter Id/License No");
                                        hin_emprationvoter.requestFocus();
                                        hin_emprationvoter.setFocusable(true);
                                    }
                                } else {
                                    hin_empdob.setError("Please Select Date of Birth");
                                    hin_empdob.requestFocus();
                                    hin_empdob.setFocusable(true);
                                }
                            } else {
                                hin_empphoneno.setError("Please Enter Phone No");
                                hin_empphoneno.requestFocus();
                                hin_empphoneno.setFocusable(true);
                            }
                        } else {
                            hin_empname.setError("Please Enter Name");
                            hin_empname.requestFocus();
                            hin_empname.setFocusable(true);
                        }

                    } catch (Exception e) {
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

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onCreate Method").sendData();
                }
            });
        }
    }

    /**
     * Loads every state and fills the state spinner, then selects the row whose name matches
     * statename. districtnames is not used here; it is only passed to getDistrictName each time a
     * state is selected. stateprogress is shown while this request runs.
     */
    private void getStateName(String statename, String districtnames) {
        try {
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_state_All", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        System.out.println("getLocationMethod=" + response);
                        stateArrayList.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            // Each row needs "state_code" and "state_name". A missing key throws,
                            // and the catch below reports it as "Authentication Failed.".
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectchild = jsonArray.getJSONObject(i);
                                StateHelper stateHelper = new StateHelper();
                                stateHelper.setState_id(jsonObjectchild.getString("state_code"));
                                stateHelper.setState_name(jsonObjectchild.getString("state_name"));
                                stateArrayList.add(stateHelper);
                            }
                            if (stateArrayList.size() > 0) {
                                stateprogress.dismiss();
                                ArrayAdapter locationAdapter = new ArrayAdapter(EmployeeHindiActivity.this, android.R.layout.simple_spinner_dropdown_item, stateArrayList);
                                locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                hin_empspinnerstate.setAdapter(locationAdapter);
                                // getIndex falls back to row 0 when no name matches, so an unknown
                                // or "Select" state opens on the first state the server sent.
                                hin_empspinnerstate.setSelection(getIndex(hin_empspinnerstate, statename));
                                // Every state selection reloads the districts and passes the saved
                                // district name again. When a newly picked state has no district
                                // of that name, getIndex falls back to row 0, the "Select"
                                // placeholder.
                                hin_empspinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                                        stateidstr = stateArrayList.get(pos).getState_id();
                                        statenamestr = stateArrayList.get(pos).getState_name();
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
                            // A non-Success Status shows the server's "Message" text and leaves
                            // the spinner's previous adapter in place.
                            Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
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
                public void onErrorResponse(VolleyError error) {
                    try {
                        stateprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getStateName Method").sendData();
                            }
                        });
                    } catch (Exception e) {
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
                // Volley calls getParams while it builds the POST body. The only field sent here
                // is api_key.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            // Each call uses a 180000 ms (three-minute) timeout with Volley's default retry count
            // and backoff, so a dead connection keeps its dialog up for minutes before the error
            // path runs.
            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            // Shown after enqueueing. Volley posts responses to the main thread, where this method
            // runs, so a response cannot be handled before this call returns and show() comes
            // before any dismiss().
            stateprogress.show();
        } catch (Exception e) {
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

    /**
     * Loads the districts of statecodestr into the district spinner and preselects districtnn by
     * name. It runs once per state selection, and a newer response replaces both the list and the
     * adapter.
     */
    private void getDistrictName(String statecodestr, String districtnn) {
        try {
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_District_All", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        System.out.println("Get_Mst_District_All=" + response);
                        districtArrayList.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            // A "Select" row with id "0" is put first. The district spinner
                            // therefore starts on the placeholder unless the saved name matches,
                            // and Submit then asks for a district.
                            DistrictHelper districtHelperss = new DistrictHelper();
                            districtHelperss.setDist_id("0");
                            districtHelperss.setDist_name("Select");
                            districtArrayList.add(districtHelperss);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectchild = jsonArray.getJSONObject(i);
                                DistrictHelper districtHelper = new DistrictHelper();
                                districtHelper.setDist_id(jsonObjectchild.getString("district_code"));
                                districtHelper.setDist_name(jsonObjectchild.getString("district_name"));
                                districtArrayList.add(districtHelper);
                            }
                            if (districtArrayList.size() > 0) {

                                ArrayAdapter locationAdapter1 = new ArrayAdapter(EmployeeHindiActivity.this, android.R.layout.simple_spinner_dropdown_item, districtArrayList);
                                locationAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                hin_empspinnerdistrict.setAdapter(locationAdapter1);
                                hin_empspinnerdistrict.setSelection(getIndex(hin_empspinnerdistrict, districtnn));
                                hin_empspinnerdistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                                        // The selected row's id is posted as DISTRICTCODE, and its
                                        // name is what the scan button saves.
                                        districtidstr = districtArrayList.get(pos).getDist_id();
                                        districtnamestr = districtArrayList.get(pos).getDist_name();
                                        System.out.println("clickdistrictd01 =" + districtidstr);
                                        System.out.println("clickdistrictname01=" + districtnamestr);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                                // Dismisses stateprogress, which this loader showed again. The
                                // state loader may already have dismissed it before this request
                                // was queued.
                                stateprogress.dismiss();

                            } else {
                                stateprogress.dismiss();
                                Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                            }
                        } else {
                            stateprogress.dismiss();
                            Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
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
                public void onErrorResponse(VolleyError error) {
                    try {
                        stateprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getDistrictName Method").sendData();
                            }
                        });
                    } catch (Exception e) {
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
                    // The state's code from state_code is sent as "statecode". String.valueOf
                    // turns a null code into the text "null" instead of throwing.
                    System.out.println("statecodestr=" + statecodestr);
                    params.put("statecode", String.valueOf(statecodestr));
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            stateprogress.show();
        } catch (Exception e) {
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

    /**
     * Loads the skill list into its spinner and preselects skillnames by name. It needs no state
     * or other input beyond the api key.
     */
    private void getSkillData(String skillnames) {
        try {
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Skill", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        System.out.println("getSkillData=" + response);
                        skillsArrayList.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Data");

                            // The "Select" placeholder with id "0" heads the list, so an unmatched
                            // saved skill selects it and Submit asks for a skill.
                            SkillsHelper skillsHelperss = new SkillsHelper();
                            skillsHelperss.setSkill_id("0");
                            skillsHelperss.setSkill_name("Select");
                            skillsArrayList.add(skillsHelperss);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectchild = jsonArray.getJSONObject(i);
                                SkillsHelper skillsHelper = new SkillsHelper();
                                // The server's "Id" becomes skillidstr when selected and is posted
                                // as "skill"; "Skill" is the shown name.
                                skillsHelper.setSkill_id(jsonObjectchild.getString("Id"));
                                skillsHelper.setSkill_name(jsonObjectchild.getString("Skill"));
                                skillsArrayList.add(skillsHelper);
                            }
                            if (skillsArrayList.size() > 0) {
                                ArrayAdapter skillAdapter = new ArrayAdapter(EmployeeHindiActivity.this, android.R.layout.simple_spinner_dropdown_item, skillsArrayList);
                                skillAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                hin_empspinnerskill.setAdapter(skillAdapter);
                                hin_empspinnerskill.setSelection(getIndex(hin_empspinnerskill, skillnames));
                                hin_empspinnerskill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                                        skillidstr = skillsArrayList.get(pos).getSkill_id();
                                        skillnamestr = skillsArrayList.get(pos).getSkill_name();
                                        System.out.println("clickskillid01 =" + skillidstr);
                                        System.out.println("clickskillname01=" + skillnamestr);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                                skillprogress.dismiss();

                            } else {
                                skillprogress.dismiss();
                                hin_empspinnerskill.setAdapter(null);
                                Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                            }
                        } else {
                            skillprogress.dismiss();
                            Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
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
                public void onErrorResponse(VolleyError error) {
                    try {
                        skillprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (Exception e) {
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
            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            skillprogress.show();
        } catch (Exception e) {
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

    /**
     * Fetches the desired-industry list with industrydesiredids sent as "ID", stores every row in
     * the local table and shows the table's copy in the grid. onCreate passes "0" after it has
     * already cleared the table itself. For any other id the table is cleared here first.
     */
    private void getIndustryDesiredData(String industrydesiredids) {
        try {
            if(!industrydesiredids.equalsIgnoreCase("0")){
                dbHelperDatabase.deletescaledata();
            }
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_desired_new", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        System.out.println("getIndustryDesiredData=" + response);
                        industryDesiredArrayList.clear();
                        // The displayed list is cleared before parsing. If the response fails, the
                        // grid is hidden in the error branches below.
                        showindustryDesiredArrayList.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectchild = jsonArray.getJSONObject(i);
                                IndustryTypeHelper industryTypeHelper = new IndustryTypeHelper();
                                industryTypeHelper.setIt_id(jsonObjectchild.getString("Id"));
                                industryTypeHelper.setIt_name(jsonObjectchild.getString("Industrytype"));
                                industryTypeHelper.setPhoto(jsonObjectchild.getString("Images"));
                                // The server's "Status" sets each tile's starting tick: "0"
                                // unchecked, anything else checked. A row the server marks as
                                // chosen therefore counts toward Submit without any tap.
                                industryTypeHelper.setStatus(jsonObjectchild.getString("Status"));

                                // Each row is inserted into the local table, so later ticks can be
                                // updated there by it_id and survive the screen being recreated.
                                dbHelperDatabase.insertScaleData(industryTypeHelper);

                                industryDesiredArrayList.add(industryTypeHelper);
                            }
                            // The grid shows what the table returns, not the parsed list. Ticks
                            // are then made on the same list object the Submit and Update handlers
                            // scan.
                            showindustryDesiredArrayList = dbHelperDatabase.getIndustryScaleData();
                            if (showindustryDesiredArrayList.size() > 0) {
                                recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);
                                IndustryDesiredAdapter adddapter = new IndustryDesiredAdapter(EmployeeHindiActivity.this, showindustryDesiredArrayList);
                                recyclerView_cbindustrydeseired.setAdapter(adddapter);
                                desiredprogress.dismiss();

                            } else {
                                desiredprogress.dismiss();
                                recyclerView_cbindustrydeseired.setVisibility(View.GONE);
                                Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                            }
                        } else {
                            desiredprogress.dismiss();
                            recyclerView_cbindustrydeseired.setVisibility(View.GONE);
                            Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        desiredprogress.dismiss();
                        recyclerView_cbindustrydeseired.setVisibility(View.GONE);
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
                public void onErrorResponse(VolleyError error) {
                    try {
                        desiredprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (Exception e) {
                        desiredprogress.dismiss();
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
                    // "ID" selects which list the service returns; onCreate always sends "0".
                    params.put("ID", industrydesiredids);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            desiredprogress.show();
        } catch (Exception e) {
            e.printStackTrace();
            desiredprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", getSkillData Method").sendData();
                }
            });
        }

    }

    /**
     * Loads the distance choices into their spinner and preselects ditancestt by name. The chosen
     * row's id is posted as "distance".
     */
    private void getIndustryDistanceKmData(String ditancestt) {
        try {
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Distance", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        System.out.println("getIndustryDistanceKmData=" + response);
                        distanceKmsArrayList.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            // The "Select" placeholder with id "0" comes first, so an unmatched
                            // saved distance fails the Submit check for a distance.
                            DistanceKmsHelper distanceKmsHelpers = new DistanceKmsHelper();
                            distanceKmsHelpers.setDm_id("0");
                            distanceKmsHelpers.setDm_name("Select");
                            distanceKmsArrayList.add(distanceKmsHelpers);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectchild = jsonArray.getJSONObject(i);
                                DistanceKmsHelper distanceKmsHelper = new DistanceKmsHelper();
                                distanceKmsHelper.setDm_id(jsonObjectchild.getString("Id"));
                                distanceKmsHelper.setDm_name(jsonObjectchild.getString("Distance"));
                                distanceKmsArrayList.add(distanceKmsHelper);
                            }
                            if (distanceKmsArrayList.size() > 0) {

                                ArrayAdapter distancekmsAdapter = new ArrayAdapter(EmployeeHindiActivity.this, android.R.layout.simple_spinner_dropdown_item, distanceKmsArrayList);
                                distancekmsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                hin_empspinnerdistancekms.setAdapter(distancekmsAdapter);
                                hin_empspinnerdistancekms.setSelection(getIndex(hin_empspinnerdistancekms, ditancestt));
                                hin_empspinnerdistancekms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                                        distancekmsidstr = distanceKmsArrayList.get(pos).getDm_id();
                                        distancekmsnamestr = distanceKmsArrayList.get(pos).getDm_name();
                                        System.out.println("clickdistancekmsid01 =" + distancekmsidstr);
                                        System.out.println("clickdistancekmsname01=" + distancekmsnamestr);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                                distanceprogress.dismiss();

                            } else {
                                distanceprogress.dismiss();
                                hin_empspinnerdistancekms.setAdapter(null);
                                Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();

                            }
                        } else {
                            distanceprogress.dismiss();
                            Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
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
                public void onErrorResponse(VolleyError error) {
                    try {
                        distanceprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (Exception e) {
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
            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            distanceprogress.show();
        } catch (Exception e) {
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

    /**
     * Shows the desired-industry grid from the list it is given. Each tick is written back to that
     * list and to the local table, keyed by it_id.
     */
    private class IndustryDesiredAdapter extends RecyclerView.Adapter<IndustryDesiredAdapter.IndustryDesiredViewHolder> {

        Context context;
        ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList;

        /**
         * Keeps a reference to the list, not a copy. Ticks made here are therefore what the Submit
         * and Update handlers see through showindustryDesiredArrayList.
         */
        public IndustryDesiredAdapter(Context context, ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList) {
            this.context = context;
            this.industrydesiredHelperArrayList = industrydesiredHelperArrayList;
        }

        @Override
        public IndustryDesiredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because the RecyclerView attaches item views
            // itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.industrydesiredlayout, parent, false);
            return new IndustryDesiredViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull IndustryDesiredViewHolder holder, int position) {
            IndustryTypeHelper industryTypeHelper = industrydesiredHelperArrayList.get(position);
            // Loads each tile's image from the row's photo value, centre-cropped, and shows the
            // nopicture drawable while the load runs.
            Glide.with(EmployeeHindiActivity.this).load(industryTypeHelper.getPhoto()).centerCrop().
                    placeholder(R.drawable.nopicture).into(holder.industrylist_img);

            // The listener is removed before setChecked. Otherwise a recycled holder's old
            // listener would fire and write this row's state onto the row it last showed.
            holder.industrylist_checkbox.setOnCheckedChangeListener(null);
            // Status "0" leaves the tile unchecked; any other value, such as "1" from the server,
            // checks it.
            if (industryTypeHelper.getStatus().equalsIgnoreCase("0")) {
                holder.industrylist_checkbox.setChecked(false);
            } else {
                holder.industrylist_checkbox.setChecked(true);
            }
            // Each tick sets the row's status to "1" or "0" in memory and in the local table.
            // Example: unticking the tile whose it_id is "4" stores "0" for id 4, and the next
            // Submit leaves 4 out of the JSON array.
            holder.industrylist_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (compoundButton.isChecked()) {
                        industrydesiredHelperArrayList.get(position).setStatus("1");
                        dbHelperDatabase.updatescaledat(industrydesiredHelperArrayList.get(position).getIt_id(), "1");
                    } else {
                        industrydesiredHelperArrayList.get(position).setStatus("0");
                        dbHelperDatabase.updatescaledat(industrydesiredHelperArrayList.get(position).getIt_id(), "0");
                    }
                }

            });

        }


        @Override
        public int getItemCount() {
            // One tile per row of the given list; an empty list gives an empty grid.
            return industrydesiredHelperArrayList.size();
        }

        /**
         * Holds the checkbox and image of one tile so onBindViewHolder does not look them up on
         * every bind.
         */
        class IndustryDesiredViewHolder extends RecyclerView.ViewHolder {
            CheckBox industrylist_checkbox;
            ImageView industrylist_img;

            public IndustryDesiredViewHolder(View view) {
                super(view);
                industrylist_checkbox = view.findViewById(R.id.industrylist_checkbox);
                industrylist_img = view.findViewById(R.id.industrylist_img);

            }
        }
    }

    /**
     * Same behaviour as the desired-industry adapter, for the past-experience grid. Ticks go to
     * that list and to the past-experience table through updatePastExpdat.
     */
    private class IndustryPastExpAdapter extends RecyclerView.Adapter<IndustryPastExpAdapter.IndustryPastViewHolder> {

        Context context;
        ArrayList<IndustryTypeHelper> industrypastexpHelperArrayList;

        public IndustryPastExpAdapter(Context context, ArrayList<IndustryTypeHelper> industrypastexpHelperArrayList) {
            this.context = context;
            this.industrypastexpHelperArrayList = industrypastexpHelperArrayList;
        }

        @Override
        public IndustryPastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.industrydesiredlayout, parent, false);
            return new IndustryPastViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull IndustryPastViewHolder holder, int position) {
            IndustryTypeHelper industryTypeHelper = industrypastexpHelperArrayList.get(position);
            Glide.with(EmployeeHindiActivity.this).load(industryTypeHelper.getPhoto()).centerCrop().
                    placeholder(R.drawable.nopicture).into(holder.industrylist_img);

            holder.industrylist_checkbox.setOnCheckedChangeListener(null);
            if (industryTypeHelper.getStatus().equalsIgnoreCase("0")) {
                holder.industrylist_checkbox.setChecked(false);
            } else {
                holder.industrylist_checkbox.setChecked(true);
            }
            holder.industrylist_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The row is fetched at the moment of the tick, using the position captured
                    // when the tile was bound.
                    IndustryTypeHelper industryscaleadddd = industrypastexpHelperArrayList.get(position);
                    if (compoundButton.isChecked()) {
                        industrypastexpHelperArrayList.get(position).setStatus("1");
                        dbHelperDatabase.updatePastExpdat(industryscaleadddd.getIt_id(), "1");
                    } else {
                        industrypastexpHelperArrayList.get(position).setStatus("0");
                        dbHelperDatabase.updatePastExpdat(industryscaleadddd.getIt_id(), "0");
                    }
                }

            });

        }


        @Override
        public int getItemCount() {
            return industrypastexpHelperArrayList.size();
        }

        class IndustryPastViewHolder extends RecyclerView.ViewHolder {
            CheckBox industrylist_checkbox;
            ImageView industrylist_img;

            public IndustryPastViewHolder(View view) {
                super(view);
                industrylist_checkbox = view.findViewById(R.id.industrylist_checkbox);
                industrylist_img = view.findViewById(R.id.industrylist_img);

            }
        }
    }

    /**
     * Fetches the past-experience list with industry_past sent as "ID", stores every row in the
     * local past-experience table and shows the table's copy. onCreate passes "0" after clearing
     * the table itself; any other id clears it here first.
     */
    private void getIndustryPastExpData(String industry_past) {
        try {
            if(!industry_past.equalsIgnoreCase("0")){
                dbHelperDatabase.deletePastExpdata();
            }
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_exp_New", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        System.out.println("getIndustryPastExpData=" + response);
                        industryPastExpArrayList.clear();
                        showindustryPastExpArrayList.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectchild = jsonArray.getJSONObject(i);
                                IndustryTypeHelper industryTypeHelper = new IndustryTypeHelper();
                                industryTypeHelper.setIt_id(jsonObjectchild.getString("Id"));
                                industryTypeHelper.setIt_name(jsonObjectchild.getString("Industrytype"));
                                industryTypeHelper.setPhoto(jsonObjectchild.getString("Images"));
                                // As in the desired list, the server's "Status" decides each
                                // tile's starting tick.
                                industryTypeHelper.setStatus(jsonObjectchild.getString("Status"));

                                // Stored locally, so ticks can be updated by it_id and so the grid
                                // can be rebuilt after the scan screen without a network call.
                                dbHelperDatabase.insertPastExpData(industryTypeHelper);

                                industryPastExpArrayList.add(industryTypeHelper);
                            }
                            // The grid and the Submit and Update handlers both work on this
                            // database copy rather than on industryPastExpArrayList.
                            showindustryPastExpArrayList=dbHelperDatabase.getIndustryPastExpData();
                            if (showindustryPastExpArrayList.size() > 0) {
                                recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);
                                IndustryPastExpAdapter adddapter = new IndustryPastExpAdapter(EmployeeHindiActivity.this, showindustryPastExpArrayList);
                                recyclerView_cbindustrypastexp.setAdapter(adddapter);
                                expprogress.dismiss();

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
                    } catch (Exception e) {
                        e.printStackTrace();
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
                public void onErrorResponse(VolleyError error) {
                    try {
                        expprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in getSkillData Method").sendData();
                            }
                        });
                    } catch (Exception e) {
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
                    params.put("ID", industry_past);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            expprogress.show();
        } catch (Exception e) {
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
     * Posts the whole form. A Success reply carries an "OTP" value and opens the OTP dialog; any
     * other Status shows the server's "Message" in the error dialog. ids is posted as "ID": "0"
     * from Submit, the restored record id from Update.
     */
    private void submitdata(String ids) {
        try {
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "MstTRAN_New_V2", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        System.out.println("MstTRAN=" + response);
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                            progress.dismiss();
                            // progress is dismissed before the OTP dialog opens, so the same
                            // dialog can be shown again for the OTP check.
                            verifyotpMethod(jsonObject.getString("OTP"));
                        } else {
                            progress.dismiss();
                            showErrorDialog(jsonObject.getString("Message"));
                        }
                    } catch (Exception e) {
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
                public void onErrorResponse(VolleyError error) {
                    try {
                        progress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in submitdata Method").sendData();
                            }
                        });
                    } catch (Exception e) {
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
                // Called while Volley builds the body, so the fields are read at that moment,
                // trimmed. Ids, not names, go for state, district, skill and distance. The two
                // industry arrays travel as JSON text such as [{"Industrytype":"3"}]. Image is
                // empty text when no photo was captured, which the Submit path allows only when no
                // Aadhaar number is typed.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("NAME", hin_empname.getText().toString().trim());
                    params.put("PHONE", hin_empphoneno.getText().toString().trim());
                    params.put("STATECODE", String.valueOf(stateidstr));
                    params.put("DISTRICTCODE", String.valueOf(districtidstr));
                    params.put("AADHARNO", hin_empaddharcardno.getText().toString().trim());
                    // UserID carries the device id, the same value getDataList sends as UserId, so
                    // records saved here appear in this device's list.
                    params.put("UserID", deviceeidd);
                    params.put("ID", ids);
                    params.put("skill", skillidstr);
                    params.put("distance", distancekmsidstr);
                    params.put("IndustryType_des", String.valueOf(jsonArrayScale));
                    params.put("IndustryType_exp", String.valueOf(jsonArrayPastexp));
                    params.put("dateofbirth", hin_empdob.getText().toString().trim());
                    params.put("rationcard", hin_emprationvoter.getText().toString().trim());
                    params.put("houseno", hin_emphouseno.getText().toString().trim());
                    params.put("village", hin_empvillage.getText().toString().trim());
                    params.put("tehsil", hin_emptehsil.getText().toString().trim());
                    params.put("experience", hin_empexperience.getText().toString().trim());
                    params.put("IndustoryType_Remark", emp_othertextview.getText().toString().trim());
                    params.put("IndustoryTypeSkill_Remark", emp_othertextviewskill.getText().toString().trim());
                    params.put("Image",scanPhototimein);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            progress.show();
        } catch (Exception e) {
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

    /**
     * Opens a dialog that cannot be closed by back or an outside tap. The close image dismisses it
     * without sending anything, and the button sends the typed code to submitDataMethod. The
     * dialog stays open while the code is checked, so a wrong code can be retyped after the error
     * dialog.
     */
    private void verifyotpMethod(String otpstr) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.approved_otp);
        dialog.show();

        Button sign_in_button = dialog.findViewById(R.id.sign_in_button);
        EditText customlayout_otono = dialog.findViewById(R.id.prebooking_otono);

        ImageView image = dialog.findViewById(R.id.prebooking_image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DeviceInfo(EmployeeHindiActivity.this, e.toString(), TAG + ", image ImageView").sendData();
                        }
                    });
                }
            }
        });

        sign_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (customlayout_otono.getText().toString().trim().length() > 0) {
                        // The service judges the OTP typed (Validate_TanData_Otp_V2).
                        submitDataMethod(customlayout_otono.getText().toString().trim());
                    } else {
                        customlayout_otono.setError("Please Enter OTP");
                        customlayout_otono.requestFocus();
                        customlayout_otono.setFocusable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DeviceInfo(EmployeeHindiActivity.this, e.toString(), TAG + ", sign_in_button Button").sendData();
                        }
                    });
                }
            }
        });


    }

    /**
     * Sends the typed OTP for validation. On Success it shows the server's message in the success
     * dialog, and any other Status goes to the error dialog. Only the OTP and api_key are posted,
     * so the service has to tie the code to the record submitted just before.
     */
    private void submitDataMethod(String otp) {
        try {
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Validate_TanData_Otp_V2", new Response.Listener<String>() {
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
                    } catch (Exception e) {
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
                public void onErrorResponse(VolleyError error) {
                    try {
                        progress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse in submitdata Method").sendData();
                            }
                        });
                    } catch (Exception e) {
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
                    Map<String, String> params = new HashMap<>();
                    params.put("OTP", otp);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            progress.show();
        } catch (Exception e) {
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

    /**
     * Shows the server's success message in a dialog that back and outside taps cannot close.
     * setContentView runs after show(), and the views are looked up only after that, so they exist
     * when found. Pressing OK leaves the screen.
     */
    private void showSuccessDialog(String msg){
        try{
            Dialog dialog=new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(R.layout.layoutdialog);
            TextView d_close=dialog.findViewById(R.id.d_close);
            TextView d_ok=dialog.findViewById(R.id.d_ok);
            TextView title=dialog.findViewById(R.id.title);
            title.setText(msg);

            d_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every saved form key and sets btnstatus "" (Submit mode through
                    // onCreate's fallback) and newentry "1", then restarts this activity. With
                    // userindustrydesire empty and newentry "1", onCreate takes its reuse branch
                    // and rebuilds both industry grids from the local tables, ticks included.
                    idstr="0";
                    Intent i = new Intent(EmployeeHindiActivity.this, EmployeeHindiActivity.class);
                    SharedPreferences.Editor editor=preferenceslogin.edit();
                    editor.putString("username","");
                    editor.putString("userphoneno","");
                    editor.putString("userdob","");
                    editor.putString("userhouse","");
                    editor.putString("uservillage","");
                    editor.putString("usertehsil","");
                    editor.putString("userrationvoter","");
                    editor.putString("userstate","");
                    editor.putString("userdistrict","");
                    editor.putString("userskill","");
                    editor.putString("userexperience","");
                    editor.putString("userindustrydesire","");
                    editor.putString("userdistancekm","");
                    editor.putString("userindustrypastexp","");
                    editor.putString("useraddharcard","");
                    editor.putString("useridstr","0");
                    editor.putString("btnstatus","");
                    editor.putString("newentry","1");
                    editor.putString("userother","0");
                    editor.putString("userothertype","");
                    editor.putString("userotherskill","");
                    editor.commit();
                    startActivity(i);
                    // finish() runs before dismiss(); the new instance has already been started
                    // and reads the preferences committed above.
                    finish();
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Shows a server or OTP error message. OK only dismisses the dialog, so the user stays on the
     * form, or in the OTP dialog, with everything still entered.
     */
    private void showErrorDialog(String msg){
        try{
            Dialog dialog=new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(R.layout.errorlayoutdialog);
            TextView d_close=dialog.findViewById(R.id.d_close);
            TextView d_ok=dialog.findViewById(R.id.d_ok);
            TextView title=dialog.findViewById(R.id.title);
            title.setText(msg);

            d_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Back is routed through backmethod, so the saved form is blanked and AddharCardActivity opens
     * instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        try {
            backmethod();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onBackPressed Method").sendData();
                }
            });
        }
    }

    /**
     * Zero-pads single-digit numbers. Examples: 3 gives "03" and 12 gives "12". The date picker
     * passes month + 1, which is at least 1.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Returns the position of the first item whose string form equals myString, ignoring case, and
     * 0 when none match. Example: "Select" against the state list, which has no placeholder,
     * returns 0. Against the district list it also returns 0, because the placeholder sits there.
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
     * Lists the records returned by getDataList, showing name, phone, state and Aadhaar number.
     * Its two icons copy one record into the "view..." preference keys and open the edit screen or
     * the view screen.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> {
        Context context;
        ArrayList<EmployeeHelper> employeeHelperArrayList;

        public RecyclerAdapter(Context context, ArrayList<EmployeeHelper> employeeHelperArrayList) {
            this.context = context;
            this.employeeHelperArrayList = employeeHelperArrayList;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.showorderdetails, parent, false);
            return new RecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
            try {
                final EmployeeHelper employeeHelper = employeeHelperArrayList.get(position);
                holder.showemp_name.setText(employeeHelper.getName());
                holder.showemp_phoneno.setText(employeeHelper.getPhoneno());
                holder.showemp_state.setText(employeeHelper.getStatename());
                holder.showemp_aadharcardno.setText(employeeHelper.getAadharno());

                // datakhali commits the blanked form first. Then the record is written under the
                // view... keys with viewstatusstr "2" and newentry "1". Because this second commit
                // comes last, newentry ends up "1" even though datakhali stored "0".
                holder.editbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            datakhali();
                            EmployeeHelper employeeHelper = employeeHelperArrayList.get(position);
                            // UpdateHinActivity lives in this same package. This activity finishes
                            // after starting it, so back from there does not return here.
                            Intent intent = new Intent(EmployeeHindiActivity.this, UpdateHinActivity.class);
                            SharedPreferences.Editor editor = preferenceslogin.edit();
                            editor.putString("viewusername", employeeHelper.getName());
                            editor.putString("viewuserphoneno", employeeHelper.getPhoneno());
                            editor.putString("viewuserdob",employeeHelper.getDob());
                            editor.putString("viewuserhouse", employeeHelper.getHouseno());
                            editor.putString("viewuservillage", employeeHelper.getVillage());
                            editor.putString("viewusertehsil", employeeHelper.getTehsil());
                            editor.putString("viewuserrationvoter", employeeHelper.getRationcard());
                            editor.putString("viewuserstate", employeeHelper.getStatename());
                            editor.putString("viewuserdistrict", employeeHelper.getDistrictname());
                            editor.putString("viewuserskill", employeeHelper.getSkillname());
                            editor.putString("viewuserexperience", employeeHelper.getExperience());
                            editor.putString("viewuserdistancekm", employeeHelper.getDistanbcekms_name());
                            editor.putString("viewuseraddharcard", employeeHelper.getAadharno());
                            editor.putString("viewuseridstr", employeeHelper.getId());
                            editor.putString("viewstatusstr", "2");
                            editor.putString("viewuserother",employeeHelper.getOther());
                            editor.putString("viewuserotherindustrytype",employeeHelper.getOtherindustrytype());
                            editor.putString("viewuserotherindustryskill",employeeHelper.getOtherindustry());
                            editor.putString("newentry", "1");
                            editor.commit();
                            startActivity(intent);
                            finish();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });

                // Same preparation as the edit icon, but it opens ViewEmployeeEngActivity.
                holder.editview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            datakhali();
                            EmployeeHelper employeeHelper = employeeHelperArrayList.get(position);
                            Intent intent = new Intent(EmployeeHindiActivity.this, ViewEmployeeEngActivity.class);
                            SharedPreferences.Editor editor = preferenceslogin.edit();
                            editor.putString("viewusername", employeeHelper.getName());
                            editor.putString("viewuserphoneno", employeeHelper.getPhoneno());
                            editor.putString("viewuserdob",employeeHelper.getDob());
                            editor.putString("viewuserhouse", employeeHelper.getHouseno());
                            editor.putString("viewuservillage", employeeHelper.getVillage());
                            editor.putString("viewusertehsil", employeeHelper.getTehsil());
                            editor.putString("viewuserrationvoter", employeeHelper.getRationcard());
                            editor.putString("viewuserstate", employeeHelper.getStatename());
                            editor.putString("viewuserdistrict", employeeHelper.getDistrictname());
                            editor.putString("viewuserskill", employeeHelper.getSkillname());
                            editor.putString("viewuserexperience", employeeHelper.getExperience());
                            editor.putString("viewuserdistancekm", employeeHelper.getDistanbcekms_name());
                            editor.putString("viewuseraddharcard", employeeHelper.getAadharno());
                            editor.putString("viewuseridstr", employeeHelper.getId());
                            editor.putString("viewstatusstr", "2");
                            editor.putString("viewuserother",employeeHelper.getOther());
                            editor.putString("viewuserotherindustrytype",employeeHelper.getOtherindustrytype());
                            editor.putString("viewuserotherindustryskill",employeeHelper.getOtherindustry());
                            editor.putString("newentry", "1");
                            editor.commit();
                            startActivity(intent);
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return employeeHelperArrayList.size();
        }

        /**
         * Looks up the four text views and two icons of one row. holder_layout is declared but not
         * assigned.
         */
        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            TextView showemp_name, showemp_phoneno,  showemp_state, showemp_aadharcardno;
            LinearLayout holder_layout; ImageView editbutton,editview;
            RecyclerViewHolder(View itemView) {
                super(itemView);
                try {
                    editbutton = itemView.findViewById(R.id.editbutton);
                    editview = itemView.findViewById(R.id.editview);
                    showemp_name = itemView.findViewById(R.id.showemp_name);
                    showemp_phoneno = itemView.findViewById(R.id.showemp_phoneno);
                    showemp_state = itemView.findViewById(R.id.showemp_state);
                    showemp_aadharcardno = itemView.findViewById(R.id.showemp_aadharcardno);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Loads the records saved under this device id and shows them, or shows empty_image2 when
     * there are none or the call fails. It shares the progress dialog with submitdata and the OTP
     * check.
     */
    private void getDataList() {
        try {
            StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Trand_Data", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        System.out.println("=" + response);
                        employeeArrayList.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("Data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectchild = jsonArray.getJSONObject(i);
                                EmployeeHelper employeeHelper = new EmployeeHelper();
                                // Each row needs every key read below. One missing key makes
                                // getString throw, and the catch turns the whole list into the
                                // empty view with "Authentication Failed.".
                                employeeHelper.setId(jsonObjectchild.getString("Id"));
                                employeeHelper.setName(jsonObjectchild.getString("Name"));
                                employeeHelper.setPhoneno(jsonObjectchild.getString("MobileNo"));
                                employeeHelper.setDob(jsonObjectchild.getString("Dateofbirth"));
                                employeeHelper.setHouseno(jsonObjectchild.getString("HouseNo"));
                                employeeHelper.setVillage(jsonObjectchild.getString("Village"));
                                employeeHelper.setTehsil(jsonObjectchild.getString("Tehsil"));
                                employeeHelper.setRationcard(jsonObjectchild.getString("RationCard"));
                                employeeHelper.setStateid(jsonObjectchild.getString("State_Code"));
                                employeeHelper.setStatename(jsonObjectchild.getString("State"));
                                employeeHelper.setDistrictid(jsonObjectchild.getString("District_Code"));
                                employeeHelper.setDistrictname(jsonObjectchild.getString("District"));
                                employeeHelper.setSkillid(jsonObjectchild.getString("SkillId"));
                                employeeHelper.setSkillname(jsonObjectchild.getString("Skill"));
                                employeeHelper.setExperience(jsonObjectchild.getString("experience"));
                                employeeHelper.setIndustrytypedesired_id(jsonObjectchild.getString("IndustryType_des"));
                                employeeHelper.setIndustrytypedesired_name(jsonObjectchild.getString("IndustryType_Desired"));
                                employeeHelper.setDistanbcekms_id(jsonObjectchild.getString("Distaanceid"));
                                employeeHelper.setDistanbcekms_name(jsonObjectchild.getString("distance"));
                                employeeHelper.setIndustrytypepastexp_id(jsonObjectchild.getString("IndustryType_expid"));
                                employeeHelper.setIndustrytypepastexpname(jsonObjectchild.getString("IndustryType_exp"));
                                employeeHelper.setAadharno(jsonObjectchild.getString("AadharNo"));
                                employeeHelper.setOther(jsonObjectchild.getString("RemarkStatus"));
                                employeeHelper.setOtherindustry(jsonObjectchild.getString("IndustoryTypeSkill_Remark"));
                                employeeHelper.setOtherindustrytype(jsonObjectchild.getString("IndustoryType_Remark"));
                                employeeArrayList.add(employeeHelper);
                            }
                            // A Success reply with an empty "Data" array shows the empty image
                            // without any message.
                            if (employeeArrayList.size() > 0) {
                                progress.dismiss();
                                hinemp_recyclerView.setVisibility(View.VISIBLE);
                                empty_image2.setVisibility(View.GONE);
                                RecyclerAdapter RecyclerAdapter = new RecyclerAdapter(EmployeeHindiActivity.this, employeeArrayList);
                                hinemp_recyclerView.setAdapter(RecyclerAdapter);
                            } else {
                                progress.dismiss();
                                hinemp_recyclerView.setVisibility(View.GONE);
                                empty_image2.setVisibility(View.VISIBLE);

                            }
                        } else {
                            progress.dismiss();
                            hinemp_recyclerView.setVisibility(View.GONE);
                            empty_image2.setVisibility(View.VISIBLE);
                            Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress.dismiss();
                        hinemp_recyclerView.setVisibility(View.GONE);
                        empty_image2.setVisibility(View.VISIBLE);
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", Exception in Response.onresponse getDatalist Method").sendData();
                            }
                        });
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        progress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), error.toString(), TAG + ", onErrorResponse 111 in getDatalist Method").sendData();
                            }
                        });

                    } catch (Exception e) {
                        progress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", onErrorListener in getDatalist Method").sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    System.out.println("deviceeidd001=" + deviceeidd);
                    // deviceeidd can still be empty here, as when the phone-state permission was
                    // refused on older versions. The request then asks for records with an empty
                    // UserId.
                    params.put("UserId", deviceeidd);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };

            request.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            progress.show();

        } catch (Exception d) {
            d.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), d.toString(), TAG + ", getDatalist Method").sendData();
                }
            });
        }
    }


    /**
     * Blanks the saved form keys with one commit, setting useridstr "0" and newentry "0". Unlike
     * backmethod it does not navigate; the edit and view icons write their own keys right after
     * it.
     */
    private void datakhali(){
        SharedPreferences.Editor editor=preferenceslogin.edit();
        editor.putString("username","");
        editor.putString("userphoneno","");
        editor.putString("userdob","");
        editor.putString("userhouse","");
        editor.putString("uservillage","");
        editor.putString("usertehsil","");
        editor.putString("userrationvoter","");
        editor.putString("userstate","");
        editor.putString("userdistrict","");
        editor.putString("userskill","");
        editor.putString("userexperience","");
        editor.putString("userindustrydesire","");
        editor.putString("userdistancekm","");
        editor.putString("userindustrypastexp","");
        editor.putString("useraddharcard","");
        editor.putString("useridstr","0");
        editor.putString("btnstatus","");
        // userother is blanked to "", not "0". The next onCreate therefore takes its fill branch,
        // but with both remark keys blank as well, the fields end up empty.
        editor.putString("userother","");
        editor.putString("userothertype","");
        editor.putString("userotherskill","");
        editor.putString("newentry","0");
        editor.commit();

    }

    /**
     * Blanks the same keys as datakhali, then opens AddharCardActivity and finishes this screen.
     * With newentry "0" and the industry keys empty, the next start of this screen clears both
     * local tables and fetches the lists again.
     */
    private void backmethod() {
        try {
            Intent i = new Intent(this, AddharCardActivity.class);
            SharedPreferences.Editor editor=preferenceslogin.edit();
            editor.putString("username","");
            editor.putString("userphoneno","");
            editor.putString("userdob","");
            editor.putString("userhouse","");
            editor.putString("uservillage","");
            editor.putString("usertehsil","");
            editor.putString("userrationvoter","");
            editor.putString("userstate","");
            editor.putString("userdistrict","");
            editor.putString("userskill","");
            editor.putString("userexperience","");
            editor.putString("userindustrydesire","");
            editor.putString("userdistancekm","");
            editor.putString("userindustrypastexp","");
            editor.putString("useraddharcard","");
            editor.putString("useridstr","0");
            editor.putString("btnstatus","");
            editor.putString("userother","");
            editor.putString("userothertype","");
            editor.putString("userotherskill","");
            editor.putString("newentry","0");
            editor.commit();
            startActivity(i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), TAG + ", backmethod button").sendData();
                }
            });
        }
    }

    /**
     * Handles only request code 1 with RESULT_OK. A cancelled capture changes nothing, so an
     * earlier photo stays in scanPhototimein.
     */
    @SuppressLint("WrongThread")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // The thumbnail comes from the "data" extra. If the camera app returns no extras,
                // the exception is caught and no photo is stored.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // Scales so the longer side is 100 pixels before encoding, which keeps the posted
                // "Image" text short.
                final Bitmap bitmap1 = scaleDown(bitmap, 100, true);
                ByteArrayOutputStream bstream = new ByteArrayOutputStream();
                // JPEG at quality 70 trades detail for a smaller Base64 string.
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, bstream);
                byte[] byteArray = bstream.toByteArray();
                // NO_WRAP gives one line without line breaks, which fits a single form field
                // value.
                scanPhototimein = (Base64.encodeToString(byteArray, Base64.NO_WRAP));
                System.out.println("scanPhototimein001="+scanPhototimein);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales the image uniformly so that its longer side becomes maxImageSize, keeping the aspect
     * ratio. The ratio is the smaller of the two size quotients. Images smaller than the limit are
     * scaled up as well. filter is passed to createScaledBitmap for smoother resampling.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        // Example with a limit of 100: a 160x120 image gives min(0.625, 0.833) = 0.625 and becomes
        // 100x75. An 80x60 image gives 1.25 and also becomes 100x75.
        float ratio = Math.min(maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }

    /**
     * Stops the queue created in onCreate once this screen is destroyed, so its dispatchers
     * process no further requests for a screen that no longer exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
