/*
 * Drives the login screen through its button with the service running or stopped. A known user's
 * ids land in preferences and the department screen opens. A wrong password or no answer shows the
 * failure toast and stores nothing, and an empty field or no network stops before any request is
 * sent.
 */
package com.i2i.trainingevaluation;

import static com.i2i.trainingevaluation.WebServiceRule.finishTasks;
import static com.i2i.trainingevaluation.WebServiceRule.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.view.DepartmentActivity;
import com.i2i.trainingevaluation.view.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public WebServiceRule web = new WebServiceRule();

    /**
     * Clicks login and returns at once, before the request is answered; tests call finishTasks to
     * wait for the answer.
     */
    private LoginActivity login(String employeeCode, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.edtEmployeeCode.setText(employeeCode);
        activity.edtPassword.setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void userOfTheDataFileLogsInAndReachesTheDepartments() throws Exception {
        LoginActivity activity = login("EMP101", "train101");
        // The bar is visible while the request is open and hidden once it is answered.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        finishTasks();

        assertEquals(View.GONE, activity.progressBar.getVisibility());
        SharedPreferences stored = preferences();
        assertEquals("101", stored.getString(Config.userId, null));
        assertEquals("1", stored.getString(Config.companyId, null));
        assertEquals("11", stored.getString(Config.locationId, null));
        assertEquals("0", stored.getString(Config.localUser, null));
        assertEquals(DepartmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordOrNoAnswerIsRefusedAndStoresNothing() throws Exception {
        LoginActivity activity = login("EMP101", "train102");
        finishTasks();
        assertEquals(Config.loginFailed, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the service stopped, the same correct login gets no answer and must fail just like
        // a wrong password.
        web.service.stop();
        ShadowToast.reset();
        activity = login("EMP101", "train101");
        finishTasks();
        assertEquals(Config.loginFailed, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Neither failed attempt stored a user id.
        assertFalse(preferences().contains(Config.userId));
    }

    @Test
    public void emptyFieldOrNoNetworkSendsNoRequest() throws Exception {
        // A password of one space trims to empty and counts as missing.
        login("EMP101", " ");
        assertEquals(Config.pleaseEnterValues, ShadowToast.getTextOfLatestToast());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no active network, the screen reports no internet instead of calling the presenter.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.edtEmployeeCode.setText("EMP101");
        activity.edtPassword.setText("train101");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(Config.internetNotAvailable, ShadowToast.getTextOfLatestToast());

        // Waiting for tasks first makes sure no request from either click is still on its way
        // before the service's log is checked.
        finishTasks();
        assertTrue(web.service.sent("GetLogin").isEmpty());
    }
}
