/*
 * Shows one training topic: its title, an optional video and document, and buttons that either
 * mark the topic complete or open its quiz. All inputs come from the default SharedPreferences,
 * which initView reads into fields. The topic type then decides which buttons show and which
 * completion status is sent. Completing goes through a Yes/No dialog whose Yes hands the stored
 * ids and status to the presenter. playVideo and saveTrainingResponse are the contract callbacks
 * that update the screen afterwards, and the quiz, document, back and complete actions each check
 * for a network connection first.
 */
package com.i2i.trainingevaluation.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.config.Utitlity;
import com.i2i.trainingevaluation.contract.TrainingActivityContract;
import com.i2i.trainingevaluation.presenter.TrainingActivityPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainingActivity extends AppCompatActivity implements TrainingActivityContract.View {
    public VideoView videoview;
    /**
     * Completion status sent when the user confirms the dialog. It is set from topicType in
     * initView and is not assigned for type "2" or for any unmatched type.
     */
    public String status;
    /**
     * Filled from the default SharedPreferences in initView. Each falls back to an empty string
     * when its key is absent.
     */
    public String userId, topicId, topicType, videoUrl, localUser;
    public Button btnPlay;
    public Button btnQuiz;
    public TrainingActivityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        // Only the layout and the presenter are set up here. The view fields and the preference
        // fields stay unset until the contract method initView runs.
        presenter = new TrainingActivityPresenter(this);
    }

    @Override
    public void initView() {
        videoview = findViewById(R.id.videoview);
        TextView txtTopic = findViewById(R.id.txttopic_title);
        btnPlay = findViewById(R.id.btnplay);
        TextView txtVideoName = findViewById(R.id.txtVideoName);
        TextView txtPdf = findViewById(R.id.txtPdf);
        btnQuiz = findViewById(R.id.btnQuiz);
        Button btnComplete = findViewById(R.id.btnComplete);
        ImageView imgBack = findViewById(R.id.imgbackicon);
        // Missing keys read as empty strings, and the isEmpty checks below treat that as "not
        // present".
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());


        userId = preferences.getString(Config.userId, "");
        topicId = preferences.getString(Config.topicId, "");
        localUser = preferences.getString(Config.localUser, "");
        videoUrl = preferences.getString(Config.videoUrl, "");

        String document = preferences.getString(Config.documentUrl, "");

        topicType = preferences.getString(Config.topicType, "");

        String topicName = preferences.getString(Config.topicName, "");
        String videoName = preferences.getString(Config.videoDisplayName, "");
        String documentName = preferences.getString(Config.documentDisplayName, "");
        // Read once and captured by the quiz listener, so a later change to this preference has no
        // effect until initView runs again.
        String checkAttempt=preferences.getString(Config.checkAttempt,"");

        txtTopic.setText(topicName);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Video controls show only for a non-empty URL. The topic-type branch below runs
        // afterwards and can hide them again.
        if (!videoUrl.isEmpty()) {
            videoview.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
            txtVideoName.setVisibility(View.VISIBLE);
            txtVideoName.setText(videoName);

        } else {
            videoview.setVisibility(View.GONE);
            btnPlay.setVisibility(View.GONE);
            txtVideoName.setVisibility(View.GONE);
        }

        if (!document.isEmpty()) {
            txtPdf.setVisibility(View.VISIBLE);
            txtPdf.setText(documentName);

        } else {
            txtPdf.setVisibility(View.GONE);
        }

        // The topic type decides whether the topic is completed directly or through the quiz
        if (topicType.equalsIgnoreCase("0")) {
            btnQuiz.setVisibility(View.GONE);
            btnComplete.setVisibility(View.VISIBLE);
            // Types "0" and "1" show the same buttons and differ only in which status constant is
            // sent on completion.
            status = Config.trainingComplete_evaluationComplete;
        } else if (topicType.equalsIgnoreCase("1")) {
            status = Config.trainingComplete_evaluationNotComplete;
            btnQuiz.setVisibility(View.GONE);
            btnComplete.setVisibility(View.VISIBLE);
        } else if (topicType.equalsIgnoreCase("2")) {
            // Type "2" is quiz-only: it also hides the video and document views, overriding the
            // URL checks above. Status is not set here, and the complete button that would send it
            // is hidden.
            btnQuiz.setVisibility(View.VISIBLE);
            btnComplete.setVisibility(View.GONE);
            videoview.setVisibility(View.GONE);
            btnPlay.setVisibility(View.GONE);
            txtVideoName.setVisibility(View.GONE);
            txtPdf.setVisibility(View.GONE);
        }

        btnQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utitlity.isNetworkConnected(TrainingActivity.this)) {
                    // The match is case-insensitive, so "TRUE" also passes. Any other value,
                    // including the empty default, shows the attempts-used toast instead.
                    if (checkAttempt.equalsIgnoreCase("true")){
                        Intent intent = new Intent(TrainingActivity.this, QnsAnsActivity.class);
                        startActivity(intent);
                        // finish() removes this screen from the back stack, so leaving the quiz
                        // does not return here.
                        finish();
                    }else {
                        Toast.makeText(TrainingActivity.this, Config.noOfAttemptsCompleted, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(TrainingActivity.this, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utitlity.isNetworkConnected(TrainingActivity.this)) {
                    // The network is checked only before the dialog opens, not again when Yes is
                    // pressed.
                    showingDialog();
                } else {
                    Toast.makeText(TrainingActivity.this, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        });
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Only a toast: finishing the video changes no status and enables no button.
                Toast.makeText(TrainingActivity.this, "Video Completed", Toast.LENGTH_SHORT).show();
            }
        });

        txtPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utitlity.isNetworkConnected(TrainingActivity.this)) {
                    Intent intent = new Intent(TrainingActivity.this, PDFReaderActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(TrainingActivity.this, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        });


        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the presenter instead of calling playVideo directly, and no network
                // check is made for playback.
                presenter.playVideo(videoUrl);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen needs a connection. Offline, both the system back and the back icon
        // only show a toast and stay here.
        if (Utitlity.isNetworkConnected(TrainingActivity.this)) {
            finish();
        } else {
            Toast.makeText(TrainingActivity.this, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void playVideo(String videoUrl) {
        // The play button disappears once playback is set up, so it cannot be tapped again.
        btnPlay.setVisibility(View.GONE);
        MediaController mediacontroller = new MediaController(this);
        // The controller is anchored to the video view and drives it, so its play, pause and seek
        // act on this VideoView.
        mediacontroller.setAnchorView(videoview);
        mediacontroller.setMediaPlayer(videoview);
        Uri video = Uri.parse(videoUrl);
        videoview.setMediaController(mediacontroller);
        videoview.setVideoURI(video);

        // start() may run before the stream is prepared; VideoView begins playback once
        // preparation completes.
        videoview.start();
    }

    @Override
    public void saveTrainingResponse(String result) {
        try {
            // A null result does nothing, not even a toast.
            if (result != null) {
                JSONArray jsonArray = new JSONArray(result);
                // Only the first element is read. An empty array, or an empty string such as
                // SoapWebservice returns on failure, throws and ends in the catch with a "Not
                // Saved" toast.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // This local variable shadows the status field, so the value sent by the next save
                // is not changed.
                String status = jsonObject.getString(Config.status);
                if (status.equalsIgnoreCase(Config.statusOk)) {
                    Toast.makeText(this, Config.savedSuccessfully, Toast.LENGTH_SHORT).show();
                    // After a successful save, type "0" keeps the quiz hidden and every other
                    // type, including "1", shows the quiz button.
                    if (topicType.equalsIgnoreCase("0")) {
                        btnQuiz.setVisibility(View.GONE);
                    } else {
                        btnQuiz.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(this, "Not Saved", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    private void showingDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TrainingActivity.this);
        alertDialogBuilder.setMessage(R.string.areYouComplete);
        alertDialogBuilder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the field values as they are at the moment Yes is pressed.
                presenter.saveTrainingDetails(userId, topicId, status, localUser);
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
