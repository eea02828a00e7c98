/*
 * Routine menu: the tapped button's tag is passed on as the "routine" extra, and WorkoutDetails
 * picks its page from that extra.
 */
package com.velvirel.renaultguide.fitnessapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Workouts menu: each of its nine buttons opens WorkoutDetails with the routine named by its tag.
 */
public class Workout_DSB extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_dsb);
    }

    public void openRoutine(View v) {
        Intent myint = new Intent(this, WorkoutDetails.class);
        // A tag with no page, such as "neck", makes WorkoutDetails load nothing; a tag that is not
        // a String throws ClassCastException here.
        myint.putExtra("routine", (String) v.getTag());
        startActivity(myint);
    }
}
