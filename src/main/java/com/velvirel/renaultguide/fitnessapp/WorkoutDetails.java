/*
 * Displays the bundled HTML page for one muscle-group routine in a WebView, chosen by the
 * "routine" extra. On some openings it also shows an interstitial ad. The pacing works like the
 * nutrition screens but uses its own static counter, MainActivity.Stage2, which each onCreate
 * advances.
 */
package com.velvirel.renaultguide.fitnessapp;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class WorkoutDetails extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_details);

        // Stage2 rises by 1 on each opening, or by 2 when the ad branch runs. Starting from 0, it
        // equals 1, 7 and 11 on the 2nd, 7th and 10th openings, which are the openings that
        // request an ad.
        if (MainActivity.Stage2 ==1 || MainActivity.Stage2 ==7 || MainActivity.Stage2 ==11){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
            interstitial.loadAd(adRequest);
            // The ad is shown from onAdLoaded, so it appears only after loading succeeds.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
            // Stepping past the trigger value stops the next opening from requesting a second ad.
            // For example, 7 becomes 9 rather than 8.
            MainActivity.Stage2++;
        }

        MainActivity.Stage2++;
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            String routine = extras.getString("routine");
            // Each of the nine recognised names loads the asset with the same name. Any other
            // value reaches default and leaves the WebView blank.
            switch (routine) {
                case "biceps":
                    showdetail("biceps");
                    break;

                case "triceps":
                    showdetail("triceps");
                    break;

                case "quads":
                    showdetail("quads");
                    break;

                case "chest":
                    showdetail("chest");
                    break;

                case "glutes":
                    showdetail("glutes");
                    break;

                case "abs":
                    showdetail("abs");
                    break;

                case "calves":
                    showdetail("calves");
                    break;

                case "back":
                    showdetail("back");
                    break;

                case "shoulders":
                    showdetail("shoulders");
                    break;

                default:
                    break;
            }
        }
    }
    public void showdetail(String routine) {
        WebView wv = findViewById(R.id.wbv);
        wv.loadUrl("file:///android_asset/"+routine+".html");
    }

    public void displayInterstitial() {
        // This is reached only from onAdLoaded, and the isLoaded check keeps an ad that is not
        // ready from showing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
