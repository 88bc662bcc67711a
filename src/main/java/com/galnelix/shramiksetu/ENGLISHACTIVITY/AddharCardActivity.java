/*
 * A menu screen with an English button, a Hindi button, a jobs button and a privacy-policy image.
 * Each button first resets the stored entry fields in the "login" preferences, then opens its next
 * screen and finishes this one. The English and Hindi buttons also set "newentry" to "0" before
 * opening their forms. The image opens a web page in an outside app. Each handler prints its
 * exception and passes it to DeviceInfo's sendData with a label naming its source, and Back asks
 * before leaving the app.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnelix.shramiksetu.CONSTANT.DeviceInfo;
import com.galnelix.shramiksetu.HindiActivity.EmployeeHindiActivity;
import com.galnelix.shramiksetu.R;

public class AddharCardActivity extends AppCompatActivity {

    // For Logs
    private static final String TAG = "AddharCardActivity";

    // UI Code
    Button btn_english,btn_hindi,btn_jobs;
    ImageView img_privacy_policy;

    /**
     * Handle to the "login" preferences file. It is only set inside onCreate, so dataempty and the
     * click handlers depend on onCreate having run first.
     */
    SharedPreferences preferenceslogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout or any view lookup fails, the catch below reports it and any listeners
        // after the failing line are never attached.
        try {
            setContentView(R.layout.activity_addhar_card);
            btn_english = findViewById(R.id.btn_english);
            btn_hindi = findViewById(R.id.btn_hindi);
            btn_jobs = findViewById(R.id.btn_jobs);
            img_privacy_policy = findViewById(R.id.img_privacy_policy);
            preferenceslogin = getApplicationContext().getSharedPreferences("login",MODE_PRIVATE);

            // Only OnClick
            btn_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The stored entry fields are reset before the next screen starts, so
                        // whatever that screen reads from these keys is the default and not the
                        // previous entry's data.
                        dataempty();
                        final Intent i = new Intent(AddharCardActivity.this, AddEmployeeActivity.class);
                        SharedPreferences.Editor editor2 = preferenceslogin.edit();
                        editor2.putString("newentry", "0");
                        // commit writes synchronously, so "newentry" is already saved when the
                        // next activity starts reading preferences.
                        editor2.commit();
                        startActivity(i);
                        // finish removes this menu from the back stack, so Back on the opened form
                        // does not return here.
                        finish();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        // The click already runs on the main thread, so runOnUiThread runs this
                        // report at once instead of posting it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(),"AddharCardActivity, btn_english button").sendData();
                            }
                        });
                    }
                }
            });
            // Only OnClick
            btn_hindi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dataempty();
                        final Intent i = new Intent(AddharCardActivity.this, EmployeeHindiActivity.class);
                        SharedPreferences.Editor editor2 = preferenceslogin.edit();
                        editor2.putString("newentry", "0");
                        editor2.commit();
                        startActivity(i);
                        finish();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(),"AddharCardActivity, btn_hindi button").sendData();
                            }
                        });
                    }
                }
            });
            // Only OnClick
            btn_jobs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Unlike the two language buttons, this one leaves "newentry" unchanged.
                        dataempty();
                        final Intent i = new Intent(AddharCardActivity.this, EmployeeReportActivity.class);
                        startActivity(i);
                        finish();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(),"AddharCardActivity, btn_jobs button").sendData();
                            }
                        });
                    }
                }
            });
            // Only OnClick
            img_privacy_policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // If no installed app can handle this view intent, startActivity throws
                        // and the catch below reports it; this screen stays open because finish is
                        // not called.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("http://app-site.example/Privacy_Policy.aspx"));
                        startActivity(i);
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(),"AddharCardActivity, img_privacy_policy method").sendData();
                            }
                        });
                    }
                }
            });
        }
        catch(final Exception e){
            // Reached when setup fails partway; the activity stays on screen with whatever was set
            // up before the failure.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), "AddharCardActivity, oncretae method").sendData();
                }
            });
        }
    }

    // Data Empty
    private void dataempty(){
        // Writes "0" to useridstr and an empty string to the nineteen other entry keys in one
        // edit. Keys not listed here, such as "newentry" and "acstatus", keep their values.
        try {
            // Default value
            SharedPreferences.Editor editor = preferenceslogin.edit();
            editor.putString("useridstr", "0");
            editor.putString("btnstatus", "");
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
            editor.putString("userother", "");
            editor.putString("userothertype", "");
            editor.putString("userotherskill", "");
            editor.commit();
        }
        catch(final Exception e){
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), "AddharCardActivity, dataempty method").sendData();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The default Back behaviour is replaced, so this screen is not simply closed. The
            // dialog is cancelable, so Back or a tap outside it dismisses it, the same as "No",
            // whose null listener only closes the dialog.
            new AlertDialog.Builder(this).setTitle("").setMessage("Do you want to Exit?").setCancelable(true)
                    .setNegativeButton("No", null).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Go to the home screen
                    Intent a = new Intent(Intent.ACTION_MAIN);
                    // The home-category intent with FLAG_ACTIVITY_NEW_TASK brings the launcher to
                    // the front, and finish then closes this screen.
                    a.addCategory(Intent.CATEGORY_HOME);
                    a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(a);
                    finish();
                }
            }).create().show();
        }
        catch(final Exception e){
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), "AddharCardActivity, onBackPressed method").sendData();
                }
            });
        }
    }
}
