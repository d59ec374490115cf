package com.prilevex.itemsbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places the cells of an ItemsBox in columns of equal width, each cell under the column that is
 * shortest so far. The box's cell spacing separates the columns and the cells in a column.
 */
public class WaterfallLayout extends ViewGroup {
    int cellSpacing;
    private int columnCount = 1;
    private int[] lefts, tops;

    public WaterfallLayout(Context context) {
        super(context);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * On a tie the leftmost column takes the cell.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columnWidth = (width - cellSpacing * (columnCount - 1)) / columnCount;
        int[] columnHeights = new int[columnCount];
        lefts = new int[getChildCount()];
        tops = new int[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            cell.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int column = 0;
            for (int j = 1; j < columnCount; j++) {
                if (columnHeights[j] < columnHeights[column]) column = j;
            }
            lefts[i] = column * (columnWidth + cellSpacing);
            tops[i] = columnHeights[column] == 0 ? 0 : columnHeights[column] + cellSpacing;
            columnHeights[column] = tops[i] + cell.getMeasuredHeight();
        }
        int height = 0;
        for (int columnHeight : columnHeights) height = Math.max(height, columnHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            cell.layout(lefts[i], tops[i], lefts[i] + cell.getMeasuredWidth(), tops[i] + cell.getMeasuredHeight());
        }
    }
}
