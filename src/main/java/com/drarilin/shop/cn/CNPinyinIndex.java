/*
 * Wraps one matching CNPinyin entry so that search results can be returned as a typed list.
 */
package com.drarilin.shop.cn;

/**
 * One hit of a search.
 */
public class CNPinyinIndex<T extends CN> {
    public final CNPinyin<T> cnPinyin;

    CNPinyinIndex(CNPinyin<T> cnPinyin) {
        this.cnPinyin = cnPinyin;
    }
}
