package com.gartelor.cellview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.prilevex.controls.ImageBox;
import com.prilevex.model.ICellView;
import com.prilevex.model.IViewModel;
import com.prilevex.tools.ViewExtensions;
import com.gartelor.cellviewmodel.ZazhiCellVM;
import com.gartelor.taiyangneng.R;

/**
 * One row of the magazine grid: the left cover and, when the row has a second magazine, the
 * right cover. Tapping a cover tells the activity, which implements XuanzeZazhiListener.
 */
public class ZazhiCellView extends LinearLayout implements ICellView, View.OnClickListener {

	private ImageBox zazhiImageBox1;
	private ImageBox zazhiImageBox2;
	private ZazhiCellVM vm;

	public ZazhiCellView(Context context) {
		super(context);
		ViewExtensions.loadLayout(this, R.layout.cellview_shujiazhanshi);
		zazhiImageBox1 = (ImageBox) findViewById(R.id.zazhiImageBox1);
		zazhiImageBox2 = (ImageBox) findViewById(R.id.zazhiImageBox2);
		zazhiImageBox1.setOnClickListener(this);
		zazhiImageBox2.setOnClickListener(this);
	}

	@Override
	public void bind(IViewModel viewModel) {
		vm = (ZazhiCellVM) viewModel;
		zazhiImageBox1.getSource().setImageUrl(vm.tupianUrl, null);
		// Rows are reused, so the right cover is shown again for a filled slot.
		if (vm.autoID1 != -1) {
			zazhiImageBox2.setVisibility(View.VISIBLE);
			zazhiImageBox2.getSource().setImageUrl(vm.tupianUrl1, null);
		} else {
			zazhiImageBox2.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The left cover reports index 1 and the right cover index 2.
	 */
	@Override
	public void onClick(View v) {
		if (getContext() instanceof XuanzeZazhiListener) {
			int index = v.getId() == R.id.zazhiImageBox1 ? 1 : 2;
			((XuanzeZazhiListener) getContext()).onXuanzeZazhi(index, vm);
		}
	}

	public interface XuanzeZazhiListener {
		void onXuanzeZazhi(int index, ZazhiCellVM cellVM);
	}
}
