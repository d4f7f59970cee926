/*
 * Wraps an item with its pinyin and orders such wrappers for an A-Z list. The constructor joins
 * the per-character pinyins into pinyin and their initials into firstChars, and derives firstChar
 * from the first letter. compareTo orders by firstChar, then by pinyin. The constructor is
 * package-private, so only code in com.drarilin.shop.cn creates instances.
 */
package com.drarilin.shop.cn;

/**
 * One item with its pinyin. data is the item; the pinyin is converted character by character from
 * the text of chinese() (a character with several readings takes the first).
 * Sorted by initial letter (anything but a letter goes under '#', last), then by the whole pinyin.
 */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>> {
    public final T data;
    /**
     * Pinyin of each character (lower case); a character that is not Chinese is kept, in lower case.
     */
    final String[] pinyins;
    /**
     * The pinyin joined, such as "guangzhou".
     */
    final String pinyin;
    /**
     * The initial of each character's pinyin joined, such as "gz".
     */
    final String firstChars;
    private final char firstChar;

    CNPinyin(T data, String[] pinyins) {
        this.data = data;
        this.pinyins = pinyins;
        StringBuilder all = new StringBuilder();
        StringBuilder first = new StringBuilder();
        for (String p : pinyins) {
            all.append(p);
            // An empty entry adds nothing to firstChars, so firstChars can be shorter than
            // pinyins.
            if (p.length() > 0) {
                first.append(p.charAt(0));
            }
        }
        this.pinyin = all.toString();
        this.firstChars = first.toString();
        // Example: pinyins {"bei","jing"} give pinyin "beijing", firstChars "bj" and firstChar
        // 'B'. An empty pinyin, or a leading digit as in "1hao", gives '#'.
        char c = pinyin.length() > 0 ? Character.toUpperCase(pinyin.charAt(0)) : '#';
        this.firstChar = (c >= 'A' && c <= 'Z') ? c : '#';
    }

    /**
     * Initial letter A-Z, else '#'.
     */
    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        // For different letters, '#' goes after everything and the rest go by letter; for example,
        // 'B' against 'G' gives 'B'-'G' = -5.
        if (firstChar != other.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (other.firstChar == '#') {
                return -1;
            }
            return firstChar - other.firstChar;
        }
        // For the same letter, the whole pinyin decides, so "baoding" comes before "beijing"; two
        // '#' items also end up here.
        return pinyin.compareTo(other.pinyin);
    }
}
