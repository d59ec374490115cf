/*
 * Shows one monthly issue as a list cell: the constructor inflates cellview_zazhiyuezhanshi once
 * and keeps its image box and text view, and bind refills both from the view model each time the
 * list hands the cell an item.
 */
package com.gartelor.cellview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevex.controls.ImageBox;
import com.prilevex.model.ICellView;
import com.prilevex.model.IViewModel;
import com.prilevex.tools.ViewExtensions;
import com.gartelor.cellviewmodel.ZazhiYueZhanshiCellVM;
import com.gartelor.taiyangneng.R;

/**
 * One monthly issue: its cover and its month.
 */
public class ZazhiYueZhanshiCellView extends LinearLayout implements ICellView {

	private ImageBox zazhiImageBox;
	private TextView zazhiyueTextView;

	public ZazhiYueZhanshiCellView(Context context) {
		super(context);
		ViewExtensions.loadLayout(this, R.layout.cellview_zazhiyuezhanshi);
		zazhiImageBox = (ImageBox) findViewById(R.id.zazhiImageBox);
		zazhiyueTextView = (TextView) findViewById(R.id.zazhiyueTextView);
	}

	@Override
	public void bind(IViewModel viewModel) {
		// The cast throws ClassCastException for any other view model type.
		ZazhiYueZhanshiCellVM vm = (ZazhiYueZhanshiCellVM) viewModel;
		zazhiImageBox.getSource().setImageUrl(vm.tupianUrl, null);
		zazhiyueTextView.setText(vm.yuefen);
	}
}
