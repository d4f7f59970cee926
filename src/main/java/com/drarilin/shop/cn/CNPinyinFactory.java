/*
 * Builds a CNPinyin for each item from its chinese() text, using pinyin4j with lower case, no
 * tones and 'v' for ü. toPinyins first collects every possible reading of each character. It then
 * takes pinyin4j's reading of the whole text and splits it back onto the characters with segment,
 * a backtracking search. If no split fits, each character takes its first reading. Null text is
 * treated as empty, which gives an empty pinyin and the '#' group.
 */
package com.drarilin.shop.cn;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts each item's chinese() text to pinyin, giving a CNPinyin list (same order; the caller
 * sorts). A character with several readings takes its reading in a pinyin4j phrase (such as 重庆,
 * chong qing), and else its first reading;
 * a character that is not Chinese is kept, in lower case.
 */
public class CNPinyinFactory {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static <T extends CN> List<CNPinyin<T>> createCNPinyinList(List<T> list) {
        List<CNPinyin<T>> result = new ArrayList<>(list.size());
        for (T t : list) {
            String chinese = t.chinese();
            result.add(new CNPinyin<>(t, toPinyins(chinese == null ? "" : chinese)));
        }
        return result;
    }

    private static String[] toPinyins(String chinese) {
        int length = chinese.length();
        // readings[i] is never null or empty, because readings() falls back to the character
        // itself.
        String[][] readings = new String[length][];
        for (int i = 0; i < length; i++) {
            readings[i] = readings(chinese.charAt(i));
        }
        String[] pinyins = new String[length];
        String phrase = null;
        try {
            // The phrase reading is lowered so it can match the lower-case readings, including the
            // fallback for characters pinyin4j does not know.
            phrase = PinyinHelper.toHanYuPinyinString(chinese, FORMAT, "", true).toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, phrase stays null and the first-reading fallback runs.
            e.printStackTrace();
        }
        // split the phrase's reading per character, giving each character's reading in the phrase
        if (phrase == null || !segment(phrase, 0, readings, 0, pinyins)) {
            // This loop also overwrites any entries that a failed segment search wrote into
            // pinyins.
            for (int i = 0; i < length; i++) {
                pinyins[i] = readings[i][0];
            }
        }
        return pinyins;
    }

    /**
     * Returns true when the readings from index on, one chosen per character, spell phrase exactly
     * from offset to its end; out holds the choices. Example: for 重庆 with phrase "chongqing", 重's
     * readings include "zhong" and "chong". Only "chong" matches at offset 0, then "qing" matches
     * at offset 5, reaching offset 9, the length, so the search succeeds.
     */
    private static boolean segment(String phrase, int offset, String[][] readings, int index, String[] out) {
        if (index == readings.length) {
            // Once every character is used, success requires the whole phrase to be consumed, so a
            // leftover tail fails.
            return offset == phrase.length();
        }
        for (String reading : readings[index]) {
            if (phrase.startsWith(reading, offset)) {
                out[index] = reading;
                if (segment(phrase, offset + reading.length(), readings, index + 1, out)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When pinyin4j returns null or an empty array, as for a non-Chinese character, the result is
     * the lower-cased character itself; for example, 'A' gives "a".
     */
    private static String[] readings(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings;
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return new String[]{String.valueOf(Character.toLowerCase(c))};
    }
}
