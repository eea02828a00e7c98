/*
 * Menu screen with three image buttons. Each button opens NutriDetails with a "nutri" extra of
 * "wg", "wl" or "qa", which selects the page shown there. It also paces an interstitial ad through
 * the static counter MainActivity.Stage, which every onCreate advances, and shows the ad once it
 * has loaded.
 */
package com.velvirel.renaultguide.fitnessapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Nutrition  extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition);

        // Stage grows by 1 on each onCreate, or by 2 when this branch runs. Starting from 0, it
        // equals 1, 5 and 9 on the 2nd, 5th and 8th openings, and those are the openings that
        // request an ad. onCreate also runs again when the activity is recreated, and that counts
        // as an opening here.
        if (MainActivity.Stage ==1 || MainActivity.Stage ==5 || MainActivity.Stage ==9){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
            // Together with the step below, this moves Stage past the trigger value, for example
            // from 1 to 3, so the next opening does not request another ad.
            MainActivity.Stage++;
            Log.d("youngsaid", String.valueOf(MainActivity.Stage));
        }

        // This runs on every opening, with or without an ad, and keeps the count that drives the
        // trigger check above.
        MainActivity.Stage++;
        ImageView btn_wg = findViewById(R.id.weightgain);
        btn_wg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button sends the same NutriDetails intent and differs only in the "nutri"
                // value, which NutriDetails maps to its page.
                Intent myint = new Intent(Nutrition.this, NutriDetails.class);
                myint.putExtra("nutri", "wg");
                startActivity(myint);
            }
        });

        ImageView btn_wl = findViewById(R.id.weightloss);
        btn_wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myint = new Intent(Nutrition.this, NutriDetails.class);
                myint.putExtra("nutri", "wl");
                startActivity(myint);
            }
        });

        ImageView btn_qa = findViewById(R.id.qa);
        btn_qa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myint = new Intent(Nutrition.this, NutriDetails.class);
                myint.putExtra("nutri", "qa");
                startActivity(myint);
            }
        });

    }
    /**
     * This is called only from onAdLoaded, after interstitial was assigned in onCreate. The
     * isLoaded check keeps an ad that is not ready from showing.
     */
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
