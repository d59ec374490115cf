/*
 * An Activity that shows a two-column waterfall list of items from ServiceShell.magazineInfo for
 * one id, with a top and a bottom advertising image. onCreate reads a ZazhiCellVM and a type from
 * L.getData(0) and L.getData(1), then picks the id and title by type. Advertising is requested
 * only after magazineInfo succeeds. Tapping an item calls readNumber, then opens the matching
 * local file in MuPDFActivity, downloading it first if it is absent. The id and list fields are
 * set in onCreate and reused by the pull-down refresh.
 */
package com.gartelor.taiyangneng;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.artifex.mupdf.MuPDFActivity;
import com.prilevex.AppContext;
import com.prilevex.controls.DefaultRefreshView;
import com.prilevex.controls.ImageBox;
import com.prilevex.filetransfer.InlineDownloadListener;
import com.prilevex.itemsbox.ItemsBox;
import com.prilevex.itemsbox.WaterfallLayout;
import com.prilevex.lib.L;
import com.prilevex.service.ActionCallback;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.gartelor.cellviewmodel.ZazhiCellVM;
import com.gartelor.cellviewmodel.ZazhiYueZhanshiCellVM;
import com.gartelor.lm.ZazhiYueZhanshiLM;
import com.gartelor.serviceshell.ServiceShell;
import com.gartelor.sm.TInspTynzzAdvertisingSM;
import com.gartelor.sm.TInspTynzzMagazineInfoSM;

import java.io.File;
import java.util.ArrayList;

//杂志月展示（杂志详情）
public class ZazhiYueZhanshiActivity extends Activity implements View.OnClickListener {

