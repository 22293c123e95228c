/*
 * Requests the topic list for a department, user and status from the SOAP service on a background
 * task. It gives the parsed list to the view's recycler view. Each getTopic call creates a new
 * task, since an AsyncTask instance runs only once. The task's fields carry the request values
 * into doInBackground.
 */
package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.i2i.trainingevaluation.contract.TopicActivityContract;
import com.i2i.trainingevaluation.model.TopicActivityModal;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

import java.lang.reflect.Type;
import java.util.List;

public class TopicActivityPresenter {

    public TopicActivityContract.View mView;

    public TopicActivityPresenter(TopicActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }

    private void initPresenter(){
        mView.initView();
    }

    public void getTopic(String departmentId, String userId, String localUser, String status){
        getTopics getTopic = new getTopics(departmentId, userId, localUser, status);
        getTopic.execute();
    }
    private class getTopics extends AsyncTask<String, Void, String> {

        public String response ="",strDepartmentId,strUserId,strLocalUser,strStatus;

        public getTopics(String departmentId, String userId, String localUser, String status ) {
            strDepartmentId=departmentId;
            strUserId=userId;
            strLocalUser=localUser;
            strStatus=status;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            // Runs on a background thread; onPostExecute then receives this return value on the UI
            // thread.
            response= SoapWebservice.GetTopicDetails(strDepartmentId, strUserId, strLocalUser, strStatus);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            Gson gson = new Gson();
            Type type  = new TypeToken<List<TopicActivityModal>>(){}.getType();
            // The TypeToken lets Gson turn each element of the JSON array into a
            // TopicActivityModal. A null response reaches the view as a null list.
            List<TopicActivityModal> topicActivityModals = gson.fromJson(s,type);

            mView.insertRecycleviewData(topicActivityModals);
        }
    }

}
