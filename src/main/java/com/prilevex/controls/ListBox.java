/*
 * Uses a ListView as the PullDownBox content and fills it through an inner adapter over a copy of
 * the given view models. Each model names its cell view class; the adapter turns that class into a
 * view type by its position in cellViewTypes and builds cells with PullDownBox.newCell. A
 * completed pull calls notifyRefresh, which forwards to the listener.
 */
package com.prilevex.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.prilevex.model.ICellView;
import com.prilevex.model.IViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of cells, one per view model, that can be pulled down to refresh.
 */
public class ListBox extends PullDownBox {
    private ListView listView;
    private List<Class<?>> cellViewTypes;
    private OnRefreshListener onRefreshListener;

    public ListBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        setContent(listView);
    }

    /**
     * Draws no lines between the rows.
     */
    public void removeLine() {
        listView.setDivider(null);
        listView.setDividerHeight(0);
    }

    /**
     * Every cell view class the items may name; set before setItems.
     */
    public void setCellViewTypes(Class<?>... types) {
        cellViewTypes = Arrays.asList(types);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Shows a copy of the list and ends refreshing.
     */
    public void setItems(List<? extends IViewModel> items) {
        listView.setAdapter(new CellAdapter(new ArrayList<>(items)));
        // The listener's reload should end with setItems; otherwise the pull-down view stays open
        // until stopRefreshing is called.
        stopRefreshing();
    }

    @Override
    protected void notifyRefresh() {
        // Throws NullPointerException if refresh is enabled but no listener was set.
        onRefreshListener.onRefresh(this);
    }

    public interface OnRefreshListener {
        void onRefresh(ListBox listBox);
    }

    private class CellAdapter extends BaseAdapter {
        private List<IViewModel> items;

        CellAdapter(List<IViewModel> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every class the models can name, since ListView needs each view type
            // below this count.
            return cellViewTypes.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With types set as (A, B), a model naming B gets type 1; a class not passed to
            // setCellViewTypes gives -1.
            return cellViewTypes.indexOf(items.get(position).getViewClass());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IViewModel item = items.get(position);
            // ListView recycles a cell only into a position of the same view type, so a reused
            // cell already has the model's class and is just rebound.
            View cell = convertView == null ? newCell(item.getViewClass()) : convertView;
            ((ICellView) cell).bind(item);
            return cell;
        }
    }
}
