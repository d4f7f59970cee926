/*
 * Records a push alias on the device from a TagAliasBean. Only beans flagged as alias actions are
 * used, and their action code picks between storing and removing the alias. getInstance returns
 * one shared helper, which holds no state of its own, since everything lives in SharedPreferences.
 */
package com.drarilin.shop.ui.receiver;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sets and deletes the push alias. The alias is kept on this device (SharedPreferences
 * "push_alias", key "alias"): written on set, cleared on delete.
 */
public class TagAliasOperatorHelper {
    /**
     * Sets the alias
     */
    public static final int ACTION_SET = 2;
    /**
     * Deletes the alias
     */
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * Handles the alias by tagAliasBean.action; sequence is the request's number.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Beans not flagged as alias actions are ignored, whatever their action.
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        // Uses the same preferences file whichever context is passed in.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("push_alias", Context.MODE_PRIVATE);
        if (tagAliasBean.action == ACTION_SET) {
            // A null alias removes the key, just as ACTION_DELETE does. apply updates memory at
            // once and writes to disk in the background.
            sp.edit().putString("alias", tagAliasBean.alias).apply();
        } else if (tagAliasBean.action == ACTION_DELETE) {
            sp.edit().remove("alias").apply();
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
