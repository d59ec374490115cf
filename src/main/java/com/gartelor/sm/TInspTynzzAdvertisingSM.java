/*
 * Maps one advert or guide-image record from its JSON keys to fields.
 */
package com.gartelor.sm;

import com.prilevex.serialization.JsonField;

public class TInspTynzzAdvertisingSM {
	@JsonField(name = "autoID")
	public int autoID;
	
	/**
	 * MainActivity shows type 0 in the top banner and any other value in the bottom one.
	 */
	@JsonField(name = "advertisingType")
	public int advertisingType;

	@JsonField(name = "advertisingURL",type = String.class)
	public String advertisingURL;
}
