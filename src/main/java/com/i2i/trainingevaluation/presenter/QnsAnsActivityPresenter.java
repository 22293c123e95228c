/*
 * Loads a topic's questions and submits the finished test through the SOAP service, each on its
 * own AsyncTask. getQnsAnswer parses the returned JSON array into QuestionModal objects for the
 * view's pager. saveQnsAnswer sends the answers, already serialised by the caller into qnsAnsJson,
 * together with the pass percentage and topic status. It hands the raw reply to savedSuccessfully.
 * Both results reach the view on the UI thread.
 */
package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.i2i.trainingevaluation.contract.QnsAnsActivityContract;
import com.i2i.trainingevaluation.model.QnsAnsModal.QuestionModal;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QnsAnsActivityPresenter {

    public QnsAnsActivityContract.View mView;

    public QnsAnsActivityPresenter(QnsAnsActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }
    private void initPresenter(){
        mView.initView();
    }
    public void getQnsAnswer(String topicID){
        getQnsAnswerDetails getQnsAnswer = new getQnsAnswerDetails(topicID);
        getQnsAnswer.execute();
    }
    private class getQnsAnswerDetails extends AsyncTask<String, Void, String> {

        public String response ="",strtopicID;

        public getQnsAnswerDetails(String topicID) {
            strtopicID=topicID;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            response= SoapWebservice.GetQnsAnswerDetails(strtopicID);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            Gson gson = new Gson();
            Type type  = new TypeToken<ArrayList<QuestionModal>>(){}.getType();
            // The TypeToken keeps ArrayList<QuestionModal> at runtime, so Gson builds
            // QuestionModal elements. A null response string yields a null list passed to the
            // view.
            ArrayList<QuestionModal> questionModals = gson.fromJson(s,type);

            mView.inserViewPagerData(questionModals);
        }
    }

    public void saveQnsAnswer(String companyId, String locationId, String topicId, String passPercentage, String localUser, String qnsAnsJson, String userId, String topicStatus){
        // All eight values are captured in the task's fields, since execute() is given no
        // arguments.
        saveTestDetails saveTestDetails = new saveTestDetails(companyId, locationId, topicId, passPercentage, localUser, qnsAnsJson, userId, topicStatus);
        saveTestDetails.execute();
    }
    private class saveTestDetails extends AsyncTask<String, Void, String> {

        public String response ="",strCompanyId,strLocationId,strTopicId,strPassPercentage,strLocalUser,strQnsAnsJson,strUserId,strTopicStatus;

        public saveTestDetails(String companyId,String locationId,String topicId,String passPercentage,String localUser,String qnsAnsJson,String userId,String topicStatus) {
            strCompanyId=companyId;
            strLocationId=locationId;
            strTopicId=topicId;
            strPassPercentage=passPercentage;
            strLocalUser=localUser;
            strQnsAnsJson=qnsAnsJson;
            strUserId=userId;
            strTopicStatus=topicStatus;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            // This call uses the same argument order as the constructor and saveQnsAnswer. Adding
            // or reordering a parameter means changing all three together.
            response= SoapWebservice.saveTestDetails(strCompanyId,strLocationId,strTopicId,strPassPercentage,strLocalUser,strQnsAnsJson,strUserId,strTopicStatus);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            mView.savedSuccessfully(s);

        }
    }
}
