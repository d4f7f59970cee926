/*
 * A public field that callers read and write directly; there are no accessors or other state.
 */
package com.drarilin.shop.ui.imonline.database;

/**
 * A friend of the IM contact list. PinyinComparator sorts friends by letter: the first letter of
 * the name's pinyin, "@" for entries kept on top and "#" for names that start with no letter.
 */
public class FriendEntry {

    public String letter;
}
