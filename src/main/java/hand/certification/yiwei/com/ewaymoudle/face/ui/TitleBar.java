/*
 * Builds a title bar in code. The one-argument constructor calls the two-argument one, which adds
 * a left TextView, padded 12 dp and vertically centred at the start, and a single-line title
 * centred in the frame. The setters style or wire those two views.
 */
package hand.certification.yiwei.com.ewaymoudle.face.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar of the face screens: a left item (icon, click) and a centred title.
 */
public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;

    public TitleBar(Context context) {
        // Passing null attrs sends the code path through the same setup that XML inflation uses.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, rounded: at density 2 this is 24 px on each side.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setLeftImageResource(int resId) {
        // The icon is drawn as the left compound drawable at its intrinsic size; 0 for the other
        // sides sets none.
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftTextColor(int color) {
        leftView.setTextColor(color);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** Title size in sp. */
    public void setTitleSize(float size) {
        // The size is in sp, so the user's font scale enlarges it.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
