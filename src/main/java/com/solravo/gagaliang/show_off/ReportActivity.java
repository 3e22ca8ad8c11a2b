/*
 * Lets the user report a comment: six fixed reasons from string resources are listed in a
 * RecyclerView with exactly one selectable, and submit sends the chosen reason, the typed text and
 * the comment id from the launching Intent through UserDao. The adapter's listener keeps checkPos
 * and the beans' check flags in step, and submit() reads both. A success result opens
 * ReportSuccessActivity and closes this screen.
 */
package com.solravo.gagaliang.show_off;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.launch.VersionBean;
import com.solravo.gagaliang.mine.body.ReportBody;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.show_off.adapter.ReportAdapter;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {
    private EditText etContent;
    private List<ReportBean> mList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ReportAdapter reportAdapter;
    /**
     * Index into mList of the selected reason; -1 means nothing is chosen yet, which submit()
     * rejects with a toast.
     */
    private int checkPos = -1;
    /**
     * Comment id read from the "id" Intent extra, defaulting to 0 when the extra is absent; it is
     * sent as the order comment id.
     */
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        id = getIntent().getLongExtra("id", 0);
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            finish();
        });
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.evaluate_report));

        etContent = findViewById(R.id.etContent);
        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            submit();
        });

        String[] reportArr = {getString(R.string.evaluate_report_content1), getString(R.string.evaluate_report_content2), getString(R.string.evaluate_report_content3),
                getString(R.string.evaluate_report_content4), getString(R.string.evaluate_report_content5), getString(R.string.evaluate_report_content6)};
        // Each string becomes one unchecked bean, so adapter positions follow reportArr order and
        // a tapped position maps straight to a reason.
        for (String s : reportArr) {
            ReportBean reportBean = new ReportBean();
            reportBean.setContent(s);
            mList.add(reportBean);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new ReportAdapter(this, mList);
        recyclerView.setAdapter(reportAdapter);
        // Single-choice selection: the tapped row is checked, every other row is cleared, and the
        // whole list is redrawn. For example, tapping position 2 after position 0 clears 0, checks
        // 2 and sets checkPos to 2.
        reportAdapter.setListener(position -> {
            checkPos = position;
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    mList.get(i).setCheck(true);
                } else {
                    mList.get(i).setCheck(false);
                }
            }
            reportAdapter.notifyDataSetChanged();
        });
    }

    private void submit() {
        // The text is trimmed, so input made only of whitespace counts as empty. A reason must be
        // chosen before the text is checked.
        String content = etContent.getText().toString().trim();
        if (checkPos == -1) {
            ToastUtil.showShortToast("\u8bf7\u9009\u62e9\u4e3e\u62a5\u4fe1\u606f");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("\u8bf7\u8f93\u5165\u4e3e\u62a5\u4fe1\u606f");
            return;
        }
        ReportBody reportBody = new ReportBody();
        reportBody.setOcntent(content);
        reportBody.setOrderCommentId(id);
        // The subject sent is the selected reason's text, not its index.
        reportBody.setSubject(mList.get(checkPos).getContent());

        String sessionId = UserUtils.getSessionId();
        // Without a session id the method returns silently, with no toast and no request.
        if (StringUtilis.isEmpty(sessionId))
            return;
        UserDao userDao = new UserDao();
        userDao.report(this, sessionId, reportBody, new RxNetCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                // Only resultCode 200 counts as success. Another code shows the server's error
                // message, and a null bean does nothing. Calling finish() after startActivity
                // removes the form, so Back from the success page does not return to it.
                if (bean != null && bean.getResultCode() == 200) {
                    ReportActivity.this.startActivity(new Intent(ReportActivity.this, ReportSuccessActivity.class));
                    ReportActivity.this.finish();
                } else if (bean != null) {
                    ToastUtil.showShortToast(bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }
}
