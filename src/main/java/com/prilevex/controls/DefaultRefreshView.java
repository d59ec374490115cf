package com.prilevex.controls;

import android.content.Context;
import android.widget.FrameLayout;

import com.gartelor.taiyangneng.R;
import com.prilevex.tools.ViewExtensions;

/**
 * The pull-down view that asks to pull down to refresh, from layout top_refresh_indicator.
 */
public class DefaultRefreshView extends FrameLayout {
    public DefaultRefreshView(Context context) {
        super(context);
        ViewExtensions.loadLayout(this, R.layout.top_refresh_indicator);
    }
}
