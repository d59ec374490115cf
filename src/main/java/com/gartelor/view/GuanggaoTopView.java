/*
 * A RelativeLayout that loads view_guanggao_top into itself when built from XML attributes, then
 * finds a close image and an advertising container. Clicking the close image hides the container
 * with GONE, so it no longer takes layout space.
 */
package com.gartelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prilevex.tools.ViewExtensions;
import com.gartelor.taiyangneng.R;

public class GuanggaoTopView extends RelativeLayout implements View.OnClickListener {

	private ImageView guanbiImageView1;
	private RelativeLayout guanggaoRelativeLayout1;

	public GuanggaoTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewExtensions.loadLayout(this, R.layout.view_guanggao_top);
		// This must come after loadLayout, because findViewById only finds the children once the
		// layout is loaded.
		init();
	}

	private void init() {
		guanbiImageView1 = (ImageView) findViewById(R.id.guanbiImageView1);
		guanggaoRelativeLayout1 = (RelativeLayout) findViewById(R.id.guanggaoRelativeLayout1);

		guanbiImageView1.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guanbiImageView1:
			guanggaoRelativeLayout1.setVisibility(View.GONE);
			break;

		}

	}

}
