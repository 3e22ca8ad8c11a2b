// Stand-in for q.rorbin BadgeView (q.rorbin.badgeview.Badge), not served on Maven Central.
package q.rorbin.badgeview;

/** A number badge drawn over a target view. */
public interface Badge {
    /** Shows the number (over 99 as "99+"); 0 or less hides the badge. */
    Badge setBadgeNumber(int number);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    /** Where on the target the badge sits, as Gravity flags. */
    Badge setBadgeGravity(int gravity);

    /** How far the badge moves in from the target's edges named by its gravity. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
