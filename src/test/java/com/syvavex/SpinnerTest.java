/*
 * Robolectric tests of the spinner game, reached through the alphabet screen and the game menu as
 * a user would. They check the background and banner, and that the music stops on pause and plays
 * again on resume. A swipe must start a rotation with a sound and a speed readout that falls by 2
 * every 40 ms until the spin ends. The tests also cover the skin buttons and the app button, which
 * launches an installed app or else opens its store page.
 */
package com.syvavex;

import static com.syvavex.MainActivityTest.assertStorePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {
    private ActivityController<SpinnerActivity> controller;
    private SpinnerActivity spinner;

    @Before
    public void setUp() {
        Host.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tap(main, R.string.games);
        GameMenuActivity menu = Host.open(main, GameMenuActivity.class).get();
        Host.tap(menu, R.string.spinner);
        controller = Host.open(menu, SpinnerActivity.class);
        spinner = controller.get();
    }

    private int skin() {
        // The current skin is identified by the resource id that spinner_base's drawable was
        // created from.
        return shadowOf(((ImageView) spinner.findViewById(R.id.spinner_base)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Swipes from fromX to toX, then returns the sine of the spin's angle a hundredth of the way in.
     */
    private float swipe(float fromX, float toX, Transformation turn) {
        View place = spinner.findViewById(R.id.spinner_relative_layout);
        // Down at fromX and up at toX, both at y 300 and time 0; successive swipes differ only in
        // their horizontal distance.
        place.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        place.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 300, 0));
        Animation spin = spinner.findViewById(R.id.spinner_base).getAnimation();
        long start = AnimationUtils.currentAnimationTimeMillis();
        // The first call starts the animation's clock at start, so the second lands a hundredth of
        // the way in. In a rotation matrix, sin of the angle sits at MSKEW_Y. Its sign gives the
        // direction, and a positive value means clockwise on screen, where y grows downward.
        spin.getTransformation(start, turn);
        spin.getTransformation(start + spin.getDuration() / 100, turn);
        float[] values = new float[9];
        turn.getMatrix().getValues(values);
        return values[Matrix.MSKEW_Y];
    }

    @Test
    public void theGameOpensFromTheMenuWithItsBannerBackgroundAndMusic() {
        assertNotNull(spinner.findViewById(R.id.spinner_relative_layout).getBackground());
        AdView banner = (AdView) ((LinearLayout) spinner.findViewById(R.id.spinner_reclama)).getChildAt(0);
        assertEquals(spinner.getString(R.string.ADMOB_spinner_banner), banner.getAdUnitId());
        assertTrue(Host.playing(R.raw.music));
        controller.pause();
        assertFalse(Host.playing(R.raw.music));
        controller.resume();
        assertTrue(Host.playing(R.raw.music));
    }

    @Test
    public void aSwipeSpinsWithSoundAndAFallingSpeedUntilTheSpinEnds() {
        TextView speed = spinner.findViewById(R.id.speed);
        Transformation turn = new Transformation();
        // A 300 px leftward swipe must give a positive sine, which is a clockwise turn.
        assertTrue("leftward spins clockwise", swipe(400, 100, turn) > 0);
        assertTrue(Host.playing(R.raw.spinner_rotate));
        // Idling 0 ms runs the tasks already due, so the first speed is posted.
        Host.idle(0);
        int first = Integer.parseInt(speed.getText().toString());
        Host.idle(40);
        assertEquals(first - 2, Integer.parseInt(speed.getText().toString()));
        long duration = spinner.findViewById(R.id.spinner_base).getAnimation().getDuration();
        // A drop of 2 per 40 ms is 1 per 20 ms, so a start speed of first reaches 0 after first ×
        // 20 ms. For example, 150 gives 3000 ms, and the spin's duration must match that within 40
        // ms.
        assertEquals("at 2 per 40 ms the speed reaches 0 as the spin ends", duration, first * 20, 40);

        // A swipe of zero length, down and up both at x 100, must turn counter-clockwise.
        assertTrue("a tap spins the other way", swipe(100, 100, turn) < 0);
        Animation spin = spinner.findViewById(R.id.spinner_base).getAnimation();
        // Asking for a frame 1 ms past the end finishes the animation, which stops the spin sound.
        // One more 40 ms step then shows a speed of 0.
        spin.getTransformation(spin.getStartTime() + spin.getDuration() + 1, turn);
        assertFalse(Host.playing(R.raw.spinner_rotate));
        Host.idle(40);
        assertEquals("0", speed.getText().toString());
    }

    @Test
    public void theSkinButtonsChangeTheSpinner() {
        Host.tap(spinner, R.string.skin_unnamed);
        assertEquals(R.drawable.unnamed, skin());
        Host.tap(spinner, R.string.skin_base);
        assertEquals(R.drawable.base, skin());
        Host.tap(spinner, R.string.skin_random);
        // The random skin only has to be one of the ids in the activity's spinners array.
        assertTrue(Arrays.stream(spinner.spinners).anyMatch(id -> id == skin()));
    }

    @Test
    public void theAppButtonStartsTheSpinnerAppOrElseOpensItsStorePage() {
        spinner.findViewById(R.id.button_spinner).performClick();
        // With no such app installed, the button falls back to its store page.
        assertStorePage(Host.started(spinner), "com.FidgetSpinner");

        ComponentName app = new ComponentName("com.FidgetSpinner", "com.FidgetSpinner.Main");
        // An activity with a MAIN and LAUNCHER filter gives the package a launch intent, so the
        // same button then starts that activity.
        shadowOf(spinner.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter("android.intent.action.MAIN");
        launcher.addCategory("android.intent.category.LAUNCHER");
        shadowOf(spinner.getPackageManager()).addIntentFilterForActivity(app, launcher);
        spinner.findViewById(R.id.button_spinner).performClick();
        assertEquals(app, Host.started(spinner).getComponent());
    }
}
