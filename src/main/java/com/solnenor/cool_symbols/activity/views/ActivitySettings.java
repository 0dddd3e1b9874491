/*
 * Builds the settings screen: theme choice, a feedback mail form, share, rate, the privacy page,
 * an about dialog and, inside the EEA, a consent control for ads. onCreate creates PreferenceApp,
 * then runs setupToolbar, setupThemeText and setupViews in that order. setupThemeText fills
 * themeNames, which the theme picker reads later. The stored theme index drives the label, the
 * picker's checked row and Utils.applyNightMode. Back and the up button both leave through goHome.
 */
package com.solnenor.cool_symbols.activity.views;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.graphics.Color;

import app.ui.binding.SettingsBinding;
import app.util.PreferenceApp;
import app.util.Utils;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.solnenor.cool_symbols.ActivityMain;
import com.solnenor.cool_symbols.R;

public class ActivitySettings extends AppCompatActivity {

    // Variable & Theme initializing
    public String[] themeNames;
    public SettingsBinding binding;
    public PreferenceApp prefs;
    public ConsentSDK consentForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // prefs must exist before setupThemeText, which reads the saved theme index from it.
        prefs = new PreferenceApp(this);

        setupToolbar();
        setupThemeText();
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        readDefaultNightMode();
    }

    public void readDefaultNightMode() {
        AppCompatDelegate.getDefaultNightMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Clear the night-mode bits of the configuration on API 21 to 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {

            // Only API 21 through 24 match, because the N_MR1 bound (25) is exclusive. Only the
            // night bits are cleared: a uiMode of 0x21 (UI_MODE_NIGHT_YES 0x20 plus
            // UI_MODE_TYPE_NORMAL 0x01) becomes 0x01, which is UI_MODE_NIGHT_UNDEFINED with the
            // type kept.
            overrideConfiguration.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public final void setupToolbar() {

        //initalize Toolbar
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Fullscreen is forced only on API 22 and lower.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The title lives in titleText, because the action bar's own title is turned off below.
        binding.toolbar.titleText.setText(getResources().getString(R.string.settings));
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);
    }

    public final void setupViews() {

        // Theme Options
        binding.lyTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showThemePicker();
            }
        });

        //app version
        binding.txtVersion.setText(Utils.getAppVersion(this));

        // Mail & Others button
        binding.lyMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMailDialog();
            }
        });

        binding.lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a network as reported by Utils.isNetworkAvailable. Without one, a
                // noCnx toast is shown and nothing is shared.
                if (Utils.isNetworkAvailable(getApplication())) Utils.shareApp(ActivitySettings.this, "");
                else Utils.showToast(ActivitySettings.this, getResources().getString(R.string.noCnx));
            }
        });

        binding.lyRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating uses the same network check and opens the store page for this app's own
                // package name.
                if (Utils.isNetworkAvailable(getApplication())) Utils.openInPlayStore(ActivitySettings.this, getPackageName());
                else Utils.showToast(ActivitySettings.this, getResources().getString(R.string.noCnx));
            }
        });

        binding.lyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built on the application context and carries
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(getApplication(), ActivityPrivacy.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        binding.lyAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAboutDialog();
            }
        });

        // Consent SDK Config
        initConsent(this);
        // initConsent must run just before this call, because it is the only place that assigns
        // consentForm, which is used here.
        consentForm.checkConsent(new ConsentSDK.ConsentCallback() {
            @Override
            public void onResult(boolean isEea) {

            }
        });
        // Inside the EEA, the label starts from the stored consent and tapping gdprConfig asks
        // again. Outside it, only the gdpr_msg text is set and the whole card is hidden.
        if (ConsentSDK.isUserLocationWithinEea(getApplication())) {

            String consentStatus = ConsentSDK.isConsentPersonalized(getApplication()) ? "Personalize" : "Non-Personalize";

            binding.gdprConfig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    consentForm.requestConsent(new ConsentSDK.ConsentStatusCallback() {
                        @Override
                        public void onResult(boolean isEea, int consentStatus) {
                            String statusLabel = "";
                            // The status code maps -1, 0 and 1 to labels. Any other value leaves
                            // the label empty, which then clears msgGdpr.
                            switch (consentStatus) {
                                case -1:
                                    statusLabel = "Error accrued";
                                    break;
                                case 0:
                                    statusLabel = "Non-Personalize";
                                    break;
                                case 1:
                                    statusLabel = "Personalized";
                                    break;
                            }
                            binding.msgGdpr.setText(statusLabel);
                        }
                    });
                }
            });
            // This starting label shows right away; the click handler replaces it only after
            // requestConsent reports back.
            binding.msgGdpr.setText(consentStatus);
        } else {
            binding.msgGdpr.setText(getString(R.string.gdpr_msg));
            binding.gdprCard.setVisibility(View.GONE);
        }

    }

    public final void setupThemeText() {
        themeNames = getResources().getStringArray(R.array.themes);
        // prefs.getDarkTheme() is used directly as an array index, so it must lie between 0 and
        // themeNames.length - 1, or this throws ArrayIndexOutOfBoundsException.
        binding.txtTheme.setText(themeNames[prefs.getDarkTheme()]);
        binding.txtTheme.setTypeface(ResourcesCompat.getFont(this, R.font.notokufi));
    }

    public final void initConsent(Context context) {
        ConsentSDK.Builder builder = new ConsentSDK.Builder(context);
        builder.addTestDeviceId("your device id from logcat");
        builder.addCustomLogTag("CUSTOM_TAG");
        builder.addPrivacyPolicy(getResources().getString(R.string.PrivacyPolicyURL));
        builder.addPublisherId(getResources().getString(R.string.PublisherID));
        // consentForm is assigned only here, and setupViews uses it right after calling this
        // method.
        consentForm = builder.build();
    }

    public final void showAboutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_about);
        // The dialog cannot be cancelled by back or by an outside tap, so bt_close is the only way
        // to dismiss it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The window's current attributes are copied and only width and height change to
        // WRAP_CONTENT. They are applied to the window after show at the end.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView tvVersion = dialog.findViewById(R.id.tv_version);
        tvVersion.setText(Utils.getAppVersion(this));

        View btRate = dialog.findViewById(R.id.bt_rate);
        btRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(getApplication())) Utils.openInPlayStore(ActivitySettings.this, getPackageName());
                else Utils.showToast(ActivitySettings.this, getResources().getString(R.string.noCnx));
            }
        });

        View btClose = dialog.findViewById(R.id.bt_close);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    public final void openMailDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_send_mail);
        // Not cancellable: only Cancel or a successful Send closes this dialog.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final EditText subInput = dialog.findViewById(R.id.mail_sub);
        final EditText messageInput = dialog.findViewById(R.id.mail_msg);

        View btCancel = dialog.findViewById(R.id.bt_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View btSend = dialog.findViewById(R.id.bt_submit);
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String emailAddress = getResources().getString(R.string.Email);
                final String sub = subInput.getText().toString();
                final String message = messageInput.getText().toString();
                // The footer with the Android version, app version, brand, model and app name is
                // built only when the lookup of this app's own package succeeds.
                String version = null;
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    version = pInfo.versionName;
                    version = "\n\n________________________\n " + getResources().getString(R.string.nb) + " \n Android Version : " + Build.VERSION.RELEASE + "\n App Version: " + version + "\n Device Brand: " + Build.BRAND + "\n Device Model: " + Build.MODEL + "\n App Name: " + getResources().getString(R.string.app_name);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                final String[] recipients = {emailAddress};
                // An empty subject or message shows the isEmpty toast and leaves the dialog open
                // with the typed text.
                if (sub.isEmpty() || message.isEmpty()) {
                    Utils.showToast(ActivitySettings.this, getResources().getString(R.string.isEmpty));
                } else {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, message + version);
                    // The message/rfc822 type and the chooser target email apps. The recipient
                    // array holds the single address from the Email string.
                    emailIntent.setType("message/rfc822");
                    ActivitySettings.this.startActivity(Intent.createChooser(emailIntent, "Choose an email client"));
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    public final void showThemePicker() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.title_theme);
        alertDialogBuilder.setSingleChoiceItems(themeNames, prefs.getDarkTheme(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The checked row starts at the stored index. Picking row 2, for example, stores
                // 2, sets the label to themeNames[2], applies the night mode through Utils and
                // closes the dialog.
                prefs.setDarkTheme(which);
                binding.txtTheme.setText(themeNames[prefs.getDarkTheme()]);
                Utils.applyNightMode(getApplication());
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    public final void goHome() {
        Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
        // ActivityMain is started with CLEAR_TOP and a fade. finishAffinity then finishes this
        // activity and the ones below it in the task that share its affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it always goes through goHome.
        goHome();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goHome();
        }
        // After the home item is handled, the item is still passed to the superclass and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }
}
