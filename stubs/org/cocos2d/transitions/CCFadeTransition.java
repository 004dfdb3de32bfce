package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

/** Stand-in for the cocos2d engine: a fade to the next scene; here the scene itself. */
public class CCFadeTransition {
	/**
	 * The duration is ignored here; cocos2d fades over it.
	 */
	public static CCScene transition(float duration, CCScene scene) {
		return scene;
	}
}
