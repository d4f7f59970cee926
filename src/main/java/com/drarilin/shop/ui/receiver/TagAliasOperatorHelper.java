package com.drarilin.shop.ui.receiver;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送别名的设置和删除。别名保存在本机（SharedPreferences "push_alias" 的 "alias"），
 * 设置时写入，删除时清掉。
 */
public class TagAliasOperatorHelper {
    /**
     * 设置别名
     */
    public static final int ACTION_SET = 2;
    /**
     * 删除别名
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
     * 按 tagAliasBean.action 处理别名；sequence 是请求序号。
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("push_alias", Context.MODE_PRIVATE);
        if (tagAliasBean.action == ACTION_SET) {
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
