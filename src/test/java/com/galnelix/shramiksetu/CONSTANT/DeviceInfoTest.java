/*
 * Sends one failure report through DeviceInfo and checks that the service started by TestService
 * receives it with the message, the screen text and the device id kept in the "login" preferences.
 */
package com.galnelix.shramiksetu.CONSTANT;

import static com.galnelix.shramiksetu.TestService.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galnelix.shramiksetu.TestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import service.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void aFailureReportReachesTheServiceWithTheScreenAndDevice() throws Exception {
        ServiceStub service = TestService.start();
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the id is in place before DeviceInfo reads it.
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("deviceidstr", "phone-7").commit();
        // Counting first lets the check ignore any reports recorded before this one.
        int before = service.errorReports().size();

        new DeviceInfo(context, "java.lang.IllegalStateException: lost", "EmployeeReportActivity, img_employeereport ImageView").sendData();

        // The report arrives asynchronously, so the test polls until exactly one new report is
        // recorded.
        waitFor(() -> service.errorReports().size() == before + 1);
        Map<String, String> report = service.errorReports().get(before);
        assertEquals("java.lang.IllegalStateException: lost", report.get("description"));
        // The screen text travels under "voicemail" and the device id under "brandname".
        assertEquals("EmployeeReportActivity, img_employeereport ImageView", report.get("voicemail"));
        assertEquals("phone-7", report.get("brandname"));
    }
}
