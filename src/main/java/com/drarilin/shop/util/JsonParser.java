/*
 * Turns the speech recognizer's JSON result into plain text by reading its word list.
 */
package com.drarilin.shop.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the JSON result of the speech recognizer.
 */
public class JsonParser {

    /**
     * Joins the first candidate word of every entry: {"ws":[{"cw":[{"w":"北京"}]},{"cw":[{"w":"到"}]}]}
     * gives "北京到". Text that is not such JSON gives what was read before the error.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only index 0 of each cw array is read, so other candidates are ignored; an empty
                // cw array throws and stops the loop, keeping the words joined so far.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
