package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.i2i.trainingevaluation.contract.TrainingActivityContract;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

/**
 * Training presenter: passes the video link to the view and saves the training result.
 */
public class TrainingActivityPresenter {

    public TrainingActivityContract.View mView;

    public TrainingActivityPresenter(TrainingActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }

    private void initPresenter(){
       mView.initView();
    }
    /**
     * Only forwards the link to the view; no check or network call here.
     */
    public void playVideo(String videoLink){
        mView.playVideo(videoLink);
    }

    public void saveTrainingDetails(String employeeID,String deptID,String date,String result){
        saveTrainingDetails saveTrainingDetails = new saveTrainingDetails(employeeID,deptID,date,result);
        saveTrainingDetails.execute();
    }

    /**
     * Sends the saved result in the background; the response string reaches the view unparsed and
     * may be null.
     */
    private class saveTrainingDetails extends AsyncTask<String, Void, String> {

        public String response="", strID,strDeptID,strDate,strResult;

        public saveTrainingDetails(String ID, String DeptID, String Date, String Result) {
            strID=ID;
            strDeptID=DeptID;
            strDate=Date;
            strResult=Result;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            response= SoapWebservice.saveTrainingDetails(strID,strDeptID,strDate,strResult);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            mView.saveTrainingResponse(s);
        }
    }
}
