/*
 * Reflectively invokes the target's public no-argument method named selector, at once, when
 * started.
 */
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/** Stand-in for the cocos2d engine: calls a method without arguments on a target. */
public class CCCallFunc extends CCAction {
	private final Object target;
	private final String selector;

	protected CCCallFunc(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	public void start(CCNode node) {
		try {
			target.getClass().getMethod(selector).invoke(target);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
