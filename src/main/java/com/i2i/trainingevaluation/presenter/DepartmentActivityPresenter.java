/*
 * Fetches the department list and dashboard figures from the SOAP service and hands the parsed
 * results to the view. Each public request method starts a fresh AsyncTask. The SOAP call runs in
 * doInBackground off the UI thread. onPostExecute then runs back on the UI thread, turns the
 * returned JSON into model objects with Gson and passes them to the view.
 */
package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.i2i.trainingevaluation.contract.DepartmentActivityContract;
import com.i2i.trainingevaluation.model.DashboardActivityModal;
import com.i2i.trainingevaluation.model.DepartmentActivityModal;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

import java.lang.reflect.Type;
import java.util.List;

public class DepartmentActivityPresenter {
    public DepartmentActivityContract.View mView;

    public DepartmentActivityPresenter(DepartmentActivityContract.View mView) {
        this.mView = mView;
        // initView is called inside the constructor, so it runs before the caller has received the
        // presenter object.
        initPresenter();
    }
    private void initPresenter(){
        mView.initView();
    }

    public void getDepartment(String userId, String companyId, String localUser){
        // A new task is built for every call because an AsyncTask instance can be executed only
        // once. The request values travel in its fields rather than through execute().
        getDepartmentDetails getDepartment = new getDepartmentDetails(userId, companyId, localUser);
        getDepartment.execute();
    }
    private class getDepartmentDetails extends AsyncTask<String, Void, String> {

        public String response ="",strUserId, strCompanyId, strLocalUser;

        public getDepartmentDetails( String userId, String companyId, String localUser) {
            strUserId=userId;
            strCompanyId=companyId;
            strLocalUser=localUser;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            // The varargs parameter is empty because execute() is given no arguments, so the
            // stored fields supply the request values.
            response= SoapWebservice.GetDepartmentDetails(strUserId, strCompanyId, strLocalUser);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            Gson gson = new Gson();
            Type type  = new TypeToken<List<DepartmentActivityModal>>(){}.getType();
            // The TypeToken keeps the List element type at runtime, so Gson builds
            // DepartmentActivityModal elements. A null response string yields a null list for the
            // view.
            List<DepartmentActivityModal> departmentActivityModals = gson.fromJson(s,type);

            mView.insertRecycleviewData(departmentActivityModals);
        }
    }

    public void getDashboardDetails(String fromDate, String toDate, String userId, String companyId, String localUser){
        getDashboardDetails getDashboard = new getDashboardDetails(fromDate, toDate, userId, companyId, localUser);
        getDashboard.execute();
    }
    private class getDashboardDetails extends AsyncTask<String, Void, String> {

        public String response ="",strFromDate, strToDate, strUserId, strCompanyId, strLocalUser;

        public getDashboardDetails( String fromDate, String toDate, String userId, String companyId, String localUser) {
            strFromDate=fromDate;
            strToDate=toDate;
            strUserId=userId;
            strCompanyId=companyId;
            strLocalUser=localUser;

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... strings) {
            response= SoapWebservice.getDashboardDetails(strFromDate, strToDate, strUserId, strCompanyId, strLocalUser);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // When the response string is null, setDashboardValue is not called at all.
            if(s!=null) {
                Gson gson = new Gson();
                DashboardActivityModal dashboardActivityModal = gson.fromJson(s, DashboardActivityModal.class);
                mView.setDashboardValue(dashboardActivityModal);
            }
        }
    }
}
