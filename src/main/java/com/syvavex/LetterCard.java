/*
 * Holds one alphabet card: resource ids for a picture, its sound, a letter image and the letter's
 * sound, plus a caption and a flag recording which face the card shows next.
 */
package com.syvavex;

//класс описывает картинку и ее свойства
public class LetterCard {
    private int img,soundPic,soundLetter,letter;
    /**
     * Starts false, so the first tap on a card shows its letter.
     */
    private boolean isShowLetter=false;
    private String namePic;
    public LetterCard(int img,int soundPic,int soundLetter,int letter,String namePic) {
        this.img=img;
        this.soundPic =soundPic;
        this.soundLetter =soundLetter;
        this.letter =letter;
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
