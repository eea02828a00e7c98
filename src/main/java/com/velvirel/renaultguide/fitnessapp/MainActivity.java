/*
 * Entry screen whose click handlers each start one other screen with a plain intent. The static
 * counters live here, so every screen and the tests share one copy per process.
 */
package com.velvirel.renaultguide.fitnessapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen. Its three buttons open Nutrition, Workout_DSB and Video. The counters pace the
 * interstitial ads of Nutrition (Stage), WorkoutDetails (Stage2) and NutriDetails (Stage3).
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Nothing in this class resets them; ScreensTest zeroes them before each test.
     */
    public static int Stage, Stage2, Stage3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void openNutrition(View v) {
        startActivity(new Intent(this, Nutrition.class));
    }

    public void openWorkouts(View v) {
        startActivity(new Intent(this, Workout_DSB.class));
    }

    public void openVideos(View v) {
        startActivity(new Intent(this, Video.class));
    }
}
