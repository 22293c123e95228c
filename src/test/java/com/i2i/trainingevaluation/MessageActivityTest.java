/*
 * Checks the signature screen end to end. The stored pass percentage is shown, a drawn stroke is
 * sent as a Base64 PNG with the stored ids, and a saved answer shows the toast and closes the
 * screen.
 */
package com.i2i.trainingevaluation;

import static com.i2i.trainingevaluation.WebServiceRule.finishTasks;
import static com.i2i.trainingevaluation.WebServiceRule.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.MotionEvent;
import android.widget.TextView;

import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.view.MessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Rule
    public WebServiceRule web = new WebServiceRule();

    @Test
    public void drawnSignatureIsSentAsBase64Png() throws Exception {
        preferences("UserId", "101", "LocalUser", "0", "TopicID", "2", "GetPassPercentage", "66");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        finishTasks();
        assertEquals("PassPercentage-66", ((TextView) activity.findViewById(R.id.txtScore)).getText().toString());

        // Down at (20,20), a move to (120,80) and up draw one line, so the bitmap exists and
        // submit has something to send.
        activity.imgSignature.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        activity.imgSignature.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        activity.imgSignature.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 80, 0));
        activity.findViewById(R.id.btnSubmit).performClick();
        finishTasks();

        Map<String, String> saved = web.service.sent("SaveSignatureDetails").get(0);
        assertEquals("101 2", saved.get("UserId") + " " + saved.get("TopicId"));
        byte[] png = Base64.decode(saved.get("Signature"), Base64.DEFAULT);
        // Bytes 1 to 3 of every PNG file read "PNG", after one leading non-ASCII byte, so this
        // shows the text decodes to a PNG.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        assertEquals(Config.savedSuccessfully, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
