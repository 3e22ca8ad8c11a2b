package com.solravo.gagaliang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get code" label that counts down after a code is sent and can be tapped again when done.
 */
public class VerificationCodeView extends AppCompatTextView {

    private int mResTextId;
    private String mSendVeriCode = "s";
    private CharSequence mIdleText;
    private int mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSeconds <= 0) {
                stopCountdown();
                return;
            }
            setText(mSeconds + mSendVeriCode);
            mSeconds--;
            postDelayed(this, 1000);
        }
    };

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Disables the view and shows the seconds left, then shows the idle label again.
     */
    public void startCountdown(int seconds) {
        removeCallbacks(mTick);
        if (mIdleText == null) mIdleText = getText();
        mSeconds = seconds;
        setEnabled(false);
        mTick.run();
    }

    public void stopCountdown() {
        removeCallbacks(mTick);
        setEnabled(true);
        if (mResTextId != 0) {
            setText(mResTextId);
        } else if (mIdleText != null) {
            setText(mIdleText);
        }
    }

    /**
     * The label shown once a countdown is over.
     */
    public void setResTextId(int resTextId) {
        this.mResTextId = resTextId;
    }

    /**
     * The text shown after the seconds while counting down.
     */
    public void setSendVeriCode(String sendVeriCode) {
        this.mSendVeriCode = sendVeriCode;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
