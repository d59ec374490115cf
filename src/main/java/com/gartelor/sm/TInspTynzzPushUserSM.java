/*
 * Maps the push user record whose userID HuanYingActivity registers as the push alias.
 */
package com.gartelor.sm;

import com.prilevex.serialization.JsonField;

public class TInspTynzzPushUserSM {
	@JsonField(name = "autoID")
	public int autoID;
	@JsonField(name = "autoID")
	public String userID;
	

}
