package com.gartelor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.gartelor.cellview.ZazhiYueZhanshiCellView;
import com.gartelor.lm.ZazhiYueZhanshiLM;

/**
 * Cell for one monthly issue of a magazine.
 */
public class ZazhiYueZhanshiCellVM implements IViewModel{
	/**
	 * The readNumber is copied into pageIndex.
	 */
	public ZazhiYueZhanshiCellVM(ZazhiYueZhanshiLM lm){
		this.lm=lm;
		this.autoID=lm.autoID;
		this.tupianUrl=lm.coverURL;
		this.zazhiUrl=lm.magazineURL;
		this.yuefen=lm.magazineMonth;
		this.chuangjianshijian=lm.createTime;
		this.pageIndex=lm.readNumber;
	}
	/**
	 * Leaves the strings null and the ints at 0.
	 */
	public ZazhiYueZhanshiCellVM(){
		
	}
	public ZazhiYueZhanshiLM lm;
	
	public String tupianUrl;
	public String zazhiUrl;
	public String yuefen;
	public String chuangjianshijian;
	public int pageIndex;
	public int autoID;
	

	
	@Override
	public Class<?> getViewClass() {
		
		return ZazhiYueZhanshiCellView.class;
	}

}
