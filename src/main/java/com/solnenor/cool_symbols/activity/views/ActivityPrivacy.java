/*
 * Shows the bundled privacy page from the app's assets in a WebView under a toolbar with an up
 * button. onCreate sets up the toolbar, enables JavaScript and loads the page. onDestroy tears the
 * WebView down before the activity's own cleanup.
 */
package com.solnenor.cool_symbols.activity.views;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.graphics.Color;

import app.ui.binding.PrivacyBinding;
import app.util.Utils;

import com.solnenor.cool_symbols.R;

public class ActivityPrivacy extends AppCompatActivity {

    public PrivacyBinding binding;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        // JavaScript enabled
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("file:///android_asset/privacy/index.html");
        binding.webView.setHorizontalScrollBarEnabled(false);

    }

    // Close the screen when the toolbar's home button is pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    public final void setupToolbar() {
        //initalize Toolbar
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The title goes into the layout's titleText view, because the action bar's built-in title
        // is hidden below.
        binding.toolbar.titleText.setText(getResources().getString(R.string.policy));
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);
    }

    // Override default back button
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (binding.webView != null) {
            // The WebView is destroyed before super.onDestroy, so its resources are released
            // together with the screen.
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
