/*
 * Maps one magazine issue record from JSON, and ZazhiYueZhanshiLM copies every field from it.
 */
package com.gartelor.sm;

import com.prilevex.serialization.JsonField;

public class TInspTynzzMagazineInfoSM {
	@JsonField(name = "autoID")
	public int autoID;

	@JsonField(name = "coverURL")
	public String coverURL;
	@JsonField(name = "magazineURL")
	public String magazineURL;
	@JsonField(name = "magazineMonth")
	public String magazineMonth;
	@JsonField(name = "createTime")
	public String createTime;
	/**
	 * Ends up as pageIndex in ZazhiYueZhanshiCellVM.
	 */
	@JsonField(name = "readNumber")
	public int readNumber;
	@JsonField(name = "magazineAutoID")
	public int magazineAutoID;
}
