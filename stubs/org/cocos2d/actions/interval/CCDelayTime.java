package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d engine: a pause, which takes no time here. */
public class CCDelayTime extends CCAction {
	/**
	 * The duration is ignored and nothing waits, unlike cocos2d, which waits that long.
	 */
	public static CCDelayTime action(float duration) {
		return new CCDelayTime();
	}

	public void start(CCNode target) {
	}
}
