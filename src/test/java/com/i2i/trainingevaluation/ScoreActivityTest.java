/*
 * Checks the score screen built from topic 2's questions, which are fetched from the web service
 * that WebServiceRule starts. With two answers chosen and "33" passed as the intent's
 * PassPercentage, the test expects three things: the pass-percentage label, one result icon per
 * question row, and that Next stores the percentage in the default preferences and starts
 * MessageActivity.
 */
package com.i2i.trainingevaluation;

import static com.i2i.trainingevaluation.WebServiceRule.preferences;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.i2i.trainingevaluation.model.QnsAnsModal.QuestionModal;
import com.i2i.trainingevaluation.view.MessageActivity;
import com.i2i.trainingevaluation.view.ScoreActivity;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    @Rule
    public WebServiceRule web = new WebServiceRule();

    @Test
    public void showsEachQuestionsResultAndNextOpensTheSignature() {
        // The test calls the service directly on its own thread. It parses the JSON into the same
        // QuestionModal list that the activity receives through the intent extra.
        ArrayList<QuestionModal> questions = new Gson().fromJson(SoapWebservice.GetQnsAnswerDetails("2"),
                new TypeToken<ArrayList<QuestionModal>>() {}.getType());
        // Only the first two questions get a chosen answer. The icon loop below expects the first
        // choice to count as correct, the second as wrong, and the unanswered third row to show
        // not_applicable.
        questions.get(0).setSelectedAnswer("211");
        questions.get(1).setSelectedAnswer("221");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                .putParcelableArrayListExtra("QuestionModal", questions).putExtra("PassPercentage", "33");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();

        assertEquals("PassPercentage-33", ((TextView) activity.findViewById(R.id.txtPassPercentage)).getText().toString());
        // Icons are listed in row order, so icons[i] is the icon expected on child row i of
        // scoreRecycleview.
        int[] icons = {R.drawable.checked, R.drawable.close, R.drawable.not_applicable};
        for (int i = 0; i < icons.length; i++) {
            ImageView result = activity.scoreRecycleview.getChildAt(i).findViewById(R.id.imgResult);
            assertEquals(icons[i], shadowOf(result.getDrawable()).getCreatedFromResId());
        }

        activity.btnNext.performClick();
        // Next must copy the intent's PassPercentage into preferences under GetPassPercentage,
        // where later screens read it.
        assertEquals("33", preferences().getString("GetPassPercentage", ""));
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
