/*
 * Wraps one issue record returned by the magazineInfo request, copying all seven of its fields
 * into public fields and keeping the record in sm.
 */
package com.gartelor.lm;

import com.gartelor.sm.TInspTynzzMagazineInfoSM;

public class ZazhiYueZhanshiLM {
	public ZazhiYueZhanshiLM(TInspTynzzMagazineInfoSM sm){
		this.sm=sm;
		this.autoID=sm.autoID;
		this.coverURL=sm.coverURL;
		this.magazineURL=sm.magazineURL;
		this.magazineMonth=sm.magazineMonth;
		this.createTime=sm.createTime;
		this.readNumber=sm.readNumber;
		this.magazineAutoID=sm.magazineAutoID;
	}
	public TInspTynzzMagazineInfoSM sm;
	
	public int autoID;
	public String coverURL;
	public String magazineURL;
	public String magazineMonth;
	public String createTime;
	public int readNumber;
	/**
	 * Copied here, but ZazhiYueZhanshiCellVM does not carry it over.
	 */
	public int magazineAutoID;
}