	private ImageView guanbiImageView1;
	private ImageView guanbiImageView2;
	private TextView fanhuiTextView;
	private TextView zazhiMingchengTextView;
	private ItemsBox itemBox;
	private RelativeLayout guanggaoRelativeLayout1;
	private RelativeLayout guanggaoRelativeLayout2;
	private ImageBox topImageBox;
	private ImageBox bottomImageBox;
	/**
	 * The cell VM taken from L.getData(0); it holds both id and title pairs that type chooses
	 * between.
	 */
	private ZazhiCellVM vm;
	// 1 取 autoID / zazhiMingcheng，否则取 autoID1 / zazhiMingcheng1
	private int type = 1;
	/**
	 * Set once in onCreate and sent again by the refresh listener, so both requests ask for the
	 * same id.
	 */
	int id = -1;
	/**
	 * The one list handed to itemBox: onCreate appends to it, and a refresh clears it and refills
	 * it.
	 */
	ArrayList<ZazhiYueZhanshiCellVM> list = new ArrayList<ZazhiYueZhanshiCellVM>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zazhi_yue_zhanshi);
		// Must run before the data branch, because that branch writes zazhiMingchengTextView and
		// its callbacks use itemBox.
		init();
		// Both values are required; if either is null, L.pop() is called and no request is made.
		if (L.getData(0) == null || L.getData(1) == null) {
			L.pop();
			return;
		} else {
			vm = (ZazhiCellVM) L.getData(0);
			// Unboxes the Integer; any value other than 1 selects autoID1 and zazhiMingcheng1.
			type = (Integer) L.getData(1);
			if(type==1){
				id = vm.autoID;
				zazhiMingchengTextView.setText(vm.zazhiMingcheng);
			}else{
				id = vm.autoID1;
				zazhiMingchengTextView.setText(vm.zazhiMingcheng1);
			}
			// The id goes out as a string, e.g. 42 becomes "42".
			ServiceShell.magazineInfo(id+"",
					new DataCallback<ArrayList<TInspTynzzMagazineInfoSM>>() {

						@Override
						public void run(ServiceContext context,
								ArrayList<TInspTynzzMagazineInfoSM> data) {
							if (context.isSucceeded()) {
								// Advertising is requested on every successful magazineInfo reply,
								// even an empty one; bind only runs on a non-empty reply.
								ServiceShell
										.advertising(new DataCallback<ArrayList<TInspTynzzAdvertisingSM>>() {
											@Override
											public void run(
													ServiceContext context,
													ArrayList<TInspTynzzAdvertisingSM> data) {
												if (context.isSucceeded()) {
													if (data != null
															&& data.size() != 0) {
														bind(data);
													}
												}
											}
										});
								// On null or empty data the list is left untouched and any refresh
								// animation is stopped.
								if (data == null || data.size() == 0) {
									L.showToast("没有杂志");
									itemBox.stopRefreshing();
								} else {
									// Each SM is wrapped in an LM and then a cell VM; this local
									// vm shadows the field.
									for (TInspTynzzMagazineInfoSM sm : data) {
										ZazhiYueZhanshiLM lm = new ZazhiYueZhanshiLM(
												sm);
										ZazhiYueZhanshiCellVM vm = new ZazhiYueZhanshiCellVM(
												lm);
										list.add(vm);
									}
									itemBox.setItems(list);
								}
							}
						}
					});
		}
	}

	// 绑定广告
	private void bind(ArrayList<TInspTynzzAdvertisingSM> sm) {
		// advertisingType 0 feeds the top box and any other value the bottom box; if several items
		// share a box, the last one's URL is set last.
		for (TInspTynzzAdvertisingSM s : sm) {
			if (s.advertisingType == 0) {
				topImageBox.getSource().setImageUrl(s.advertisingURL, null);
			} else {
				bottomImageBox.getSource().setImageUrl(s.advertisingURL, null);
			}
		}
	}

	private void init() {
		fanhuiTextView = (TextView) findViewById(R.id.fanhuiTextView);
		zazhiMingchengTextView = (TextView) findViewById(R.id.zazhiMingchengTextView);
		fanhuiTextView.setOnClickListener(this);

		guanbiImageView1 = (ImageView) findViewById(R.id.guanbiImageView1);
		topImageBox = (ImageBox) findViewById(R.id.topImageBox);
		guanggaoRelativeLayout1 = (RelativeLayout) findViewById(R.id.guanggaoRelativeLayout1);
		guanbiImageView1.setOnClickListener(this);

		guanbiImageView2 = (ImageView) findViewById(R.id.guanbiImageView2);
		bottomImageBox = (ImageBox) findViewById(R.id.bottomImageBox);
		guanggaoRelativeLayout2 = (RelativeLayout) findViewById(R.id.guanggaoRelativeLayout2);
		guanbiImageView2.setOnClickListener(this);

		itemBox = (ItemsBox) findViewById(R.id.itemBox);
		WaterfallLayout layout1 = new WaterfallLayout(this);
		layout1.setColumnCount(2);
		itemBox.setCellSpacing(25);
		itemBox.setLayout(layout1);
		itemBox.setOnItemClickListener(new ItemsBox.OnItemClickListener() {
			@Override
			public void onItemClick(ItemsBox itemsBox, Object item) {
				ZazhiYueZhanshiCellVM vm = (ZazhiYueZhanshiCellVM) item;
				// The callback is empty, so the result is ignored and opening the file does not
				// wait for it.
				ServiceShell.readNumber(vm.autoID + "", new ActionCallback() {
					@Override
					public void run(ServiceContext context) {

					}
				});
				String zazhiName = null;
				// The file name is the text after the last slash, e.g. ".../m/b.pdf" gives
				// "b.pdf"; with no slash zazhiName stays null.
				int slashIndex = vm.zazhiUrl.lastIndexOf("/");
				if (slashIndex != -1) {
					zazhiName = vm.zazhiUrl.substring(slashIndex + 1);
				}
				// Whether a file with this name exists in the downloads path decides between
				// opening it now and downloading it first.
				final String path = AppContext.getFileLocationResolver()
						.getDownloadsPath() + "/" + zazhiName;
				File file = new File(path);
				if (file.exists()) {
					// The suffix test runs on the lower-cased path, so "B.PDF" passes too.
					if (path.toLowerCase().endsWith(".pdf")
							|| path.toLowerCase().endsWith(".xps")
							|| path.toLowerCase().endsWith(".cbz")) {
						Uri uri = Uri.parse(path);
						Intent intent = new Intent(ZazhiYueZhanshiActivity.this,
								MuPDFActivity.class);
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(uri);
						startActivity(intent);
					} else {
						L.showToast("choose pdf/xps/cbz file");
					}
				} else {
					// Both succeeded and failed remove this wait box.
					L.showTransparentWaitBox("杂志下载中。。。。。");
					L.file.download(vm.zazhiUrl, zazhiName, new InlineDownloadListener() {
								@Override
								public void succeeded(String savedToPath) {
									L.removeWaitBox();
									File file = new File(savedToPath);
									// The saved path is checked again; if no file is there, only
									// the wait box is removed.
									if (file.exists()) {
										if (savedToPath.toLowerCase().endsWith(
												".pdf")
												|| savedToPath.toLowerCase()
														.endsWith(".xps")
												|| savedToPath.toLowerCase()
														.endsWith(".cbz")) {
											Uri uri = Uri.parse(savedToPath);
											Intent intent = new Intent(
													ZazhiYueZhanshiActivity.this,
													MuPDFActivity.class);
											intent.setAction(Intent.ACTION_VIEW);
											intent.setData(uri);
											startActivity(intent);
										} else {
											L.showToast("choose pdf/xps/cbz file");
										}
									}
								}

								@Override
								public void failed() {
									L.removeWaitBox();
									L.showToast("download fail...");

								}

							});
				}
			}
		});
		itemBox.setRefreshable(true);
		itemBox.setPullDownView(new DefaultRefreshView(this));
		itemBox.setOnRefreshListener(new ItemsBox.OnRefreshListener() {
			@Override
			public void onRefresh(ItemsBox itemsBox) {
				ServiceShell.magazineInfo(id+"",
						new DataCallback<ArrayList<TInspTynzzMagazineInfoSM>>() {
							@Override
							public void run(ServiceContext context,
									ArrayList<TInspTynzzMagazineInfoSM> data) {
								if (context.isSucceeded()) {
									// On success with data the list is cleared before refilling,
									// so old items are replaced rather than appended; empty data
									// keeps the old items.
									if (data != null && data.size() != 0) {
										list.clear();
										for (TInspTynzzMagazineInfoSM sm : data) {
											ZazhiYueZhanshiLM lm = new ZazhiYueZhanshiLM(
													sm);
											ZazhiYueZhanshiCellVM vm = new ZazhiYueZhanshiCellVM(
													lm);
											list.add(vm);
										}
										itemBox.setItems(list);
										itemBox.setRefreshable(true);
										L.showToast("刷新成功");
									} else {
										L.showToast("没有杂志");
										itemBox.stopRefreshing();
									}
								} else {
									// A failed request stops the refresh without a toast.
									itemBox.stopRefreshing();
								}
							}
						});
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The close buttons hide their advertising containers with GONE, so they take no layout
		// space; fanhuiTextView calls L.pop().
		switch (v.getId()) {
		case R.id.guanbiImageView1:
			guanggaoRelativeLayout1.setVisibility(View.GONE);
			break;
		case R.id.guanbiImageView2:
			guanggaoRelativeLayout2.setVisibility(View.GONE);
			break;
		case R.id.fanhuiTextView:
			L.pop();
			break;
		default:
			break;
		}
	}

}
