package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.i2i.trainingevaluation.contract.MessageActivityContract;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

/**
 * Presenter for the signature screen; sends one signed record per call to saveSignDetails.
 */
public class MessageActivityPresenter   {

    public MessageActivityContract.View mView;

    public MessageActivityPresenter(MessageActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }

    private void initPresenter(){
       mView.initView();
    }

    public void saveSignDetails(String ID,String DeptID,String signImage,String DateTime){
        saveSignedDetails saveSignedDetails = new saveSignedDetails(ID,DeptID,signImage,DateTime);
        saveSignedDetails.execute();
    }

    private class saveSignedDetails extends AsyncTask<String, Void, String> {

        public String response ="",strID,strDeptID,strsignImage,strDateTime;

        public saveSignedDetails(String ID, String DeptID, String signImage, String DateTime) {
            strID=ID;
            strDeptID=DeptID;
            strsignImage=signImage;
            strDateTime=DateTime;

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            response= SoapWebservice.savedSignedDetails(strID,strDeptID,strsignImage,strDateTime);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The raw response string is handed to the view unparsed, and may be null.
            mView.afterSavedSignedDetails(s);
        }
    }
}
