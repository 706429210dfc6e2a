/*
 * Hosts a 33-page swipe viewer with one fragment per letter card, plus previous, next and close
 * buttons. Every page change plays the card's letter sound followed by its picture sound through
 * one activity-owned player, and each new sound releases and replaces it. A banner is shown, and
 * on a coin flip a full-screen ad is prepared and then shown when the activity is destroyed.
 */
package com.syvavex;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvavex.framework.Banner;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Random;

public class Sliding extends FragmentActivity {
    /**
     * Page count; pages index ImagesAdapter.LetterCards by position 0..32, so that array needs at
     * least 33 cards.
     */
    private static final int NUM_PAGES = 33;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private AdView adView;
    private MediaPlayer mPlayer;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//портрет
        setContentView(R.layout.activity_mains);
        mPager = findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // An empty player gives the first playSong call something to release.
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                // Reads the card for the page now showing, so both a swipe and a button press
                // restart the letter-then-picture sequence.
                playSong(ImagesAdapter.LetterCards[mPager.getCurrentItem()].getSoundLetter(), ImagesAdapter.LetterCards[mPager.getCurrentItem()].getSoundPic());
            }
        });
        // The listener reacts only to page changes, so the sounds for the first page are started
        // here.
        playSong(ImagesAdapter.LetterCards[mPager.getCurrentItem()].getSoundLetter(), ImagesAdapter.LetterCards[mPager.getCurrentItem()].getSoundPic());
        //        Настройки для баннера
        adView = Banner.setReklamaBanner(this, getString(R.string.ADMOB_banner), AdSize.BANNER, true, findViewById(R.id.slideLayout2));
        if(new Random().nextBoolean()) {
            interstitialAd = Banner.setReklamaBannerFullScreen(this, getString(R.string.ADMOB_full_screen_reclama));
        }
    }

    public void clickDestroy(View v) {
        finish();
    }

    public void clickBack(View v) {
        // Stays put on the first page.
        if((mPager.getCurrentItem() != 0))
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
    }

    public void clickNext(View v) {
        if((mPager.getCurrentItem() < NUM_PAGES))
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }

    /**
     * The completion listener chains the picture sound after the letter. A page change releases the
     * player, so the pending picture sound never plays.
     */
    private void playSong(int idLetter, final int idPic) {
        try {
            mPlayer.release();
            mPlayer = MediaPlayer.create(Sliding.this, idLetter);
            mPlayer.start();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playMedia(idPic);
                }
            });
        } catch (Exception e) {
            Log.v(getString(R.string.app_name), e.getMessage());
        }
    }

    /**
     * Replaces the current player with one for id and starts it; the completion callback reaches
     * it after a letter sound ends.
     */
    private void playMedia(int id) {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = MediaPlayer.create(Sliding.this, id);
            mPlayer.start();
        }
    }

    /**
     * The state adapter keeps only nearby pages alive, saving the others' state, and builds each
     * page through the fragment's factory.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ScreenSlidePageFragmentG.create(position);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    @Override
    public void onDestroy() {
        // Stops and frees the sound, then shows the full-screen ad only when onCreate's coin flip
        // made one.
        adView.destroy();
        if(mPlayer!=null) {
            mPlayer.stop();
            mPlayer.release();
        }
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onDestroy();
    }

    public void clickBannerInSlider(View view) {
        startActivity(Info.goToPazzle(view));
    }

}
