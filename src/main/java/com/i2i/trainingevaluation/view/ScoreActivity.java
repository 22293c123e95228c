/*
 * Shows a quiz result. The answered questions and the score string arrive as intent extras, and
 * the presenter turns them into the list shown in the RecyclerView. Next saves the score to
 * default shared preferences before moving to the message screen.
 */
package com.i2i.trainingevaluation.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.adapters.ScoreAdapter;
import com.i2i.trainingevaluation.contract.ScoreActivityContract;
import com.i2i.trainingevaluation.model.ScoreActivityModal;
import com.i2i.trainingevaluation.presenter.ScoreActivityPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends AppCompatActivity implements ScoreActivityContract.View {

    /**
     * Score string as sent by QnsAnsActivity, for example "75", which is shown as
     * "PassPercentage-75" and saved when Next is pressed.
     */
    public String passPercentage;
    public RecyclerView scoreRecycleview;
    public Button btnNext;

    @Override
    public void initView() {
        scoreRecycleview=findViewById(R.id.scoreRecycleview);
        btnNext=findViewById(R.id.btnNext);
        TextView txtPassPercentage=findViewById(R.id.txtPassPercentage);
        txtPassPercentage.setText("PassPercentage-"+passPercentage);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences getSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edt = getSharedPrefs.edit();
                // Stored under Config.getPassPercentage so later screens can read it, with apply()
                // writing in the background. finish() keeps Back on the next screen from returning
                // here.
                edt.putString(Config.getPassPercentage,passPercentage);
                edt.apply();
                Intent intent=new Intent(ScoreActivity.this,MessageActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void insertRecycleviewData(List<ScoreActivityModal> scorelist) {
        // A null list leaves the RecyclerView without an adapter, so nothing is listed.
        if (scorelist!=null){
            ScoreAdapter scoreAdapter=new ScoreAdapter(ScoreActivity.this,scorelist);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            scoreRecycleview.setLayoutManager(linearLayoutManager);
            scoreRecycleview.setAdapter(scoreAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // Read as a raw ArrayList, so the element type is not checked here before it reaches the
        // presenter.
        ArrayList modalArrayList=getIntent().getParcelableArrayListExtra(Config.questionModal);
        passPercentage=getIntent().getStringExtra(Config.passPercentage);
        ScoreActivityPresenter presenter=new ScoreActivityPresenter(this);
        presenter.prepareScore(passPercentage,modalArrayList);
    }
}
