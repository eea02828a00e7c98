/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the "nutri" extra that Nutrition
 * puts on its intent. On some openings it also shows an interstitial ad. The pacing uses the
 * shared static counter MainActivity.Stage3, which every onCreate advances.
 */
package com.velvirel.renaultguide.fitnessapp;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class NutriDetails extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutri_details);
        // Stage3 rises by 1 on each opening, or by 2 when this branch runs. Starting from 0, it
        // equals 3, 7 and 11 on the 4th, 7th and 10th openings, and only those openings request an
        // ad.
        if (MainActivity.Stage3 ==3 || MainActivity.Stage3 ==7 || MainActivity.Stage3 ==11){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
            interstitial.loadAd(adRequest);
            // The ad is shown from onAdLoaded, so it appears only after loading succeeds. A failed
            // load shows nothing.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
            // Together with the step below, this moves the counter past the trigger value, for
            // example from 3 to 5, so the next opening does not request another ad.
            MainActivity.Stage3++;
        }

        MainActivity.Stage3++;

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            WebView wv = findViewById(R.id.wbv);
            String nutri = extras.getString("nutri");
            // Nutrition sends three values: "wl" loads burnfat.html, "wg" loads gainweight.html
            // and "qa" loads qa.html. Any other value only shows a toast and leaves the WebView
            // empty.
            if (nutri.equals("wl")) {
                wv.loadUrl("file:///android_asset/burnfat.html");
            } else if (nutri.equals("wg")){
                wv.loadUrl("file:///android_asset/gainweight.html");
            } else if (nutri.equals("qa")){
                wv.loadUrl("file:///android_asset/qa.html");
            }
            else {Toast.makeText(this, "Error !!!!"+nutri+"+", Toast.LENGTH_SHORT).show();}
        }
    }
    public void displayInterstitial() {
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
