/*
 * Shows the alphabet screen, where each tap on a letter alternates between displaying that card's
 * letter image and its picture, each with a sound and a scale animation, and a timer then hides
 * the image. onCreate sizes views from the screen's shorter side and stores that size in
 * ImagesAdapter.size, which the slide pages later read, and it sets up a banner and, on a coin
 * flip, a full-screen ad. Each tap cancels the previous timer, releases the previous sound and
 * clears the previous view's animation, so only the latest tap is seen and heard. Buttons open the
 * slide viewer and the game menu.
 */
package com.syvavex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.syvavex.framework.Banner;
import com.syvavex.framework.DisplayConfiguration;
import com.syvavex.wordpuzzlegame.BackgroundDrawable;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Random;

/**
 * Первый Activity
 * вывод картинок используется пользовательский адаптер
 */
public class MainActivity extends Activity {
    /**
     * Side length in pixels used for the letter grid and later for the slide page views; onCreate
     * derives it.
     */
    private int size;
    private Animation scale;
    private View view;
    private MediaPlayer mPlayer;
    private AdView adView;
    private ImageView image;
    private CountDownTimer timer;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the call fails; the volume
        // keys then control the music stream the players use.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        // An empty player here lets the first clickLetter call release it without a null check.
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Takes the shorter screen side, falling back to 320 when the width reads 0. A side of 320
        // or less shrinks by 1.2, so 320 px becomes 266 and 300 px becomes 250.
        size = 320;
        //Ширина экрана
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width > 0) {
            if (width > height) {
                size = height;
            } else {
                size = width;
            }
        }
        // на маленьких экранах уменьшаем размер
        if (size < 321) {
            size = (int) (size / 1.2);
        }

        new DisplayConfiguration(this);
        // Shared through a static field so the slide pages size their views from the same value.
        ImagesAdapter.size = size;
        ImagesAdapter.getImageById(findViewById(R.id.abcR), size);
        scale = AnimationUtils.loadAnimation(this, R.anim.scale_abc);
        //картинка
        image = findViewById(R.id.imgLetter);

        ImagesAdapter.setCards();

        MobileAds.initialize(this);
        Banner.setChildDirected();
        //        Настройки для баннера. Размер
        adView = Banner.setReklamaBanner(this, getString(R.string.ADMOB_banner), AdSize.BANNER, true, findViewById(R.id.mainLayout1));

        // Fifty-fifty chance of preparing a full-screen ad, so interstitial stays null otherwise
        // and onPause then shows nothing.
        if(new Random().nextBoolean())
        {
            interstitial=Banner.setReklamaBannerFullScreen(this, getString(R.string.ADMOB_full_screen_reclama));
        }

        new BackgroundDrawable().setRandomBackground(this,findViewById(R.id.mainLayout_),"spinner/fons");
    }

    /**
     * Показ картинки после последнего нажатия по алфавиту
     * @param time
     */
    private void showTimer(int time) {
        // Cancelling the old timer stops it from hiding, too early, an image shown by a later tap;
        // only onFinish acts, and the one-second ticks do nothing.
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                image.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Обработчик среди элементов
     *
     * @param v
     */
    public void clickLetter(View v) {
        //чтобы остановить анимацию если до этого была активность
        if (view != null)
            view.clearAnimation();

        view = v;
        view.clearAnimation();
        //останов проигрывания музыки
        mPlayer.release();
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_abc));
        int i = getNumByIdR(view.getId());

        // Hiding first resets any image still on screen from the previous tap.
        image.setVisibility(View.GONE);
        // Each card keeps its own flag, so repeated taps on one card alternate between the letter
        // (shown 1.3 s) and the picture (2 s), and taps on other cards leave that flag alone.
        if (!ImagesAdapter.LetterCards[i].isShowLetter()) {
            //буква 2
            ImagesAdapter.LetterCards[i].setShowLetter(true);
            image.setVisibility(View.VISIBLE);
            image.setImageResource(ImagesAdapter.LetterCards[i].getLetter());
            image.startAnimation(scale);
            mPlayer = MediaPlayer.create(MainActivity.this, ImagesAdapter.LetterCards[i].getSoundLetter());
            mPlayer.start();
            showTimer(1300);//время на показ буквы
        } else {
            //картинка 1
            ImagesAdapter.LetterCards[i].setShowLetter(false);

            image.setVisibility(View.VISIBLE);
            image.setImageResource(ImagesAdapter.LetterCards[i].getImg());
            //запускаем анимацию прыжков
            image.startAnimation(scale);
            //Звуки для картинки
            mPlayer = MediaPlayer.create(MainActivity.this,ImagesAdapter.LetterCards[i].getSoundPic());
            mPlayer.start();
            showTimer(2000);//время на показ картинки
        }
    }

    //получаем цифру по ид картинки
    private int getNumByIdR(int id) {
        // Linear search over AbcImg, where the array position is the LetterCards index; an id that
        // is not found returns 0, the first card.
        int index = 0;
        for (int i = 0; i < ImagesAdapter.AbcImg.length; i++) {
            if (ImagesAdapter.AbcImg[i] == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    //Установка соответствующих размеров картинок в анимации
    private void setSizeView(View v, int setSize) {
        v.getLayoutParams().height = setSize;
        v.getLayoutParams().width = setSize;

    }

    public void clickNext(View v) {
        Intent intent = new Intent(this, Sliding.class);
        startActivity(intent);

    }

    public void clickBack(View v) {
        Intent intent = new Intent(this, GameMenuActivity.class);
        startActivity(intent);
    }

    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    /**
     * Pauses the banner and any sound, then shows the full-screen ad if the coin flip in onCreate
     * created one.
     */
    public void onPause() {
        adView.pause();
        super.onPause();
        if(mPlayer!=null) {
            mPlayer.pause();
        }
        if (interstitial != null) {
            interstitial.show(this);
        }
        adView.pause();
    }

    /**
     * Frees the player's native resources when the screen goes away.
     */
    public void onDestroy() {
        if(mPlayer!=null) {
            mPlayer.release();
        }
        super.onDestroy();
    }
    public void clickBanner(View view) {
        startActivity(Info.goToPazzle(view));
    }
    public void clickGotoAppWords(View view) {
        startActivity(Info.goToWords(view));
    }
    private void alertMessage() {
        Toast toast = Toast.makeText(getApplicationContext(),
                "Увага!\nСкоро будуть додані ІГРИ\n <---", Toast.LENGTH_LONG);
        toast.show();
    }
}
