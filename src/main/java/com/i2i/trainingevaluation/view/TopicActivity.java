/*
 * Lists training topics for the user under one of three filters, chosen by tapping the assigned,
 * YTS or WIP tile. The tile counts and the user, local user and department IDs come from default
 * shared preferences. Each tap checks for a network connection, highlights the chosen tile red and
 * the other two white, and asks the presenter for topics with that filter's constant. The
 * presenter's answer comes back through insertRecycleviewData, which shows either the list or a
 * no-topic message. Every resume reloads the topic_All filter.
 */
package com.i2i.trainingevaluation.view;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.adapters.TopicsAdapter;
import com.i2i.trainingevaluation.config.Utitlity;
import com.i2i.trainingevaluation.contract.TopicActivityContract;
import com.i2i.trainingevaluation.model.TopicActivityModal;
import com.i2i.trainingevaluation.presenter.TopicActivityPresenter;

import java.util.List;

public class TopicActivity extends AppCompatActivity implements TopicActivityContract.View {
    /**
     * Read from preferences in initView and passed unchanged with every topic request.
     */
    public String userId,localUser,departmentId;
    public RecyclerView topicRecycleview;
    public LinearLayout assignedValue_layout,ytsValue_layout,wipValue_layout;
    public TopicActivityPresenter presenter;
    public TextView txtNoTopicFound;

    @Override
    public void initView() {
        topicRecycleview=findViewById(R.id.topicRecycleview);
        txtNoTopicFound=findViewById(R.id.txtNoTopicFound);
        TextView txtAssignedValue=findViewById(R.id.txtAssignedValue);
        TextView txtYtsValue=findViewById(R.id.txtYtsValue);
        TextView txtWipValue=findViewById(R.id.txtWipValue);
        assignedValue_layout=findViewById(R.id.assignedValue_layout);
        ytsValue_layout=findViewById(R.id.ytsValue_layout);
        wipValue_layout=findViewById(R.id.wipValue_layout);
        ImageView imgbackicon=findViewById(R.id.imgbackicon);

        SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        userId=getPrefs.getString(Config.userId, "");
        localUser=getPrefs.getString(Config.localUser, "");
        departmentId=getPrefs.getString(Config.departmentId, "");
        String assignedValue=getPrefs.getString(Config.assignedValue, "");
        String ytsValue=getPrefs.getString(Config.ytsValue, "");
        String wipValue=getPrefs.getString(Config.wipValue, "");

        // The counts are shown exactly as stored, and no topic request in this class refreshes
        // them.
        txtAssignedValue.setText(assignedValue);
        txtYtsValue.setText(ytsValue);
        txtWipValue.setText(wipValue);

        //backIcon click
        imgbackicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed, so the back icon follows the same network rule as
                // the system Back key.
                onBackPressed();
            }
        });
        //onClick of AssignedValue
        assignedValue_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection, only a toast appears and both the highlight and the
                // current list stay as they were; the YTS and WIP tiles below follow the same
                // pattern.
                if (Utitlity.isNetworkConnected(TopicActivity.this)){
                    assignedValue_layout.setBackgroundColor(Color.RED);
                    ytsValue_layout.setBackgroundColor(Color.WHITE);
                    wipValue_layout.setBackgroundColor(Color.WHITE);
                    presenter.getTopic(departmentId,userId,localUser,Config.topic_All);
                }else {
                    Toast.makeText(TopicActivity.this,Config.internetNotAvailable,Toast.LENGTH_SHORT).show();
                }
            }
        });

        //onClick of ytsValue
        ytsValue_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utitlity.isNetworkConnected(TopicActivity.this)){
                    assignedValue_layout.setBackgroundColor(Color.WHITE);
                    ytsValue_layout.setBackgroundColor(Color.RED);
                    wipValue_layout.setBackgroundColor(Color.WHITE);
                    presenter.getTopic(departmentId,userId,localUser,Config.topic_YTS);
                }else {
                    Toast.makeText(TopicActivity.this,Config.internetNotAvailable,Toast.LENGTH_SHORT).show();
                }
            }
        });

        //onClick of wipValue
        wipValue_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utitlity.isNetworkConnected(TopicActivity.this)){
                    assignedValue_layout.setBackgroundColor(Color.WHITE);
                    ytsValue_layout.setBackgroundColor(Color.WHITE);
                    wipValue_layout.setBackgroundColor(Color.RED);
                    presenter.getTopic(departmentId,userId,localUser,Config.topic_WIP);
                }else {
                    Toast.makeText(TopicActivity.this,Config.internetNotAvailable,Toast.LENGTH_SHORT).show();
                }
              }
        });
    }


    @Override
    public void insertRecycleviewData(List<TopicActivityModal> topicslist) {
        if (topicslist.size()>0){

            // The status of the first item alone decides for the whole list. When it equals
            // Config.statusOk (ignoring case), every item goes to a new adapter and layout
            // manager; otherwise the list is hidden and the no-topic text is shown.
            if (topicslist.get(0).getStatus().equalsIgnoreCase(Config.statusOk)){
                txtNoTopicFound.setVisibility(View.GONE);
                topicRecycleview.setVisibility(View.VISIBLE);
                TopicsAdapter topicsAdapter=new TopicsAdapter(TopicActivity.this,topicslist);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                topicRecycleview.setLayoutManager(linearLayoutManager);
                topicRecycleview.setAdapter(topicsAdapter);
            }else {
                txtNoTopicFound.setVisibility(View.VISIBLE);
                topicRecycleview.setVisibility(View.GONE);
            }

        }else {
            // An empty list is handled the same way as a status other than OK.
            txtNoTopicFound.setVisibility(View.VISIBLE);
            topicRecycleview.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // onResume uses this presenter together with the tile layouts and IDs that initView sets,
        // so all of them must be ready before the first resume.
        presenter=new TopicActivityPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return from another screen. It reloads with topic_All
        // and resets the highlight to the assigned tile, replacing any YTS or WIP choice made
        // before leaving. Unlike the tile taps, it does not check the network first.
        presenter.getTopic(departmentId,userId,localUser,Config.topic_All);
        assignedValue_layout.setBackgroundColor(Color.RED);
        ytsValue_layout.setBackgroundColor(Color.WHITE);
        wipValue_layout.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only while a connection is present; offline, the user sees the toast
        // and stays on this screen.
        if (Utitlity.isNetworkConnected(TopicActivity.this)){
            finish();
        }else {
            Toast.makeText(TopicActivity.this,Config.internetNotAvailable,Toast.LENGTH_SHORT).show();
        }
    }
}
