/*
 * Holds only an empty nested ViewHolder class, with no members.
 */
package com.drarilin.shop.util.keyboard.adpater;

/**
 * Emoticon grid of the chat keyboard. Its ViewHolder is what an EmoticonDisplayListener fills.
 */
public class EmoticonsAdapter {

    public static class ViewHolder {
    }
}
