/*
 * Filters a list of CNPinyin entries against a trimmed, lower-cased keyword and returns one hit
 * per matching entry, in list order. indexList normalizes the keyword once and loops over the
 * list. matches first tries substring checks on the two text fields. It then walks the characters,
 * testing the keyword against the joined pinyin and the initials at each character's start.
 */
package com.drarilin.shop.cn;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches a CNPinyin list by keyword; the hits keep their order. A hit (case-insensitive):
 * chinese() or chinFull() contains the keyword; or the pinyin from some character on starts with
 * the keyword ("guangz", "zhou");
 * or the initials from some character on start with the keyword ("gz"). An empty keyword has no hits.
 */
public class CNPinyinIndexFactory {

    public static <T extends CN> ArrayList<CNPinyinIndex<T>> indexList(List<CNPinyin<T>> list, String keyword) {
        ArrayList<CNPinyinIndex<T>> result = new ArrayList<>();
        if (keyword == null) {
            return result;
        }
        // Only the keyword is lower-cased here. pinyin and firstChars are compared as stored, so
        // pinyin and initial hits happen only when those strings are already lower case.
        String key = keyword.trim().toLowerCase();
        if (key.length() == 0) {
            return result;
        }
        for (CNPinyin<T> cnPinyin : list) {
            if (matches(cnPinyin, key)) {
                result.add(new CNPinyinIndex<>(cnPinyin));
            }
        }
        return result;
    }

    private static boolean matches(CNPinyin<?> cnPinyin, String key) {
        String chinese = cnPinyin.data.chinese();
        if (chinese != null && chinese.toLowerCase().contains(key)) {
            return true;
        }
        String full = cnPinyin.data.chinFull();
        if (full != null && full.toLowerCase().contains(key)) {
            return true;
        }
        // offset is where syllable i starts in the joined pinyin, while firstChars is indexed by i
        // directly (one initial per character). Example: pinyins {"guang","zhou"} gives offsets 0
        // and 5, so "zhou" matches at i=1 and "z" matches firstChars at 1.
        int offset = 0;
        for (int i = 0; i < cnPinyin.pinyins.length; i++) {
            if (cnPinyin.pinyin.startsWith(key, offset) || cnPinyin.firstChars.startsWith(key, i)) {
                return true;
            }
            offset += cnPinyin.pinyins[i].length();
        }
        return false;
    }
}
