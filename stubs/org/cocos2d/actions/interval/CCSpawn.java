package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

/** Stand-in for the cocos2d engine: runs its actions together, which here is in order. */
public class CCSpawn extends CCSequence {
	protected CCSpawn(CCAction[] actions) {
		super(actions);
	}

	public static CCSpawn actions(CCAction... actions) {
		return new CCSpawn(actions);
	}
}
