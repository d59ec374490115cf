/*
 * Holds the data for one list row that shows up to two magazines side by side: the plain fields
 * describe the first slot and the fields ending in 1 the second. getViewClass names the cell view
 * that renders the row.
 */
package com.gartelor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.gartelor.cellview.ZazhiCellView;
import com.gartelor.lm.TInspTynzzMagazineLM;

public class ZazhiCellVM implements IViewModel {
	public ZazhiCellVM(){
		
	}
	/**
	 * leixing 0 fills the first slot and 1 fills the second. Any other value leaves both slots
	 * unset and lm null.
	 */
	public ZazhiCellVM(int leixing,TInspTynzzMagazineLM lm){
		if(leixing==0){
			this.lm=lm;
			this.autoID=lm.autoID;
			this.zazhiMingcheng=lm.magazineName;
			this.tupianUrl=lm.coverURL;
			this.createTime=lm.createTime;
		}
		else if(leixing==1){
			this.lm=lm;
			this.autoID1=lm.autoID;
			this.zazhiMingcheng1=lm.magazineName;
			this.tupianUrl1=lm.coverURL;
			this.createTime1=lm.createTime;
		}
	}
	public TInspTynzzMagazineLM lm;
	//第一个cell
	public String zazhiMingcheng;
	public int autoID=-1;
	public String tupianUrl;
	public String createTime;
	//第二个cell
	public String zazhiMingcheng1;
	/**
	 * Stays -1 when the row carries only one magazine, because MainActivity fills the second slot
	 * only when a pair exists.
	 */
	public int autoID1=-1;
	public String tupianUrl1;
	public String createTime1;
	
	@Override
	public Class<?> getViewClass() {

		return ZazhiCellView.class;
	}

}
