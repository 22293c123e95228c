package com.i2i.trainingevaluation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i2i.trainingevaluation.webservice.SoapWebservice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trainingservice.TrainingWebService;

/**
 * The start, doing what a phone does: starts the web service stand-in on this machine, points
 * SoapWebservice.URL at it, has Robolectric (standing in for the phone) launch the manifest's
 * launcher activity and prints what its screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TrainingWebService service = TrainingWebService.start();
        SoapWebservice.URL = service.url();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Web service stand-in at " + SoapWebservice.URL);
        System.out.println("Screen " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        service.stop();
    }

    /** Each visible text, or the hint of an empty field, in screen order. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            boolean hint = textView.getText().length() == 0 && textView.getHint() != null;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + (hint ? "[" + textView.getHint() + "]" : textView.getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
