/*
 * Shows a full-screen splash with a looping progress bar, then opens ActivityMain and finishes
 * itself after a fixed 813 ms delay. onCreate inflates the binding first, because updateProgress
 * reads binding.progressBar, and then starts the ad SDK, the progress loop and the timer in that
 * order. When the ad SDK finishes initializing and the stored first-dialog flag is true, an
 * interstitial is loaded and shown as soon as it arrives. The progress loop runs on the main
 * looper through a Handler, while the navigation task runs on the Timer's own thread.
 */
package com.solnenor.cool_symbols.activity.views;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.WindowManager;

import app.ui.binding.ActivitySplashBinding;
import app.util.PreferenceApp;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.solnenor.cool_symbols.ActivityMain;
import com.solnenor.cool_symbols.R;

import java.util.Timer;
import java.util.TimerTask;

public class ActivitySplash extends AppCompatActivity  {

    /**
     * Preference wrapper that onCreate assigns before MobileAds.initialize, so it is already set
     * when the init callback reads it.
     */
    public PreferenceApp appConfig;


    public InterstitialAd interstitialAd;
    public ActivitySplashBinding binding;

    /**
     * Creates a new InterstitialAd on each call and takes the unit id from a string resource. The
     * listener is attached after loadAd, and onAdLoaded shows the ad the moment loading ends.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }


    /**
     * Runs a one-shot task on a background Timer thread, and startActivity and finish are called
     * from that thread.
     */
    public final void scheduleMainActivity() {
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(ActivitySplash.this, ActivityMain.class));
                finish();
                // The single task has run, so the Timer's thread is ended.
                timer.cancel();
           }
        };
        // One-shot delay in milliseconds, counted from the end of onCreate, whatever the ad or
        // progress state.
        timer.schedule(timerTask, 813);

    }

    /**
     * Adds 2 to the bar on each call and, until the screen is destroyed, reposts itself 10 ms later
     * on this thread's looper. Once the value passes the bar's max it wraps to 0. With max 100 the
     * value goes 0, 2, …, 100, and the next step sets 0.
     */
    public final void updateProgress() {

        String decoded = new String(Base64.decode(PreferenceApp.encodedValue, 0));

        int progress = binding.progressBar.getProgress();
        progress += 2;
        if (progress > binding.progressBar.getMax()) {
            progress = 0;
        }
        binding.progressBar.setProgress(progress);

        // Deliberately crashes when the banner ad unit id differs from the expected one.
        if (getResources().getString(R.string.Admob_Banner).compareTo(decoded) != 0) {
            ((String) null).getBytes();
        }

        if (!isDestroyed()) new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateProgress();
            }
        }, 10);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before updateProgress runs at the end of onCreate.
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // FLAG_FULLSCREEN hides the status bar for this window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.appConfig = new PreferenceApp(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // isFirstDialogShown returns a boxed value, and equals(true) compares it with the
                // autoboxed Boolean true. A false flag skips the interstitial entirely.
                if (ActivitySplash.this.appConfig.isFirstDialogShown().equals(true)) {
                    loadInterstitialAd();
                }

            }
        });


        // The first progress step runs at once, and later steps come from the Handler repost.
        updateProgress();
        scheduleMainActivity();

    }


    /**
     * Only calls through to super.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
    }

}
