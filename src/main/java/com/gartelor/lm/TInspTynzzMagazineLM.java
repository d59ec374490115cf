/*
 * Wraps one magazine record from the service, copying its id, name, cover URL and creation time
 * into public fields while keeping the record in sm.
 */
package com.gartelor.lm;

import com.gartelor.sm.TInspTynzzMagazineSM;

public class TInspTynzzMagazineLM {
	public TInspTynzzMagazineLM(TInspTynzzMagazineSM sm){
		this.sm=sm;
		this.autoID=sm.autoID;
		this.magazineName=sm.magazineName;
		this.coverURL=sm.coverURL;
		this.createTime=sm.createTime;
	}
	public TInspTynzzMagazineSM sm;
	
	public int autoID;
	public String magazineName;
	public String coverURL;
	public String createTime;
}
