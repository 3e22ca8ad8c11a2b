// Stand-in for superluo TextBannerView (com.superluo.textbannerlibrary.TextBannerView), not served on Maven Central.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Shows its lines one at a time, turning to the next every three seconds while started. */
public class TextBannerView extends FrameLayout {

    private static final int INTERVAL_MS = 3000;
    private final TextView line;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> datas = new ArrayList<>();
    private int position;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!datas.isEmpty()) {
                position = (position + 1) % datas.size();
                // Swaps the text at once, with none of the library's slide animation between
                // lines.
                line.setText(datas.get(position));
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line = new TextView(context);
        line.setSingleLine();
        line.setEllipsize(TextUtils.TruncateAt.END);
        line.setGravity(Gravity.CENTER_VERTICAL);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes a copy of the lines and shows the first. */
    public void setDatas(List<String> lines) {
        datas.clear();
        datas.addAll(lines);
        position = 0;
        line.setText(datas.isEmpty() ? "" : datas.get(0));
    }

    public void startViewAnimator() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL_MS);
    }

    public void stopViewAnimator() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
