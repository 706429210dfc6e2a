/*
 * Runs a spinner screen where a swipe on the layout spins the spinner image by a random number of
 * turns over a random duration, with a spinning sound and an on-screen counter that counts down
 * while it turns. onTouch records the press point, and on release rotateSpinner builds the
 * animation, swaps in a fresh sound player and ties the animation's start and end to the sound and
 * the counter. Buttons swap the spinner picture, and the activity also shows a banner and, on a
 * coin flip, a full-screen ad when paused.
 */
package com.syvavex;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavex.framework.AlertDialogMessanger;
import com.syvavex.framework.Banner;
import com.syvavex.framework.DisplayConfiguration;
import com.syvavex.framework.MediaControl;
import com.syvavex.wordpuzzlegame.BackgroundDrawable;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Random;

public class SpinnerActivity extends Activity implements View.OnTouchListener
{
    protected ImageView spinner;

    /**
     * Touch point from ACTION_DOWN, compared with the release point to pick the spin direction.
     */
    float x;
    float y;

    /**
     * Set by createNewRotate and read by the showSpeed counter, so they hold the current spin's
     * values once its animation starts.
     */
    private int duration = 0;
    private float degrees = 0f;

    private MediaPlayer spinnerSound;
    private MediaControl mediaControl;
    private TextView speedView;

    private AdView adView;
    private InterstitialAd interstitial;

    int[] spinners = {R.drawable.sp_01,R.drawable.sp_02,R.drawable.sp_03, R.drawable.sp_04,R.drawable.sp_05,
                    R.drawable.sp2,R.drawable.sp_06,R.drawable.sp_07, R.drawable.sp_08,R.drawable.sp_09,
                    R.drawable.sp_10,R.drawable.sp_11,R.drawable.sp_12, R.drawable.sp_13,R.drawable.sp_14,
                    R.drawable.sp_15,R.drawable.sp_16,R.drawable.sp_17, R.drawable.sp_18,R.drawable.sp_19,
                    R.drawable.sp_20, R.drawable.sp_24,R.drawable.sp_22,R.drawable.sp_23,R.drawable.sp_25} ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//портрет
        setContentView(R.layout.activity_spinner);
        spinner = findViewById(R.id.spinner_base);
        speedView = findViewById(R.id.speed);
        speedView.setText(String.valueOf(0));
        findViewById(R.id.spinner_relative_layout).setOnTouchListener(this);
        DisplayConfiguration.setSizeViewScale(findViewById(R.id.spinner_icon), 75, 50);
        mediaControl = new MediaControl(this);
        // The player is prepared and paused here so that rotateSpinner always has one to stop and
        // release.
        spinnerSound = mediaControl.playSound(R.raw.spinner_rotate);
        spinnerSound.pause();

        adView=Banner.setReklamaBanner(this, getString(R.string.ADMOB_spinner_banner), AdSize.BANNER, true, findViewById(R.id.spinner_reclama));
//       если не показывается подробнее Banner.setReklamaBanner
        if(new Random().nextBoolean()) {
            interstitial = Banner.setReklamaBannerFullScreen(this, getString(R.string.ADMOB_full_screen_reclama));
        }
        new BackgroundDrawable().setRandomBackground(this,findViewById(R.id.spinner_relative_layout),"spinner/fons");
      }


    /**
     * Each call replaces the sound player: the old one is stopped and released, the new one starts
     * only when the animation does, and it stops at the animation's end together with the counter.
     */
    public void rotateSpinner(int direction)
    {
        Animation rotate = createNewRotate(direction);

        spinnerSound.stop();
        spinnerSound.release();
        spinnerSound = mediaControl.playSound(R.raw.spinner_rotate);
        rotate.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                spinnerSound.start();
                showSpeed();
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                spinnerSound.stop();
                stopShowSpeed();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        spinner.startAnimation(rotate);
    }

    /**
     * turns is 4..18 whole turns, and the sign of direction sets the way round. Example: turns 7 gives
     * 2520 degrees and a duration of 2000..4999 ms (7 / 2 = 3, so the span is 3000).
     */
    private Animation createNewRotate(int direction) {
        int turns = getRandomeFromRange(4, 15);
        degrees = direction * turns * 360;
        // Longer spins allow longer durations: 4 turns gives 2000..3999 ms and 18 turns gives
        // 2000..10999 ms.
        duration = getRandomeFromRange(2000, (turns / 2) * 1000);

        // The pivot is the centre of the view, at 0.5 of its own width and height.
        RotateAnimation rotate = new RotateAnimation(
                0f,
                degrees,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );

        rotate.setDuration(duration);
        return rotate;
    }

    /**
     * The result lies in [from, from + rangeLength - 1]. Example: (4, 15) gives 4..18.
     */
    public int getRandomeFromRange(int fromRangeNumber, int rangeLength)
    {
        return (int)(Math.random() * rangeLength) + fromRangeNumber;
    }

    public void nextSpinner(View view) {
        spinner.setImageResource(R.drawable.base);
    }

    public void nextSpinner2(View view) {
        spinner.setImageResource(R.drawable.unnamed);
    }

    public void nextSpinnerRandom(View view) {
        // Any of the 25 drawables, each equally likely, including the one already shown.
        spinner.setImageResource(spinners[new Random().nextInt(spinners.length)]);
    }

    public void showSpeed()
    {
        // Removes a counter still running from an earlier spin, so only one chain of posts updates
        // the text.
        if (updateSpeed != null) {
            stopShowSpeed();
        }
        updateSpeed = new Runnable()
        {
            // Starts at duration / 20 and drops by 2 every 40 ms, so a 5000 ms spin starts at 250
            // and reaches 0 as it ends.
            int durationSpeed = duration/20;
            float degreesSpeed = degrees;
            @Override
            public void run()
            {
                speedView.setText(String.valueOf(durationSpeed));
                durationSpeed-=2;

                // Reposts itself every 40 ms until stopShowSpeed removes it at the animation's
                // end.
                speedPost.postDelayed(this, 40);
            }
        };

        speedPost.post(updateSpeed);
    }
    /**
     * Resets the text to 0 and cancels the pending counter post.
     */
    public void stopShowSpeed()
    {
        speedView.setText(String.valueOf(0));
        speedPost.removeCallbacks(updateSpeed);
    }

    /**
     * Created when the activity is constructed on the main thread, so its posts run there and may
     * update speedView.
     */
    Handler speedPost = new Handler();
    Runnable updateSpeed;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // A leftward swipe (down x greater than up x) spins clockwise with direction 1. Any
                // other motion, including a plain tap, gives -1.
                int direction = ((int)(x) - (int)(event.getX())) > 0 ? 1 : -1;
                rotateSpinner(direction);
                break;
        }

        // Returning true claims the gesture; otherwise the layout would not receive ACTION_UP
        // after ACTION_DOWN and no spin would start.
        return true;
    }

    public void gotoApp(View view) {
        // Only the spinner button opens the other app by its package name.
        if (view.getId() == R.id.button_spinner)
            AlertDialogMessanger.startNewActivity(SpinnerActivity.this, "com.FidgetSpinner");
    }

    /**
     * Pauses the music and the banner, then shows the full-screen ad when onCreate's coin flip
     * made one.
     */
    public void onPause() {
        mediaControl.pause();
        adView.pause();
        if (interstitial != null) {
            interstitial.show(this);
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        mediaControl.startBacgroundMusic();
        adView.resume();
    }

    public void onDestroy() {
        // Frees the player for the spinning sound.
        spinnerSound.release();
        super.onDestroy();
    }
}
