/*
 * Shows a report confirmation and closes itself after a short countdown driven by an RxJava
 * interval. The Disposable kept in subscribe is disposed in onDestroy, so ticks stop once the
 * screen is gone.
 */
package com.solravo.gagaliang.show_off;

import android.os.Bundle;
import android.widget.TextView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ReportSuccessActivity extends BaseActivity {
    private TextView tvTime;
    /**
     * Countdown length in seconds. It also sets how many ticks the interval emits.
     */
    private int time = 3;
    private Disposable subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_success);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.evaluate_report_success);
        tvTime = findViewById(R.id.tvTime);
        tvTime.setText(String.format(getString(R.string.evaluate_report_go), time));
        CutDownTime();
    }

    private void CutDownTime() {
        // take(time + 1) yields ticks 0..time, one per second starting at once. With time 3, ticks
        // 0, 1 and 2 show 3, 2 and 1, and tick 3 finishes the activity. Ticks are observed on the
        // main thread so accept() can update the view.
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(time
                + 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::accept);
    }

    private void accept(Long aLong) {
        if (tvTime == null) return;
        if (time - aLong <= 0) {
            finish();
        } else {
            tvTime.setText(String.format(getString(R.string.evaluate_report_go), (time - aLong)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops any further ticks, so accept() cannot update the text or call finish()
        // after the activity is destroyed.
        if (null != subscribe && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }
}
