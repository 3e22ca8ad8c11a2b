// Stand-in for q.rorbin BadgeView (q.rorbin.badgeview.QBadgeView), not served on Maven Central.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A red pill with white digits, added as the last child of the target (a ViewGroup), and moved
 * over the target's corner named by the badge gravity whenever either is laid out.
 */
public class QBadgeView extends TextView implements Badge {

    private View target;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(1000);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int pad = (int) dp(4);
        setPadding(pad, 0, pad, 0);
        setVisibility(GONE);
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
    }

    public Badge bindTarget(View view) {
        // The badge becomes a child of the target, which must be a ViewGroup; the library's
        // bindTarget accepts any View and wraps target and badge in a container in the target's
        // parent.
        target = view;
        ((ViewGroup) view).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) view).setClipToPadding(false); // the corner may lie in the target's padding
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
        return this;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void place() {
        if (target == null) {
            return;
        }
        Rect out = new Rect();
        Gravity.apply(badgeGravity, getWidth(), getHeight(), new Rect(0, 0, target.getWidth(), target.getHeight()),
                (int) offsetX, (int) offsetY, out, target.getLayoutDirection());
        setTranslationX(out.left - getLeft());
        setTranslationY(out.top - getTop());
    }

    @Override
    public Badge setBadgeNumber(int number) {
        setText(number > 99 ? "99+" : String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        setTextSize(isDpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        place();
        return this;
    }

    @Override
    public Badge setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? dp(x) : x;
        offsetY = isDpValue ? dp(y) : y;
        place();
        return this;
    }
}
