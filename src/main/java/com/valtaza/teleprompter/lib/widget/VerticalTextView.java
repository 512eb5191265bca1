/*
 * Lays text out in square cells, one character per cell, with the cell side 1.2 times the text
 * size. onMeasure and onDraw share one wrapping rule: a new column starts at each newline or when
 * the current column is full. The rows per column come from the height less vertical padding. Text
 * and size changes request a new layout because they change the column count, while a colour
 * change only redraws.
 */
package com.valtaza.teleprompter.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Text drawn in vertical columns: characters run top to bottom, columns left to right, and a line
 * break starts a new column. The width grows with the number of columns, so a horizontal scroll
 * view around it can scroll through the text.
 */
public class VerticalTextView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence mText = "";

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        setTextSize(20);
    }

    public void setText(CharSequence text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    /**
     * Size in sp, as TextView.setTextSize(float).
     */
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    private float cellSize() {
        return mPaint.getTextSize() * 1.2f;
    }

    private int rowsPerColumn(int height) {
        // There is at least one row, even when the height is smaller than a cell. With a 20 px
        // text size the cell is 24 px, so 100 px of height gives (int)(100 / 24) = 4 rows.
        return Math.max(1, (int) ((height - getPaddingTop() - getPaddingBottom()) / cellSize()));
    }

    private int columnCount(int rows) {
        int columns = 1;
        int row = 0;
        for (int i = 0; i < mText.length(); i++) {
            if (mText.charAt(i) == '\n') {
                columns++;
                row = 0;
            } else if (row == rows) {
                columns++;
                row = 1;
            } else {
                row++;
            }
        }
        return columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumHeight() : MeasureSpec.getSize(heightMeasureSpec);
        // Width is the column count times the cell size, rounded up, plus horizontal padding: 2
        // columns of 24 px give 48 px.
        int width = (int) Math.ceil(columnCount(rowsPerColumn(height)) * cellSize())
                + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        int rows = rowsPerColumn(getHeight());
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int column = 0;
        int row = 0;
        for (int i = 0; i < mText.length(); i++) {
            char c = mText.charAt(i);
            if (c == '\n') {
                column++;
                row = 0;
                continue;
            }
            if (row == rows) {
                column++;
                row = 0;
            }
            float left = getPaddingLeft() + column * cell;
            float x = left + (cell - mPaint.measureText(String.valueOf(c))) / 2;
            // Ascent is negative, so subtracting it puts the baseline that far below the cell's
            // top and keeps the glyph inside its cell; x centres the glyph horizontally in the
            // cell.
            float y = getPaddingTop() + row * cell - fm.ascent;
            canvas.drawText(String.valueOf(c), x, y, mPaint);
            row++;
        }
    }
}
