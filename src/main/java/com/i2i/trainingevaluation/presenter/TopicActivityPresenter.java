package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.i2i.trainingevaluation.contract.TopicActivityContract;
import com.i2i.trainingevaluation.model.TopicActivityModal;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Topic list presenter; fetches the topics for one employee and department in a date range.
 */
public class TopicActivityPresenter {

    public TopicActivityContract.View mView;

    public TopicActivityPresenter(TopicActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }

    private void initPresenter(){
        mView.initView();
    }

    public void getTopic(String employeeID, String departmentName, String fromDate, String toDate){
        // A fresh task per call; tasks are never cancelled, so an older reply can arrive after a
        // newer one and overwrite the list.
        getTopics getDepartment = new getTopics(employeeID, departmentName, fromDate, toDate);
        getDepartment.execute();
    }
    private class getTopics extends AsyncTask<String, Void, String> {

        public String response ="",strEmployeeID,strDepatmentName,strFromDate,strToDate;

        public getTopics(String employeeID, String departmentName, String fromDate, String toDate ) {
            strEmployeeID=employeeID;
            strDepatmentName=departmentName;
            strFromDate=fromDate;
            strToDate=toDate;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            response= SoapWebservice.GetTopicDetails(strEmployeeID, strDepatmentName, strFromDate, strToDate);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            Gson gson = new Gson();
            // The TypeToken gives Gson the list element type so it builds TopicActivityModal
            // items.
            Type type  = new TypeToken<List<TopicActivityModal>>(){}.getType();
            // Null for a null or empty response; there is no null check before the view call.
            List<TopicActivityModal> departmentActivityModals = gson.fromJson(s,type);

            mView.insertRecycleviewData(departmentActivityModals);
        }
    }

}
