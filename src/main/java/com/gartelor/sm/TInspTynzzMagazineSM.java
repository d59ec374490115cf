/*
 * Maps one entry of the magazineList response from JSON, and MainActivity wraps each entry in a
 * TInspTynzzMagazineLM.
 */
package com.gartelor.sm;

import com.prilevex.serialization.JsonField;

public class TInspTynzzMagazineSM {
	
		@JsonField(name = "autoID")
		public int autoID;

		@JsonField(name = "magazineName")
    	public String magazineName;
		
		@JsonField(name = "coverURL")
		public String coverURL;
		
		@JsonField(name = "createTime")
		public String createTime;
}
