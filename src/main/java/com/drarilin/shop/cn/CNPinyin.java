package com.drarilin.shop.cn;

/**
 * 一条带拼音的数据。data 是原数据，拼音由 chinese() 的文字逐字转换而来（多音字取第一个读音）。
 * 排序按首字母（非字母的归到 '#'，排在最后），再按整串拼音。
 */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>> {
    public final T data;
    /**
     * 每个字的拼音（小写）；不是汉字的字符原样小写保留。
     */
    final String[] pinyins;
    /**
     * 拼音连起来，如 "guangzhou"。
     */
    final String pinyin;
    /**
     * 每个字拼音的首字母连起来，如 "gz"。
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
            if (p.length() > 0) {
                first.append(p.charAt(0));
            }
        }
        this.pinyin = all.toString();
        this.firstChars = first.toString();
        char c = pinyin.length() > 0 ? Character.toUpperCase(pinyin.charAt(0)) : '#';
        this.firstChar = (c >= 'A' && c <= 'Z') ? c : '#';
    }

    /**
     * 首字母 A-Z，其他为 '#'。
     */
    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        if (firstChar != other.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (other.firstChar == '#') {
                return -1;
            }
            return firstChar - other.firstChar;
        }
        return pinyin.compareTo(other.pinyin);
    }
}
