/*
 * Retrofit declaration of a form-encoded POST to GetLogin, sending EmployeeCode and Password
 * fields and expecting a LoginActivityModel body.
 */
package com.i2i.trainingevaluation.webservice;

import com.i2i.trainingevaluation.model.LoginActivityModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {
    @FormUrlEncoded
    @POST("GetLogin")
    Call<LoginActivityModel> GetLoginDetails(
            @Field("EmployeeCode") String EmployeeCode,
            @Field("Password") String Password
    );
}
