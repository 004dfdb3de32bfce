package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Stand-in for the cocos2d engine: runs one scene at a time in the attached view and renders
 * nothing. Its GL renders nothing either, so a frame read back from it stays blank.
 */
public class CCDirector {
	public static Activity theApp;
	public static GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	private static final CCDirector INSTANCE = new CCDirector();

	private View view;
	private CCScene runningScene;
	private boolean paused;

	public static CCDirector sharedDirector() {
		return INSTANCE;
	}

	public Activity getActivity() {
		return theApp;
	}

	public void attachInView(View view) {
		this.view = view;
		theApp = (Activity) view.getContext();
	}

	/** The attached view's size, or the display's before the view is laid out. */
	public CGSize winSize() {
		if (view != null && view.getWidth() > 0)
			return CGSize.make(view.getWidth(), view.getHeight());
		DisplayMetrics metrics = theApp.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	/** Turns a view point (y down) into a GL point (y up). */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.make(p.x, winSize().height - p.y);
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	public void replaceScene(CCScene scene) {
		end();
		runningScene = scene;
		scene.onEnter();
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void end() {
		if (runningScene != null)
			runningScene.onExit();
		runningScene = null;
	}

	/**
	 * This only sets a flag; cocos2d also stops its frame loop.
	 */
	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean getIsPaused() {
		return paused;
	}

	/**
	 * This is ignored here; cocos2d shows the frame rate.
	 */
	public void setDisplayFPS(boolean display) {
	}

	public void setAnimationInterval(double interval) {
	}
}
