/*
 * Shows one employee record that an earlier screen stored in the "login" shared preferences under
 * view-prefixed keys. Text fields are filled from that record at once, while the state, district,
 * skill and distance spinners and two industry grids are filled from lists fetched by Volley POST
 * requests. onCreate reads the record and starts six requests, and each response callback builds a
 * list, binds it to its widget and selects or checks the entries that match the record. Picking a
 * state starts a district request, so district data always follows a state response. Leaving
 * through back, the back image or the close button blanks the record and opens one of two screens
 * chosen by viewstatusstr, and onDestroy blanks it again when the screen finishes.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.galnelix.shramiksetu.HELPER.DistanceKmsHelper;
import com.galnelix.shramiksetu.HELPER.DistrictHelper;
import com.galnelix.shramiksetu.HELPER.IndustryTypeHelper;
import com.galnelix.shramiksetu.HELPER.SkillsHelper;
import com.galnelix.shramiksetu.HELPER.StateHelper;
import com.galnelix.shramiksetu.HindiActivity.EmployeeHindiActivity;
import com.galnelix.shramiksetu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles one view of one record. Its fields are touched only on the main thread, from lifecycle
 * methods, click listeners and Volley callbacks.
 */
public class ViewEmployeeEngActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    private static String TAG = "ViewEmployeeEngActivity";
    View parentLayout;
    /**
     * These widgets are filled once in onCreate from the stored record strings. The spinners and
     * grids below are filled later, by the response callbacks.
     */
    EditText emp_addharcardno, emp_name, emp_phoneno, emp_houseno, emp_village, emp_rationvoter, emp_tehsil, emp_experience;
    TextView emp_dateofbirth;
    Spinner emp_spinnerdistrict, emp_spinnerstate, emp_spinnerskill, emp_spinnerdistancekms;
    SharedPreferences preferenceslogin;
    /**
     * There is one non-cancelable dialog per request family. stateprogress serves both the state
     * and district requests, and expprogress serves both the past-experience and addharcard
     * requests, so the first reply of that pair to arrive dismisses the shared dialog.
     */
    ProgressDialog progress, stateprogress,skillprogress, desiredprogress, distanceprogress,expprogress;
    ImageView img_viewback,emp_addharcardnoimg;
    Button emp_btnclose;
    RecyclerView recyclerView_cbindustrydeseired, recyclerView_cbindustrypastexp;
    CheckBox emp_other;
    EditText emp_othertextview,emp_othertextviewskill;

    /**
     * These are copies of the stored record taken in onCreate. They keep the values as read even
     * after backMethod blanks the stored copy.
     */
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
    /**
     * Sent as the ID parameter of the desired-industry, past-experience and addharcard requests.
     * It is read with default "0", so a missing key still yields a parameter value.
     */
    String useridstr = "0";
    String userexperience = "";
    String userindustrydesire = "";
    String userdistancekm = "";
    /**
     * Chooses the screen that backMethod opens: "2" (any case) leads to EmployeeHindiActivity, and
     * any other value, including the default "1", leads to AddEmployeeActivity.
     */
    String viewstatusstr = "1";
    String userindustrypastexp = "";
    String useraddharcard = "";
    String btnstatus = "1";

    /**
     * Backing lists for the adapters. Each response handler clears its list before refilling it,
     * so a repeated response replaces the entries instead of adding to them, and every adapter
     * holds these same list objects.
     */
    ArrayList<DistrictHelper> districtArrayList = new ArrayList<>();
    ArrayList<StateHelper> stateArrayList = new ArrayList<>();
    ArrayList<SkillsHelper> skillsArrayList = new ArrayList<>();
    ArrayList<IndustryTypeHelper> industryDesiredArrayList = new ArrayList<>();
    ArrayList<IndustryTypeHelper> industryPastExpArrayList = new ArrayList<>();
    ArrayList<DistanceKmsHelper> distanceKmsArrayList = new ArrayList<>();
    /**
     * Current spinner choices. Each onItemSelected callback overwrites them with the id and name
     * of the picked entry, and they start at the placeholder values "Select" and "0".
     */
    String districtnamestr = "Select";
    String statenamestr = "Select";
    String skillnamestr = "Select";
    String distancekmsnamestr = "Select";
    String districtidstr = "0";
    String stateidstr = "0";
    String skillidstr = "0";
    String distancekmsidstr = "0";
    String otherstr = "0";

    /**
     * viewuserother decides the emp_other checkbox, and the two strings after it fill the two
     * "other" text fields whatever the checkbox shows.
     */
    String viewuserother="0";
    String viewuserotherindustrytype="";
    String viewuserotherindustryskill="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue serves every request of this screen; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        try {
            setContentView(R.layout.activity_view_employee_eng);
            recyclerView_cbindustrydeseired = findViewById(R.id.recyclerView_cbindustrydeseired);
            parentLayout = findViewById(android.R.id.content);
            recyclerView_cbindustrypastexp = findViewById(R.id.recyclerView_cbindustrypastexp);
            emp_addharcardnoimg=findViewById(R.id.emp_addharcardnoimg);
            img_viewback = findViewById(R.id.img_viewback);
            emp_btnclose = findViewById(R.id.emp_btnclose);
            emp_name = findViewById(R.id.emp_name);
            emp_phoneno = findViewById(R.id.emp_phoneno);
            emp_houseno = findViewById(R.id.emp_houseno);
            emp_dateofbirth = findViewById(R.id.emp_dateofbirth);
            emp_village = findViewById(R.id.emp_village);
            emp_rationvoter = findViewById(R.id.emp_rationvoter);
            emp_tehsil = findViewById(R.id.emp_tehsil);
            emp_experience = findViewById(R.id.emp_experience);
            emp_spinnerdistrict = findViewById(R.id.emp_spinnerdistrict);
            emp_spinnerstate = findViewById(R.id.emp_spinnerstate);
            emp_spinnerskill = findViewById(R.id.emp_spinnerskill);
            emp_spinnerdistancekms = findViewById(R.id.emp_spinnerdistancekms);
            emp_addharcardno = findViewById(R.id.emp_addharcardno);
            emp_other =findViewById(R.id.emp_other);
            emp_othertextview =findViewById(R.id.emp_othertextview);
            emp_othertextviewskill=findViewById(R.id.emp_othertextviewskill);

            // The record comes from this file. Absent keys fall back to the defaults given here:
            // "0" for the user id and viewuserother, "1" for viewstatusstr, and "" for every other
            // key.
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
            viewstatusstr = preferenceslogin.getString("viewstatusstr", "1");
            viewuserother = preferenceslogin.getString("viewuserother", "0");
            viewuserotherindustrytype = preferenceslogin.getString("viewuserotherindustrytype", "");
            viewuserotherindustryskill = preferenceslogin.getString("viewuserotherindustryskill", "");
            System.out.println("viewstatusstr001=" + viewstatusstr);
            System.out.println("viewstatusstr002=" + useridstr);
            // Each dialog is non-cancelable, so back cannot close it while its request runs. Only
            // the response, error or setup-failure paths dismiss it.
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

            // Both industry grids show three items per row. Each RecyclerView gets its own
            // GridLayoutManager, because a layout manager cannot be attached to two RecyclerViews
            // at once.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(ViewEmployeeEngActivity.this, 3);
            recyclerView_cbindustrydeseired.setLayoutManager(gridLayoutManager);

            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(ViewEmployeeEngActivity.this, 3);
            recyclerView_cbindustrypastexp.setLayoutManager(gridLayoutManager2);

            // Plain text fields are set straight from the stored strings. The spinners cannot be
            // set yet, because their items come from the server.
            emp_name.setText(username);
            emp_phoneno.setText(userphoneno);
            emp_dateofbirth.setText(userdob);
            emp_houseno.setText(userhouse);
            emp_village.setText(uservillage);
            emp_tehsil.setText(usertehsil);
            emp_rationvoter.setText(userrationvoter);
            emp_experience.setText(userexperience);
            // The six requests run in parallel, each with its own progress dialog. Their
            // callbacks can arrive in any order, but all of them run on the main thread.
            getStateName(userstate, userdistrict);
            getSkillData(userskill);
            // The two industry requests send the user id, not a stored list. Each industry in a
            // reply carries its own Status, and the grids turn that Status into a checkbox state.
            getIndustryDesiredData(useridstr);
            getIndustryDistanceKmData(userdistancekm);
            getIndustryPastExpData(useridstr);
            // The addharcard image is fetched on its own. The card number itself comes from the
            // stored record on the next line.
            getAddhardCard(useridstr);
            emp_addharcardno.setText(useraddharcard);
            // Only the text "0" (any case) leaves the box unchecked. An empty string, which
            // backMethod stores for this key, therefore shows as checked on a later visit. Both
            // branches fill the two text fields with the same stored strings.
            if(viewuserother.equalsIgnoreCase("0")){
                emp_other.setChecked(false);
                emp_othertextview.setText(viewuserotherindustrytype);
                emp_othertextviewskill.setText(viewuserotherindustryskill);

            } else{
                emp_other.setChecked(true);
                emp_othertextview.setText(viewuserotherindustrytype);
                emp_othertextviewskill.setText(viewuserotherindustryskill);

            }

            // The back image, the close button and the system back key all go through backMethod,
            // so every manual exit blanks the record in the same way.
            img_viewback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        backMethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            emp_btnclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        backMethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            backMethod();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks the record keys, then opens the return screen and finishes this one. commit writes
     * synchronously, so the next screen already sees the blanked values when it reads the file.
     * viewuserindustrydesire, viewuserindustrypastexp and viewstatusstr keep their values.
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
            // The field copied in onCreate makes the choice, so the writes above have no effect on
            // which screen opens.
            if (viewstatusstr.equalsIgnoreCase("2")) {
                startActivity(new Intent(ViewEmployeeEngActivity.this, EmployeeHindiActivity.class));
                // Calling finish right after startActivity removes this screen from the back
                // stack, so back on the next screen does not return here. onDestroy then sees
                // isFinishing() as true and blanks the listed keys once more.
                finish();
            } else {
                startActivity(new Intent(ViewEmployeeEngActivity.this, AddEmployeeActivity.class));
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Clears the record a second time when the activity finishes by any route, not only through
     * back or close. It skips the "other" keys and viewuserindustrydesire /
     * viewuserindustrypastexp.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is stopped on every destroy, rotation included, before the finishing check. A
        // recreated instance builds its own queue in onCreate.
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
     * Loads all states into emp_spinnerstate and selects the row whose display text matches
     * statename. Unlike the other spinners, this list gets no "Select" placeholder, so with no
     * match getIndex's fallback of 0 picks the first state the server sent. For example, stored ""
     * with rows A and B selects A, and the district request follows for A's code.
     */
    private void getStateName(final String statename, final String districtnames) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_state_All",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getLocationMethod=" + response);
                                // The list is cleared first so a later response replaces it. The
                                // ArrayAdapter built below shows this same list.
                                stateArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                // Only a top-level Status of "Success" (any case) builds the list.
                                // Any other status shows the server's Message text in a snackbar
                                // instead, and a missing Status or Message key throws into the
                                // catch below.
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        StateHelper stateHelper = new StateHelper();
                                        // Each state's state_code is kept as its id. It later
                                        // becomes the statecode parameter of the district request.
                                        stateHelper.setState_id(jsonObject1.getString("state_code"));
                                        stateHelper.setState_name(jsonObject1.getString("state_name"));
                                        stateArrayList.add(stateHelper);
                                    }
                                    if (stateArrayList.size() > 0) {
                                        // stateprogress is reused: getDistrictName shows it again
                                        // when the selection triggers it, and the district
                                        // response dismisses it.
                                        stateprogress.dismiss();
                                        ArrayAdapter<StateHelper> statevalue = new ArrayAdapter<StateHelper>(ViewEmployeeEngActivity.this, android.R.layout.simple_spinner_dropdown_item, stateArrayList);
                                        statevalue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerstate.setAdapter(statevalue);
                                        // getIndex walks the spinner's items, so it must run after
                                        // setAdapter. Called earlier, it would see no items and
                                        // return 0.
                                        int spinnerPosition1 = getIndex(emp_spinnerstate, statename);
                                        emp_spinnerstate.setSelection(spinnerPosition1);

                                        // The listener is attached after the first setSelection,
                                        // but the spinner still reports that selection once it
                                        // lays out, which starts the district load for the stored
                                        // state. Every later change of state loads the districts
                                        // again.
                                        emp_spinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                                                // pos indexes stateArrayList directly. This works
                                                // because the adapter shows this same list in the
                                                // same order.
                                                stateidstr = stateArrayList.get(pos).getState_id();
                                                statenamestr = stateArrayList.get(pos).getState_name();
                                                System.out.println("clickstated01 =" + stateidstr);
                                                System.out.println("clickstatename01=" + statenamestr);
                                                // The original stored district name is always
                                                // passed, not the current district choice. After the
                                                // user picks another state, that name may have no
                                                // match in the new list, and the district spinner
                                                // then falls back to its "Select" row.
                                                getDistrictName(stateidstr, districtnames);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> arg0) {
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
                                // JSON parse errors and missing keys end up here, for example a
                                // Data entry without state_code. runOnUiThread runs the reporting
                                // block at once, because Volley already delivers this callback on
                                // the main thread.
                                e.printStackTrace();
                                stateprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String exception = e.toString();
                                        String className = TAG + ", Exception in Response.onresponse getStateName Method";
                                        // The exception text and a label naming the failing method
                                        // are handed to DeviceInfo, and sendData is called on it.
                                        new DeviceInfo(getApplicationContext(), exception, className).sendData();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    // Network failures, timeouts that remain after the retries, and non-2xx HTTP
                    // statuses arrive here. The state spinner then stays without an adapter, and
                    // no district request is made.
                    try {
                        stateprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = error.toString();
                                String className = TAG + ", onErrorResponse in getStateName Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    } catch (final Exception e) {
                        stateprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = e.toString();
                                String className = TAG + ", onErrorListener in getStateName Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            // Uses a 180000 ms initial timeout, the default retry count and Volley's default backoff
            // multiplier (1). Volley grows the timeout by timeout × multiplier per retry: 180000 +
            // 180000 × 1 = 360000 ms for the second attempt.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Every call uses the screen's one RequestQueue.
            requestQueue.add(stringRequest);
            // The dialog is shown after add because the response is posted to the main thread and
            // cannot run before this method returns. So the dialog is already up when any callback
            // dismisses it.
            stateprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String exception = e.toString();
                    String className = TAG + ", getStateName Method";
                    new DeviceInfo(getApplicationContext(), exception, className).sendData();
                }
            });
        }
    }

    /**
     * Loads the districts for one state code and selects the row whose display text matches
     * districtnn. Only the state listener calls it, never onCreate directly, so districts always
     * follow a loaded state.
     */
    private void getDistrictName(final String statecodestr,final String districtnn) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_District_All",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("Get_Mst_District_All=" + response);
                                // Clearing on each call means a change of state replaces the
                                // previous state's districts instead of adding to them.
                                districtArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    // A placeholder row with id "0" goes first, so a district name
                                    // with no match resolves to it rather than to a real district.
                                    DistrictHelper districtHelperp = new DistrictHelper();
                                    districtHelperp.setDist_id("0");
                                    districtHelperp.setDist_name("Select");
                                    districtArrayList.add(districtHelperp);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        DistrictHelper districtHelper = new DistrictHelper();
                                        districtHelper.setDist_id(jsonObject1.getString("district_code"));
                                        districtHelper.setDist_name(jsonObject1.getString("district_name"));
                                        districtArrayList.add(districtHelper);
                                    }

                                    if (districtArrayList.size() > 0) {
                                        ArrayAdapter<DistrictHelper> districtvalue = new ArrayAdapter<DistrictHelper>(ViewEmployeeEngActivity.this, android.R.layout.simple_spinner_dropdown_item, districtArrayList);
                                        districtvalue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistrict.setAdapter(districtvalue);
                                        // For example, rows Select, D1 and D2 with districtnn "d2"
                                        // give index 2, because the match ignores case. An empty
                                        // districtnn gives 0, the placeholder row.
                                        int spinnerPosition2 = getIndex(emp_spinnerdistrict, districtnn);
                                        emp_spinnerdistrict.setSelection(spinnerPosition2);
                                        emp_spinnerdistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                                                // Picking the placeholder stores id "0" and name
                                                // "Select" in the selection fields.
                                                districtidstr = districtArrayList.get(pos).getDist_id();
                                                districtnamestr = districtArrayList.get(pos).getDist_name();
                                                System.out.println("clickdistrictd01 =" + districtidstr);
                                                System.out.println("clickdistrictname01=" + districtnamestr);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> arg0) {
                                            }
                                        });
                                        // This dismisses the dialog that this method showed again
                                        // after the state response had dismissed it.
                                        stateprogress.dismiss();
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
                                        String exception = e.toString();
                                        String className = TAG + ", Exception in Response.onresponse getDistrictName Method";
                                        new DeviceInfo(getApplicationContext(), exception, className).sendData();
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
                                String exception = error.toString();
                                String className = TAG + ", onErrorResponse in getDistrictName Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    } catch (final Exception e) {
                        stateprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = e.toString();
                                String className = TAG + ", onErrorListener in getDistrictName Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // getParams runs when Volley builds the request body on its network thread, so
                    // this print comes from that thread.
                    System.out.println("statecodestr=" + statecodestr);
                    params.put("statecode", String.valueOf(statecodestr));
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            // stateprogress is shown again, this time for the district load.
            stateprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String exception = e.toString();
                    String className = TAG + ", getDistrictName Method";
                    new DeviceInfo(getApplicationContext(), exception, className).sendData();
                }
            });
        }
    }

    /**
     * Loads the skill list with a "Select" row at index 0 and selects the entry matching the
     * stored skill name, falling back to that row. Unlike the state flow, picking a skill only
     * updates skillidstr and skillnamestr and starts no further request.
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
                                    SkillsHelper skillsHelperp = new SkillsHelper();
                                    skillsHelperp.setSkill_id("0");
                                    skillsHelperp.setSkill_name("Select");
                                    skillsArrayList.add(skillsHelperp);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        SkillsHelper skillsHelper = new SkillsHelper();
                                        // Skill rows are read from the keys Id and Skill, unlike
                                        // the code and name keys of the state and district rows.
                                        skillsHelper.setSkill_id(jsonObject1.getString("Id"));
                                        skillsHelper.setSkill_name(jsonObject1.getString("Skill"));
                                        skillsArrayList.add(skillsHelper);
                                    }
                                    if (skillsArrayList.size() > 0) {
                                        ArrayAdapter<SkillsHelper> skillvalue = new ArrayAdapter<SkillsHelper>(ViewEmployeeEngActivity.this, android.R.layout.simple_spinner_dropdown_item, skillsArrayList);
                                        skillvalue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerskill.setAdapter(skillvalue);
                                        // For example, a stored skill that matches no row, or is
                                        // "", gives index 0, and the spinner shows "Select".
                                        int spinnerPosition3 = getIndex(emp_spinnerskill, skillnames);
                                        emp_spinnerskill.setSelection(spinnerPosition3);
                                        emp_spinnerskill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                                                skillidstr = skillsArrayList.get(pos).getSkill_id();
                                                skillnamestr = skillsArrayList.get(pos).getSkill_name();
                                                System.out.println("clickskillid01 =" + skillidstr);
                                                System.out.println("clickskillname01=" + skillnamestr);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> arg0) {
                                            }
                                        });
                                        skillprogress.dismiss();
                                    } else {
                                        skillprogress.dismiss();
                                        emp_spinnerskill.setAdapter(null);
                                        Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A non-success status leaves the spinner without an adapter,
                                    // because none was set before.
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
                                        String exception = e.toString();
                                        String className = TAG + ", Exception in Response.onresponse getSkillData Method";
                                        new DeviceInfo(getApplicationContext(), exception, className).sendData();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        // On a Volley error the skill spinner stays empty, and only the dialog is
                        // dismissed and the snackbar shown.
                        skillprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = error.toString();
                                String className = TAG + ", onErrorResponse in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    } catch (final Exception e) {
                        skillprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = e.toString();
                                String className = TAG + ", onErrorListener in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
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
                @Override
                public void run() {
                    String exception = e.toString();
                    String className = TAG + ", getSkillData Method";
                    new DeviceInfo(getApplicationContext(), exception, className).sendData();
                }
            });
        }
    }

    /**
     * Fetches the industry types for one user id and shows them in the three-column desired grid,
     * each row with an image and a checkbox. No placeholder row is added, so an empty Data array
     * hides the grid and shows "Data not found".
     */
    private void getIndustryDesiredData(final String industrydesiredids) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_desired_new",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getIndustryDesiredData=" + response);
                                industryDesiredArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        IndustryTypeHelper chackBoxHelper = new IndustryTypeHelper();
                                        // Each row keeps its own Status, which is separate from
                                        // the top-level Status checked above. The adapter checks
                                        // the box unless that value is "0".
                                        chackBoxHelper.setIt_id(jsonObject1.getString("Id"));
                                        chackBoxHelper.setIt_name(jsonObject1.getString("Industrytype"));
                                        // The Images value is passed to Glide unchanged when the
                                        // row is bound.
                                        chackBoxHelper.setPhoto(jsonObject1.getString("Images"));
                                        chackBoxHelper.setStatus(jsonObject1.getString("Status"));
                                        industryDesiredArrayList.add(chackBoxHelper);
                                    }
                                    if (industryDesiredArrayList.size() > 0) {
                                        // Set back to VISIBLE on success, because the other
                                        // branches of this handler hide the grid.
                                        recyclerView_cbindustrydeseired.setVisibility(View.VISIBLE);
                                        // A new adapter is built for each response, and it holds
                                        // industryDesiredArrayList itself rather than a copy.
                                        IndustryDesiredAdapter adapter = new IndustryDesiredAdapter(ViewEmployeeEngActivity.this, industryDesiredArrayList);
                                        recyclerView_cbindustrydeseired.setAdapter(adapter);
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
                            } catch (final Exception e) {
                                e.printStackTrace();
                                desiredprogress.dismiss();
                                // A parse failure hides the grid. The error listener below only
                                // dismisses the dialog and leaves the grid's visibility as it was.
                                recyclerView_cbindustrydeseired.setVisibility(View.GONE);
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String exception = e.toString();
                                        String className = TAG + ", Exception in Response.onresponse getSkillData Method";
                                        new DeviceInfo(getApplicationContext(), exception, className).sendData();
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
                                String exception = error.toString();
                                String className = TAG + ", onErrorResponse in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    } catch (final Exception e) {
                        desiredprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = e.toString();
                                String className = TAG + ", onErrorListener in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // ID carries the useridstr value read in onCreate, which is "0" when the key
                    // is missing.
                    params.put("ID", industrydesiredids);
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
                @Override
                public void run() {
                    String exception = e.toString();
                    String className = TAG + ", getSkillData Method";
                    new DeviceInfo(getApplicationContext(), exception, className).sendData();
                }
            });
        }
    }

    /**
     * Loads the distance options with a "Select" row first and selects the row whose display text
     * matches the stored distance value, falling back to that row when nothing matches.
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
                                    DistanceKmsHelper distanceKmsHelperDump = new DistanceKmsHelper();
                                    distanceKmsHelperDump.setDm_id("0");
                                    distanceKmsHelperDump.setDm_name("Select");
                                    // The placeholder row has id "0" and text "Select", the same
                                    // values distancekmsidstr and distancekmsnamestr start with.
                                    distanceKmsArrayList.add(distanceKmsHelperDump);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        DistanceKmsHelper distanceKmsHelper = new DistanceKmsHelper();
                                        distanceKmsHelper.setDm_id(jsonObject1.getString("Id"));
                                        distanceKmsHelper.setDm_name(jsonObject1.getString("Distance"));
                                        distanceKmsArrayList.add(distanceKmsHelper);
                                    }
                                    if (distanceKmsArrayList.size() > 0) {
                                        ArrayAdapter<DistanceKmsHelper> distancevalue = new ArrayAdapter<DistanceKmsHelper>(ViewEmployeeEngActivity.this, android.R.layout.simple_spinner_dropdown_item, distanceKmsArrayList);
                                        distancevalue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistancekms.setAdapter(distancevalue);
                                        // For example, rows Select, X and Y with a stored value
                                        // "y" give index 2. A stored "" or an unknown value gives
                                        // 0, the placeholder row.
                                        int spinnerPosition3 = getIndex(emp_spinnerdistancekms, ditancestt);
                                        emp_spinnerdistancekms.setSelection(spinnerPosition3);
                                        emp_spinnerdistancekms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                                                // pos lines up with distanceKmsArrayList because the
                                                // adapter shows that list, placeholder included.
                                                distancekmsidstr = distanceKmsArrayList.get(pos).getDm_id();
                                                distancekmsnamestr = distanceKmsArrayList.get(pos).getDm_name();
                                                System.out.println("clickdistancekmsid01 =" + distancekmsidstr);
                                                System.out.println("clickdistancekmsname01=" + distancekmsnamestr);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> arg0) {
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
                            } catch (final Exception e) {
                                e.printStackTrace();
                                distanceprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String exception = e.toString();
                                        String className = TAG + ", Exception in Response.onresponse getSkillData Method";
                                        new DeviceInfo(getApplicationContext(), exception, className).sendData();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        // On an error the distance spinner keeps no adapter, so it shows no rows.
                        distanceprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = error.toString();
                                String className = TAG + ", onErrorResponse in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    } catch (final Exception e) {
                        distanceprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = e.toString();
                                String className = TAG + ", onErrorListener in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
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
                @Override
                public void run() {
                    String exception = e.toString();
                    String className = TAG + ", getSkillData Method";
                    new DeviceInfo(getApplicationContext(), exception, className).sendData();
                }
            });
        }
    }

    /**
     * Follows the same flow as getIndustryDesiredData against another endpoint and fills the
     * past-experience grid. It shares expprogress with getAddhardCard, so the dialog closes when
     * the first of the two replies arrives.
     */
    private void getIndustryPastExpData(final String industry_past) {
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
                                        IndustryTypeHelper chackBoxHelper = new IndustryTypeHelper();
                                        chackBoxHelper.setIt_id(jsonObject1.getString("Id"));
                                        chackBoxHelper.setIt_name(jsonObject1.getString("Industrytype"));
                                        chackBoxHelper.setPhoto(jsonObject1.getString("Images"));
                                        chackBoxHelper.setStatus(jsonObject1.getString("Status"));
                                        industryPastExpArrayList.add(chackBoxHelper);
                                    }
                                    // An empty Data array hides the grid and shows "Data not
                                    // found". Any rows present make it visible with a fresh
                                    // adapter.
                                    if (industryPastExpArrayList.size() > 0) {
                                        recyclerView_cbindustrypastexp.setVisibility(View.VISIBLE);
                                        IndustryPastExpAdapter adapter = new IndustryPastExpAdapter(ViewEmployeeEngActivity.this, industryPastExpArrayList);
                                        recyclerView_cbindustrypastexp.setAdapter(adapter);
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
                            } catch (final Exception e) {
                                e.printStackTrace();
                                // A parse failure here dismisses the dialog but leaves the grid's
                                // visibility unchanged.
                                expprogress.dismiss();
                                Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String exception = e.toString();
                                        String className = TAG + ", Exception in Response.onresponse getSkillData Method";
                                        new DeviceInfo(getApplicationContext(), exception, className).sendData();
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
                                String exception = error.toString();
                                String className = TAG + ", onErrorResponse in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    } catch (final Exception e) {
                        expprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = e.toString();
                                String className = TAG + ", onErrorListener in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // The same user id that the desired-industry request sends.
                    params.put("ID", industry_past);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            // If getAddhardCard has already shown expprogress, this show() changes nothing,
            // because the dialog is already up.
            expprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            expprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String exception = e.toString();
                    String className = TAG + ", getSkillData Method";
                    new DeviceInfo(getApplicationContext(), exception, className).sendData();
                }
            });
        }
    }

    /**
     * Scans for the first item whose toString() equals myString, ignoring case, and returns its
     * position. With no match it returns 0, which is also the first item's position; with
     * duplicates the earliest wins; a null myString never matches. For example, items "Select",
     * "Alpha", "Beta" and myString "beta" give 2, while "Gamma" gives 0.
     */
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;
        // getCount reflects the spinner's adapter, so with no adapter set the loop does not run
        // and 0 is returned.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Binds each industry row to an image and a checkbox that mirrors the row's Status. The list
     * it shows is the activity's own industryDesiredArrayList.
     */
    private class IndustryDesiredAdapter extends RecyclerView.Adapter<IndustryDesiredAdapter.IndustryDesiredViewHolder> {
        ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList;
        Context context;

        public IndustryDesiredAdapter(Context context, ArrayList<IndustryTypeHelper> industrydesiredHelperArrayList) {
            this.context = context;
            this.industrydesiredHelperArrayList = industrydesiredHelperArrayList;
        }

        @NonNull
        @Override
        public IndustryDesiredViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The row is inflated against the parent with attachToRoot false, so the layout's own
            // size parameters apply and RecyclerView adds the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.industrydesiredlayout, viewGroup, false);
            return new IndustryDesiredViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final IndustryDesiredViewHolder viewHolder, final int i) {
            final IndustryTypeHelper helper = industrydesiredHelperArrayList.get(i);
            // Glide ties the load to this activity's lifecycle and shows the nopicture drawable
            // until the image arrives. A new into() call on a recycled holder replaces the earlier
            // load on that ImageView.
            Glide.with(ViewEmployeeEngActivity.this).load(helper.getPhoto()).centerCrop().placeholder(R.drawable.nopicture).into(viewHolder.industrylist_img);
            // Both branches set the box, which matters because holders are recycled: a holder
            // reused from a checked row would otherwise keep its tick. For example, Status "0"
            // unchecks the box, while "1" or any other text checks it.
            if (helper.getStatus().equalsIgnoreCase("0")) {
                viewHolder.industrylist_checkbox.setChecked(false);
            } else {
                viewHolder.industrylist_checkbox.setChecked(true);
            }
        }

        @Override
        public int getItemCount() {
            return industrydesiredHelperArrayList.size();
        }

        /**
         * Looks up the two child views once per holder, so binding does not search the row again
         * on each reuse.
         */
        class IndustryDesiredViewHolder extends RecyclerView.ViewHolder {
            CheckBox industrylist_checkbox;
            ImageView industrylist_img;

            public IndustryDesiredViewHolder(@NonNull View itemView) {
                super(itemView);
                industrylist_checkbox = itemView.findViewById(R.id.industrylist_checkbox);
                industrylist_img = itemView.findViewById(R.id.industrylist_img);
            }
        }
    }

    /**
     * Uses the same binding as IndustryDesiredAdapter over the past-experience list, and inflates
     * the same row layout.
     */
    private class IndustryPastExpAdapter extends RecyclerView.Adapter<IndustryPastExpAdapter.IndustryPastViewHolder> {
        ArrayList<IndustryTypeHelper> industrypastexpHelperArrayList;
        Context context;

        public IndustryPastExpAdapter(Context context, ArrayList<IndustryTypeHelper> industrypastexpHelperArrayList) {
            this.context = context;
            this.industrypastexpHelperArrayList = industrypastexpHelperArrayList;
        }

        @NonNull
        @Override
        public IndustryPastViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.industrydesiredlayout, viewGroup, false);
            return new IndustryPastViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final IndustryPastViewHolder viewHolder, final int i) {
            final IndustryTypeHelper helper = industrypastexpHelperArrayList.get(i);
            Glide.with(ViewEmployeeEngActivity.this).load(helper.getPhoto()).centerCrop().placeholder(R.drawable.nopicture).into(viewHolder.industrylist_img);
            // Same checkbox rule as the desired grid: only "0" leaves the box unchecked, and both
            // branches run so recycled holders are reset.
            if (helper.getStatus().equalsIgnoreCase("0")) {
                viewHolder.industrylist_checkbox.setChecked(false);
            } else {
                viewHolder.industrylist_checkbox.setChecked(true);
            }
        }

        @Override
        public int getItemCount() {
            return industrypastexpHelperArrayList.size();
        }

        class IndustryPastViewHolder extends RecyclerView.ViewHolder {
            CheckBox industrylist_checkbox;
            ImageView industrylist_img;

            public IndustryPastViewHolder(@NonNull View itemView) {
                super(itemView);
                industrylist_checkbox = itemView.findViewById(R.id.industrylist_checkbox);
                industrylist_img = itemView.findViewById(R.id.industrylist_img);
            }
        }
    }


    /**
     * Fetches the stored addharcard image for the user id and shows it in emp_addharcardnoimg. The
     * view is hidden when the image string is empty, when the status is not success, or when the
     * reply cannot be read, and only the first Data entry is used.
     */
    private void getAddhardCard(final String useridstrss) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Trand_Data_With_Img",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getIndustryPastExpData=" + response);
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    // An empty Data array makes getJSONObject(0) throw, so that
                                    // case goes to the catch below, which hides the image.
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    expprogress.dismiss();
                                    // An empty Images string means there is no image, so the view
                                    // is hidden rather than decoded.
                                    if(jsonObject1.getString("Images").equalsIgnoreCase("")) {
                                        emp_addharcardnoimg.setVisibility(View.GONE);
                                    }else{
                                        // The card image arrives as a base64 string
                                        emp_addharcardnoimg.setVisibility(View.VISIBLE);
                                        // Base64.DEFAULT accepts line breaks in the text. Input
                                        // that is not valid base64 makes decode throw
                                        // IllegalArgumentException, which the catch below handles
                                        // by hiding the view.
                                        byte[] decodedString = Base64.decode(jsonObject1.getString("Images"), Base64.DEFAULT);
                                        // decodeByteArray returns null for bytes it cannot read as
                                        // an image. setImageBitmap(null) then leaves the view
                                        // visible but empty.
                                        Bitmap decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                        emp_addharcardnoimg.setImageBitmap(decodedImage);
                                    }
                                } else {
                                    expprogress.dismiss();
                                    // A non-success status hides the image with no snackbar,
                                    // unlike the non-success branches of the other requests.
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
                                        String exception = e.toString();
                                        String className = TAG + ", Exception in Response.onresponse getSkillData Method";
                                        new DeviceInfo(getApplicationContext(), exception, className).sendData();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        // On a Volley error the image view keeps its layout visibility, since only
                        // the response handler changes it.
                        expprogress.dismiss();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = error.toString();
                                String className = TAG + ", onErrorResponse in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    } catch (final Exception e) {
                        expprogress.dismiss();
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String exception = e.toString();
                                String className = TAG + ", onErrorListener in getSkillData Method";
                                new DeviceInfo(getApplicationContext(), exception, className).sendData();
                            }
                        });
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // ID is the same user id sent to both industry requests.
                    params.put("ID", useridstrss);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            // Shows the shared expprogress dialog. The first of this request and the
            // past-experience request to answer dismisses it.
            expprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            expprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String exception = e.toString();
                    String className = TAG + ", getSkillData Method";
                    new DeviceInfo(getApplicationContext(), exception, className).sendData();
                }
            });
        }
    }
}
