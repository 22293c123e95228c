package com.i2i.trainingevaluation;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.i2i.trainingevaluation.webservice.SoapWebservice;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import trainingservice.TrainingWebService;

/**
 * Starts a fresh web service stand-in for each test and points SoapWebservice.URL at it.
 */
public class WebServiceRule extends ExternalResource {
    public TrainingWebService service;

    @Override
    protected void before() throws Exception {
        service = TrainingWebService.start();
        SoapWebservice.URL = service.url();
    }

    @Override
    protected void after() {
        service.stop();
    }

    /** Lets the presenters' AsyncTasks finish, then runs what they posted to the main thread. */
    public static void finishTasks() throws InterruptedException {
        for (int round = 0; round < 2; round++) {
            CountDownLatch latch = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
            latch.await(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Stores key, value, key, value... in the default preferences, as the screens before do. */
    public static SharedPreferences preferences(String... keysAndValues) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.apply();
        return preferences;
    }
}
