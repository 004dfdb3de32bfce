package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.protocols.CCTouchDelegateProtocol;

/** Stand-in for the cocos2d engine: a window-sized node that takes touches while running. */
public class CCLayer extends CCNode implements CCTouchDelegateProtocol {
	private boolean isTouchEnabled;

	protected CCLayer() {
		coverWindow();
	}

	public void setIsTouchEnabled(boolean enabled) {
		if (isTouchEnabled == enabled)
			return;
		isTouchEnabled = enabled;
		if (isRunning()) {
			if (enabled)
				registerWithTouchDispatcher();
			else
				CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		}
	}

	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addStandardDelegate(this);
	}

	/**
	 * This stub registers only touches on entry, unlike cocos2d, whose layer can also register
	 * accelerometer and key input.
	 */
	public void onEnter() {
		if (isTouchEnabled)
			registerWithTouchDispatcher();
		super.onEnter();
	}

	public void onExit() {
		if (isTouchEnabled)
			CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		super.onExit();
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		return false;
	}
}
