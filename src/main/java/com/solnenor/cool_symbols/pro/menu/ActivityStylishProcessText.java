/*
 * Handles the system text-selection "process text" action. It receives the selected text, shows it
 * in StyleFragment, and returns the chosen styled text as its result. Without selected text it
 * finishes at once and builds no layout. The class-level TargetApi M matches the API level where
 * EXTRA_PROCESS_TEXT exists.
 */
package com.solnenor.cool_symbols.pro.menu;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.graphics.Color;
import android.os.Build;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.ProcessTextBinding;
import app.ui.fragment.OnStyleSelectListener;
import app.ui.fragment.StyleFragment;
import app.util.Utils;

import com.solnenor.cool_symbols.R;

@TargetApi(Build.VERSION_CODES.M)
public class ActivityStylishProcessText extends AppCompatActivity implements OnStyleSelectListener {

    public ProcessTextBinding binding;

    /**
     * Makes the bound toolbar the action bar and hides its title and up button. The visible title
     * is set separately on the custom titleText view.
     */
    public final void setupToolbar(){
        this.setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = this.getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(false);


        this.binding.toolbar.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);
    }

    @Override
    public void onStyleSelected(String styledText) {
        // Reuses the incoming intent, so its other extras go back unchanged and only
        // EXTRA_PROCESS_TEXT is replaced with the styled text.
        Intent intent = getIntent();
        intent.putExtra(Intent.EXTRA_PROCESS_TEXT, styledText);
        setResult(RESULT_OK, intent);
        // Disables the transition animation so the result returns without a visible exit.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence originalText = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        // This is null when the activity is launched without selected text. It then finishes
        // before inflating, so binding stays null.
        if (originalText == null) {
            finish();
        } else {

            this.binding = ProcessTextBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            setupToolbar();
            binding.toolbar.titleText.setText(getResources().getString(R.string.stylish_dialog));
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Replaces anything in the content container with a fragment built from the selected
            // text. This activity implements OnStyleSelectListener to receive the choice.
            ft.replace(R.id.content, StyleFragment.newInstance(originalText.toString()));
            ft.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing without setResult leaves the default RESULT_CANCELED, so the selected text
        // stays unchanged.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

}
