// Stand-in for BadgeView (q.rorbin.badgeview): not served by any registry; only the members the app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count drawn over a target view. Binding puts the target into a frame that holds
 * it and the badge; a target has one badge, so binding a new badge replaces the old one.
 */
public class QBadgeView extends TextView implements Badge {

    private int gravity = Gravity.END | Gravity.TOP;
    private int offsetX;
    private int offsetY;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setVisibility(GONE);
    }

    public Badge bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        BadgeFrame frame;
        if (parent instanceof BadgeFrame) {
            frame = (BadgeFrame) parent;
            frame.removeViews(1, frame.getChildCount() - 1);
        } else {
            frame = new BadgeFrame(getContext());
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            frame.addView(target, new FrameLayout.LayoutParams(targetParams.width, targetParams.height));
            parent.addView(frame, index, targetParams);
        }
        frame.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updatePosition();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        // The number is shown as plain text, so a negative number appears as digits and values
        // above 99 are shown in full, unlike the library, which draws a dot for a negative number
        // and 99+ above 99 unless exact mode is on.
        setText(String.valueOf(number));
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        updatePosition();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        setTextSize(isDpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int px = toPx(padding, isDpValue);
        setPadding(px, px, px, px);
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        setElevation(showShadow ? toPx(2, true) : 0);
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = toPx(offsetX, isDpValue);
        this.offsetY = toPx(offsetY, isDpValue);
        updatePosition();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored, unlike the library, which plays a dismiss animation when it
        // is true.
        setVisibility(GONE);
    }

    private int toPx(float value, boolean isDpValue) {
        return (int) (isDpValue ? value * getResources().getDisplayMetrics().density : value);
    }

    private void updatePosition() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.gravity = gravity;
            lp.setMargins(offsetX, offsetY, offsetX, offsetY);
            setLayoutParams(lp);
        }
    }

    /** The frame that holds a target (first child) and its badge. */
    private static class BadgeFrame extends FrameLayout {
        BadgeFrame(Context context) {
            super(context);
        }
    }
}
