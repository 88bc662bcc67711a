/*
 * Checks the landing screen that the package's launch intent opens. Each button starts its part of
 * the app, and the English button first resets the login preferences. The back key asks for
 * confirmation before leaving for the home screen.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;


import com.galnelix.shramiksetu.HindiActivity.EmployeeHindiActivity;
import com.galnelix.shramiksetu.R;
import com.galnelix.shramiksetu.TestService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddharCardActivityTest {

    @Before
    public void startTheService() throws Exception {
        TestService.start();
    }

    /**
     * Fails unless the launch intent names AddharCardActivity, then builds the screen from that
     * intent.
     */
    private AddharCardActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AddharCardActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(AddharCardActivity.class, launcher).setup().get();
    }

    private String nextStarted(AddharCardActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherStartsTheLandingScreenWhoseButtonsOpenEachPart() {
        AddharCardActivity activity = start();
        SharedPreferences login = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Seeded values make the English button's reset visible.
        login.edit().putString("username", "Old Worker").putString("useridstr", "7").putString("newentry", "1").commit();

        activity.findViewById(R.id.btn_english).performClick();
        assertEquals(AddEmployeeActivity.class.getName(), nextStarted(activity));
        // English empties "username" and sets "useridstr" and "newentry" back to "0".
        assertEquals("", login.getString("username", null));
        assertEquals("0", login.getString("useridstr", null));
        assertEquals("0", login.getString("newentry", null));

        // Each button is tried on a fresh screen.
        activity = start();
        activity.findViewById(R.id.btn_hindi).performClick();
        assertEquals(EmployeeHindiActivity.class.getName(), nextStarted(activity));

        activity = start();
        // Set after the screen is built; the jobs button must leave it as "1".
        login.edit().putString("newentry", "1").commit();
        activity.findViewById(R.id.btn_jobs).performClick();
        assertEquals(EmployeeReportActivity.class.getName(), nextStarted(activity));
        assertEquals("1", login.getString("newentry", null));

        activity = start();
        activity.findViewById(R.id.img_privacy_policy).performClick();
        // The privacy image opens the policy page with an ACTION_VIEW intent.
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://app-site.example/Privacy_Policy.aspx", policy.getDataString());
    }

    @Test
    public void backAsksBeforeLeavingForTheHomeScreen() {
        AddharCardActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button's handler runs from the main looper queue, so the queue is drained
        // before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        // Yes leaves through an intent whose first category is CATEGORY_HOME.
        assertEquals(Intent.CATEGORY_HOME, home.getCategories().iterator().next());
    }
}
