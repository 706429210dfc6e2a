/*
 * Holds the alphabet as two static arrays that share positions: AbcImg lists the 33 tile view ids,
 * and LetterCards, which setCards fills, lists the 33 cards. Each card is built from a picture
 * drawable, a picture sound, a letter sound, a letter drawable and a word. getImageById works on a
 * table that already contains every tile and turns each tile into a square one sixth of the side
 * it is given. setCards must run before LetterCards is read, because the array stays null until
 * then.
 */
package com.syvavex;

import android.view.View;
import android.widget.TableLayout;

/**
 * The 33 letter cards of the alphabet, А to Я, and the tiles that show them.
 */
public class ImagesAdapter {
    /**
     * Tiles in a row of the alphabet table.
     */
    private static final int IN_ROW = 6;
    public static int size;
    /**
     * Null until setCards runs. Entry i is the card for tile AbcImg[i], so both arrays must keep
     * 33 entries in the same order.
     */
    public static LetterCard[] LetterCards;
    /**
     * Tile ids in alphabet order: a tile's index here is its card's index in LetterCards.
     */
    public static int[] AbcImg = {
            R.id.abc_01, R.id.abc_02, R.id.abc_03, R.id.abc_04, R.id.abc_05, R.id.abc_06,
            R.id.abc_07, R.id.abc_08, R.id.abc_09, R.id.abc_10, R.id.abc_11, R.id.abc_12,
            R.id.abc_13, R.id.abc_14, R.id.abc_15, R.id.abc_16, R.id.abc_17, R.id.abc_18,
            R.id.abc_19, R.id.abc_20, R.id.abc_21, R.id.abc_22, R.id.abc_23, R.id.abc_24,
            R.id.abc_25, R.id.abc_26, R.id.abc_27, R.id.abc_28, R.id.abc_29, R.id.abc_30,
            R.id.abc_31, R.id.abc_32, R.id.abc_33};

    /**
     * Sizes every tile so that a row of them fits the given side.
     */
    public static void getImageById(TableLayout table, int size) {
        // Every id must be inside the given table. findViewById returns null for a missing id, and
        // the next line would then throw.
        for (int id : AbcImg) {
            View tile = table.findViewById(id);
            // Integer division with the same value for width and height keeps tiles square. For
            // example, a 1080 px side gives 180 px tiles, and a 1000 px side gives 166 px tiles
            // with 4 px of the row left over.
            tile.getLayoutParams().width = size / IN_ROW;
            tile.getLayoutParams().height = size / IN_ROW;
        }
    }

