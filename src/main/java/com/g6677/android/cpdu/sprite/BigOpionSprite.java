/*
 * An option sprite whose setResDO only stores the resource record and skips the icon child that
 * OptionSprite.setResDO builds.
 */
package com.g6677.android.cpdu.sprite;

import com.g6677.android.cpdu.data.ResourceDO;

public class BigOpionSprite extends OptionSprite {


	public BigOpionSprite(String filepath) {
		super(filepath);
	}

	public void setResDO(ResourceDO resDO){
		this.resDO=resDO;
	}
}
