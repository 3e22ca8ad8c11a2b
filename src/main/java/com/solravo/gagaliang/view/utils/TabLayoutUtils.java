/*
 * Builds product-detail tables from string arrays. setTableRow inflates one row layout that holds
 * two title/content pairs and fills them from up to four cells, in the order title, content,
 * title, content. It hides any view that has no cell, optionally turns on dividers, and appends
 * the row. The two list methods clear the table first and add one row per array; they differ in
 * gravity, first-column width and dividers.
 */
package com.solravo.gagaliang.view.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.utils.StringUtilis;

import java.util.List;

public class TabLayoutUtils {
    /**
     *
     * @param tableLayout 表格布局
     * @param cells 表格文本，数组长度决定表格数量
     * @param tvTitleGravity 标题文本显示位置
     * @param tvContentGravity 内容文本显示位置
     * @param columnWidth 非空时第一列使用固定宽度，null 为自适应
     * @param hasDivider 是否添加分割线
     */
    public static void setTableRow(TableLayout tableLayout, String[] cells,
                                   int tvTitleGravity, int tvContentGravity,
                                   int[] columnWidth, boolean hasDivider) {
        // A null table or a null cell array adds no row.
        if (tableLayout == null || cells == null) {
            return;
        }
        Context context = tableLayout.getContext();
        // The row is inflated without a parent and joins the table only through the addView call
        // at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.details_product_config_table_row_four_column, null, false);
        TableRow tableRow = (TableRow) view;
        TextView tvOneTitle = tableRow.findViewById(R.id.tv_one_columm_title);
        TextView tvOneContent = tableRow.findViewById(R.id.tv_one_columm_content);
        TextView tvTwoTitle = tableRow.findViewById(R.id.tv_two_columm_title);
        TextView tvTwoContent = tableRow.findViewById(R.id.tv_two_columm_content);

        if (cells.length >= 1) {
            tvOneTitle.setVisibility(View.VISIBLE);
            tvOneTitle.setGravity(Gravity.CENTER | tvTitleGravity);
            // Titles get a full-width colon appended.
            tvOneTitle.setText(cells[0] + "：");
            // Only the array's presence matters: the width itself comes from R.dimen.x154, and a
            // weight of 0 stops the column from stretching.
            if (columnWidth != null && columnWidth.length > 0) {
                //指定宽度
                TableRow.LayoutParams rowParams = (TableRow.LayoutParams) tvOneTitle.getLayoutParams();
                rowParams.weight = 0f;
                rowParams.width = context.getResources().getDimensionPixelOffset(R.dimen.x154);
                tvOneTitle.setLayoutParams(rowParams);
            }
        } else {
            tvOneTitle.setVisibility(View.GONE);
        }
        if (cells.length >= 2) {
            tvOneContent.setVisibility(View.VISIBLE);
            tvOneContent.setGravity(Gravity.CENTER | tvContentGravity);
            tvOneContent.setText(cells[1]);
        } else {
            tvOneContent.setVisibility(View.GONE);
        }

        // For example, three cells show both titles and the first content, and hide the second
        // content.
        if (cells.length >= 3) {
            tvTwoTitle.setVisibility(View.VISIBLE);
            tvTwoTitle.setGravity(Gravity.CENTER | tvTitleGravity);
            // An empty third or fourth cell keeps its view visible but leaves the text from the
            // layout.
            if (!StringUtilis.isEmpty(cells[2])) {
                tvTwoTitle.setText(cells[2] + "：");
            }
        } else {
            tvTwoTitle.setVisibility(View.GONE);
        }
        if (cells.length >= 4) {
            tvTwoContent.setVisibility(View.VISIBLE);
            tvTwoContent.setGravity(Gravity.CENTER | tvContentGravity);
            if (!StringUtilis.isEmpty(cells[3])) {
                tvTwoContent.setText(cells[3]);
            }
        } else {
            tvTwoContent.setVisibility(View.GONE);
        }
       // Dividers are set on both the row and the whole table on every call; repeating this for
       // each row reapplies the same values.
       if (hasDivider) {
           //添加分割线
           tableRow.setOrientation(LinearLayout.HORIZONTAL);
           tableRow.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
           tableRow.setDividerDrawable(context.getResources().getDrawable(R.drawable.shape_table_h_divider));

           tableLayout.setOrientation(LinearLayout.VERTICAL);
           tableLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
           tableLayout.setDividerDrawable(context.getResources().getDrawable(R.drawable.shape_table_v_divider));
       }
        tableLayout.addView(tableRow);

    }

    /**
     * 数组内容一一对应表格表单
     * @param tableLayout 表格控件
     * @param data 型号数据
     */
    public static void setDetailsProductConfigTableRow(TableLayout tableLayout, List<String[]> data) {
        // Clearing first makes a repeated call replace the rows rather than append to them.
        tableLayout.removeAllViews();
        for (String[] cells : data) {
            // Titles are end-aligned next to start-aligned content, with automatic column width
            // and no dividers.
            setTableRow(tableLayout, cells,
                    Gravity.END, Gravity.START, null,
                    false);
        }
    }

    public static void setShowDetailsProductConfigTableRow(TableLayout tableLayout, List<String[]> data, int columnWidth) {
        tableLayout.removeAllViews();
        for (String[] cells : data) {
            // The column width is only wrapped in an array to request a fixed-width first column.
            setTableRow(tableLayout, cells,
                    Gravity.START, Gravity.START, new int[] {columnWidth},
                    true);
        }
    }
}
