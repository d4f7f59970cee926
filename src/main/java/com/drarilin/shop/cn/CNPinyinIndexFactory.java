package com.drarilin.shop.cn;

import java.util.ArrayList;
import java.util.List;

/**
 * 按关键字搜索 CNPinyin 列表，结果保持原顺序。命中规则（不分大小写）：
 * 中文名 chinese() 或全称 chinFull() 含有关键字；或从某个字起的拼音以关键字开头（"guangz"、"zhou"）；
 * 或从某个字起的拼音首字母以关键字开头（"gz"）。空关键字没有结果。
 */
public class CNPinyinIndexFactory {

    public static <T extends CN> ArrayList<CNPinyinIndex<T>> indexList(List<CNPinyin<T>> list, String keyword) {
        ArrayList<CNPinyinIndex<T>> result = new ArrayList<>();
        if (keyword == null) {
            return result;
        }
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
