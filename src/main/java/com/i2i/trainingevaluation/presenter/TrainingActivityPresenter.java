/*
 * Serves the training screen in two ways. Video playback requests are passed straight back to the
 * view. The topic's training status is saved through the SOAP service on a background task. The
 * service's raw reply reaches the view through saveTrainingResponse on the UI thread.
 */
package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.i2i.trainingevaluation.contract.TrainingActivityContract;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

public class TrainingActivityPresenter {

    public TrainingActivityContract.View mView;

    public TrainingActivityPresenter(TrainingActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }

    private void initPresenter(){
       mView.initView();
    }
    public void playVideo(String videoLink){
        // No network call or state is involved; the link is forwarded unchanged for the view to
        // play.
        mView.playVideo(videoLink);
    }

    public void saveTrainingDetails(String userId,String topicId,String topicStatus,String localUser){
        saveTrainingDetails saveTrainingDetails = new saveTrainingDetails(userId,topicId,topicStatus,localUser);
        saveTrainingDetails.execute();
    }

    private class saveTrainingDetails extends AsyncTask<String, Void, String> {

        public String response="", strUserId,strTopicId,strTopicStatus,strLocalUser;

        public saveTrainingDetails(String userId, String topicId, String topicStatus, String localUser) {
            strUserId=userId;
            strTopicId=topicId;
            strTopicStatus=topicStatus;
            strLocalUser=localUser;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            // The values come from the constructor fields, since execute() has no arguments. The
            // service takes topic status before local user, in the same order as the constructor.
            response= SoapWebservice.saveTrainingDetails(strUserId,strTopicId,strTopicStatus,strLocalUser);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            mView.saveTrainingResponse(s);
        }
    }
}
