/*
 * Gives each remote operation a static method that builds a request named after the operation on
 * L.service and hands the caller's callback to whenDone. Methods that expect data declare the
 * element class with returns. Methods that take input pass it with with. Results reach callers
 * only through the callback, so callers act on data inside it.
 */
package com.gartelor.serviceshell;

import com.prilevex.lib.L;
import com.prilevex.service.ActionCallback;
import com.prilevex.service.DataCallback;
import com.gartelor.sm.TInspTynzzAdvertisingSM;
import com.gartelor.sm.TInspTynzzMagazineInfoSM;
import com.gartelor.sm.TInspTynzzMagazineSM;
import com.gartelor.sm.TInspTynzzPushSM;
import com.gartelor.sm.TInspTynzzPushUserSM;

import java.util.ArrayList;

public class ServiceShell {
	
	/**
	 * Sends only the issue id and declares no result type, which is why it takes an ActionCallback
	 * rather than a DataCallback.
	 */
	public static void readNumber(String magazineInfoAutoID,ActionCallback callback){
		L.service.request("readNumber").with(magazineInfoAutoID).whenDone(callback);
	}

	public static void guideImage(DataCallback<TInspTynzzAdvertisingSM> callback){
		L.service.request("guideImage").returns(TInspTynzzAdvertisingSM.class).whenDone(callback);
	}
	public static void getPushName(DataCallback<TInspTynzzPushUserSM> callback){
		L.service.request("getPushName").returns(TInspTynzzPushUserSM.class).whenDone(callback);
	}
	/**
	 * returns gets the element class TInspTynzzMagazineSM even though the callback receives an
	 * ArrayList of them; magazineInfo and advertising follow the same pattern.
	 */
	public static void magazineList(DataCallback<ArrayList<TInspTynzzMagazineSM> > callback){
		L.service.request("magazineList").returns(TInspTynzzMagazineSM.class).whenDone(callback);
	}
	/**
	 * The magazine id arrives as a string and is the only argument sent.
	 */
	public static void magazineInfo(String magazineAutoID,DataCallback<ArrayList<TInspTynzzMagazineInfoSM>> callback){
		L.service.request("magazineInfo").returns(TInspTynzzMagazineInfoSM.class).with(magazineAutoID).whenDone(callback);
	}
	public static void advertising(DataCallback<ArrayList<TInspTynzzAdvertisingSM> > callback){
		L.service.request("advertising").returns(TInspTynzzAdvertisingSM.class).whenDone(callback);
	}
	public static void push(DataCallback<TInspTynzzPushSM> callback){
		L.service.request("push").returns(TInspTynzzPushSM.class).whenDone(callback);
	}
}
