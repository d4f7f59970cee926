// Stand-in for BadgeView (q.rorbin.badgeview): not served by any registry; only the members the app calls.
package q.rorbin.badgeview;

public interface Badge {

    /** Shows the number on the target; 0 hides the badge. */
    Badge setBadgeNumber(int number);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    void hide(boolean animate);
}
