/*
 * Score and signature screen. initView reads the ids and pass percentage saved by earlier screens,
 * and a touch listener draws the finger's path into a bitmap shown in imgSignature. The submit
 * button compresses that bitmap to PNG and hands its Base64 text to the presenter, whose answer
 * arrives in afterSavedSignedDetails.
 */
package com.i2i.trainingevaluation.view;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.config.Utitlity;
import com.i2i.trainingevaluation.contract.MessageActivityContract;
import com.i2i.trainingevaluation.presenter.MessageActivityPresenter;

import java.io.ByteArrayOutputStream;

/**
 * Shows the quiz score and takes the user's signature, drawn by finger, which is sent as Base64
 * text of a PNG.
 */
public class MessageActivity extends AppCompatActivity implements MessageActivityContract.View {
    public String userId, topicId, localUser;
    public ImageView imgSignature;
    public Bitmap signature;
    public Canvas canvas;
    public Paint paint;
    public float lastX, lastY;
    public MessageActivityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        presenter = new MessageActivityPresenter(this);
    }

    @Override
    public void initView() {
        TextView txtScore = findViewById(R.id.txtScore);
        imgSignature = findViewById(R.id.imgSignature);
        Button btnSubmit = findViewById(R.id.btnSubmit);

        // Keys missing from preferences read as empty strings, so the score line then shows
        // "PassPercentage-" with nothing after it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        userId = preferences.getString(Config.userId, "");
        topicId = preferences.getString(Config.topicId, "");
        localUser = preferences.getString(Config.localUser, "");
        txtScore.setText("PassPercentage-" + preferences.getString(Config.getPassPercentage, ""));

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(6);
        paint.setAntiAlias(true);

        imgSignature.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The bitmap is made on the first touch, once the view has been laid out and has
                // its size. It lasts for the life of the screen, so later strokes add to it and
                // nothing clears it.
                if (signature == null) {
                    signature = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(signature);
                    canvas.drawColor(Color.WHITE);
                    imgSignature.setImageBitmap(signature);
                }
                // Only moves draw, each from the last recorded point to the current one. A down
                // event only records its point, so a new stroke does not join the previous one: a
                // down at (20,20) then a move to (120,80) draws one line between them.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    canvas.drawLine(lastX, lastY, motionEvent.getX(), motionEvent.getY(), paint);
                    imgSignature.invalidate();
                }
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                // Returning true keeps the rest of the gesture's events coming to this listener.
                return true;
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utitlity.isNetworkConnected(MessageActivity.this)) {
                    Toast.makeText(MessageActivity.this, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
                } else if (signature != null) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    signature.compress(Bitmap.CompressFormat.PNG, 100, png);
                    // NO_WRAP keeps the Base64 text on one line; PNG is lossless, so the quality
                    // value of 100 has no effect.
                    presenter.saveSignDetails(userId, topicId, localUser, Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
                }
            }
        });
    }

    @Override
    public void afterSavedSignedDetails(String message) {
        // A null message leaves the screen open with no toast; any other message, whatever its
        // text, counts as saved.
        if (message != null) {
            Toast.makeText(MessageActivity.this, Config.savedSuccessfully, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
