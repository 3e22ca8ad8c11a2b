package com.solravo.gagaliang.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs: the home tab, search, a phone category, parts. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    public static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static View row(Activity a, int id, int i) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(1080, 5000);
        rv.layout(0, 0, 1080, 5000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per frame). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Starts the next activity the app asked for. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void scratch() {
        Backend.start();
        LaunchMainActivity main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        Backend.waitFor(() -> count(main, R.id.rv_recommend_products) > 0);
        main.findViewById(R.id.et_explore).performClick();
        com.solravo.gagaliang.index.search.SearchActivity search = next(main, com.solravo.gagaliang.index.search.SearchActivity.class);
        EditText et = search.findViewById(R.id.et_explore);
        et.setText("iPhone");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> count(search, R.id.rv_explore_content) > 0);
        System.out.println("search " + count(search, R.id.rv_explore_content) + " " + ((TextView) search.findViewById(R.id.tv_explore_count)).getText());
        row(search, R.id.rv_explore_content, 0).performClick();
        System.out.println("next " + shadowOf(search).getNextStartedActivity());
        // categories
        main.goPage(1);
        Backend.waitFor(() -> count(main, R.id.rlv_phone_detail) > 0);
        System.out.println("classify grid " + count(main, R.id.rlv_phone_detail) + " left " + count(main, R.id.rlv_type));
        row(main, R.id.rlv_phone_detail, 0).performClick();
        com.solravo.gagaliang.classify.ClassifyWithTypeActivity cls = next(main, com.solravo.gagaliang.classify.ClassifyWithTypeActivity.class);
        Backend.waitFor(() -> count(cls, R.id.rlv_phoneDetail) > 0);
        System.out.println("cls " + count(cls, R.id.rlv_phoneDetail) + " " + ((TextView) row(cls, R.id.rlv_phoneDetail, 0).findViewById(R.id.tv_money)).getText());
        cls.findViewById(R.id.tv_price).performClick();
        Backend.waitFor(() -> count(cls, R.id.rlv_phoneDetail) > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try { Thread.sleep(300); } catch (Exception e) {}
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("cls desc " + ((TextView) row(cls, R.id.rlv_phoneDetail, 0).findViewById(R.id.tv_money)).getText());
        // home function grid -> parts
        main.goPage(0);
        row(main, R.id.rv_functions, 2).performClick();
        com.solravo.gagaliang.index.parts.PartsActivity parts = next(main, com.solravo.gagaliang.index.parts.PartsActivity.class);
        Backend.waitFor(() -> count(parts, R.id.rlv_content) > 0);
        System.out.println("parts " + count(parts, R.id.rlv_content));
    }
}
