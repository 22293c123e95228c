/*
 * Submits a signature for a topic to the SOAP service on a background task. The service's raw
 * reply string goes straight to the view without parsing. The constructor calls initView
 * immediately, and each saveSignDetails call starts its own task.
 */
package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.i2i.trainingevaluation.contract.MessageActivityContract;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

public class MessageActivityPresenter   {

    public MessageActivityContract.View mView;

    public MessageActivityPresenter(MessageActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }

    private void initPresenter(){
       mView.initView();
    }

    public void saveSignDetails(String userId,String topicId,String localUser,String signature){
        saveSignedDetails saveSignedDetails = new saveSignedDetails(userId,topicId,localUser,signature);
        saveSignedDetails.execute();
    }

    private class saveSignedDetails extends AsyncTask<String, Void, String> {

        public String response ="",strUserId,strTopicId,strLocalUser,strSignature;

        public saveSignedDetails(String userId, String topicId, String localUser, String signature) {
            strUserId=userId;
            strTopicId=topicId;
            strLocalUser=localUser;
            strSignature=signature;

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            // Runs off the UI thread, and the four values come from the constructor's fields
            // because execute() passes no arguments.
            response= SoapWebservice.savedSignedDetails(strUserId,strTopicId,strLocalUser,strSignature);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Delivered on the UI thread, and the reply string is passed on as returned, null
            // included.
            mView.afterSavedSignedDetails(s);
        }
    }
}
