/*
 * Dispatch runs at once on the caller's thread; actions above ACTION_CANCEL, such as pointer
 * events, are dropped, and claims reset on up or cancel.
 */
package org.cocos2d.events;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.protocols.CCTouchDelegateProtocol;

/**
 * Stand-in for the cocos2d engine: hands each touch to its delegates. Targeted ones, lowest
 * priority number first, get the moves and the end of a touch only after claiming its beginning;
 * a swallowing one that claims keeps the touch from the rest. Standard ones get every event.
 */
public class CCTouchDispatcher {
	private static final CCTouchDispatcher INSTANCE = new CCTouchDispatcher();

	private static class TargetedHandler {
		CCTouchDelegateProtocol delegate;
		int priority;
		boolean swallows;
		boolean claimed;
	}

	private final ArrayList<TargetedHandler> targeted = new ArrayList<TargetedHandler>();
	private final ArrayList<CCTouchDelegateProtocol> standard = new ArrayList<CCTouchDelegateProtocol>();

	public static CCTouchDispatcher sharedDispatcher() {
		return INSTANCE;
	}

	public void addTargetedDelegate(CCTouchDelegateProtocol delegate, int priority, boolean swallowsTouches) {
		TargetedHandler handler = new TargetedHandler();
		handler.delegate = delegate;
		handler.priority = priority;
		handler.swallows = swallowsTouches;
		int i = 0;
		while (i < targeted.size() && targeted.get(i).priority <= priority)
			i++;
		targeted.add(i, handler);
	}

	public void addStandardDelegate(CCTouchDelegateProtocol delegate) {
		standard.add(delegate);
	}

	public void removeDelegate(CCTouchDelegateProtocol delegate) {
		standard.remove(delegate);
		for (TargetedHandler handler : new ArrayList<TargetedHandler>(targeted)) {
			if (handler.delegate == delegate)
				targeted.remove(handler);
		}
	}

	public void touches(MotionEvent event) {
		int action = event.getActionMasked();
		if (action > MotionEvent.ACTION_CANCEL)
			return;
		for (TargetedHandler handler : new ArrayList<TargetedHandler>(targeted)) {
			if (!targeted.contains(handler))
				continue;
			if (action == MotionEvent.ACTION_DOWN)
				handler.claimed = send(handler.delegate, action, event);
			else if (handler.claimed)
				send(handler.delegate, action, event);
			boolean swallowed = handler.claimed && handler.swallows;
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				handler.claimed = false;
			if (swallowed)
				return;
		}
		for (CCTouchDelegateProtocol delegate : new ArrayList<CCTouchDelegateProtocol>(standard)) {
			if (standard.contains(delegate))
				send(delegate, action, event);
		}
	}

	private static boolean send(CCTouchDelegateProtocol delegate, int action, MotionEvent event) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			return delegate.ccTouchesBegan(event);
		case MotionEvent.ACTION_MOVE:
			return delegate.ccTouchesMoved(event);
		case MotionEvent.ACTION_UP:
			return delegate.ccTouchesEnded(event);
		default:
			return delegate.ccTouchesCancelled(event);
		}
	}
}
