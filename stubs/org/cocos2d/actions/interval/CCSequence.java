package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d engine: runs its actions one after another. */
public class CCSequence extends CCAction {
	private final CCAction[] actions;

	protected CCSequence(CCAction[] actions) {
		this.actions = actions;
	}

	public static CCSequence actions(CCAction... actions) {
		return new CCSequence(actions);
	}

	public void start(CCNode target) {
		for (CCAction action : actions)
			action.start(target);
	}
}
