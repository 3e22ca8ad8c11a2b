/*
 * Callback for a click on a list item, passing the clicked view and its position.
 */
package com.solravo.gagaliang.listener;

import android.view.View;

/*
 * 用于item的点击事件响应
 */

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
