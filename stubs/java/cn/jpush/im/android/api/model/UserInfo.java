// Stand-in for JMessage IM SDK (cn.jpush.im): not served by any registry; an in-memory IM service on this machine.
package cn.jpush.im.android.api.model;

/**
 * An IM account's profile. The ones handed out (JMessageClient.getMyInfo, a conversation's
 * target) are copies: changes reach the stored profile only through JMessageClient.updateMyInfo.
 */
public class UserInfo {

    /** Profile fields that JMessageClient.updateMyInfo can save. */
    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;

    UserInfo(String userName) {
        this.userName = userName;
    }

    UserInfo copy() {
        UserInfo copy = new UserInfo(userName);
        copy.nickname = nickname;
        return copy;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The nickname, or the user name while no nickname is set. */
    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }
}
