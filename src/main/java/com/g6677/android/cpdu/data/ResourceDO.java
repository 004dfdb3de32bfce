package com.g6677.android.cpdu.data;

import java.io.Serializable;

/**
 * One dress-up item: the big image put on the girl or the background, the small image shown on
 * its tile, and an additional image that goes with it, such as the front hair of a hair item.
 */
public class ResourceDO implements Serializable {

	/**
	 * Fixed, so items serialized before a compatible change of this class can still be read.
	 */
	private static final long serialVersionUID = 1L;

	private String bigImageName;
	private String smallImageName;
	/**
	 * Null for items that have no additional image.
	 */
	private String additionalImageName;

	public String getBigImageName() {
		return bigImageName;
	}
	public void setBigImageName(String bigImageName) {
		this.bigImageName = bigImageName;
	}
	public String getSmallImageName() {
		return smallImageName;
	}
	public void setSmallImageName(String smallImageName) {
		this.smallImageName = smallImageName;
	}
	public String getAdditionalImageName() {
		return additionalImageName;
	}
	public void setAdditionalImageName(String additionalImageName) {
		this.additionalImageName = additionalImageName;
	}

}
