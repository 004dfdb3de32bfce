/*
 * A menu button built from image sprites, with an optional text label laid over its centre. The
 * static factories turn image names into sprites and wire up a target node and selector name.
 * imageTextItem adds a white Arial label and keeps it in the label field so callers can change the
 * text or colour later.
 */
package com.g6677.android.cpdu.sprite;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class MenuLabelImageItem extends CCMenuItemImage{
	
	private CCLabel label;

	/**
	 * The declared return type is CCMenuItemImage; createItem builds the same object and returns
	 * it as the subclass.
	 */
	public static CCMenuItemImage item(String normalImage, String selectedImage,
			String disabledImage, CCNode t, String sel) {
		return createItem(normalImage, selectedImage, disabledImage, t, sel);
	}

	public CCLabel getLabel() {
		return label;
	}

	public void setLabel(CCLabel label) {
		this.label = label;
	}

	protected MenuLabelImageItem(CCSprite normalSprite,
			CCSprite selectedSprite, CCSprite disabledSprite, CCNode t,
			String sel) {
		super(normalSprite, selectedSprite, disabledSprite, t, sel);
	}

	public static MenuLabelImageItem createItem(String normalI,
			String selectedI, String disabledI, CCNode t, String sel) {
		// Only the disabled image may be null, and then the item has no disabled sprite. The
		// normal and selected names are always turned into sprites.
		return new MenuLabelImageItem(CCSprite.sprite(normalI), CCSprite
				.sprite(selectedI), disabledI == null ? null : CCSprite
				.sprite(disabledI), t, sel);
	}
	
	public static MenuLabelImageItem imageTextItem(String normalImage, String selectedImage, CCNode rec,
			String selName,String title, float fontSize) {
		// No disabled image is passed, so items built here have none.
		MenuLabelImageItem item = MenuLabelImageItem.createItem(normalImage,
				selectedImage, null, rec, selName);

		CCLabel label = CCLabel.makeLabel(title, "Arial", fontSize);
		label.setColor(ccColor3B.ccWHITE);
		// The label is centred on the item's content size, so it sits in the middle of the button
		// image.
		label.setPosition(item.getContentSize().width / 2,
				item.getContentSize().height / 2);

		item.addChild(label);

		item.setLabel(label);

		return item;
	}
	
	public static MenuLabelImageItem imageTextItem(String normalImage, String selectedImage, CCNode rec,
			String selName,String title) {
	    // The default font size is 25.
	    return MenuLabelImageItem.imageTextItem(normalImage, selectedImage, rec, selName, title, 25);
	}

}
