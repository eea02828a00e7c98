/*
 * Walks the screens in Robolectric. launch builds and resumes an activity, click taps a view and
 * returns the intent it started, and assertPage checks both the WebView's last URL and that the
 * asset exists. The tests cover navigation, the page that each nutrition code and routine loads,
 * the ad counter rule, Up navigation and the video screen's choice by network state.
 */
package com.velvirel.renaultguide.fitnessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.NavUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void resetAdCounters() {
        // The counters are static, so values set by one test would carry into the next within the
        // same process.
        MainActivity.Stage = MainActivity.Stage2 = MainActivity.Stage3 = 0;
    }

    /** Clicks the view and returns the intent of the screen that it started. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing, and callers then fail with a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume, so its WebView has loaded
        // before the caller checks it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The WebView wbv loaded this page, and the app ships it. */
    private static void assertPage(Activity activity, String page) throws IOException {
        assertEquals("file:///android_asset/" + page, lastUrl(activity));
        // open throws IOException when the page is not among the app's assets, which fails the
        // test.
        RuntimeEnvironment.getApplication().getAssets().open(page).close();
    }

    private static String lastUrl(Activity activity) {
        // Null when the WebView never loaded a URL.
        return shadowOf((WebView) activity.findViewById(R.id.wbv)).getLastLoadedUrl();
    }

    @Test
    public void startOpensNutritionWorkoutsAndVideos() {
        MainActivity main = launch(MainActivity.class, null);
        assertEquals(Nutrition.class.getName(), click(main, R.id.nutrition).getComponent().getClassName());
        assertEquals(Workout_DSB.class.getName(), click(main, R.id.workouts).getComponent().getClassName());
        assertEquals(Video.class.getName(), click(main, R.id.videos).getComponent().getClassName());
    }

    @Test
    public void nutritionImagesOpenTheirGuides() throws IOException {
        int[] images = {R.id.weightgain, R.id.weightloss, R.id.qa};
        String[] pages = {"gainweight.html", "burnfat.html", "qa.html"};
        for (int i = 0; i < images.length; i++) {
            // A fresh Nutrition is launched for each image, so no started intent from an earlier
            // click is left queued.
            Intent guide = click(launch(Nutrition.class, null), images[i]);
            assertEquals(NutriDetails.class.getName(), guide.getComponent().getClassName());
            // The started intent is handed to NutriDetails, so the extra set by Nutrition chooses
            // the page.
            assertPage(launch(NutriDetails.class, guide), pages[i]);
        }
    }

    /** The counter stands at an ad stage: that visit moves it by 2, the next one by 1. */
    private static void assertCounterRule(Class<? extends Activity> screen, Intent intent, IntSupplier counter) {
        int adStage = counter.getAsInt();
        launch(screen, intent);
        // For example, Stage 1 becomes 3 on the first visit and 4 on the second; Stage3 goes 7, 9,
        // 10 and Stage2 goes 11, 13, 14.
        assertEquals(adStage + 2, counter.getAsInt());
        launch(screen, intent);
        assertEquals(adStage + 3, counter.getAsInt());
    }

    @Test
    public void adVisitsMoveTheCountersByTwoAndOtherVisitsByOne() {
        // Each counter is preset to a value that the rule treats as an ad stage before it is
        // checked.
        MainActivity.Stage = 1;
        assertCounterRule(Nutrition.class, null, () -> MainActivity.Stage);
        MainActivity.Stage3 = 7;
        assertCounterRule(NutriDetails.class, new Intent().putExtra("nutri", "qa"), () -> MainActivity.Stage3);
        MainActivity.Stage2 = 11;
        assertCounterRule(WorkoutDetails.class, new Intent().putExtra("routine", "abs"), () -> MainActivity.Stage2);
    }

    @Test
    public void unknownNutritionCodeShowsErrorAndLoadsNothing() {
        NutriDetails details = launch(NutriDetails.class, new Intent().putExtra("nutri", "xx"));
        // The toast shows the unknown code between fixed text, and the WebView stays unloaded.
        assertEquals("Error !!!!xx+", ShadowToast.getTextOfLatestToast());
        assertNull(lastUrl(details));
    }

    @Test
    public void upIsHandledTowardsEachParent() {
        Activity[] screens = {launch(NutriDetails.class, new Intent().putExtra("nutri", "wg")),
                launch(WorkoutDetails.class, new Intent().putExtra("routine", "abs")), launch(Nutrition.class, null)};
        Class<?>[] parents = {Nutrition.class, Workout_DSB.class, MainActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Parent names come from the manifest, and each screen must also consume the home
            // item.
            assertEquals(parents[i].getName(), NavUtils.getParentActivityName(screens[i]));
            assertTrue(screens[i].onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        }
    }

    @Test
    public void workoutsMenuOpensEachRoutine() throws IOException {
        String[] routines = {"biceps", "triceps", "quads", "chest", "glutes", "abs", "calves", "back", "shoulders"};
        Workout_DSB menu = launch(Workout_DSB.class, null);
        // The nine buttons are the children of the layout's root view, in the same order as
        // routines.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(routines.length, buttons.getChildCount());
        for (int i = 0; i < routines.length; i++) {
            // Each click leaves one started intent, and getNextStartedActivity consumes it, so the
            // next pass reads the next button's intent.
            buttons.getChildAt(i).performClick();
            Intent routine = shadowOf(menu).getNextStartedActivity();
            assertEquals(WorkoutDetails.class.getName(), routine.getComponent().getClassName());
            assertEquals(routines[i], routine.getStringExtra("routine"));
            assertPage(launch(WorkoutDetails.class, routine), routines[i] + ".html");
        }
    }

    @Test
    public void unknownRoutineLoadsNothing() {
        // A routine with no page, here "neck", leaves the WebView unloaded.
        assertNull(lastUrl(launch(WorkoutDetails.class, new Intent().putExtra("routine", "neck"))));
    }

    private static void setNetwork(NetworkInfo.State state) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // Types 0 and 1 are TYPE_MOBILE and TYPE_WIFI, and both get the same state.
        for (int type = 0; type <= 1; type++) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0,
                    true, state));
        }
    }

    @Test
    public void videoPageFollowsTheNetworkAndEndsOnPause() throws IOException {
        setNetwork(NetworkInfo.State.CONNECTED);
        ActivityController<Video> video = Robolectric.buildActivity(Video.class).setup();
        assertPage(video.get(), "videos.html");
        video.pause();
        // On pause the screen replaces the page with the text END OF VIDEOS through
        // loadDataWithBaseURL; wbv is read directly as a field.
        assertEquals("END OF VIDEOS", shadowOf(video.get().wbv).getLastLoadDataWithBaseURL().data);

        setNetwork(NetworkInfo.State.DISCONNECTED);
        // With both networks down, the offline page is shown.
        assertPage(launch(Video.class, null), "noconexion.html");

        // A Wi-Fi-only device has no mobile network info: Wi-Fi alone decides.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Wi-Fi is still disconnected here, so the offline page remains.
        assertPage(launch(Video.class, null), "noconexion.html");
        setNetwork(NetworkInfo.State.CONNECTED);
        // Connected Wi-Fi with no mobile info is enough for the video page.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertPage(launch(Video.class, null), "videos.html");
    }
}
