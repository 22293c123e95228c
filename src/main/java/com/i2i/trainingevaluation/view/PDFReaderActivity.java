/*
 * Reads the document's name and address from the default shared preferences, shows the name and
 * loads the address into a WebView. The back icon does what the system back button does.
 */
package com.i2i.trainingevaluation.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.contract.PDFReaderActivityContract;
import com.i2i.trainingevaluation.presenter.PDFReaderActivityPresenter;

/**
 * Shows the document of the topic chosen on the topic screen.
 */
public class PDFReaderActivity extends AppCompatActivity implements PDFReaderActivityContract.View {
    public WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfreader);
        // The presenter is not kept in a field, and this class never calls initView itself.
        new PDFReaderActivityPresenter(this);
    }

    @Override
    public void initView() {
        webview = findViewById(R.id.webview);
        TextView txtDocumentName = findViewById(R.id.txtDocumentName);
        ImageView imgbackicon = findViewById(R.id.imgbackicon);

        // Missing keys read as empty strings, for both the name and the address.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        txtDocumentName.setText(preferences.getString(Config.documentDisplayName, ""));
        webview.loadUrl(preferences.getString(Config.documentUrl, ""));

        imgbackicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
