/*
 * Launcher screen that registers itself as the click listener of five buttons and maps each one to
 * a screen start: the four category buttons start CategoryActivity through openCategory with that
 * category's extras, and the privacy button starts PrivacyActivity.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velmeria.R;

import module.constants.AppConstants;

/**
 * The launcher screen: opens one of the four frame categories, or the privacy policy.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.landscape).setOnClickListener(this);
        findViewById(R.id.potrait).setOnClickListener(this);
        findViewById(R.id.square).setOnClickListener(this);
        findViewById(R.id.face).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view ID; a click from any view not registered in onCreate falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.landscape:
                openCategory(AppConstants.landframe, AppConstants.landframecount, "newlandscape");
                break;
            case R.id.potrait:
                openCategory(AppConstants.potraitframe, AppConstants.potraitframecount, "newpotrait");
                break;
            case R.id.square:
                openCategory(AppConstants.squareframe, AppConstants.squareframecount, "newsquare");
                break;
            case R.id.face:
                openCategory(AppConstants.faceframe, AppConstants.faceframecount, "newfaces");
                break;
            case R.id.privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
        }
    }

    /**
     * Packs the frame name, the number of built-in frames and the category name under the keys
     * framename, sourcecount and categoryname; the test's openCategory builds the same intent, so
     * renaming a key here means changing it there too.
     */
    private void openCategory(String framename, int sourcecount, String categoryname) {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("framename", framename);
        intent.putExtra("sourcecount", sourcecount);
        intent.putExtra("categoryname", categoryname);
        startActivity(intent);
    }
}
