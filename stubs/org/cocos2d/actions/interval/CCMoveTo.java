package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Stand-in for the cocos2d engine: moves the node to a point at once. */
public class CCMoveTo extends CCAction {
	private final CGPoint position;

	protected CCMoveTo(CGPoint position) {
		this.position = position;
	}

	/**
	 * The duration is ignored; cocos2d moves over it.
	 */
	public static CCMoveTo action(float duration, CGPoint position) {
		return new CCMoveTo(position);
	}

	public void start(CCNode target) {
		target.setPosition(position);
	}
}
