package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * Stand-in for the cocos2d engine: a layer of buttons centred on the window. A touch that begins
 * and ends on the same visible button calls its selector.
 */
public class CCMenu extends CCLayer {
	private CCMenuItemImage selectedItem;

	protected CCMenu(CCMenuItemImage... items) {
		CGSize s = CCDirector.sharedDirector().winSize();
		setPosition(s.width / 2, s.height / 2);
		setIsTouchEnabled(true);
		for (CCMenuItemImage item : items)
			addChild(item);
	}

	public static CCMenu menu(CCMenuItemImage... items) {
		return new CCMenu(items);
	}

	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, -128, true);
	}

	public void alignItemsVertically() {
		alignItemsVertically(5);
	}

	public void alignItemsVertically(float padding) {
		float height = -padding;
		for (CCNode child : getChildren())
			height += child.getContentSize().height + padding;
		float y = height / 2;
		for (CCNode child : getChildren()) {
			float h = child.getContentSize().height;
			child.setPosition(0, y - h / 2);
			y -= h + padding;
		}
	}

	public void alignItemsHorizontally() {
		alignItemsHorizontally(5);
	}

	public void alignItemsHorizontally(float padding) {
		float width = -padding;
		for (CCNode child : getChildren())
			width += child.getContentSize().width + padding;
		float x = -width / 2;
		for (CCNode child : getChildren()) {
			float w = child.getContentSize().width;
			child.setPosition(x + w / 2, 0);
			x += w + padding;
		}
	}

	private CCMenuItemImage itemForTouch(MotionEvent event) {
		CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		for (CCNode child : getChildren()) {
			CGSize size = child.getContentSize();
			if (child.getVisible() && CGRect.containsPoint(CGRect.make(0, 0, size.width, size.height),
					child.convertToNodeSpace(location)))
				return (CCMenuItemImage) child;
		}
		return null;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		selectedItem = getVisible() ? itemForTouch(event) : null;
		return selectedItem != null;
	}

	/**
	 * Items never show as selected while the finger is down in this stub, unlike cocos2d, which
	 * highlights the item under the touch as it begins and moves.
	 */
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItemImage item = selectedItem;
		selectedItem = null;
		if (item != null && itemForTouch(event) == item)
			item.activate();
		return true;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		selectedItem = null;
		return true;
	}
}
