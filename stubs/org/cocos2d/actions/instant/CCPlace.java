package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Stand-in for the cocos2d engine: places the node at a point. */
public class CCPlace extends CCAction {
	private final CGPoint position;

	protected CCPlace(CGPoint position) {
		this.position = position;
	}

	public static CCPlace action(CGPoint position) {
		return new CCPlace(position);
	}

	public void start(CCNode target) {
		target.setPosition(position);
	}
}
