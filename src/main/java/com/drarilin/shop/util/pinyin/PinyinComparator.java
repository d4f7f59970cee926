/*
 * Orders friends by their letter field: equal letters tie, "@" sorts before every other letter,
 * "#" after every other, the rest compare as plain strings.
 */
package com.drarilin.shop.util.pinyin;

import com.drarilin.shop.ui.imonline.database.FriendEntry;

import java.util.Comparator;

/**
 * 排序
 */
public class PinyinComparator implements Comparator<FriendEntry> {

    @Override
    public int compare(FriendEntry lhs, FriendEntry rhs) {
        if (lhs.letter.equals(rhs.letter)) {
            return 0;
        } else if (lhs.letter.equals("@")
                || rhs.letter.equals("#")) {
            // Example: "@" vs "B" gives -1 and "B" vs "#" gives -1, so "#" entries sort last.
            return -1;
        } else if (lhs.letter.equals("#")
                || rhs.letter.equals("@")) {
            return 1;
        } else {
            return lhs.letter.compareTo(rhs.letter);
        }
    }
}
