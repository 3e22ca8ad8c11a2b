/*
 * Draws a span of text inside a filled rounded rectangle, with its own text size and color.
 * getSize and draw measure the text the same way, so the background is the text width plus 40
 * pixels, 20 on each side.
 */
package com.solravo.gagaliang.view.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private int round = 15;
    private int textSize;
    public RoundBackgroundColorSpan(int bgColor, int textColor, int round, int textSize) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.round = round;
        this.textSize = textSize;
    }
    /**
     * Sets the text size on the shared paint before measuring and leaves it set; only the width is
     * returned, and the height follows the text size.
     */
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fmi) {
        //设置paint的textsize
        paint.setTextSize(textSize);
        //返回的是span的宽度，其高度是由文字大小决定的
        //自己根据文字大小和自身需要设置，不要太大也不要太小
        return (int) paint.measureText(charSequence,start,end)+40;
    }
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        //保存原始颜色
        int color = paint.getColor();
        paint.setColor(bgColor);
        paint.setTextSize(textSize);
        // The rectangle is inset 1 pixel from the line's top and bottom and is as wide as getSize
        // reported.
        RectF oval3 = new RectF(x, top + 1, x + (int) paint.measureText(charSequence, start, end) + 40, bottom - 1);// 设置个新的长方形
        canvas.drawRoundRect(oval3, round, round, paint);//第二个参数是x半径，第三个参数是y半径
        //自定义画文字大小颜色
        paint.setColor(textColor);
        // The text starts 20 px in, half of the 40 px padding. The baseline is roughly centred
        // using the font's bottom minus its ascent, which works because the ascent is negative.
        canvas.drawText(charSequence, start, end, x + 20, top + (y - top) / 2 + (paint.getFontMetrics().bottom - paint.getFontMetrics().ascent) / 2, paint);
        //恢复原始的颜色
        paint.setColor(color);
    }
}
