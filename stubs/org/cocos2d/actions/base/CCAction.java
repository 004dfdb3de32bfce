package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d engine: an action, done at once when a node runs it. */
public abstract class CCAction {
	public abstract void start(CCNode target);
}
