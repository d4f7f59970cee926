package com.drarilin.shop.cn;

/**
 * 搜索命中的一条结果。
 */
public class CNPinyinIndex<T extends CN> {
    public final CNPinyin<T> cnPinyin;

    CNPinyinIndex(CNPinyin<T> cnPinyin) {
        this.cnPinyin = cnPinyin;
    }
}
