/*
 * Maps one push message record from JSON; unlike the other records, it declares createTime as a
 * Date.
 */
package com.gartelor.sm;

import com.prilevex.serialization.JsonField;

import java.util.Date;

public class TInspTynzzPushSM {
	
	@JsonField(name = "autoID")
	public int autoID;

	@JsonField(name = "createTime")
	public Date createTime;
	
	@JsonField(name = "pushContent")
	public String pushContent;
}
