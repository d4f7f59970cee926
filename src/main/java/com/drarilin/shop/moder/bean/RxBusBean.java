/*
 * The constructor sets only the login flag, and draft stays null unless setDraft is called.
 * ChatActivity posts false together with a draft, so false alone does not mean a logout.
 */
package com.drarilin.shop.moder.bean;

/**
 * Event sent over RxBus: the WeChat login state, or the draft text left in a chat.
 */
public class RxBusBean {

    private boolean isLogin;
    private String draft;

    public RxBusBean(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