    /**
     * Each call builds a new array and replaces any earlier one. For every card the arguments come
     * in the order picture drawable, picture sound, letter sound, letter drawable, then the word.
     */
    public static void setCards() {
        // Positions start at 0 while resource suffixes start at 01. LetterCards[2] is built from
        // pic_03 and letter_03, which is what tile abc_03, AbcImg[2], shows in the tests.
        LetterCards = new LetterCard[]{
                new LetterCard(R.drawable.pic_01, R.raw.pic_01, R.raw.letter_01, R.drawable.letter_01, "Автобус"),
                new LetterCard(R.drawable.pic_02, R.raw.pic_02, R.raw.letter_02, R.drawable.letter_02, "Банан"),
                new LetterCard(R.drawable.pic_03, R.raw.pic_03, R.raw.letter_03, R.drawable.letter_03, "Ведмідь"),
                new LetterCard(R.drawable.pic_04, R.raw.pic_04, R.raw.letter_04, R.drawable.letter_04, "Гриб"),
                new LetterCard(R.drawable.pic_05, R.raw.pic_05, R.raw.letter_05, R.drawable.letter_05, "Ґудзик"),
                new LetterCard(R.drawable.pic_06, R.raw.pic_06, R.raw.letter_06, R.drawable.letter_06, "Дерево"),
                new LetterCard(R.drawable.pic_07, R.raw.pic_07, R.raw.letter_07, R.drawable.letter_07, "Екскаватор"),
                new LetterCard(R.drawable.pic_08, R.raw.pic_08, R.raw.letter_08, R.drawable.letter_08, "Єнот"),
                new LetterCard(R.drawable.pic_09, R.raw.pic_09, R.raw.letter_09, R.drawable.letter_09, "Жираф"),
                new LetterCard(R.drawable.pic_10, R.raw.pic_10, R.raw.letter_10, R.drawable.letter_10, "Зебра"),
                new LetterCard(R.drawable.pic_11, R.raw.pic_11, R.raw.letter_11, R.drawable.letter_11, "Индик"),
                new LetterCard(R.drawable.pic_12, R.raw.pic_12, R.raw.letter_12, R.drawable.letter_12, "Іграшка"),
                new LetterCard(R.drawable.pic_13, R.raw.pic_13, R.raw.letter_13, R.drawable.letter_13, "Їжак"),
                new LetterCard(R.drawable.pic_14, R.raw.pic_14, R.raw.letter_14, R.drawable.letter_14, "Йогурт"),
                new LetterCard(R.drawable.pic_15, R.raw.pic_15, R.raw.letter_15, R.drawable.letter_15, "Кіт"),
                new LetterCard(R.drawable.pic_16, R.raw.pic_16, R.raw.letter_16, R.drawable.letter_16, "Лев"),
                new LetterCard(R.drawable.pic_17, R.raw.pic_17, R.raw.letter_17, R.drawable.letter_17, "Морква"),
                new LetterCard(R.drawable.pic_18, R.raw.pic_18, R.raw.letter_18, R.drawable.letter_18, "Носоріг"),
                new LetterCard(R.drawable.pic_19, R.raw.pic_19, R.raw.letter_19, R.drawable.letter_19, "Олівець"),
                new LetterCard(R.drawable.pic_20, R.raw.pic_20, R.raw.letter_20, R.drawable.letter_20, "Півень"),
                new LetterCard(R.drawable.pic_21, R.raw.pic_21, R.raw.letter_21, R.drawable.letter_21, "Риба"),
                new LetterCard(R.drawable.pic_22, R.raw.pic_22, R.raw.letter_22, R.drawable.letter_22, "Сонце"),
                new LetterCard(R.drawable.pic_23, R.raw.pic_23, R.raw.letter_23, R.drawable.letter_23, "Тигр"),
                new LetterCard(R.drawable.pic_24, R.raw.pic_24, R.raw.letter_24, R.drawable.letter_24, "Удав"),
                new LetterCard(R.drawable.pic_25, R.raw.pic_25, R.raw.letter_25, R.drawable.letter_25, "Фламінго"),
                new LetterCard(R.drawable.pic_26, R.raw.pic_26, R.raw.letter_26, R.drawable.letter_26, "Хліб"),
                new LetterCard(R.drawable.pic_27, R.raw.pic_27, R.raw.letter_27, R.drawable.letter_27, "Цибуля"),
                new LetterCard(R.drawable.pic_28, R.raw.pic_28, R.raw.letter_28, R.drawable.letter_28, "Черепаха"),
                new LetterCard(R.drawable.pic_29, R.raw.pic_29, R.raw.letter_29, R.drawable.letter_29, "Шапка"),
                new LetterCard(R.drawable.pic_30, R.raw.pic_30, R.raw.letter_30, R.drawable.letter_30, "Щеня"),
                new LetterCard(R.drawable.pic_31, R.raw.pic_31, R.raw.letter_31, R.drawable.letter_31, "Кінь"),
                new LetterCard(R.drawable.pic_32, R.raw.pic_32, R.raw.letter_32, R.drawable.letter_32, "Юла"),
                new LetterCard(R.drawable.pic_33, R.raw.pic_33, R.raw.letter_33, R.drawable.letter_33, "Яблуко")};
    }
}
