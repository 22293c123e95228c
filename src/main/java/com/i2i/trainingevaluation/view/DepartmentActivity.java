/*
 * Lists the signed-in user's departments and the test totals between two dates. initView reads the
 * ids saved at login, sets both dates to today and wires the pickers and the dashboard button.
 * onResume then asks the presenter for the departments and the totals, and the answers come back
 * through setDashboardValue and insertRecycleviewData. Both dashboard requests send whatever text
 * the two date fields hold.
 */
package com.i2i.trainingevaluation.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.adapters.DepartmentAdapter;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.config.Utitlity;
import com.i2i.trainingevaluation.contract.DepartmentActivityContract;
import com.i2i.trainingevaluation.model.DashboardActivityModal;
import com.i2i.trainingevaluation.model.DepartmentActivityModal;
import com.i2i.trainingevaluation.presenter.DepartmentActivityPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dashboard totals for a date range and the user's departments; both are reloaded each time the
 * screen comes back.
 */
public class DepartmentActivity extends AppCompatActivity implements DepartmentActivityContract.View {
    public String userId, companyId, localUser;
    public EditText edtFromDate, edtToDate;
    public TextView txtTotalTest, txtTotalTestCleared, txtTotalTestNotCleared, txtTotalTrainingAttempt;
    public RecyclerView departmentRecycleview;
    public DepartmentActivityPresenter presenter;

    /**
     * Only sets the layout and creates the presenter. This class never calls initView itself, yet
     * onResume needs the fields that initView fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        presenter = new DepartmentActivityPresenter(this);
    }

    @Override
    public void initView() {
        edtFromDate = findViewById(R.id.edtFromDate);
        edtToDate = findViewById(R.id.edtToDate);
        txtTotalTest = findViewById(R.id.txtTotalTest);
        txtTotalTestCleared = findViewById(R.id.txtTotalTestCleared);
        txtTotalTestNotCleared = findViewById(R.id.txtTotalTestNotCleared);
        txtTotalTrainingAttempt = findViewById(R.id.txtTotalTrainingAttempt);
        departmentRecycleview = findViewById(R.id.departmentRecycleview);
        Button btnDashboard = findViewById(R.id.btnDashboard);

        // Missing keys read as empty strings, so a screen opened before login sends empty ids
        // instead of failing here.
        SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        userId = getPrefs.getString(Config.userId, "");
        companyId = getPrefs.getString(Config.companyId, "");
        localUser = getPrefs.getString(Config.localUser, "");

        // The same pattern DateSet writes
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        edtFromDate.setText(today);
        edtToDate.setText(today);

        // Each field passes DateSet a new Calendar of the current moment, together with the field
        // it should write into.
        edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utitlity.DateSet(edtFromDate, Calendar.getInstance(), DepartmentActivity.this);
            }
        });
        edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utitlity.DateSet(edtToDate, Calendar.getInstance(), DepartmentActivity.this);
            }
        });
        btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the button checks the network; the reload in onResume asks the presenter
                // without this check.
                if (Utitlity.isNetworkConnected(DepartmentActivity.this)) {
                    loadDashboard();
                } else {
                    Toast.makeText(DepartmentActivity.this, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Dates go as the MM/dd/yyyy text of the fields, so a range whose from date is after its to
     * date is sent unchanged.
     */
    private void loadDashboard() {
        presenter.getDashboardDetails(edtFromDate.getText().toString(), edtToDate.getText().toString(), userId, companyId, localUser);
    }

    /**
     * Runs after onCreate and again each time the screen returns, for example back from the topic
     * list, so department counts and totals are fetched fresh. It relies on userId, companyId,
     * localUser and both date fields having been set by initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getDepartment(userId, companyId, localUser);
        loadDashboard();
    }

    @Override
    public void setDashboardValue(DashboardActivityModal dashboardActivityModal) {
        // No answer leaves the last totals in place.
        if (dashboardActivityModal != null) {
            txtTotalTest.setText(dashboardActivityModal.getTotalTest());
            txtTotalTestCleared.setText(dashboardActivityModal.getTotalTestCleared());
            txtTotalTestNotCleared.setText(dashboardActivityModal.getTotalTestNotCleared());
            txtTotalTrainingAttempt.setText(dashboardActivityModal.getTotalTrainingAttempt());
        }
    }

    /**
     * Each answer builds a new layout manager and adapter and replaces the whole list; an empty
     * list leaves it empty.
     */
    @Override
    public void insertRecycleviewData(List<DepartmentActivityModal> listOfDepartmentActivityModal) {
        // No answer leaves the list as it is.
        if (listOfDepartmentActivityModal != null) {
            departmentRecycleview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            departmentRecycleview.setAdapter(new DepartmentAdapter(DepartmentActivity.this, listOfDepartmentActivityModal));
        }
    }
}
