/*
 * Main screen that lists magazines two per row, with a closable advert banner above and below.
 * onCreate wires the views and sets up the list, then requests magazineList, and a successful load
 * triggers the advert request. Pull-to-refresh fetches the list again, clears the shared list
 * field and rebuilds it through bind. onXuanzeZazhi, the ZazhiCellView listener callback, opens
 * ZazhiYueZhanshiActivity with the chosen row and index.
 */
package com.gartelor.taiyangneng;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prilevex.controls.DefaultRefreshView;
import com.prilevex.controls.ImageBox;
import com.prilevex.controls.ListBox;
import com.prilevex.lib.L;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.gartelor.cellview.ZazhiCellView;
import com.gartelor.cellviewmodel.ZazhiCellVM;
import com.gartelor.lm.TInspTynzzMagazineLM;
import com.gartelor.serviceshell.ServiceShell;
import com.gartelor.sm.TInspTynzzAdvertisingSM;
import com.gartelor.sm.TInspTynzzMagazineSM;

import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener,ZazhiCellView.XuanzeZazhiListener {

	private ImageView guanbiImageView1;
	private ImageView guanbiImageView2;
	private ImageBox topImageBox;
	private RelativeLayout guanggaoRelativeLayout1;
	private RelativeLayout guanggaoRelativeLayout2;
	private ImageBox bottomImageBox;
	private ListBox listBox;
	/**
	 * Row models handed to the list box. bind only appends, so the refresh path clears the list
	 * first, and the initial load starts from an empty list.
	 */
	ArrayList<ZazhiCellVM> list=new ArrayList<ZazhiCellVM>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		init();
		initListBox();
		ServiceShell.magazineList(listCallback);
		

	}
	/**
	 * Pairs consecutive magazines into rows, with xiabiao counting the position inside the current
	 * pair. With 3 items, i=0 starts a row with magazine 0, i=1 fills its second slot and adds the
	 * row, and i=2 finds xiabiao at 2, starts a row with magazine 2 and adds it alone as the odd
	 * last item, giving two rows.
	 */
	private void bind(ArrayList<TInspTynzzMagazineSM>sm){
		// Returns before setItems, so the list box keeps what it already showed; the spinner is
		// stopped here because the rest of the method is skipped.
		if(sm == null || sm.size() == 0) {
			listBox.stopRefreshing();
			L.showToast("没有杂志");
			return;
		}
		int xiabiao=0;
		
		ZazhiCellVM cellVM= null;
		int shuliang=sm.size();
		for (int i = 0; i < shuliang; i++) {
			TInspTynzzMagazineSM magazineSM=sm.get(i);
			TInspTynzzMagazineLM magazineLM=new TInspTynzzMagazineLM(magazineSM);
			
			// Reached for the first magazine of every row after the first one. xiabiao is reset to
			// 0 just before the check, so a new row always starts here.
			if(xiabiao>=2){
				xiabiao=0;
				if(xiabiao==0){
					cellVM=new ZazhiCellVM(0,magazineLM);
				}
				// Adds the row at once when this is the odd last magazine, because no second item
				// will come along to add it at xiabiao 1.
				if(shuliang%2!=0&&shuliang-1==i){
					list.add(cellVM);
				}
				xiabiao++;
			}else{
				// cellVM is null only at i=0, which is also the only time this branch sees xiabiao
				// 0.
				if(cellVM==null||xiabiao==0){
					cellVM=new ZazhiCellVM(0,magazineLM);	
				}
				if(xiabiao==1){
					cellVM.autoID1=magazineLM.autoID;
					cellVM.tupianUrl1=magazineLM.coverURL;
					cellVM.zazhiMingcheng1=magazineLM.magazineName;
					cellVM.createTime1=magazineLM.createTime;
					list.add(cellVM);
				}
				// 最后一本单独成行
				if(xiabiao==0&&shuliang%2!=0&&shuliang-1==i){
					// This branch sees xiabiao 0 only at i=0, so this adds a row only when the
					// whole response holds one magazine. Later odd last items are added in the
					// branch above.
					list.add(cellVM);
				}
				xiabiao++;
			}
		}
		// The same list object is handed over on every call.
		listBox.setItems(list);
	}
	private DataCallback<ArrayList<TInspTynzzMagazineSM> > listCallback = new DataCallback<ArrayList<TInspTynzzMagazineSM> >() {
		@Override
		public void run(ServiceContext ctx, ArrayList<TInspTynzzMagazineSM> sm) {
			// A failed first load shows nothing and requests no adverts; adverts are requested
			// only after the magazines are bound.
			if (ctx.isSucceeded()) {
				bind(sm);
				ServiceShell.advertising(guanggaoListCallback);
			}
		}
	};

	private void init(){
		guanbiImageView1 = (ImageView) findViewById(R.id.guanbiImageView1);
		topImageBox = (ImageBox) findViewById(R.id.topImageBox);
		guanggaoRelativeLayout1 = (RelativeLayout)findViewById(R.id.guanggaoRelativeLayout1);
		guanbiImageView1.setOnClickListener(this);
		guanbiImageView2 = (ImageView) findViewById(R.id.guanbiImageView2);
		bottomImageBox = (ImageBox) findViewById(R.id.bottomImageBox);
		guanggaoRelativeLayout2 = (RelativeLayout)findViewById(R.id.guanggaoRelativeLayout2);
		guanbiImageView2.setOnClickListener(this);
	}
	//初始化listbox
	private void initListBox(){
		listBox = (ListBox) findViewById(R.id.listBox);
		listBox.removeLine();
		listBox.setCellViewTypes(ZazhiCellView.class);
		listBox.setRefreshable(true);
		listBox.setPullDownView(new DefaultRefreshView(this));

		listBox.setOnRefreshListener(new ListBox.OnRefreshListener() {
			@Override
			public void onRefresh(ListBox listBox) {
				// Refresh uses its own callback so it can clear the list first and, on failure,
				// stop the spinner without requesting adverts again.
				ServiceShell.magazineList(new DataCallback<ArrayList<TInspTynzzMagazineSM> >() {
					@Override
					public void run(ServiceContext ctx, ArrayList<TInspTynzzMagazineSM> sm) {
						if (ctx.isSucceeded()) { 
							list.clear();
							bind(sm);
						} else {
							listBox.stopRefreshing();
						}
					}
				});
			}
		});
	}
	//绑定广告
	private void bindGuanggao(ArrayList<TInspTynzzAdvertisingSM> sm){
		// With no adverts, both banners stay as the layout defines them.
		if(sm == null || sm.size() == 0) {

			return;
		}
		else{
			// Each advert sets its box in response order, so when several share a kind the same
			// box receives each of their URLs in turn.
			for (TInspTynzzAdvertisingSM advertisingSM : sm) {
			
				if(advertisingSM.advertisingType==0){
					topImageBox.getSource().setImageUrl(advertisingSM.advertisingURL,null);
	
				}else{
					bottomImageBox.getSource().setImageUrl(advertisingSM.advertisingURL,null);
				}
			}
		}
	}
	private DataCallback<ArrayList<TInspTynzzAdvertisingSM> > guanggaoListCallback = new DataCallback<ArrayList<TInspTynzzAdvertisingSM> >() {
		@Override
		public void run(ServiceContext ctx, ArrayList<TInspTynzzAdvertisingSM> sm) {
			if (ctx.isSucceeded()) {
				bindGuanggao(sm);
			}
		}
	};

	@Override 
	public void onClick(View v) {
		// Closing hides the whole banner layout, not just the image, and nothing here shows it
		// again until onCreate runs anew.
		switch (v.getId()) {
		case R.id.guanbiImageView1:
			guanggaoRelativeLayout1.setVisibility(View.GONE);
			break;
		case R.id.guanbiImageView2:
			guanggaoRelativeLayout2.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	@Override
	public void onXuanzeZazhi(int index,ZazhiCellVM cellVM) {
		// Passes the target activity, the tapped row model and the index reported by the cell view
		// to L.push.
		L.push(ZazhiYueZhanshiActivity.class,cellVM,index);
		
	}


}
