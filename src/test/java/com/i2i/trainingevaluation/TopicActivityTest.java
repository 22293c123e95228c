/*
 * Drives the topic list screen for user 101 in department 1, against the rule's web service. The
 * @Before step writes the preferences that earlier screens would have stored, builds the activity
 * and waits for its background loads. The tests tap the count tiles, which reload the list with a
 * status filter, and tap topic rows to see whether a training screen starts or a toast gives the
 * reason it did not. They also feed hand-made topics through insertRecycleviewData to check how
 * end dates are handled.
 */
package com.i2i.trainingevaluation;

import static com.i2i.trainingevaluation.WebServiceRule.finishTasks;
import static com.i2i.trainingevaluation.WebServiceRule.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.model.TopicActivityModal;
import com.i2i.trainingevaluation.view.TopicActivity;
import com.i2i.trainingevaluation.view.TrainingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1200dp")
public class TopicActivityTest {
    @Rule
    public WebServiceRule web = new WebServiceRule();
    private TopicActivity activity;

    @Before
    public void departmentChosen() throws Exception {
        // The Assigned, YTS and WIP values stored here are what the tiles must show, as "4 0 1".
        preferences("UserId", "101", "LocalUser", "0", "DepartmentID", "1", "AssignedValue", "4", "YTSValue", "0", "WIPValue", "1");
        activity = Robolectric.buildActivity(TopicActivity.class).setup().get();
        // The topic list arrives from a background task. Without waiting, the adapter would still
        // be empty when the tests start.
        finishTasks();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of that topic and gives what the tap started, or null. */
    private Intent open(String topicName) {
        // Only rows that are currently laid out are searched. An unknown name throws, so a null
        // return means the row was tapped but no activity started.
        for (int i = 0; i < activity.topicRecycleview.getChildCount(); i++) {
            View row = activity.topicRecycleview.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtTopicName)).getText().toString().equals(topicName)) {
                row.findViewById(R.id.topicLayout).performClick();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("No row " + topicName);
    }

    @Test
    public void tilesShowTheStoredCountsAndFilterTheTopics() throws Exception {
        assertEquals("4 0 1", text(R.id.txtAssignedValue) + " " + text(R.id.txtYtsValue) + " " + text(R.id.txtWipValue));
        // The first load asks for every status, so all four of the user's topics in department 1
        // are listed.
        assertEquals(4, activity.topicRecycleview.getAdapter().getItemCount());

        // YTS is 0 in the stored counts, so the reload is expected to find nothing: the empty
        // message shows and the list hides.
        activity.ytsValue_layout.performClick();
        finishTasks();
        assertEquals(View.VISIBLE, activity.txtNoTopicFound.getVisibility());
        assertEquals(View.GONE, activity.topicRecycleview.getVisibility());

        activity.wipValue_layout.performClick();
        finishTasks();
        assertEquals(View.VISIBLE, activity.topicRecycleview.getVisibility());
        assertEquals(1, activity.topicRecycleview.getAdapter().getItemCount());
        assertEquals("Machine Guarding", ((TextView) activity.topicRecycleview.getChildAt(0).findViewById(R.id.txtTopicName)).getText().toString());

        StringBuilder filters = new StringBuilder();
        // Concatenates the Status parameter of each GetTopic request in order: the first load sent
        // "4" (all topics), the YTS tile "0" and the WIP tile "1", giving "401".
        for (Map<String, String> call : web.service.sent("GetTopic")) {
            filters.append(call.get("Status"));
        }
        assertEquals("401", filters.toString());
    }

    @Test
    public void openingATopicStoresItOrSaysWhyNot() {
        // Both topics are refused without starting anything. Each one's reason is read from the
        // latest toast, which has a different message for each.
        assertNull(open("Emergency Exits Quiz"));
        assertEquals(Config.thisTopicCompleted, ShadowToast.getTextOfLatestToast());
        assertNull(open("Chemical Handling Quiz"));
        assertEquals(Config.thisTopicInCompleted, ShadowToast.getTextOfLatestToast());

        Intent training = open("Machine Guarding");
        assertEquals(TrainingActivity.class.getName(), training.getComponent().getClassName());
        // Opening a topic finishes the list screen as well as starting TrainingActivity.
        assertTrue(activity.isFinishing());
        // The tap must leave topic 2's ID, type, status and document URL in preferences, joined
        // with spaces, for TrainingActivity to read.
        assertEquals("2 1 1 http://media.training.example/docs/machine-guarding.pdf", preferences().getString("TopicID", "") + " "
                + preferences().getString("TopicType", "") + " " + preferences().getString("TopicStatus", "") + " "
                + preferences().getString("Document", ""));
    }

    /**
     * Each topic is named by its end date so that open can find its row by that text. Every other
     * field is the same for both, so only the end date can tell them apart.
     */
    private TopicActivityModal completedTrainingOnly(String endDate) {
        TopicActivityModal topic = new TopicActivityModal();
        topic.setStatus("1");
        topic.setTopicName(endDate);
        topic.setTopicType("0");
        topic.setTopicStatus("2");
        topic.setEndDate(endDate);
        return topic;
    }

    @Test
    public void aTrainingOnlyTopicOpensUntilItsEndDateWhateverItsStatus() {
        // The same MM/dd/yyyy US pattern is used for the end dates of both topics built below.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // January 15 of next year is always later than today, whatever today's date is.
        String nextJanuary = "01/15/" + (Calendar.getInstance().get(Calendar.YEAR) + 1);
        activity.insertRecycleviewData(Arrays.asList(completedTrainingOnly(format.format(yesterday.getTime())), completedTrainingOnly(nextJanuary)));
        // After new data is inserted, rows are not laid out until a measure and layout pass.
        // Without this pass, getChildCount would not reflect the two new topics.
        activity.topicRecycleview.measure(0, 0);
        activity.topicRecycleview.layout(0, 0, 480, 1600);

        // Both topics have TopicStatus "2". The expired one is refused with the completed toast,
        // while the one ending next January still opens training.
        assertNull(open(format.format(yesterday.getTime())));
        assertEquals(Config.thisTopicCompleted, ShadowToast.getTextOfLatestToast());
        assertEquals(TrainingActivity.class.getName(), open(nextJanuary).getComponent().getClassName());
    }
}
