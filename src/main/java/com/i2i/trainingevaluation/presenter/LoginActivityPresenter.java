/*
 * Sends login credentials to the SOAP service on a background task and returns the parsed login
 * result to the view. The view's progressShow and progressHide calls run on the UI thread, one
 * before the network call and one after it.
 */
package com.i2i.trainingevaluation.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.i2i.trainingevaluation.contract.LoginActivityContract;
import com.i2i.trainingevaluation.model.LoginActivityModel;
import com.i2i.trainingevaluation.webservice.SoapWebservice;

public class LoginActivityPresenter implements LoginActivityContract.Presenter{

    public LoginActivityContract.View mView;

    public LoginActivityPresenter(LoginActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }
    private void initPresenter(){
        mView.initView();
    }

    @Override
    public void Login(String userName, String password) {
        // Each login attempt gets its own task instance, since an AsyncTask can be executed only
        // once.
        getLoginDetails getLogin = new getLoginDetails(userName, password);
        getLogin.execute();

    }
    private class getLoginDetails extends AsyncTask<String,Void,String> {

        public String response ="",strUserName, strPassword;

        public getLoginDetails(String userName, String password) {
            strUserName=userName;
            strPassword=password;
        }

        @Override
        public void onPreExecute() {
            mView.progressShow();
        }

        @Override
        public String doInBackground(String... strings) {
            response= SoapWebservice.GetLoginDetails(strUserName, strPassword);
            return response;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The progress indicator is hidden before parsing. Gson then maps the JSON object onto
            // LoginActivityModel, and a null response gives the view a null model.
            mView.progressHide();
            Gson gson = new Gson();
            LoginActivityModel loginActivityModel = gson.fromJson(s, LoginActivityModel.class);
            mView.afterLoginReady(loginActivityModel);
        }
    }
}
