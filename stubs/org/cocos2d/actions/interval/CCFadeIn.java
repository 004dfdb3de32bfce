package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d engine: makes the node opaque at once. */
public class CCFadeIn extends CCAction {
	/**
	 * Ignores the duration; cocos2d fades over it.
	 */
	public static CCFadeIn action(float duration) {
		return new CCFadeIn();
	}

	public void start(CCNode target) {
		target.setOpacity(255);
	}
}
