/*
 * Shows a splash screen that counts down three seconds while an app-open ad loads, then opens
 * LifeGrowActivity and finishes itself. onCreate inflates the layout, starts the ad request and
 * then the countdown, so the two run side by side. The isAdShowing field links them: the ad
 * callback sets it once the ad is on screen, and the timer's onFinish skips navigation while it is
 * set. In that case the ad's dismiss callback opens the next screen instead. Both ad callbacks
 * cancel the timer before moving on, and onDestroy cancels it as well.
 */
package org.valneno.sudoku3d;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.valneno.sudoku3d.databinding.ActivityWelcomeBinding;

public class WelcomeActivity extends AppCompatActivity {
    ActivityWelcomeBinding binding;
    /**
     * Set only once the ad is actually on screen; the timer's onFinish reads it so the next screen
     * does not open underneath a showing ad.
     */
    private boolean isAdShowing = false;
    /**
     * Countdown length in seconds; createTimer multiplies it by 1000.
     */
    private static final long COUNTER_TIME = 3;
    CountDownTimer countDownTimer;
    private static final String TAG = "WelcomeActivity";
    /**
     * Tag used by every log call in this class.
     */
    private static final String LOG = "org.valneno.sudoku3d.WelcomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadAd(this);
        createTimer(COUNTER_TIME);
    }

    private void createTimer(long time) {
        // With COUNTER_TIME this runs 3 × 1000 = 3000 ms and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2400 ms left shows as 2.
                final long seconds = millisUntilFinished / 1000;
                binding.splashActivityTitle.setText(getString(R.string.loading_data_0_s, seconds));
            }

            @Override
            public void onFinish() {
                binding.splashActivityTitle.setText("");
                // While an ad is on screen, its dismiss callback opens the main screen instead.
                if (!isAdShowing) startMainActivity();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash that is left early opens nothing once it is gone.
        countDownTimer.cancel();
    }

    /**
     * finish() takes the splash off the back stack, so pressing back in LifeGrowActivity does not
     * return here.
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, LifeGrowActivity.class);
        startActivity(intent);
        finish();
    }


    private void loadAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(context, getString(R.string.full_ad_unit_id), adRequest,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                        // The ad was loaded.
                        Log.d(LOG, "Ad was loaded.");
                        // Once the splash has moved on or gone, the ad is not shown over it.
                        if (isFinishing() || isDestroyed()) return;
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d(LOG, "onAdDismissedFullScreenContent.");
                                // Cancelling first stops the timer's onFinish from starting the
                                // main screen a second time.
                                countDownTimer.cancel();
                                startMainActivity();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                countDownTimer.cancel();
                                startMainActivity();
                                Log.d(LOG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                isAdShowing = true;
                                Log.d(LOG, "onAdShowedFullScreenContent.");
                            }
                        });
                        // This call is reached only after the check above finds the activity still
                        // alive.
                        appOpenAd.show(WelcomeActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(LOG, loadAdError.getMessage());
                        // With no ad, the timer's onFinish is the only path to the main screen.
                        isAdShowing = false;
                    }
                });
    }
}
