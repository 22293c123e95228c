/*
 * Checks the department screen against the service's data for user 101 of company 1. It covers the
 * rows and counts of each department, what View details stores and opens, and the dashboard totals
 * for two chosen date ranges. Each test starts with the ids stored and the first department and
 * dashboard requests answered.
 */
package com.i2i.trainingevaluation;

import static com.i2i.trainingevaluation.WebServiceRule.finishTasks;
import static com.i2i.trainingevaluation.WebServiceRule.preferences;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.i2i.trainingevaluation.view.DepartmentActivity;
import com.i2i.trainingevaluation.view.TopicActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall screen lets the RecyclerView lay out both department rows, so findViewByPosition
 * returns a view for each instead of null for a row off screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DepartmentActivityTest {
    @Rule
    public WebServiceRule web = new WebServiceRule();
    private DepartmentActivity activity;

    @Before
    public void loggedIn() throws Exception {
        preferences("UserId", "101", "CompanyId", "1", "LocalUser", "0");
        activity = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        // onResume has already sent both requests; waiting here makes the list and totals present
        // before each test body runs.
        finishTasks();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void departmentsShowTheirCountsAndViewDetailsOpensTheTopics() {
        View safety = activity.departmentRecycleview.getLayoutManager().findViewByPosition(0);
        View quality = activity.departmentRecycleview.getLayoutManager().findViewByPosition(1);
        assertEquals("Safety", text(safety, R.id.txtDepartmentName));
        assertEquals("4 0 1 50", text(safety, R.id.txtAssigned) + " " + text(safety, R.id.txtYts) + " "
                + text(safety, R.id.txtWip) + " " + text(safety, R.id.txtProgressPercentage));
        assertEquals(50, ((ProgressBar) safety.findViewById(R.id.progressBar_cyclic)).getProgress());
        assertEquals("Quality 2 2 0 0", text(quality, R.id.txtDepartmentName) + " " + text(quality, R.id.txtAssigned) + " "
                + text(quality, R.id.txtYts) + " " + text(quality, R.id.txtWip) + " " + text(quality, R.id.txtProgressPercentage));

        // View details is expected to store the department's id and its assigned, YTS and WIP
        // counts for the topic screen, then start that screen.
        safety.findViewById(R.id.btnViewDetails).performClick();
        SharedPreferences stored = preferences();
        assertEquals("1 4 0 1", stored.getString("DepartmentID", "") + " " + stored.getString("AssignedValue", "") + " "
                + stored.getString("YTSValue", "") + " " + stored.getString("WIPValue", ""));
        assertEquals(TopicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the picker by clicking the field, sets the date, presses OK and runs the main looper
     * so the chosen date reaches the field. The month is zero-based, as in DatePickerDialog, so 8
     * means September.
     */
    private void pick(int fieldId, int year, int month, int day) {
        activity.findViewById(fieldId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String totals() {
        return activity.txtTotalTest.getText() + " " + activity.txtTotalTestCleared.getText() + " "
                + activity.txtTotalTestNotCleared.getText() + " " + activity.txtTotalTrainingAttempt.getText();
    }

    @Test
    public void dashboardTotalsFollowTheChosenRange() throws Exception {
        // September 1 to November 30, 2026 holds three tests: one cleared and two not, with two
        // training attempts.
        pick(R.id.edtFromDate, 2026, 8, 1);
        pick(R.id.edtToDate, 2026, 10, 30);
        assertEquals("09/01/2026", activity.edtFromDate.getText().toString());
        activity.findViewById(R.id.btnDashboard).performClick();
        finishTasks();
        assertEquals("3 1 2 2", totals());

        // A range in 2025 has no data, and the totals must come back as zeros instead of keeping
        // the previous values.
        pick(R.id.edtFromDate, 2025, 0, 1);
        pick(R.id.edtToDate, 2025, 11, 31);
        activity.findViewById(R.id.btnDashboard).performClick();
        finishTasks();
        assertEquals("0 0 0 0", totals());
    }
}
