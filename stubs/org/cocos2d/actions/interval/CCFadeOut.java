package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d engine: makes the node transparent at once. */
public class CCFadeOut extends CCAction {
	/**
	 * Ignores the duration; cocos2d fades over it.
	 */
	public static CCFadeOut action(float duration) {
		return new CCFadeOut();
	}

	public void start(CCNode target) {
		target.setOpacity(0);
	}
}
