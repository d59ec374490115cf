/*
 * A RelativeLayout that loads view_guanggao_bottom into itself when built from XML attributes,
 * then finds a close image and an advertising container. Clicking the close image hides the
 * container with GONE, so it no longer takes layout space.
 */
package com.gartelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prilevex.tools.ViewExtensions;
import com.gartelor.taiyangneng.R;

public class GuanggaoBottomView extends RelativeLayout implements View.OnClickListener {

	private ImageView guanbiImageView2;
	private RelativeLayout guanggaoRelativeLayout2;

	public GuanggaoBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewExtensions.loadLayout(this, R.layout.view_guanggao_bottom);

		// This must come after loadLayout, because findViewById only finds the children once the
		// layout is loaded.
		init();
	}

	private void init() {

		guanbiImageView2 = (ImageView) findViewById(R.id.guanbiImageView2);

		guanggaoRelativeLayout2 = (RelativeLayout) findViewById(R.id.guanggaoRelativeLayout2);

		guanbiImageView2.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guanbiImageView2:
			guanggaoRelativeLayout2.setVisibility(View.GONE);
			break;

		}
	}
}
