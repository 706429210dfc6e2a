/*
 * Builds one slide page for a single letter card: the page number arrives in the argument bundle
 * and picks the card from ImagesAdapter.LetterCards, and view sizes come from the shared
 * ImagesAdapter.size. Tapping the letter or the picture clears both animations, scales the tapped
 * view and plays the matching sound through a single player that each new sound replaces. The
 * player is released when the fragment is destroyed.
 */
package com.syvavex;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ScreenSlidePageFragmentG extends Fragment {
    /**
     * Bundle key for the page number; create writes it and onCreate reads it back.
     */
    public static final String ARG_PAGE = "Alphabet";

    private int mPageNumber;

    ImageView letter;
    ImageView pic,destroy,next,back;
    TextView text;
    private MediaPlayer mPlayer;
    ViewGroup rootView;
    Animation animScale;
    /**
     * Use this factory, because keeping the page in the arguments lets the framework restore it
     * when it recreates the fragment through the public no-argument constructor.
     */
    public static ScreenSlidePageFragmentG create(int pageNumber) {
        ScreenSlidePageFragmentG fragment = new ScreenSlidePageFragmentG();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public ScreenSlidePageFragmentG() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Precondition: the fragment was made through create, otherwise getArguments returns null
        // here.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Инфлейт шаблона в объект
        rootView = (ViewGroup) inflater
                .inflate(R.layout.activity_page_fragments, container, false);
        // устанавливаем контент для панели

        letter = rootView.findViewById(R.id.nameLetter2);
        pic = rootView.findViewById(R.id.imagePic2);
        text= rootView.findViewById(R.id.namePic);
        destroy = rootView.findViewById(R.id.imageDestroy);
        next = rootView.findViewById(R.id.imageNext2);
        back = rootView.findViewById(R.id.imageBack2);
        pic.setImageResource(ImagesAdapter.LetterCards[mPageNumber].getImg());
        letter.setImageResource(ImagesAdapter.LetterCards[mPageNumber].getLetter());
        // With size 320 this gives a 160 px letter, a 266 px picture, three 45 px buttons and 35
        // px caption text.
        setSizeView(letter,ImagesAdapter.size/2);
        setSizeView(pic,(int)(ImagesAdapter.size/1.2));
        setSizeView(destroy,ImagesAdapter.size/7);
        setSizeView(next,ImagesAdapter.size/7);
        setSizeView(back,ImagesAdapter.size/7);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ImagesAdapter.size/9);
        text.setText(ImagesAdapter.LetterCards[mPageNumber].getNamePic());

        animScale = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.scale_letter);
        // An empty player lets the first playMedia call release it before creating the real one.
        mPlayer=new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both views first means only the tapped one animates, even if the other
                // was still scaling.
                clearAll();
                v.startAnimation(animScale);
                playMedia(ImagesAdapter.LetterCards[mPageNumber].getSoundLetter());
            }
        });
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
                v.startAnimation(animScale);
                playMedia(ImagesAdapter.LetterCards[mPageNumber].getSoundPic());
            }
        });
        return rootView;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    /**
     * Sets a square of setSize pixels on the inflated view's existing layout params before it is
     * laid out.
     */
    private void setSizeView(View v,int setSize){
        v.getLayoutParams().height=setSize;
        v.getLayoutParams().width=setSize;

    }
    private void clearAll(){
        try {
            letter.clearAnimation();
            pic.clearAnimation();
        }catch (Exception e){}
    }

    /**
     * release stops the current sound and frees its player before a new player replaces it.
     */
    private void playMedia(int id){
        mPlayer.release();
        mPlayer=MediaPlayer.create(rootView.getContext(),id);
        mPlayer.start();

    }

    private void playSong(int idLetter, final int idPic){
        try {
            mPlayer.release();
            mPlayer = MediaPlayer.create(rootView.getContext(), idLetter);
            mPlayer.start();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playMedia(idPic);
                }
            });

        } catch (Exception e){
            Log.v(getString(R.string.app_name), e.getMessage());
        }
    }
    @Override
    public void onDestroy() {
        // Releasing here stops a sound left playing when the pager drops this page.
        super.onDestroy();
        if (mPlayer != null)
            mPlayer.release();
        Log.d("Fragment","onDestroy: "+mPageNumber);
    }
}
