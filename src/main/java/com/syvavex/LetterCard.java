package com.syvavex;

//класс описывает картинку и ее свойства
public class LetterCard {
    private int img,soundPic,soundLetter,letter;
    /**
     * Starts false, so the first tap on a card in MainActivity shows its letter.
     */
    private boolean isShowLetter=false;
    private String namePic;
    /**
     * snd_1 is the picture sound, snd_2 the letter sound, and img2 the letter image.
     */
    public LetterCard(int img,int snd_1,int snd_2,int img2,String namePic) {
        this.img=img;
        this.soundPic =snd_1;
        this.soundLetter =snd_2;
        this.letter =img2;
        this.namePic=namePic;
    }
    public String getNamePic() {
        return namePic;
    }
    public int getLetter() {
        return letter;
    }
    public boolean isShowLetter() {
        return isShowLetter;
    }
    public void setShowLetter(boolean showLetter) {
        isShowLetter = showLetter;
    }
    public int getImg() {
        return img;
    }
    public int getSoundPic() {
        return soundPic;
    }
    public int getSoundLetter() {
        return soundLetter;
    }
}
