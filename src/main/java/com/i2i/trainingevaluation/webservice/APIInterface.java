package com.i2i.trainingevaluation.webservice;

import com.i2i.trainingevaluation.model.LoginActivityModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIInterface {
    @GET("GetLogin")
    Call<LoginActivityModel> GetLoginDetails(
            @Query("EmployeeCode") String EmployeeCode,
            @Query("Password") String Password
    );
}
