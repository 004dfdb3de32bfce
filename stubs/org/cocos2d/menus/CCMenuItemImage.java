package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/** Stand-in for the cocos2d engine: a menu button with images that calls its selector. */
public class CCMenuItemImage extends CCNode {
	private CCSprite normalImage;
	private CCSprite selectedImage;
	private final CCNode target;
	private final String selector;

	/**
	 * This stub ignores the disabled sprite and never switches to the selected image, unlike
	 * cocos2d, which shows the image for the item's state.
	 */
	protected CCMenuItemImage(CCSprite normalSprite, CCSprite selectedSprite, CCSprite disabledSprite,
			CCNode target, String selector) {
		setAnchorPoint(0.5f, 0.5f);
		this.target = target;
		this.selector = selector;
		setNormalImage(normalSprite);
		setSelectedImage(selectedSprite);
	}

	public static CCMenuItemImage item(String normalImage, String selectedImage, CCNode target, String selector) {
		return new CCMenuItemImage(CCSprite.sprite(normalImage), CCSprite.sprite(selectedImage), null, target,
				selector);
	}

	public void setNormalImage(CCSprite image) {
		normalImage = image;
		setContentSize(image.getContentSize());
	}

	public CCSprite getNormalImage() {
		return normalImage;
	}

	public void setSelectedImage(CCSprite image) {
		selectedImage = image;
	}

	/** Calls the selector on the target with this item as its argument. */
	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
