package org.cocos2d.protocols;

import android.view.MotionEvent;

/** Stand-in for the cocos2d engine: what the touch dispatcher calls on its delegates. */
public interface CCTouchDelegateProtocol {
	boolean ccTouchesBegan(MotionEvent event);

	boolean ccTouchesMoved(MotionEvent event);

	boolean ccTouchesEnded(MotionEvent event);

	boolean ccTouchesCancelled(MotionEvent event);
}
