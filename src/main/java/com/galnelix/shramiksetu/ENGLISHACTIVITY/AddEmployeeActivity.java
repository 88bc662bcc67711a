/*
 * Collects a worker's registration form, posts it to a web service, confirms it with an OTP the
 * user types, and lists the records already saved for this device. onCreate restores a draft from
 * the "login" SharedPreferences, fills the spinners through Volley POST requests (the state reply
 * triggers the district request), and loads two industry checklists whose ticks are kept in local
 * tables behind DbHelperDatabase. The submit and update buttons check the fields, turn the ticked
 * rows into JSON arrays and post them through submitdata. A success reply opens the OTP dialog,
 * whose entry goes to submitDataMethod. Refresh, back, scan and success each rewrite the draft
 * keys before another screen opens.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import android.Manifest;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.galnelix.shramiksetu.CONSTANT.DeviceInfo;
import com.galnelix.shramiksetu.CONSTANT.NetworkConnection;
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
 * Form state lives in fields that are shared by onCreate's listeners, the Volley callbacks and the
 * three inner adapters. Volley delivers its callbacks on the main thread, so they update views
 * directly without posting to it.
 */
public class AddEmployeeActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    
    /**
     * Holds the draft form under keys such as "username" and "userstate". It also holds the flags
     * "btnstatus", which picks the visible button, and "newentry", which picks how the industry
     * checklists load. Other screens started from here read keys from the same file.
     */
    SharedPreferences preferenceslogin;                 // login preference
    View parentLayout;                                  // snackbar on this layouts
    /**
     * Shown in place of the saved-records list when Get_Trand_Data returns no rows, reports a
     * non-success status, or its reply cannot be parsed.
     */
    LinearLayout empty_image2;                          // no data found
    /**
     * Each request family has its own dialog, so one request finishing does not hide another's
     * spinner. The state and district requests share stateprogress. progress covers the record
     * list, the submit and the OTP check.
     */
    ProgressDialog progress, stateprogress, skillprogress, desiredprogress, expprogress, distanceprogress;             // loading...
    /**
     * Local store for the two industry checklists. Rows are inserted from the server reply, each
     * checkbox writes its new status back, and onCreate can rebuild a checklist from here without
     * any request.
     */
    DbHelperDatabase dbHelperDatabase;
    
    // widgets
    EditText emp_phoneno, emp_addharcardno, emp_name, emp_houseno, emp_village, emp_rationvoter, emp_tehsil, emp_experience, emp_othertextview, emp_othertextviewskill;
    TextView emp_dateofbirth;
    Spinner emp_spinnerdistrict, emp_spinnerstate, emp_spinnerskill, emp_spinnerindustrydesired, emp_spinnerdistancekms, emp_spinnerindustrypastexp;
    Button emp_btnsubmit, emp_btnupdate;
    RecyclerView emp_recyclerView, recyclerView_cbindustrydeseired, recyclerView_cbindustrypastexp;
    CheckBox emp_other;
    ImageView img_empback, img_emprefresh, eng_scanimg, eng_cameraimg;
    
    /**
     * Filled from the Get_Trand_Data reply and bound by RecyclerAdapter. It is cleared at the
     * start of each reply so repeated loads do not stack rows.
     */
    ArrayList<EmployeeHelper> employeeArrayList = new ArrayList<>();
    /**
     * Record id sent as "ID". It is copied from the "useridstr" draft key, and an empty value
     * becomes "0". The submit path forces it back to "0" before posting, while the update path
     * sends it as loaded.
     */
    String idstr = "0";
    
    /**
     * Each spinner list is cleared and rebuilt in its own response handler. The spinner's
     * onItemSelected indexes straight into it, so list order must match adapter order.
     */
    ArrayList<DistrictHelper> districtArrayList = new ArrayList<>();
    ArrayList<StateHelper> stateArrayList = new ArrayList<>();
    ArrayList<SkillsHelper> skillsArrayList = new ArrayList<>();
    /**
     * Holds the rows from the latest desired-industry reply. The form never reads it: the adapter
     * and the submit loop use showindustryDesiredArrayList.
     */
    ArrayList<IndustryTypeHelper> industryDesiredArrayList = new ArrayList<>();
    /**
     * Replaced, not refilled, whenever rows are read back from dbHelperDatabase. The same object
     * is handed to IndustryDesiredAdapter, so a tick made through the adapter is exactly what the
     * submit loop later reads through this field.
     */
    ArrayList<IndustryTypeHelper> showindustryDesiredArrayList = new ArrayList<>();
    ArrayList<IndustryTypeHelper> industryPastExpArrayList = new ArrayList<>();
    /**
     * Works like showindustryDesiredArrayList, but for the past-experience checklist and
     * IndustryPastExpAdapter.
     */
    ArrayList<IndustryTypeHelper> showindustryPastExpArrayList = new ArrayList<>();
    ArrayList<DistanceKmsHelper> distanceKmsArrayList = new ArrayList<>();
    
    /**
     * "Select" means nothing is chosen yet. It matches the placeholder row that is put first in
     * the district, skill and distance lists. Submit and update refuse to post while any of these
     * names still equals it, compared ignoring case.
     */
    String districtnamestr = "Select", statenamestr = "Select", skillnamestr = "Select", industrydesirednamestr = "Select", industrypastexpnamestr = "Select", distancekmsnamestr = "Select";
    /**
     * "0" pairs with the "Select" placeholder. Once a row is picked, these ids are what submitdata
     * sends as STATECODE, DISTRICTCODE, skill and distance, not the names.
     */
    String districtidstr = "0", stateidstr = "0", skillidstr = "0", industrydesiredidstr = "0", industrypastexpidstr = "0", distancekmsidstr = "0";
    
    /**
     * Date the picker opens on. onCreate sets it to today at midnight, and each picked date is
     * written back so reopening the picker starts from the last choice.
     */
    Calendar fromCal = null;
    
    /**
     * Only used below Android Q, and only when READ_PHONE_STATE is already granted.
     */
    TelephonyManager telephonyManager;           // imei no
    
    /**
     * deviceeidd identifies this device to the service, as "UserId" when listing records and as
     * "UserID" when submitting. It stays empty when no id could be read, and then submit refuses
     * to post. The user* strings hold the draft copied from preferences in onCreate.
     */
    String deviceeidd = "", username = "", userphoneno = "", userdob = "", userhouse = "", uservillage = "", usertehsil = "", userrationvoter = "", userstate = "", userdistrict = "", userskill = "", useridstr = "0", userexperience = "", userindustrydesire = "", userdistancekm = "", userindustrypastexp = "", useraddharcard = "", btnstatus = "1", userother = "0", userindustrytyperemarks = "", userindustryskillremarks = "";
    
    /**
     * Built from the ticked rows on every submit or update click and read later by submitdata's
     * getParams. Each click first resets them to null, so arrays from an earlier click are never
     * reused.
     */
    JSONArray jsonArrayScale = null, jsonArrayPastexp = null;
    
    /**
     * otherstr is "1" while the other checkbox is ticked; it turns on the remark checks and is
     * saved as "userother". newentry is the preference flag: "0" wipes and refetches the local
     * industry tables, and any other value reuses the stored rows.
     */
    String otherstr = "0", newentry = "0";
    
    /**
     * Base64 JPEG of the camera thumbnail. It stays empty until onActivityResult fills it. An
     * empty value blocks submit when an Aadhar number has been typed, and the value is posted as
     * "Image".
     */
    String scanPhototimein = "";
    
    /**
     * Added to each DeviceInfo report so the report names where in this screen the exception
     * arose.
     */
    private static String TAG = "AddEmployeeActivity";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue serves every request of this screen; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        try {
            // Everything from here to the end of onCreate sits in one try. An exception part-way
            // leaves the later listeners unattached and goes to the outer catch, which only
            // reports it.
            setContentView(R.layout.activity_add_employee);
            
            dbHelperDatabase = new DbHelperDatabase(AddEmployeeActivity.this);
            
            eng_cameraimg = findViewById(R.id.eng_cameraimg);
            recyclerView_cbindustrydeseired = findViewById(R.id.recyclerView_cbindustrydeseired);
            recyclerView_cbindustrypastexp = findViewById(R.id.recyclerView_cbindustrypastexp);
            
            emp_dateofbirth = findViewById(R.id.emp_dateofbirth);
            img_empback = findViewById(R.id.img_empback);
            img_emprefresh = findViewById(R.id.img_emprefresh);
            eng_scanimg = findViewById(R.id.eng_scanimg);
            emp_name = findViewById(R.id.emp_name);
            emp_phoneno = findViewById(R.id.emp_phoneno);
            emp_houseno = findViewById(R.id.emp_houseno);
            emp_village = findViewById(R.id.emp_village);
            emp_rationvoter = findViewById(R.id.emp_rationvoter);
            emp_tehsil = findViewById(R.id.emp_tehsil);
            emp_experience = findViewById(R.id.emp_experience);
            emp_spinnerdistrict = findViewById(R.id.emp_spinnerdistrict);
            emp_spinnerstate = findViewById(R.id.emp_spinnerstate);
            emp_spinnerskill = findViewById(R.id.emp_spinnerskill);
            emp_spinnerindustrydesired = findViewById(R.id.emp_spinnerindustrydesired);
            emp_spinnerdistancekms = findViewById(R.id.emp_spinnerdistancekms);
            emp_spinnerindustrypastexp = findViewById(R.id.emp_spinnerindustrypastexp);
            emp_addharcardno = findViewById(R.id.emp_addharcardno);
            emp_btnsubmit = findViewById(R.id.emp_btnsubmit);
            emp_btnupdate = findViewById(R.id.emp_btnupdate);
            empty_image2 = findViewById(R.id.empty_image2);
            emp_recyclerView = findViewById(R.id.emp_recyclerView);
            emp_other = findViewById(R.id.emp_other);
            emp_othertextview = findViewById(R.id.emp_othertextview);
            emp_othertextviewskill = findViewById(R.id.emp_othertextviewskill);
            
            // Each draft key falls back to an empty string when absent, except "useridstr" and
            // "userother", which fall back to "0". The empty-string defaults are what the later
            // "is it blank" checks look for.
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
            userother = preferenceslogin.getString("userother", "0");
            userindustrytyperemarks = preferenceslogin.getString("userothertype", "");
            userindustryskillremarks = preferenceslogin.getString("userotherskill", "");
            
            // btnstatus falls back to "1" (submit mode) and newentry to "0" (wipe and refetch the
            // industry checklists).
            btnstatus = preferenceslogin.getString("btnstatus", "1");
            newentry = preferenceslogin.getString("newentry", "0");
            
            System.out.println("useraddharcard001=" + useraddharcard);
            System.out.println("useraddharcard002=" + userindustrydesire);
            System.out.println("useraddharcard003=" + userindustrypastexp);
            System.out.println("useraddharcard004=" + newentry);
            
            // Vertical list for the saved records returned by getDataList.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            emp_recyclerView.setLayoutManager(linearLayoutManager);
            
            // The content root is used only as the anchor for every Snackbar on this screen.
            parentLayout = findViewById(android.R.id.content);
            
            // Both industry checklists are laid out as three-column grids of image-and-checkbox
            // cells.
            GridLayoutManager indusSeriesgridLayoutManager = new GridLayoutManager(this, 3);
            recyclerView_cbindustrydeseired.setLayoutManager(indusSeriesgridLayoutManager);
            
            GridLayoutManager linearindusgridLayoutManager2 = new GridLayoutManager(this, 3);
            recyclerView_cbindustrypastexp.setLayoutManager(linearindusgridLayoutManager2);
            
            // The dialogs cannot be cancelled by the user. Only the request callbacks, or a catch
            // block, dismiss them.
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
            
            System.out.println("btnstatuseng" + btnstatus);
            
            // "1" shows only submit and "2" shows only update; any other value, including the
            // empty string written by refresh and back, is turned into "1". Within this screen,
            // btnstatus is only written back as its current value or as an empty string.
            if (btnstatus.equalsIgnoreCase("1")) {
                emp_btnsubmit.setVisibility(View.VISIBLE);
                emp_btnupdate.setVisibility(View.GONE);
            } else if (btnstatus.equalsIgnoreCase("2")) {
                emp_btnsubmit.setVisibility(View.GONE);
                emp_btnupdate.setVisibility(View.VISIBLE);
            } else {
                btnstatus = "1";
                emp_btnsubmit.setVisibility(View.VISIBLE);
                emp_btnupdate.setVisibility(View.GONE);
            }
            
            // Build.VERSION.SDK is the API level as text, so it is parsed before comparing with Q
            // (API 29). Below Q the telephony device id is read; from Q on,
            // Settings.Secure.ANDROID_ID is used instead.
            if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.Q) {
                telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    // Without the permission, deviceeidd keeps its empty default, and the submit
                    // button later stops at "Device Id Failed".
                    deviceeidd = telephonyManager.getDeviceId();
                }
            } else {
                deviceeidd = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            System.out.println("deviceeidd001=" + deviceeidd);
            // fromCal is null on every new instance, so this block runs once in each onCreate.
            // HOUR, HOUR_OF_DAY and AM_PM are all cleared so the result is midnight plus one
            // millisecond, whatever the current time.
            if (fromCal == null) {
                fromCal = Calendar.getInstance();
                fromCal.set(Calendar.HOUR, 0);
                fromCal.set(Calendar.HOUR_OF_DAY, 0);
                fromCal.set(Calendar.MINUTE, 0);
                fromCal.set(Calendar.SECOND, 0);
                fromCal.set(Calendar.MILLISECOND, 1);
                fromCal.set(Calendar.AM_PM, Calendar.AM);
            }
            
            // When offline, only the alert is shown: the draft is not restored and no request is
            // sent. The listeners below are still attached, but the spinners stay empty, so the
            // "Select" checks block any submit.
            NetworkConnection cd = new NetworkConnection();
            if (cd.getConnection(AddEmployeeActivity.this)) {
                // Placed after the device-id lookup because its getParams sends deviceeidd as
                // "UserId". The list is keyed to this device.
                getDataList();
                
                // The two remark texts are restored only when the draft says "other" was ticked.
                // With "0" they are cleared instead.
                if (userother.equalsIgnoreCase("0")) {
                    emp_othertextview.setText("");
                    emp_othertextviewskill.setText("");
                } else {
                    emp_othertextview.setText(userindustrytyperemarks);
                    emp_othertextviewskill.setText(userindustryskillremarks);
                }
                
                
                // An empty stored id is treated as a new record, "0".
                if (useridstr.equalsIgnoreCase("")) {
                    idstr = "0";
                } else {
                    idstr = useridstr;
                }
                
                // Each text field is filled only when its draft value is non-empty, so a blank
                // draft leaves the field as the layout defined it.
                if (!username.equalsIgnoreCase("")) {
                    emp_name.setText(username);
                }
                
                if (!userphoneno.equalsIgnoreCase("")) {
                    emp_phoneno.setText(userphoneno);
                }
                
                if (!userdob.equalsIgnoreCase("")) {
                    emp_dateofbirth.setText(userdob);
                }
                
                if (!userhouse.equalsIgnoreCase("")) {
                    emp_houseno.setText(userhouse);
                }
                
                if (!uservillage.equalsIgnoreCase("")) {
                    emp_village.setText(uservillage);
                }
                
                if (!usertehsil.equalsIgnoreCase("")) {
                    emp_tehsil.setText(usertehsil);
                }
                
                if (!userrationvoter.equalsIgnoreCase("")) {
                    emp_rationvoter.setText(userrationvoter);
                }
                if (!userexperience.equalsIgnoreCase("")) {
                    emp_experience.setText(userexperience);
                }
                
                // With no saved state, "Select" is passed. That name is not in the state list, so
                // getIndex falls back to index 0 and the first state is preselected. The district
                // name travels along for the chained district request.
                if (userstate.equalsIgnoreCase("")) {
                    getStateName("Select", "Select");
                } else {
                    getStateName(userstate, userdistrict);
                }
                
                // "Select" here matches the placeholder row that getSkillData puts at index 0.
                if (userskill.equalsIgnoreCase("")) {
                    getSkillData("Select");
                } else {
                    getSkillData(userskill);
                }
                
                // An empty "userindustrydesire" means no checklist was kept from before leaving
                // for the scan screen. newentry then decides whether to wipe and refetch from the
                // server ("0") or to rebuild from the local table after calling allUpdatescaledat.
                if (userindustrydesire.equalsIgnoreCase("")) {
                    System.out.println("newentry001=" + newentry);
                    if (newentry.equalsIgnoreCase("0")) {
                        System.out.println("newentry002=" + newentry);
                        // getIndustryDesiredData skips its own delete when given "0", so this call
                        // is the only delete on this path. It clears the table before the reply
                        // inserts fresh rows.
                        dbHelperDatabase.deletescaledata();
                        getIndustryDesiredData("0");
                    } else {
                        System.out.println("newentry003=" + newentry);
                        showindustryDesiredArrayList.clear();
                        // No request is made on this branch. The adapter binds whatever rows the
                        // local table holds after allUpdatescaledat.
                        dbHelperDatabase.allUpdatescaledat();
                        showindustryDesiredArrayList = dbHelperDatabase.getIndustryScaleData();
                        if (showindustryDesiredArrayList.size() > 0) {
                            recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);
                            IndustryDesiredAdapter industryDesiredAdapter = new IndustryDesiredAdapter(AddEmployeeActivity.this, showindustryDesiredArrayList);
                            recyclerView_cbindustrydeseired.setAdapter(industryDesiredAdapter);
                            desiredprogress.dismiss();
                        } else {
                            desiredprogress.dismiss();
                            recyclerView_cbindustrydeseired.setVisibility(View.GONE);
                            Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A non-empty "userindustrydesire" (the scan button stores "1") rebuilds the
                    // checklist straight from the local table. This keeps the ticks the user made
                    // before leaving the screen.
                    System.out.println("newentry004=" + newentry);
                    showindustryDesiredArrayList.clear();
                    showindustryDesiredArrayList = dbHelperDatabase.getIndustryScaleData();
                    if (showindustryDesiredArrayList.size() > 0) {
                        recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);
                        IndustryDesiredAdapter industryDesiredAdapter = new IndustryDesiredAdapter(AddEmployeeActivity.this, showindustryDesiredArrayList);
                        recyclerView_cbindustrydeseired.setAdapter(industryDesiredAdapter);
                        desiredprogress.dismiss();
                    } else {
                        desiredprogress.dismiss();
                        recyclerView_cbindustrydeseired.setVisibility(View.GONE);
                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                    }
                }
                
                // The saved distance text is used to preselect the spinner row. A blank draft
                // passes "Select", the placeholder row.
                if (userdistancekm.equalsIgnoreCase("")) {
                    getIndustryDistanceKmData("Select");
                } else {
                    getIndustryDistanceKmData(userdistancekm);
                }
                
                // Same three-way choice as the desired-industry checklist above, but for past
                // experience: wipe and fetch, call allupdatePastExpdat then reload, or reload the
                // rows as stored.
                if (userindustrypastexp.equalsIgnoreCase("")) {
                    
                    if (newentry.equalsIgnoreCase("0")) {
                        // getIndustryPastExpData also skips its own delete for "0", so the table
                        // is cleared only here on this path.
                        dbHelperDatabase.deletePastExpdata();
                        getIndustryPastExpData("0");
                    } else {
                        showindustryPastExpArrayList.clear();
                        dbHelperDatabase.allupdatePastExpdat();
                        showindustryPastExpArrayList = dbHelperDatabase.getIndustryPastExpData();
                        if (showindustryPastExpArrayList.size() > 0) {
                            recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);
                            IndustryPastExpAdapter industryPastExpAdapter = new IndustryPastExpAdapter(AddEmployeeActivity.this, showindustryPastExpArrayList);
                            recyclerView_cbindustrypastexp.setAdapter(industryPastExpAdapter);
                            expprogress.dismiss();
                        } else {
                            expprogress.dismiss();
                            recyclerView_cbindustrypastexp.setVisibility(View.GONE);
                            Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Reached after a return from the scan screen, which stored "1" for this key.
                    // Ticks saved in the local table survive.
                    showindustryPastExpArrayList.clear();
                    showindustryPastExpArrayList = dbHelperDatabase.getIndustryPastExpData();
                    if (showindustryPastExpArrayList.size() > 0) {
                        recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);
                        IndustryPastExpAdapter industryPastExpAdapter = new IndustryPastExpAdapter(AddEmployeeActivity.this, showindustryPastExpArrayList);
                        recyclerView_cbindustrypastexp.setAdapter(industryPastExpAdapter);
                        expprogress.dismiss();
                    } else {
                        expprogress.dismiss();
                        recyclerView_cbindustrypastexp.setVisibility(View.GONE);
                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                    }
                }
                
                // Restored last among the fields. A blank draft leaves the Aadhar field empty, and
                // an empty field skips the Aadhar and photo checks on submit.
                if (!useraddharcard.equalsIgnoreCase("")) {
                    emp_addharcardno.setText(useraddharcard);
                }
            } else {
                // Shown instead of any loading when NetworkConnection reports no connection. The
                // screen stays open with empty spinners.
                AlertDialog alertDialog = new AlertDialog.Builder(AddEmployeeActivity.this).create();
                alertDialog.setTitle("No Internet Connection");
                alertDialog.setMessage("You don't have internet connection .");
                alertDialog.setIcon(R.drawable.fail);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
            
            // Ticking shows the two remark fields. Unticking empties and hides them: submitdata
            // always posts both remark texts, so clearing them keeps old remarks from being sent.
            emp_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (buttonView.isChecked()) {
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
            
            
            // Wipes the draft, sets btnstatus to "" (treated as "1") and newentry to "0", then
            // starts a fresh copy of this screen and finishes this one. The new instance therefore
            // wipes and refetches both industry checklists.
            img_emprefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(AddEmployeeActivity.this, AddEmployeeActivity.class);
                        SharedPreferences.Editor editor = preferenceslogin.edit();
                        editor.putString("username", "");
                        editor.putString("userphoneno", "");
                        editor.putString("userdob", "");
                        editor.putString("userhouse", "");
                        editor.putString("uservillage", "");
                        editor.putString("usertehsil", "");
                        editor.putString("userrationvoter", "");
                        editor.putString("userstate", "");
                        editor.putString("userdistrict", "");
                        editor.putString("userskill", "");
                        editor.putString("userexperience", "");
                        editor.putString("userindustrydesire", "");
                        editor.putString("userdistancekm", "");
                        editor.putString("userindustrypastexp", "");
                        editor.putString("useraddharcard", "");
                        editor.putString("useridstr", "0");
                        editor.putString("btnstatus", "");
                        editor.putString("newentry", "0");
                        editor.putString("userother", "0");
                        editor.putString("userothertype", "");
                        editor.putString("userotherskill", "");
                        // The values are committed before startActivity, because the new instance
                        // reads these same keys in its onCreate.
                        editor.commit();
                        startActivity(intent);
                        finish();        // finish current activity
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", refresh button");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
            
            // Delegates to backmethod, the same path the system back key takes.
            img_empback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        backmethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", back button");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
            
            // Saves the whole form into the draft keys and opens MainActivity without finishing
            // this screen. If this screen is created again later, onCreate restores the form from
            // these keys.
            eng_scanimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent iQR = new Intent(AddEmployeeActivity.this, MainActivity.class);
                        SharedPreferences.Editor editor = preferenceslogin.edit();
                        // Set to "1" for the screen opened below. Nothing in this file reads it.
                        editor.putString("acstatus", "1");
                        editor.putString("useridstr", idstr);
                        editor.putString("username", emp_name.getText().toString().trim());
                        editor.putString("userphoneno", emp_phoneno.getText().toString().trim());
                        editor.putString("userdob", emp_dateofbirth.getText().toString().trim());
                        editor.putString("userhouse", emp_houseno.getText().toString().trim());
                        editor.putString("uservillage", emp_village.getText().toString().trim());
                        editor.putString("usertehsil", emp_tehsil.getText().toString().trim());
                        editor.putString("userrationvoter", emp_rationvoter.getText().toString().trim());
                        // Spinner choices are saved as names, not ids, because onCreate restores
                        // them by matching the display text through getIndex.
                        editor.putString("userstate", statenamestr);
                        editor.putString("userdistrict", districtnamestr);
                        editor.putString("userskill", skillnamestr);
                        editor.putString("userexperience", emp_experience.getText().toString().trim());
                        // Any non-empty value makes a later onCreate rebuild both checklists from
                        // the local tables instead of refetching, so ticks made before scanning
                        // are kept.
                        editor.putString("userindustrydesire", "1");
                        editor.putString("userdistancekm", distancekmsnamestr);
                        editor.putString("userindustrypastexp", "1");
                        editor.putString("useraddharcard", emp_addharcardno.getText().toString().trim());
                        editor.putString("btnstatus", btnstatus);
                        editor.putString("userother", otherstr);
                        editor.putString("userothertype", emp_othertextview.getText().toString().trim());
                        editor.putString("userotherskill", emp_othertextviewskill.getText().toString().trim());
                        editor.commit();
                        startActivity(iQR);
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", scan image button");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
            
            // Opens a date picker and writes the picked date as dd/MM/yyyy into the field. That
            // text is posted as "dateofbirth" as is.
            emp_dateofbirth.setOnClickListener(new View.OnClickListener() {
                
                public void onClick(View v) {
                    try {
                        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(AddEmployeeActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                try {
                                    // Stored back into fromCal so the next opening of the picker
                                    // starts on the date just chosen.
                                    fromCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    fromCal.set(Calendar.MONTH, monthOfYear);
                                    fromCal.set(Calendar.YEAR, year);
                                    // Pads the day to two digits, while checkDigit pads the month,
                                    // which the picker gives 0-based. Example: day 5, monthOfYear
                                    // 2, year 1990 gives "05/03/1990".
                                    if (dayOfMonth > 0 && dayOfMonth < 10) {
                                        emp_dateofbirth.setText("0" + dayOfMonth + "/" + checkDigit(monthOfYear + 1) + "/" + year);
                                    } else {
                                        emp_dateofbirth.setText(dayOfMonth + "/" + checkDigit(monthOfYear + 1) + "/" + year);
                                    }
                                } catch (Exception e) {
                                    progress.dismiss();
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this, e.toString(), TAG+", emp_dateofbirth TExtview");
                                            deviceInfo.sendData();
                                        }
                                    });
                                }
                            }
                            
                        }, fromCal.get(Calendar.YEAR), fromCal.get(Calendar.MONTH), fromCal.get(Calendar.DATE));
                        
                        
                        // Caps the picker at the current moment, so a future birth date cannot be
                        // picked.
                        Calendar c = Calendar.getInstance();
                        fromDatePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                        
                        fromDatePickerDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress.dismiss();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this, e.toString(), TAG+", emp_dateofbirth TExtview");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
            
            
            // Checks run in a fixed order and stop at the first failure, which gets a field error
            // or a Snackbar: device id, name, 10-character phone, birth date, ration/voter text,
            // the four spinners, the remarks when "other" is ticked, at least one tick in each
            // checklist, and finally the Aadhar number and photo.
            emp_btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Cleared first so a failed check cannot leave arrays from an earlier
                        // click for getParams to send.
                        jsonArrayScale = null;
                        jsonArrayPastexp = null;
                        // A null or empty device id stops everything, because the service files
                        // records under this id.
                        if (deviceeidd != null && !deviceeidd.equalsIgnoreCase("")) {
                            if (emp_name.getText().toString().trim().length() > 0) {
                                // Only the trimmed length is checked, exactly 10 characters.
                                // Digits are not checked here.
                                if (emp_phoneno.getText().toString().trim().length() == 10) {
                                    if (emp_dateofbirth.getText().toString().trim().length() > 0) {
                                        if (emp_rationvoter.getText().toString().trim().length() > 0) {
                                            // Each spinner is checked against the "Select"
                                            // sentinel in turn: state, district, skill, distance.
                                            if (statenamestr.equalsIgnoreCase("Select")) {
                                                Snackbar.make(parentLayout, "Please Select State", Snackbar.LENGTH_SHORT).show();
                                            } else if (districtnamestr.equalsIgnoreCase("Select")) {
                                                Snackbar.make(parentLayout, "Please Select District", Snackbar.LENGTH_SHORT).show();
                                            } else if (skillnamestr.equalsIgnoreCase("Select")) {
                                                Snackbar.make(parentLayout, "Please Select Skill", Snackbar.LENGTH_SHORT).show();
                                            } else if (distancekmsnamestr.equalsIgnoreCase("Select")) {
                                                Snackbar.make(parentLayout, "Please Select Distance(Kms)", Snackbar.LENGTH_SHORT).show();
                                            } else if (otherstr.equalsIgnoreCase("1")) {
                                                if (emp_othertextview.getText().toString().trim().length() > 0) {
                                                    if (emp_othertextviewskill.getText().toString().trim().length() > 0) {
                                                        // Submit always posts as a new record, id "0",
                                                        // whatever id the draft held.
                                                        idstr = "0";
                                                        // Each ticked row (status "1") becomes one object.
                                                        // Example: rows with ids "3" and "7" ticked give
                                                        // [{"Industrytype":"3"},{"Industrytype":"7"}].
                                                        JSONArray jsonArrayindustry = new JSONArray();
                                                        for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                            if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                                JSONObject jsonObject1 = new JSONObject();
                                                                jsonObject1.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                                jsonArrayindustry.put(jsonObject1);
                                                            }
                                                        }
                                                        jsonArrayScale = jsonArrayindustry;
                                                        
                                                        JSONArray jsonArrayindustryPastexp = new JSONArray();
                                                        for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                            if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                                JSONObject jsonObject1 = new JSONObject();
                                                                jsonObject1.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                                jsonArrayindustryPastexp.put(jsonObject1);
                                                            }
                                                        }
                                                        jsonArrayPastexp = jsonArrayindustryPastexp;
                                                        
                                                        System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                        
                                                        System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                                        
                                                        // At least one ticked row is needed in each
                                                        // checklist. An empty array shows a Snackbar naming
                                                        // the missing checklist.
                                                        if (jsonArrayScale != null) {
                                                            if (jsonArrayScale.length() != 0) {
                                                                if (jsonArrayPastexp != null) {
                                                                    if (jsonArrayPastexp.length() != 0) {
                                                                        // The Aadhar number is optional. When present it
                                                                        // must be exactly 12 characters, and this length is
                                                                        // taken without trimming, unlike the other fields. A
                                                                        // camera photo is then also required.
                                                                        if (emp_addharcardno.getText().toString().length() > 0) {
                                                                            if (emp_addharcardno.getText().toString().length() == 12) {
                                                                                
                                                                                if (scanPhototimein.equalsIgnoreCase("")) {
                                                                                    Snackbar.make(parentLayout, "Please Capture Aadhar Card Photo", Snackbar.LENGTH_SHORT).show();
                                                                                } else {
                                                                                    submitdata(idstr);
                                                                                }
                                                                            } else {
                                                                                emp_addharcardno.setError("Please Enter Valid Aadhar Card");
                                                                                emp_addharcardno.requestFocus();
                                                                                emp_addharcardno.setFocusable(true);
                                                                            }
                                                                        } else {
                                                                            // No Aadhar number: the record is posted without a
                                                                            // photo check, and "Image" goes as an empty string.
                                                                            submitdata(idstr);
                                                                        }
                                                                    } else {
                                                                        Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                                    }
                                                                } else {
                                                                    Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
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
                                                // The path for when "other" is not ticked. It runs
                                                // the same checklist, Aadhar and photo checks as the
                                                // branch above but skips the remark checks.
                                                idstr = "0";
                                                JSONArray jsonArrayindustry = new JSONArray();
                                                for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                    if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                        JSONObject jsonObject1 = new JSONObject();
                                                        jsonObject1.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                        jsonArrayindustry.put(jsonObject1);
                                                    }
                                                }
                                                jsonArrayScale = jsonArrayindustry;
                                                
                                                JSONArray jsonArrayindustryPastexp = new JSONArray();
                                                for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                    if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                        JSONObject jsonObject1 = new JSONObject();
                                                        jsonObject1.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                        jsonArrayindustryPastexp.put(jsonObject1);
                                                    }
                                                }
                                                jsonArrayPastexp = jsonArrayindustryPastexp;
                                                
                                                System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                
                                                System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                                
                                                if (jsonArrayScale != null) {
                                                    if (jsonArrayScale.length() != 0) {
                                                        if (jsonArrayPastexp != null) {
                                                            if (jsonArrayPastexp.length() != 0) {
                                                                if (emp_addharcardno.getText().toString().length() > 0) {
                                                                    if (emp_addharcardno.getText().toString().length() == 12) {
                                                                        
                                                                        if (scanPhototimein.equalsIgnoreCase("")) {
                                                                            Snackbar.make(parentLayout, "Please Capture Aadhar Card Photo", Snackbar.LENGTH_SHORT).show();
                                                                        } else {
                                                                            submitdata(idstr);
                                                                        }
                                                                    } else {
                                                                        emp_addharcardno.setError("Please Enter Valid Aadhar Card");
                                                                        emp_addharcardno.requestFocus();
                                                                        emp_addharcardno.setFocusable(true);
                                                                    }
                                                                } else {
                                                                    submitdata(idstr);
                                                                }
                                                            } else {
                                                                Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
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
                        } else {
                            // Reached when no device id could be read in onCreate.
                            Snackbar.make(parentLayout, "Device Id Failed", Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", btnsubmit button");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
            
            // Update runs the same field, spinner, remark and checklist checks as submit. It has
            // no device-id check and no Aadhar or photo check, and it keeps idstr so the posted
            // "ID" names the existing record.
            emp_btnupdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        jsonArrayScale = null;
                        jsonArrayPastexp = null;
                        if (emp_name.getText().toString().trim().length() > 0) {
                            if (emp_phoneno.getText().toString().trim().length() == 10) {
                                if (emp_dateofbirth.getText().toString().trim().length() > 0) {
                                    if (emp_rationvoter.getText().toString().trim().length() > 0) {
                                        if (statenamestr.equalsIgnoreCase("Select")) {
                                            Snackbar.make(parentLayout, "Please Select State", Snackbar.LENGTH_SHORT).show();
                                        } else if (districtnamestr.equalsIgnoreCase("Select")) {
                                            Snackbar.make(parentLayout, "Please Select District", Snackbar.LENGTH_SHORT).show();
                                        } else if (skillnamestr.equalsIgnoreCase("Select")) {
                                            Snackbar.make(parentLayout, "Please Select Skill", Snackbar.LENGTH_SHORT).show();
                                        } else if (distancekmsnamestr.equalsIgnoreCase("Select")) {
                                            Snackbar.make(parentLayout, "Please Select Distance(Kms)", Snackbar.LENGTH_SHORT).show();
                                        } else if (otherstr.equalsIgnoreCase("1")) {
                                            if (emp_othertextview.getText().toString().trim().length() > 0) {
                                                if (emp_othertextviewskill.getText().toString().trim().length() > 0) {
                                                    JSONArray jsonArrayindustry = new JSONArray();
                                                    for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                        if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                            JSONObject jsonObject1 = new JSONObject();
                                                            jsonObject1.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                            jsonArrayindustry.put(jsonObject1);
                                                        }
                                                    }
                                                    jsonArrayScale = jsonArrayindustry;
                                                    
                                                    JSONArray jsonArrayindustryPastexp = new JSONArray();
                                                    for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                        if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                            JSONObject jsonObject1 = new JSONObject();
                                                            jsonObject1.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                            jsonArrayindustryPastexp.put(jsonObject1);
                                                        }
                                                    }
                                                    jsonArrayPastexp = jsonArrayindustryPastexp;
                                                    
                                                    System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                                    
                                                    System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                                    
                                                    if (jsonArrayScale != null) {
                                                        if (jsonArrayScale.length() != 0) {
                                                            if (jsonArrayPastexp != null) {
                                                                if (jsonArrayPastexp.length() != 0) {
                                                                    // Posts with the id loaded from the draft rather
                                                                    // than "0".
                                                                    submitdata(idstr);
                                                                } else {
                                                                    Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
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
                                            JSONArray jsonArrayindustry = new JSONArray();
                                            for (int i = 0; i < showindustryDesiredArrayList.size(); i++) {
                                                if (showindustryDesiredArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                    JSONObject jsonObject1 = new JSONObject();
                                                    jsonObject1.put("Industrytype", showindustryDesiredArrayList.get(i).getIt_id());
                                                    jsonArrayindustry.put(jsonObject1);
                                                }
                                            }
                                            jsonArrayScale = jsonArrayindustry;
                                            
                                            JSONArray jsonArrayindustryPastexp = new JSONArray();
                                            for (int i = 0; i < showindustryPastExpArrayList.size(); i++) {
                                                if (showindustryPastExpArrayList.get(i).getStatus().equalsIgnoreCase("1")) {
                                                    JSONObject jsonObject1 = new JSONObject();
                                                    jsonObject1.put("Industrytype", showindustryPastExpArrayList.get(i).getIt_id());
                                                    jsonArrayindustryPastexp.put(jsonObject1);
                                                }
                                            }
                                            jsonArrayPastexp = jsonArrayindustryPastexp;
                                            
                                            System.out.println("jsonArrayPastexp001=" + jsonArrayScale);
                                            
                                            System.out.println("jsonArrayPastexp002=" + jsonArrayPastexp);
                                            
                                            if (jsonArrayScale != null) {
                                                if (jsonArrayScale.length() != 0) {
                                                    if (jsonArrayPastexp != null) {
                                                        if (jsonArrayPastexp.length() != 0) {
                                                            submitdata(idstr);
                                                        } else {
                                                            Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Snackbar.make(parentLayout, "Please Select Industry Type(past exp,If any)", Snackbar.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Snackbar.make(parentLayout, "Please Select Industry Type(Scale)", Snackbar.LENGTH_SHORT).show();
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
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", btnupdate button");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
            
            // Launches the camera with request code 1, which onActivityResult matches. Without an
            // output Uri the camera returns only a small thumbnail in the "data" extra, and that
            // thumbnail becomes the photo.
            eng_cameraimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cInt, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress.dismiss();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", eng_cameraimg ImageView");
                                deviceInfo.sendData();
                            }
                        });
                    }
                }
            });
            
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", OnCreate Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    
    /**
     * Loads every state into emp_spinnerstate and preselects statename. Each state selection then
     * requests that state's districts, trying to preselect districtnames.
     */
    private void getStateName(String statename, String districtnames) {
        try {
            // The base address comes from the apiurllink string resource, with the method name
            // appended. Every request in this screen is built the same way.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_state_All",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getLocationMethod=" + response);
                                // Cleared at the start of each reply so a second call does not
                                // append duplicate states.
                                stateArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                // The body must be a JSON object whose "Status" equals "Success",
                                // ignoring case. Otherwise its "Message" is shown as is.
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectall = jsonArray.getJSONObject(i);
                                        StateHelper helper = new StateHelper();
                                        helper.setState_id(jsonObjectall.getString("state_code"));
                                        helper.setState_name(jsonObjectall.getString("state_name"));
                                        stateArrayList.add(helper);
                                    }
                                    // Unlike the district, skill and distance lists, the state
                                    // list has no placeholder row, so an empty "Data" array leaves
                                    // it empty and shows "Data not found".
                                    if (stateArrayList.size() > 0) {
                                        stateprogress.dismiss();
                                        ArrayAdapter statearrayAdapter = new ArrayAdapter(AddEmployeeActivity.this, android.R.layout.simple_spinner_dropdown_item, stateArrayList);
                                        statearrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerstate.setAdapter(statearrayAdapter);
                                        // getIndex returns 0 when no row matches, so an unknown or
                                        // "Select" name lands on the first state.
                                        emp_spinnerstate.setSelection(getIndex(emp_spinnerstate, statename));
                                        
                                        // The listener is set after setSelection, but Spinner
                                        // reports the selection only once it lays out. The
                                        // preselected state therefore still reaches this listener
                                        // and triggers the first district request.
                                        emp_spinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView < ? > parent, View view, int position, long id) {
                                                stateidstr = stateArrayList.get(position).getState_id();
                                                statenamestr = stateArrayList.get(position).getState_name();
                                                System.out.println("clickstated01 =" + stateidstr);
                                                System.out.println("clickstatename01=" + statenamestr);
                                                // Every state change starts a new district request
                                                // with the draft district name. If that name is not
                                                // among the new districts, getIndex falls back to
                                                // index 0, the "Select" row.
                                                getDistrictName(stateidstr, districtnames);
                                            }
                                            
                                            @Override
                                            public void onNothingSelected(AdapterView < ? > parent) {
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
                            } catch (Exception e) {
                                // A parse failure or a missing key shows the same "Authentication
                                // Failed." text as a network error, and the exception is reported
                                // through DeviceInfo.
                                e.printStackTrace();
                                stateprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse getStateName Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                stateprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse in getStateName Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                stateprogress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in getStateName Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                            
                        }
                    }) {
                // Volley sends this map as the POST form body. The state list needs only the
                // api_key string resource.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            
            // Three minutes per attempt, with Volley's default retry count and backoff. Every
            // request in this screen uses this same policy.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            // The dialog is shown after queueing. Volley posts its callbacks to the main thread,
            // so dismiss runs later, after this show.
            stateprogress.show();
        } catch (Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", getStateName Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    
    /**
     * Requests the districts of one state code and fills emp_spinnerdistrict, preselecting
     * districtnn. It is called from the state spinner's listener.
     */
    private void getDistrictName(String statecodestr, String districtnn) {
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
                                    // The "Select" row with id "0" is put first, so district stays
                                    // unchosen until the user picks, unless the draft name matches
                                    // a real district.
                                    DistrictHelper helper = new DistrictHelper();
                                    helper.setDist_id("0");
                                    helper.setDist_name("Select");
                                    districtArrayList.add(helper);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectall = jsonArray.getJSONObject(i);
                                        DistrictHelper districtHelper = new DistrictHelper();
                                        districtHelper.setDist_id(jsonObjectall.getString("district_code"));
                                        districtHelper.setDist_name(jsonObjectall.getString("district_name"));
                                        districtArrayList.add(districtHelper);
                                    }
                                    if (districtArrayList.size() > 0) {
                                        ArrayAdapter statearrayAdapter = new ArrayAdapter(AddEmployeeActivity.this, android.R.layout.simple_spinner_dropdown_item, districtArrayList);
                                        statearrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistrict.setAdapter(statearrayAdapter);
                                        // A match is made on the displayed text, ignoring case. No
                                        // match selects index 0, the placeholder.
                                        emp_spinnerdistrict.setSelection(getIndex(emp_spinnerdistrict, districtnn));
                                        
                                        emp_spinnerdistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView < ? > parent, View view, int position, long id) {
                                                // The id is the one later posted as DISTRICTCODE,
                                                // and the name is what the submit check compares
                                                // with "Select".
                                                districtidstr = districtArrayList.get(position).getDist_id();
                                                districtnamestr = districtArrayList.get(position).getDist_name();
                                                System.out.println("clickdistrictd01 =" + districtidstr);
                                                System.out.println("clickdistrictname01=" + districtnamestr);
                                            }
                                            
                                            @Override
                                            public void onNothingSelected(AdapterView < ? > parent) {
                                            }
                                        });
                                        // Dismisses the dialog shared with the state request,
                                        // which is the one that started this chain.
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
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse getDistrictName Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                stateprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse in getDistrictName Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                stateprogress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in getDistrictName Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                            
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    System.out.println("statecodestr=" + statecodestr);
                    // The code of the state chosen in the spinner is posted as "statecode",
                    // together with the api key.
                    params.put("statecode", String.valueOf(statecodestr));
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            stateprogress.show();
        } catch (Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", getDistrictName Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    /**
     * Loads the skill list behind a "Select" placeholder and preselects skillnames. The selected
     * id is later posted as "skill".
     */
    private void getSkillData(String skillnames) {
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
                                    // Placeholder with id "0" at index 0, so a blank draft shows
                                    // "Select" and blocks submit until a skill is picked.
                                    SkillsHelper helper = new SkillsHelper();
                                    helper.setSkill_id("0");
                                    helper.setSkill_name("Select");
                                    skillsArrayList.add(helper);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectall = jsonArray.getJSONObject(i);
                                        SkillsHelper skillsHelper = new SkillsHelper();
                                        skillsHelper.setSkill_id(jsonObjectall.getString("Id"));
                                        skillsHelper.setSkill_name(jsonObjectall.getString("Skill"));
                                        skillsArrayList.add(skillsHelper);
                                    }
                                    if (skillsArrayList.size() > 0) {
                                        ArrayAdapter statearrayAdapter = new ArrayAdapter(AddEmployeeActivity.this, android.R.layout.simple_spinner_dropdown_item, skillsArrayList);
                                        statearrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerskill.setAdapter(statearrayAdapter);
                                        emp_spinnerskill.setSelection(getIndex(emp_spinnerskill, skillnames));
                                        
                                        emp_spinnerskill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView < ? > parent, View view, int position, long id) {
                                                // The id is what submitdata posts, and the name is
                                                // what the "Select" check and the scan-time draft
                                                // use.
                                                skillidstr = skillsArrayList.get(position).getSkill_id();
                                                skillnamestr = skillsArrayList.get(position).getSkill_name();
                                                System.out.println("clickskillid01 =" + skillidstr);
                                                System.out.println("clickskillname01=" + skillnamestr);
                                            }
                                            
                                            @Override
                                            public void onNothingSelected(AdapterView < ? > parent) {
                                            }
                                        });
                                        skillprogress.dismiss();
                                    } else {
                                        skillprogress.dismiss();
                                        emp_spinnerskill.setAdapter(null);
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
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                skillprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse in getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                skillprogress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in getSkillData Method");
                                        deviceInfo.sendData();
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
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            skillprogress.show();
        } catch (Exception e) {
            e.printStackTrace();
            skillprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", getSkillData Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    
    /**
     * Fetches the desired-industry rows, stores each one in the local table, and binds the rows
     * read back from the table. Any id other than "0" wipes the table first; callers that pass "0"
     * wipe it themselves.
     */
    private void getIndustryDesiredData(String industrydesiredids) {
        try {
            if (!industrydesiredids.equalsIgnoreCase("0")) {
                dbHelperDatabase.deletescaledata();
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_desired_new",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getIndustryDesiredData=" + response);
                                // Both lists are cleared before parsing. The show list is then
                                // replaced by the database read, not filled from the reply.
                                industryDesiredArrayList.clear();
                                showindustryDesiredArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectall = jsonArray.getJSONObject(i);
                                        IndustryTypeHelper industryTypeHelper = new IndustryTypeHelper();
                                        industryTypeHelper.setIt_id(jsonObjectall.getString("Id"));
                                        industryTypeHelper.setIt_name(jsonObjectall.getString("Industrytype"));
                                        industryTypeHelper.setPhoto(jsonObjectall.getString("Images"));
                                        // The server's per-row "Status" becomes the starting tick:
                                        // "0" is unticked and any other value ticked, as
                                        // onBindViewHolder shows.
                                        industryTypeHelper.setStatus(jsonObjectall.getString("Status"));
                                        // Each row is stored as it is parsed, so the checklist
                                        // bound below and the later reloads in onCreate all come
                                        // from the same table.
                                        dbHelperDatabase.insertScaleData(industryTypeHelper);
                                        industryDesiredArrayList.add(industryTypeHelper);
                                    }
                                    // The adapter gets the database's copy of the rows, in the
                                    // order the table returns them, not the raw reply order.
                                    showindustryDesiredArrayList = dbHelperDatabase.getIndustryScaleData();
                                    
                                    if (showindustryDesiredArrayList.size() > 0) {
                                        recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);
                                        IndustryDesiredAdapter industryDesiredAdapter = new IndustryDesiredAdapter(AddEmployeeActivity.this, showindustryDesiredArrayList);
                                        recyclerView_cbindustrydeseired.setAdapter(industryDesiredAdapter);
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
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                desiredprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse in getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                desiredprogress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                            
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Sent as "ID". onCreate passes "0".
                    params.put("ID", industrydesiredids);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            desiredprogress.show();
        } catch (Exception e) {
            e.printStackTrace();
            desiredprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", getSkillData Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    
    
    /**
     * Loads the distance choices behind a "Select" placeholder and preselects distanceKm. The
     * chosen id is later posted as "distance".
     */
    private void getIndustryDistanceKmData(String distanceKm) {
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
                                    DistanceKmsHelper helper = new DistanceKmsHelper();
                                    helper.setDm_id("0");
                                    helper.setDm_name("Select");
                                    distanceKmsArrayList.add(helper);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectall = jsonArray.getJSONObject(i);
                                        DistanceKmsHelper distanceKmsHelper = new DistanceKmsHelper();
                                        distanceKmsHelper.setDm_id(jsonObjectall.getString("Id"));
                                        distanceKmsHelper.setDm_name(jsonObjectall.getString("Distance"));
                                        distanceKmsArrayList.add(distanceKmsHelper);
                                    }
                                    if (distanceKmsArrayList.size() > 0) {
                                        ArrayAdapter statearrayAdapter = new ArrayAdapter(AddEmployeeActivity.this, android.R.layout.simple_spinner_dropdown_item, distanceKmsArrayList);
                                        statearrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistancekms.setAdapter(statearrayAdapter);
                                        // Matched on displayed text, so the draft stores the
                                        // distance name rather than its id.
                                        emp_spinnerdistancekms.setSelection(getIndex(emp_spinnerdistancekms, distanceKm));
                                        emp_spinnerdistancekms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView < ? > parent, View view, int position, long id) {
                                                distancekmsidstr = distanceKmsArrayList.get(position).getDm_id();
                                                distancekmsnamestr = distanceKmsArrayList.get(position).getDm_name();
                                                System.out.println("clickdistancekmsid01 =" + distancekmsidstr);
                                                System.out.println("clickdistancekmsname01=" + distancekmsnamestr);
                                            }
                                            
                                            @Override
                                            public void onNothingSelected(AdapterView < ? > parent) {
                                            }
                                        });
                                        distanceprogress.dismiss();
                                    } else {
                                        distanceprogress.dismiss();
                                        emp_spinnerdistancekms.setAdapter(null);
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
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                distanceprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse in getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                distanceprogress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in getSkillData Method");
                                        deviceInfo.sendData();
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
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            distanceprogress.show();
        } catch (Exception e) {
            e.printStackTrace();
            distanceprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", getSkillData Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    /**
     * Works like getIndustryDesiredData but for past experience. It uses the insertPastExpData and
     * getIndustryPastExpData tables and shows the expprogress dialog.
     */
    private void getIndustryPastExpData(String industry_past) {
        try {
            if (!industry_past.equalsIgnoreCase("0")) {
                dbHelperDatabase.deletePastExpdata();
            }
            
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_exp_New",
                    new Response.Listener<String>() {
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
                                        JSONObject jsonObjectall = jsonArray.getJSONObject(i);
                                        IndustryTypeHelper industryTypeHelper = new IndustryTypeHelper();
                                        industryTypeHelper.setIt_id(jsonObjectall.getString("Id"));
                                        industryTypeHelper.setIt_name(jsonObjectall.getString("Industrytype"));
                                        industryTypeHelper.setPhoto(jsonObjectall.getString("Images"));
                                        industryTypeHelper.setStatus(jsonObjectall.getString("Status"));
                                        // Stored row by row, then read back in full for the
                                        // adapter, the same as the desired-industry table.
                                        dbHelperDatabase.insertPastExpData(industryTypeHelper);
                                        industryPastExpArrayList.add(industryTypeHelper);
                                    }
                                    showindustryPastExpArrayList = dbHelperDatabase.getIndustryPastExpData();
                                    
                                    if (showindustryPastExpArrayList.size() > 0) {
                                        recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);
                                        IndustryPastExpAdapter industryPastExpAdapter = new IndustryPastExpAdapter(AddEmployeeActivity.this, showindustryPastExpArrayList);
                                        recyclerView_cbindustrypastexp.setAdapter(industryPastExpAdapter);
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
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                expprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse in getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                expprogress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in getSkillData Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                            
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // "ID" is "0" from onCreate, the same value that made the method skip its own
                    // table wipe.
                    params.put("ID", industry_past);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            expprogress.show();
        } catch (Exception e) {
            e.printStackTrace();
            expprogress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", getSkillData Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    
    /**
     * Binds the desired-industry rows as image-and-checkbox cells. Each tick updates both the
     * bound list and the local table, so the submit loop and later reloads agree.
     */
    private class IndustryDesiredAdapter extends RecyclerView.Adapter < IndustryDesiredAdapter.IndustryDesiredViewHolder > {
        
        Context context;
        ArrayList < IndustryTypeHelper > industrydesiredHelperArrayList;
        
        public IndustryDesiredAdapter(Context context, ArrayList < IndustryTypeHelper > industrydesiredHelperArrayList) {
            this.context = context;
            this.industrydesiredHelperArrayList = industrydesiredHelperArrayList;
        }
        
        @Override
        public IndustryDesiredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.industrydesiredlayout, parent, false);
            return new IndustryDesiredViewHolder(v);
        }
        
        @Override
        public void onBindViewHolder(final IndustryDesiredViewHolder holder, final int position) {
            
            final IndustryTypeHelper industryDesiredHelper = industrydesiredHelperArrayList.get(position);
            
            // Loads the row's "Images" value through Glide, showing the nopicture drawable until
            // it loads or when it is missing.
            Glide.with(AddEmployeeActivity.this).load(industryDesiredHelper.getPhoto()).centerCrop().placeholder(R.drawable.nopicture).into(holder.industrylist_img);
            
            // A recycled holder still carries the previous row's listener. Removing it before
            // setChecked stops that listener from writing this row's tick into the wrong row's
            // status and database entry.
            holder.industrylist_checkbox.setOnCheckedChangeListener(null);
            // "0" is unticked and any other value ticked. The listener below only ever writes "1"
            // or "0".
            if (industryDesiredHelper.getStatus().equalsIgnoreCase("0")) {
                holder.industrylist_checkbox.setChecked(false);
            } else {
                holder.industrylist_checkbox.setChecked(true);
            }
            
            holder.industrylist_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uses the position captured at bind time to look up the row whose status
                    // changes.
                    IndustryTypeHelper industryTypeHelper = industrydesiredHelperArrayList.get(position);
                    if (buttonView.isChecked()) {
                        industrydesiredHelperArrayList.get(position).setStatus("1");
                        // Writing the table here is what lets onCreate rebuild the ticks after a
                        // return from the scan screen.
                        dbHelperDatabase.updatescaledat(industryTypeHelper.getIt_id(), "1");
                    } else {
                        industrydesiredHelperArrayList.get(position).setStatus("0");
                        dbHelperDatabase.updatescaledat(industryTypeHelper.getIt_id(), "0");
                    }
                }
            });
            holder.industrylist_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                
                }
            });
            
        }
        
        @Override
        public int getItemCount() {
            // Counts the list handed in at construction, which is the same object the activity's
            // show list refers to.
            return industrydesiredHelperArrayList.size();
        }
        
        /**
         * Holds the two views found in each inflated industrydesiredlayout cell.
         */
        class IndustryDesiredViewHolder extends RecyclerView.ViewHolder {
            
            ImageView industrylist_img;
            CheckBox industrylist_checkbox;
            
            public IndustryDesiredViewHolder(View itemView) {
                super(itemView);
                industrylist_checkbox = itemView.findViewById(R.id.industrylist_checkbox);
                industrylist_img = itemView.findViewById(R.id.industrylist_img);
            }
        }
    }
    
    /**
     * Same cell layout and tick logic as IndustryDesiredAdapter, but it writes through
     * updatePastExpdat into the past-experience table.
     */
    private class IndustryPastExpAdapter extends RecyclerView.Adapter < IndustryPastExpAdapter.IndustryPastViewHolder > {
        
        Context context;
        ArrayList < IndustryTypeHelper > industrypastexpHelperArrayList;
        
        public IndustryPastExpAdapter(Context context, ArrayList < IndustryTypeHelper > industrypastexpHelperArrayList) {
            this.context = context;
            this.industrypastexpHelperArrayList = industrypastexpHelperArrayList;
        }
        
        @Override
        public IndustryPastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.industrydesiredlayout, parent, false);
            return new IndustryPastViewHolder(v);
        }
        
        @Override
        public void onBindViewHolder(final IndustryPastViewHolder holder, final int position) {
            
            final IndustryTypeHelper industryDesiredHelper = industrypastexpHelperArrayList.get(position);
            
            Glide.with(AddEmployeeActivity.this).load(industryDesiredHelper.getPhoto()).centerCrop().placeholder(R.drawable.nopicture).into(holder.industrylist_img);
            
            // Detaches the recycled listener before setting the tick, for the same reason as in
            // IndustryDesiredAdapter.
            holder.industrylist_checkbox.setOnCheckedChangeListener(null);
            if (industryDesiredHelper.getStatus().equalsIgnoreCase("0")) {
                holder.industrylist_checkbox.setChecked(false);
            } else {
                holder.industrylist_checkbox.setChecked(true);
            }
            
            holder.industrylist_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    IndustryTypeHelper industryTypeHelper = industrypastexpHelperArrayList.get(position);
                    if (buttonView.isChecked()) {
                        industrypastexpHelperArrayList.get(position).setStatus("1");
                        // Keeps the past-experience table in step with the visible tick so reloads
                        // in onCreate reproduce it.
                        dbHelperDatabase.updatePastExpdat(industryTypeHelper.getIt_id(), "1");
                    } else {
                        industrypastexpHelperArrayList.get(position).setStatus("0");
                        dbHelperDatabase.updatePastExpdat(industryTypeHelper.getIt_id(), "0");
                    }
                }
            });
            
        }
        
        @Override
        public int getItemCount() {
            return industrypastexpHelperArrayList.size();
        }
        
        /**
         * View holder for one past-experience cell of the shared layout.
         */
        class IndustryPastViewHolder extends RecyclerView.ViewHolder {
            
            ImageView industrylist_img;
            CheckBox industrylist_checkbox;
            
            public IndustryPastViewHolder(View itemView) {
                super(itemView);
                industrylist_checkbox = itemView.findViewById(R.id.industrylist_checkbox);
                industrylist_img = itemView.findViewById(R.id.industrylist_img);
            }
        }
    }
    
    /**
     * Posts the whole form to MstTRAN_New_V2 with the given id. A "Success" reply carries an "OTP"
     * value that opens the OTP dialog; any other status shows its "Message" in the error dialog.
     */
    private void submitdata(final String ids) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "MstTRAN_New_V2",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("MstTRAN_New=" + response);
                                
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    progress.dismiss();
                                    // The progress dialog is dismissed first, then the OTP entry
                                    // dialog opens with the "OTP" string from the reply.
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
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse submitdata Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                progress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse in submitdata Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                progress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in submitdata Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                            
                        }
                    }) {
                // Volley calls getParams when it builds the request body at send time. The field
                // and view values are read at that moment, not when submitdata was called.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("NAME", emp_name.getText().toString().trim());
                    params.put("PHONE", emp_phoneno.getText().toString().trim());
                    // Ids, not names, go to the service. These come from the spinner listeners,
                    // and placeholder ids never reach here because the "Select" checks run first.
                    params.put("STATECODE", String.valueOf(stateidstr));
                    params.put("DISTRICTCODE", String.valueOf(districtidstr));
                    params.put("AADHARNO", emp_addharcardno.getText().toString().trim());
                    // The same device id that Get_Trand_Data sends as "UserId", so new records
                    // show up in this device's list.
                    params.put("UserID", deviceeidd);
                    params.put("ID", ids);
                    params.put("skill", skillidstr);
                    params.put("distance", distancekmsidstr);
                    // String.valueOf turns each JSONArray into its JSON text, for example
                    // [{"Industrytype":"3"}], and that text is sent as one form value.
                    params.put("IndustryType_des", String.valueOf(jsonArrayScale));
                    params.put("IndustryType_exp", String.valueOf(jsonArrayPastexp));
                    params.put("dateofbirth", emp_dateofbirth.getText().toString().trim());
                    params.put("rationcard", emp_rationvoter.getText().toString().trim());
                    params.put("houseno", emp_houseno.getText().toString().trim());
                    params.put("village", emp_village.getText().toString().trim());
                    params.put("tehsil", emp_tehsil.getText().toString().trim());
                    params.put("experience", emp_experience.getText().toString().trim());
                    // Always sent. The other checkbox listener empties these fields when it is
                    // unticked.
                    params.put("IndustoryType_Remark", emp_othertextview.getText().toString().trim());
                    params.put("IndustoryTypeSkill_Remark", emp_othertextviewskill.getText().toString().trim());
                    // Empty when no photo was taken, which the checks allow for update and for a
                    // submit without an Aadhar number.
                    params.put("Image", scanPhototimein);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", submitdata Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    /**
     * Shows the OTP dialog, which cannot be cancelled. The close image dismisses it, and the
     * sign-in button sends the typed code through submitDataMethod. The dialog stays open while
     * that check runs.
     */
    private void verifyotpMethod(final String otpstr) {
        
        final Dialog dialog = new Dialog(AddEmployeeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.approved_otp);
        dialog.show();
        Button btnsignIn = dialog.findViewById(R.id.sign_in_button);
        final EditText customlayout_otono = dialog.findViewById(R.id.prebooking_otono);
        LinearLayout linearlayout_otp = dialog.findViewById(R.id.linearlayout_otp);
        ImageView image = dialog.findViewById(R.id.prebooking_image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this, e.toString(), TAG+", image ImageView");
                            deviceInfo.sendData();
                        }
                    });
                }
            }
        });
        
        btnsignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only an empty entry is refused here, with a field error.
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
                        public void run() {
                            DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this, e.toString(), TAG+", sign_in_button Button");
                            deviceInfo.sendData();
                        }
                    });
                }
            }
        });
    }
    
    
    
    /**
     * Posts the typed OTP and the api key. "Success" opens the success dialog; any other status
     * shows the reply's "Message" in the error dialog.
     */
    private void submitDataMethod(final String otp) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Validate_TanData_Otp_V2",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("Validate_TanData_Otp=" + response);
                                JSONObject jsonObject = new JSONObject(response);
                                // The reply's "Message" becomes the success text. The OTP dialog
                                // is not dismissed from here.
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
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse submitdata Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                progress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse in submitdata Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                progress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in submitdata Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                            
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Only the code and the api key are sent, so the service has to link the OTP
                    // to the submitted record itself.
                    params.put("OTP", otp);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", submitdata Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    /**
     * Shows the reply message in a dialog that cannot be cancelled. Its OK button clears the draft
     * and opens a fresh copy of this screen.
     */
    private void showSuccessDialog(String message) {
        try {
            Dialog showdialog = new Dialog(AddEmployeeActivity.this);
            showdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            showdialog.setCanceledOnTouchOutside(false);
            showdialog.setCancelable(false);
            // The dialog is shown before setContentView, and the views are looked up afterwards,
            // so the lookups find the layoutdialog content.
            showdialog.show();
            showdialog.setContentView(R.layout.layoutdialog);
            TextView d_close = showdialog.findViewById(R.id.d_close);
            TextView d_ok = showdialog.findViewById(R.id.d_ok);
            TextView title = showdialog.findViewById(R.id.title);
            title.setText(message);
            d_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // New record id for the next entry, and the same value written to "useridstr"
                    // below.
                    idstr = "0";
                    Intent intent = new Intent(AddEmployeeActivity.this, AddEmployeeActivity.class);
                    SharedPreferences.Editor editor = preferenceslogin.edit();
                    editor.putString("username", "");
                    editor.putString("userphoneno", "");
                    editor.putString("userdob", "");
                    editor.putString("userhouse", "");
                    editor.putString("uservillage", "");
                    editor.putString("usertehsil", "");
                    editor.putString("userrationvoter", "");
                    editor.putString("userstate", "");
                    editor.putString("userdistrict", "");
                    editor.putString("userskill", "");
                    editor.putString("userexperience", "");
                    editor.putString("userindustrydesire", "");
                    editor.putString("userdistancekm", "");
                    editor.putString("userindustrypastexp", "");
                    editor.putString("useraddharcard", "");
                    editor.putString("useridstr", "0");
                    editor.putString("btnstatus", "");
                    // newentry "1" makes the next onCreate rebuild both checklists from the local
                    // tables instead of wiping and refetching them.
                    editor.putString("newentry", "1");
                    editor.putString("userother", "0");
                    editor.putString("userothertype", "");
                    editor.putString("userotherskill", "");
                    editor.commit();
                    // The new instance starts before this dialog is dismissed, and this instance
                    // is not finished here.
                    startActivity(intent);
                    showdialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows a server message in a dialog that cannot be cancelled. OK only dismisses it, leaving
     * the form as it was for another try.
     */
    private void showErrorDialog(String message) {
        try {
            final Dialog errordialog = new Dialog(AddEmployeeActivity.this);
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
                public void onClick(View view) {
                    errordialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * super.onBackPressed is not called, so the back key does not simply close the screen:
     * backmethod clears the draft and moves to AddharCardActivity.
     */
    @Override
    public void onBackPressed() {
        try {
            backmethod();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onbackpressed mEthod");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    /**
     * Clears every draft key, resets newentry to "0" so the next visit wipes and refetches the
     * checklists, opens AddharCardActivity, and finishes this screen.
     */
    private void backmethod() {
        try {
            Intent intent = new Intent(AddEmployeeActivity.this, AddharCardActivity.class);
            SharedPreferences.Editor editor = preferenceslogin.edit();
            editor.putString("username", "");
            editor.putString("userphoneno", "");
            editor.putString("userdob", "");
            editor.putString("userhouse", "");
            editor.putString("uservillage", "");
            editor.putString("usertehsil", "");
            editor.putString("userrationvoter", "");
            editor.putString("userstate", "");
            editor.putString("userdistrict", "");
            editor.putString("userskill", "");
            editor.putString("userexperience", "");
            editor.putString("userindustrydesire", "");
            editor.putString("userdistancekm", "");
            editor.putString("userindustrypastexp", "");
            editor.putString("useraddharcard", "");
            editor.putString("useridstr", "0");
            editor.putString("btnstatus", "");
            // Stored as "" here, while refresh stores "0". onCreate then takes its other-remarks
            // branch, but with the remark keys also blank both fields end up empty.
            editor.putString("userother", "");
            editor.putString("userothertype", "");
            editor.putString("userotherskill", "");
            editor.putString("newentry", "0");
            editor.commit();
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", back method method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    /**
     * Clears the same draft keys as backmethod but leaves "newentry" untouched. The row buttons
     * that call it set "newentry" themselves right after.
     */
    private void datakhali() {
        SharedPreferences.Editor editor = preferenceslogin.edit();
        editor.putString("username", "");
        editor.putString("userphoneno", "");
        editor.putString("userdob", "");
        editor.putString("userhouse", "");
        editor.putString("uservillage", "");
        editor.putString("usertehsil", "");
        editor.putString("userrationvoter", "");
        editor.putString("userstate", "");
        editor.putString("userdistrict", "");
        editor.putString("userskill", "");
        editor.putString("userexperience", "");
        editor.putString("userindustrydesire", "");
        editor.putString("userdistancekm", "");
        editor.putString("userindustrypastexp", "");
        editor.putString("useraddharcard", "");
        editor.putString("useridstr", "0");
        editor.putString("btnstatus", "");
        editor.putString("userother", "");
        editor.putString("userothertype", "");
        editor.putString("userotherskill", "");
        editor.commit();
    }
    /**
     * Pads to two digits for the date text. For example, 3 gives "03" and 11 gives "11".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
    
    /**
     * Lists the records saved under this device id. It fills employeeArrayList and shows either
     * the list or the empty-state layout.
     */
    private void getDataList() {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Trand_Data",
                    new Response.Listener < String > () {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("=" + response);
                                // Cleared before parsing so a reload replaces the rows rather than
                                // adding to them.
                                employeeArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        
                                        JSONObject jsonObjectall = jsonArray.getJSONObject(i);
                                        // Every key must be present in each row. A missing key
                                        // throws, and the catch then shows the empty state for the
                                        // whole list.
                                        EmployeeHelper empHelper = new EmployeeHelper();
                                        empHelper.setId(jsonObjectall.getString("Id"));
                                        empHelper.setName(jsonObjectall.getString("Name"));
                                        empHelper.setPhoneno(jsonObjectall.getString("MobileNo"));
                                        empHelper.setDob(jsonObjectall.getString("Dateofbirth"));
                                        empHelper.setHouseno(jsonObjectall.getString("HouseNo"));
                                        empHelper.setVillage(jsonObjectall.getString("Village"));
                                        empHelper.setTehsil(jsonObjectall.getString("Tehsil"));
                                        empHelper.setRationcard(jsonObjectall.getString("RationCard"));
                                        empHelper.setStateid(jsonObjectall.getString("State_Code"));
                                        empHelper.setStatename(jsonObjectall.getString("State"));
                                        empHelper.setDistrictid(jsonObjectall.getString("District_Code"));
                                        empHelper.setDistrictname(jsonObjectall.getString("District"));
                                        empHelper.setSkillid(jsonObjectall.getString("SkillId"));
                                        empHelper.setSkillname(jsonObjectall.getString("Skill"));
                                        empHelper.setExperience(jsonObjectall.getString("experience"));
                                        empHelper.setIndustrytypedesired_id(jsonObjectall.getString("IndustryType_des"));
                                        empHelper.setIndustrytypedesired_name(jsonObjectall.getString("IndustryType_Desired"));
                                        empHelper.setDistanbcekms_id(jsonObjectall.getString("Distaanceid"));
                                        empHelper.setDistanbcekms_name(jsonObjectall.getString("distance"));
                                        empHelper.setIndustrytypepastexp_id(jsonObjectall.getString("IndustryType_expid"));
                                        empHelper.setIndustrytypepastexpname(jsonObjectall.getString("IndustryType_exp"));
                                        empHelper.setAadharno(jsonObjectall.getString("AadharNo"));
                                        empHelper.setOther(jsonObjectall.getString("RemarkStatus"));
                                        empHelper.setOtherindustry(jsonObjectall.getString("IndustoryTypeSkill_Remark"));
                                        empHelper.setOtherindustrytype(jsonObjectall.getString("IndustoryType_Remark"));
                                        employeeArrayList.add(empHelper);
                                    }
                                    // Any rows show the list and hide the empty image. Zero rows
                                    // or a non-success status do the reverse.
                                    if (employeeArrayList.size() > 0) {
                                        progress.dismiss();
                                        emp_recyclerView.setVisibility(View.VISIBLE);
                                        empty_image2.setVisibility(View.GONE);
                                        RecyclerAdapter recyclerAdapter = new RecyclerAdapter(AddEmployeeActivity.this, employeeArrayList);
                                        emp_recyclerView.setAdapter(recyclerAdapter);
                                    } else {
                                        progress.dismiss();
                                        emp_recyclerView.setVisibility(View.GONE);
                                        empty_image2.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    progress.dismiss();
                                    emp_recyclerView.setVisibility(View.GONE);
                                    empty_image2.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progress.dismiss();
                                emp_recyclerView.setVisibility(View.GONE);
                                empty_image2.setVisibility(View.VISIBLE);
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", Exception in Response.onresponse getLocationMethod Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                progress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), error.toString(), TAG+", onErrorResponse 111 in getLocationMethod Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            } catch (Exception e) {
                                progress.dismiss();
                                e.printStackTrace();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", onErrorListener in getLocationMethod Method");
                                        deviceInfo.sendData();
                                    }
                                });
                            }
                            
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    System.out.println("deviceeidd001=" + deviceeidd);
                    // This device's id, from onCreate. The list is empty on the server side unless
                    // earlier submits used the same id.
                    params.put("UserId", deviceeidd);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            requestQueue.add(stringRequest);
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo deviceInfo = new DeviceInfo(AddEmployeeActivity.this.getApplicationContext(), e.toString(), TAG+", getLocationMethod Method");
                    deviceInfo.sendData();
                }
            });
        }
    }
    
    /**
     * Returns the position of the first spinner item whose toString() equals itemtext ignoring
     * case, or 0 when none matches or the spinner is empty. Example: "select" finds the
     * placeholder at 0.
     */
    private int getIndex(Spinner spinner, String itemtext) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(itemtext)) {
                index = i;
                break;
            }
        }
        return index;
    }
    
    /**
     * Binds the saved records with name, phone, state and Aadhar number. Its two row buttons hand
     * the record to the update or view screen through "view*" preference keys.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter < RecyclerAdapter.RecyclerViewHolder > {
        
        Context context;
        ArrayList < EmployeeHelper > employeeHelperArrayList;
        
        public RecyclerAdapter(Context context, ArrayList < EmployeeHelper > employeeHelperArrayList) {
            this.context = context;
            this.employeeHelperArrayList = employeeHelperArrayList;
        }
        
        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.showorderdetails, parent, false);
            return new RecyclerViewHolder(v);
        }
        
        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
            
            try {
                final EmployeeHelper employeeHelper = employeeHelperArrayList.get(position);
                holder.showemp_name.setText(employeeHelper.getName());
                holder.showemp_phoneno.setText(employeeHelper.getPhoneno());
                holder.showemp_state.setText(employeeHelper.getStatename());
                holder.showemp_aadharcardno.setText(employeeHelper.getAadharno());
                
                
                holder.editbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            
                            // Clears the add-form draft first, so returning to this screen later
                            // starts blank rather than with half-typed data.
                            datakhali();
                            
                            EmployeeHelper employeeHelper = employeeHelperArrayList.get(position);
                            
                            Intent intent = new Intent(AddEmployeeActivity.this, UpdateEngActivity.class);
                            SharedPreferences.Editor editor = preferenceslogin.edit();
                            editor.putString("viewusername", employeeHelper.getName());
                            editor.putString("viewuserphoneno", employeeHelper.getPhoneno());
                            editor.putString("viewuserdob", employeeHelper.getDob());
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
                            // The record's server id goes to the next screen as "viewuseridstr".
                            // The view* keys are separate from this screen's own draft keys.
                            editor.putString("viewuseridstr", employeeHelper.getId());
                            editor.putString("viewstatusstr", "1");
                            editor.putString("viewuserother", employeeHelper.getOther());
                            editor.putString("viewuserotherindustrytype", employeeHelper.getOtherindustrytype());
                            editor.putString("viewuserotherindustryskill", employeeHelper.getOtherindustry());
                            // newentry "1" means a later return here rebuilds the checklists from
                            // the local tables.
                            editor.putString("newentry", "1");
                            editor.commit();
                            startActivity(intent);
                            // This screen is finished, so the next screen does not return here on
                            // back.
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                    }
                });
                
                // Writes the same view* keys as the edit button, but opens the read-only-named
                // ViewEmployeeEngActivity.
                holder.editview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            datakhali();
                            EmployeeHelper employeeHelper = employeeHelperArrayList.get(position);
                            
                            Intent intent = new Intent(AddEmployeeActivity.this, ViewEmployeeEngActivity.class);
                            SharedPreferences.Editor editor = preferenceslogin.edit();
                            editor.putString("viewusername", employeeHelper.getName());
                            editor.putString("viewuserphoneno", employeeHelper.getPhoneno());
                            editor.putString("viewuserdob", employeeHelper.getDob());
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
                            editor.putString("viewstatusstr", "1");
                            editor.putString("viewuserother", employeeHelper.getOther());
                            editor.putString("viewuserotherindustrytype", employeeHelper.getOtherindustrytype());
                            editor.putString("viewuserotherindustryskill", employeeHelper.getOtherindustry());
                            editor.putString("newentry", "1");
                            editor.commit();
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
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
        
        class RecyclerViewHolder extends RecyclerView.ViewHolder {
            LinearLayout holder_layout;
            ImageView editbutton, editview;
            TextView showemp_name, showemp_phoneno, showemp_state, showemp_aadharcardno;
            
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
     * Only request code 1 with RESULT_OK is handled. A cancelled capture leaves scanPhototimein as
     * it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Bitmap bitmapCompressedMain;
                // The thumbnail Bitmap from the "data" extra. Any failure while reading, scaling
                // or encoding it is caught and leaves the photo unset.
                Bitmap bp = (Bitmap) data.getExtras().get("data");
                // Fitted within 100×100 pixels before compression, which keeps the Base64 text
                // small enough for a form field.
                bitmapCompressedMain = scaleDown(bp, 100, true);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG at quality 70, traded against size.
                bitmapCompressedMain.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                byte[] img = stream.toByteArray();
                // NO_WRAP keeps the Base64 text on one line, with no newlines inside the posted
                // "Image" value.
                scanPhototimein = Base64.encodeToString(img, Base64.NO_WRAP);
                System.out.println("scanPhototimein001=" + scanPhototimein);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
    }
    
    /**
     * Scales so the larger side becomes maxImageSize, keeping the aspect ratio. Example: 160×120
     * gives ratio min(0.625, 0.833) = 0.625, so 100×75. A smaller 80×60 image is enlarged by 1.25
     * to 100×75.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        
        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
        return newBitmap;
    }

    /**
     * Stopping the queue when the screen is destroyed keeps further responses from being delivered
     * to this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, on the queue created at the start of onCreate.
        requestQueue.stop();
    }
}
