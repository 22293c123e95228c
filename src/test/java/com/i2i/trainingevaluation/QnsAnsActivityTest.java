/*
 * Runs the quiz screen through answering and submitting, a score below the mark, paging back to an
 * earlier answer, running out of time and leaving through back. Answers are chosen by radio button
 * id, and saved results are read from what the service received in SaveTestDetails.
 */
package com.i2i.trainingevaluation;

import static com.i2i.trainingevaluation.WebServiceRule.finishTasks;
import static com.i2i.trainingevaluation.WebServiceRule.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.i2i.trainingevaluation.model.QnsAnsModal.QuestionModal;
import com.i2i.trainingevaluation.view.QnsAnsActivity;
import com.i2i.trainingevaluation.view.ScoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QnsAnsActivityTest {
    @Rule
    public WebServiceRule web = new WebServiceRule();

    /** The quiz of topic 2 (three questions, pass mark 50), as the training screen leaves it. */
    private QnsAnsActivity quiz(String testTime) throws Exception {
        // Only TestTime varies between tests: "0:01" gives a one-minute countdown, and "0:15"
        // gives a longer one that no test runs out.
        preferences("UserId", "101", "CompanyId", "1", "LocalUser", "0", "LocationID", "11", "TopicID", "2",
                "TotalPassPercentage", "50", "TestTime", testTime);
        QnsAnsActivity activity = Robolectric.buildActivity(QnsAnsActivity.class).setup().get();
        // Waits for the question list to load, so the pager has its pages.
        finishTasks();
        return activity;
    }

    /** The answers on the page now shown. */
    private static RadioGroup shownAnswers(QnsAnsActivity activity) {
        // ViewPager keeps several pages as children in no set order, so the page now shown is
        // found by matching its question text.
        String question = activity.questionModalList.get(activity.viewpager.getCurrentItem()).getQuestionName();
        for (int i = 0; i < activity.viewpager.getChildCount(); i++) {
            View page = activity.viewpager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.textView)).getText().toString().equals(question)) {
                return (RadioGroup) page.findViewById(R.id.radio_group1);
            }
        }
        throw new AssertionError("No page " + question);
    }

    /** Chooses that answer on the page now shown. */
    private static void answer(QnsAnsActivity activity, int answerId) {
        shownAnswers(activity).check(answerId);
    }

    private static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answeredQuizIsSavedWithItsScoreAndOpensTheScore() throws Exception {
        QnsAnsActivity activity = quiz("0:15");
        assertEquals(3, activity.viewpager.getAdapter().getCount());
        // 211 and 222 are the right answers to the first two questions and the third is left
        // unanswered. That gives 2 of 3, saved as 66 with status 2 because it reaches the mark.
        answer(activity, 211);
        activity.btnNext.performClick();
        answer(activity, 222);
        assertEquals(View.VISIBLE, activity.btnNext.getVisibility());
        activity.btnNext.performClick();
        // On the last page Next hides and Submit shows.
        assertEquals(View.GONE, activity.btnNext.getVisibility());
        assertEquals(View.VISIBLE, activity.btnSubmit.getVisibility());
        activity.btnSubmit.performClick();
        finishTasks();

        Map<String, String> saved = web.service.sent("SaveTestDetails").get(0);
        assertEquals("66 2", saved.get("PassPercentage") + " " + saved.get("TopicStatus"));
        // An unanswered question is still sent, with AnswerID "0".
        assertTrue(saved.get("QnAnsID"), saved.get("QnAnsID").contains("{\"QuestionID\":\"23\",\"AnswerID\":\"0\"}"));
        Intent score = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("66", score.getStringExtra("PassPercentage"));
        ArrayList<QuestionModal> answered = score.getParcelableArrayListExtra("QuestionModal");
        // The score screen gets the questions with each selected answer, and null where none was
        // chosen.
        assertEquals("211 222 null", answered.get(0).getSelectedAnswer() + " " + answered.get(1).getSelectedAnswer() + " " + answered.get(2).getSelectedAnswer());
    }

    @Test
    public void scoreBelowThePassMarkIsSavedAsNotCleared() throws Exception {
        QnsAnsActivity activity = quiz("0:15");
        // 212 is a wrong answer to the first question. Jumping to the last page and submitting
        // with no other answers scores 0, which is saved with status 1 because it is below the
        // mark.
        answer(activity, 212);
        activity.viewpager.setCurrentItem(2);
        activity.btnSubmit.performClick();
        finishTasks();

        Map<String, String> saved = web.service.sent("SaveTestDetails").get(0);
        assertEquals("0 1", saved.get("PassPercentage") + " " + saved.get("TopicStatus"));
    }

    @Test
    public void pagingBackShowsTheAnswerChosenBefore() throws Exception {
        QnsAnsActivity activity = quiz("0:15");
        answer(activity, 212);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Jumping to the last page without animation leaves only two pages alive, so the first
        // page's view is destroyed and must be rebuilt when paged back to.
        activity.viewpager.setCurrentItem(2, false);
        assertEquals(2, activity.viewpager.getChildCount());
        // Touch paging is blocked, but a screen reader's scroll action still pages back.
        activity.viewpager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
        activity.viewpager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
        // The rebuilt first page shows 212 again, so the choice is kept apart from the page's
        // views.
        assertEquals(212, shownAnswers(activity).getCheckedRadioButtonId());
    }

    @Test
    public void runningOutOfTimeShowsTheDialogWhoseOkSubmits() throws Exception {
        // The countdown starts at one minute.
        QnsAnsActivity activity = quiz("0:01");
        assertEquals("00:01:00", activity.countDownView.getText().toString());
        answer(activity, 211);
        // Advancing 61 seconds lets the one-minute timer finish, which brings up the time's-up
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.timesUp), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        finishTasks();
        Map<String, String> saved = web.service.sent("SaveTestDetails").get(0);
        // With only 211 answered the score is 1 of 3, saved as 33 with status 1 because it is
        // below 50.
        assertEquals("33 1", saved.get("PassPercentage") + " " + saved.get("TopicStatus"));
        Intent score = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("33", score.getStringExtra("PassPercentage"));
    }

    @Test
    public void backAsksAndYesLeavesWithoutSaving() throws Exception {
        QnsAnsActivity activity = quiz("0:15");
        activity.onBackPressed();
        // The negative button keeps the quiz open; the positive one finishes it without sending
        // the answers.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(false, activity.isFinishing());
        activity.onBackPressed();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(web.service.sent("SaveTestDetails").isEmpty());
    }
}
