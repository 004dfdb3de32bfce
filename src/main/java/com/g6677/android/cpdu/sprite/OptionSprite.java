/*
 * A selectable tile that shows a resource's small icon. When tapped, it asks its ControlLayer to
 * apply that resource's big and additional images to the character. It registers with the touch
 * dispatcher while on stage. A touch that starts inside switches to the selected image; on release
 * the normal image returns, and the choice applies only if the touch ends inside within 20 units
 * horizontally of where it began. setCtLayer and setResDO must be called before such a release,
 * since the handler uses both.
 */
package com.g6677.android.cpdu.sprite;

import android.view.MotionEvent;

import com.g6677.android.cpdu.data.ResourceDO;
import com.g6677.android.cpdu.layer.ControlLayer;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.protocols.CCTouchDelegateProtocol;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class OptionSprite extends CCSprite implements CCTouchDelegateProtocol {

	private ControlLayer ctLayer;
	/**
	 * The icon child is created lazily by the first setResDO call and reused after that.
	 */
	private CCSprite iconSprite;
	protected ResourceDO resDO;
	private String selectedImagePath;
	private String normalImagePath;

	/**
	 * Holds the touch-down point in node space. It is compared with the release point to tell a
	 * tap from a horizontal drag.
	 */
	private CGPoint startMovingPoint;

	/**
	 * This is true between a touch-down inside the tile and the next release; only in that window
	 * does a release do anything.
	 */
	private boolean beginTouch;

	public static CCSprite sprite(String filepath) {
		return OptionSprite.create(filepath);
	}

	public String getSelectedImagePath() {
		return selectedImagePath;
	}

	public void setSelectedImagePath(String selectedImagePath) {
		this.selectedImagePath = selectedImagePath;
	}

	/**
	 * The bounds are in the sprite's own node space, starting at the origin, so they can be tested
	 * against points already passed through convertToNodeSpace.
	 */
	private CGRect getRect() {
		return CGRect.make(0, 0, getContentSize().width,getContentSize().height);
	}

	public ControlLayer getCtLayer() {
		return ctLayer;
	}

	public void setCtLayer(ControlLayer ctLayer) {
		this.ctLayer = ctLayer;
	}

	public ResourceDO getResDO() {
		return resDO;
	}

	public static OptionSprite create(String filepath) {
		return new OptionSprite(filepath);
	}

	public OptionSprite(String filepath) {
		super(filepath);
		normalImagePath=filepath;
	}

	/**
	 * The first call creates the icon and centres it on the tile. Later calls only swap its
	 * texture, so repeated calls never add a second icon.
	 */
	public void setResDO(ResourceDO resDO) {
		this.resDO = resDO;
		if (iconSprite != null) {
			iconSprite.setTexture(CCTextureCache.sharedTextureCache()
					.addImage(resDO.getSmallImageName()));
		} else {
			iconSprite = CCSprite
					.sprite(CCTextureCache.sharedTextureCache().addImage(
							resDO.getSmallImageName()));
			iconSprite.setPosition(getContentSize().width / 2,
					getContentSize().height / 2);
			addChild(iconSprite);
		}
	}

	/**
	 * 在Cocos2d里，所有的触摸状态要由CCTouchDispatcher来派送 需要重载当前类的onEnter()和onExit()方法，加 入自身<br>
	 * In Cocos2d, all touch states to be shipped by CCTouchDispatcher, need to
	 * rewrite the class to join onEnter () and onExit () methods self
	 */
	public void onEnter() {
		super.onEnter();
		// 优先级和swallowsTouches
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, false);
	}

	/**
	 * Removing the delegate here pairs with the registration in onEnter, so touches are only
	 * dispatched to this sprite while it is on stage.
	 */
	public void onExit() {
		super.onExit();
		CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		// The screen point is first flipped into OpenGL coordinates by the director, then made
		// relative to this sprite so getRect can test it.
		CGPoint location = CCDirector.sharedDirector().convertToGL(
				CGPoint.ccp(event.getX(), event.getY()));
		location = this.convertToNodeSpace(location);
		// The start point is recorded even for touches that land outside, but it is read only
		// after a touch that began inside.
		startMovingPoint = location;
		if (CGRect.containsPoint(getRect(), location)) {
			beginTouch = true;
			if(getSelectedImagePath()!=null){
				setTexture(CCTextureCache.sharedTextureCache().addImage(getSelectedImagePath()));
			}
			// Returning true claims the touch. The delegate was registered with swallowing off, so
			// other delegates still receive it.
			return true;
		}
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		// A release with no matching touch-down inside returns false and changes nothing.
		if (beginTouch) {
			
			if(normalImagePath!=null){
				setTexture(CCTextureCache.sharedTextureCache().addImage(normalImagePath));
			}
			
			CGPoint location = CCDirector.sharedDirector().convertToGL(
					CGPoint.ccp(event.getX(), event.getY()));
			location = this.convertToNodeSpace(location);
			// The flag is cleared before the hit test, so a release outside the tile still ends
			// the press.
			beginTouch = false;
			// For example, a touch-down at x=30 followed by a release at x=45 selects the item,
			// while a release at x=55 has moved 25 units and does nothing. Vertical movement is
			// only limited by the tile bounds.
			if (CGRect.containsPoint(getRect(), location)
					&& !(location.x < (startMovingPoint.x - 20))
					&& !(location.x > (startMovingPoint.x + 20))) {
				ctLayer.setGirlOutlook(getResDO().getBigImageName(),
						getResDO().getAdditionalImageName());
				return true;
			}
		}
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		return false;
	}
}
