/*
 * Tests the training screen for topic 2, which is a training followed by a quiz, against the
 * rule's web service. Confirming Complete sends TrainingDetails and reveals the quiz button, and
 * the quiz is refused when CheckAttempt is "false". Play gives the video URL to the VideoView. The
 * document link starts PDFReaderActivity, which is then built from that intent to check the URL
 * its WebView loads.
 */
package com.i2i.trainingevaluation;

import static com.i2i.trainingevaluation.WebServiceRule.finishTasks;
import static com.i2i.trainingevaluation.WebServiceRule.preferences;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.view.PDFReaderActivity;
import com.i2i.trainingevaluation.view.QnsAnsActivity;
import com.i2i.trainingevaluation.view.TrainingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {
    private static final String VIDEO = "http://media.training.example/videos/machine-guarding.mp4";
    private static final String DOCUMENT = "http://media.training.example/docs/machine-guarding.pdf";

    @Rule
    public WebServiceRule web = new WebServiceRule();

    /** The training screen of topic 2 (training, then quiz), as TopicsAdapter leaves it. */
    private TrainingActivity training(String checkAttempt) {
        // CheckAttempt is stored as the text "true" or "false", the same form the service's
        // GetTopic answer uses for it.
        preferences("UserId", "101", "LocalUser", "0", "TopicID", "2", "TopicName", "Machine Guarding", "TopicType", "1",
                "TopicStatus", "1", "VideoURL", VIDEO, "VideoDisplayName", "Machine Guarding Video", "Document", DOCUMENT,
                "DocumentDisplayName", "Machine Guarding Guide", "CheckAttempt", checkAttempt);
        return Robolectric.buildActivity(TrainingActivity.class).setup().get();
    }

    @Test
    public void completeThenYesSavesTheTrainingAndShowsTheQuiz() throws Exception {
        TrainingActivity activity = training("true");
        // With TopicStatus "1" the quiz button starts hidden, and only a saved completion shows
        // it.
        assertEquals(View.GONE, activity.btnQuiz.getVisibility());
        // Confirming in the dialog starts the save. Idling the main looper runs what the click
        // posted, then finishTasks waits for the background call and runs its posted result.
        activity.findViewById(R.id.btnComplete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        finishTasks();

        assertEquals(Config.savedSuccessfully, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.btnQuiz.getVisibility());
        // The service records each request, so the first TrainingDetails call can be checked for
        // the status it carried.
        assertEquals("1", web.service.sent("TrainingDetails").get(0).get("TopicStatus"));
        activity.btnQuiz.performClick();
        assertEquals(QnsAnsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quizIsRefusedOnceTheAttemptsAreUsed() {
        TrainingActivity activity = training("false");
        activity.btnQuiz.performClick();
        assertEquals(Config.noOfAttemptsCompleted, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playShowsTheVideoAndTheLinkOpensTheDocument() {
        TrainingActivity activity = training("true");
        activity.btnPlay.performClick();
        assertEquals(VIDEO, shadowOf(activity.videoview).getVideoURIString());

        activity.findViewById(R.id.txtPdf).performClick();
        Intent document = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), document.getComponent().getClassName());
        // Building the reader from the captured intent checks that the intent carries the document
        // URL through to the WebView.
        PDFReaderActivity reader = Robolectric.buildActivity(PDFReaderActivity.class, document).setup().get();
        assertEquals(DOCUMENT, shadowOf(reader.webview).getLastLoadedUrl());
    }
}
