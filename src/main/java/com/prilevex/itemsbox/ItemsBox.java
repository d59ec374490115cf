/*
 * Shows a list of view models as cells inside a ScrollView that this pull-down box holds, so
 * setLayout has to be called before setItems, which adds every cell to that layout. Each setItems
 * call clears the layout, builds one cell per item from its view class, binds it and routes its
 * clicks to the item listener, then ends refreshing. A pull reaches the refresh listener through
 * notifyRefresh, so that listener can end the pull by calling setItems with new items.
 */
package com.prilevex.itemsbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.prilevex.controls.PullDownBox;
import com.prilevex.model.ICellView;
import com.prilevex.model.IViewModel;

import java.util.List;

/**
 * A vertically scrolling box of cells, one per view model, placed by its layout. It can be
 * pulled down to refresh.
 */
public class ItemsBox extends PullDownBox {
    private ScrollView scrollView;
    private WaterfallLayout layout;
    private int cellSpacing;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    public ItemsBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        // The scroll view is handed to the pull-down container as its content; setLayout later
        // puts the waterfall layout inside it, and that is what lets the cells scroll.
        setContent(scrollView);
    }

    /**
     * Takes the cell spacing set so far, so set that first.
     */
    public void setLayout(WaterfallLayout layout) {
        this.layout = layout;
        // The spacing is copied only once, into the layout's package-visible field, which
        // WaterfallLayout reads in onMeasure to space columns and cells.
        layout.cellSpacing = cellSpacing;
        scrollView.addView(layout);
    }

    public void setCellSpacing(int cellSpacing) {
        this.cellSpacing = cellSpacing;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Replaces the cells with one for each item and ends refreshing.
     */
    public void setItems(List<? extends IViewModel> items) {
        // Removing the old cells makes each call replace the list rather than append to it; an
        // empty list leaves the layout empty and still ends refreshing.
        layout.removeAllViews();
        for (final IViewModel item : items) {
            View cell = newCell(item.getViewClass());
            ((ICellView) cell).bind(item);
            // item is final, so each anonymous listener keeps its own view model, and the click
            // listener gets it as an Object.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(ItemsBox.this, item);
                }
            });
            layout.addView(cell);
        }
        stopRefreshing();
    }

    /**
     * Overrides the container's refresh hook and forwards it to the listener given to
     * setOnRefreshListener.
     */
    @Override
    protected void notifyRefresh() {
        onRefreshListener.onRefresh(this);
    }

    public interface OnItemClickListener {
        void onItemClick(ItemsBox itemsBox, Object item);
    }

    public interface OnRefreshListener {
        void onRefresh(ItemsBox itemsBox);
    }
}
