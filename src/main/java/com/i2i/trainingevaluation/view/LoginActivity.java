/*
 * Login screen. The button validates both fields, checks the network and hands the code and
 * password to the presenter, which reports back through progressShow, progressHide and
 * afterLoginReady. A successful answer stores the user's ids in the default shared preferences,
 * where the later screens read them, and replaces this screen with the department screen.
 */
package com.i2i.trainingevaluation.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.config.Utitlity;
import com.i2i.trainingevaluation.contract.LoginActivityContract;
import com.i2i.trainingevaluation.model.LoginActivityModel;
import com.i2i.trainingevaluation.presenter.LoginActivityPresenter;

/**
 * Launcher screen: takes the employee code and password and, on a match, keeps the user's ids for
 * the other screens and opens the department screen.
 */
public class LoginActivity extends AppCompatActivity implements LoginActivityContract.View {
    public EditText edtEmployeeCode, edtPassword;
    public ProgressBar progressBar;
    public LoginActivityContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new LoginActivityPresenter(this);
    }

    @Override
    public void initView() {
        edtEmployeeCode = findViewById(R.id.edtEmployeeCode);
        edtPassword = findViewById(R.id.edtPassword);
        progressBar = findViewById(R.id.progressBar);
        Button btnLogin = findViewById(R.id.btnLogin);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed, so a field of only spaces counts as empty and the
                // password is sent without leading or trailing spaces.
                String employeeCode = edtEmployeeCode.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                // Empty fields are reported before the network is checked, and neither case
                // reaches the presenter.
                if (employeeCode.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, Config.pleaseEnterValues, Toast.LENGTH_SHORT).show();
                } else if (!Utitlity.isNetworkConnected(LoginActivity.this)) {
                    Toast.makeText(LoginActivity.this, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
                } else {
                    presenter.Login(employeeCode, password);
                }
            }
        });
    }

    @Override
    public void progressShow() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void progressHide() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void afterLoginReady(LoginActivityModel loginActivityModel) {
        // A null model, or any status other than Config.statusOk, counts as a failed login and
        // leaves the stored ids as they were.
        if (loginActivityModel != null && Config.statusOk.equals(loginActivityModel.getStatus())) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putString(Config.userId, loginActivityModel.getUserID());
            editor.putString(Config.companyId, loginActivityModel.getCompanyIDUser());
            editor.putString(Config.locationId, loginActivityModel.getLocationIDUser());
            editor.putString(Config.localUser, loginActivityModel.getLocalUser());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next screen can read the ids right away.
            editor.apply();
            startActivity(new Intent(LoginActivity.this, DepartmentActivity.class));
            // Finishing removes the login screen from the back stack, so pressing back on the
            // department screen does not return here.
            finish();
        } else {
            Toast.makeText(LoginActivity.this, Config.loginFailed, Toast.LENGTH_SHORT).show();
        }
    }
}
