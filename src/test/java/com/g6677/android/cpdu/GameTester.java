/*
 * Base of the game tests: startGame builds XmasPrincessActivity through create, start and resume,
 * and the helpers find nodes of the running cocos2d scene and touch them through the activity's GL
 * view. Every touch idles the main looper, so work it posts has run before the next assertion.
 */
package com.g6677.android.cpdu;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;

import com.g6677.android.cpdu.sprite.MenuLabelImageItem;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game activity as Robolectric does and plays it by touches on its GL view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTester {
	protected ActivityController<XmasPrincessActivity> controller;
	protected XmasPrincessActivity activity;
	/** The music player last made. */
	protected MediaPlayer music;

	@Before
	public void startGame() {
		// Clears any game info an earlier test stored.
		GameSharedService.getInstance().setGameInfo(null);
		// Every media source reports 1000 ms and no preparation delay, and music ends up holding
		// the latest player made.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> music = player);
		controller = Robolectric.buildActivity(XmasPrincessActivity.class).setup();
		activity = controller.get();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every node of the running scene, parents before children. */
	protected static List<CCNode> nodes() {
		List<CCNode> all = new ArrayList<CCNode>();
		all.add(CCDirector.sharedDirector().getRunningScene());
		// The list grows while it is walked, so the scene graph is visited breadth first.
		for (int i = 0; i < all.size(); i++)
			all.addAll(all.get(i).getChildren());
		return all;
	}

	protected static <T> List<T> nodes(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (CCNode node : nodes())
			if (type.isInstance(node))
				found.add(type.cast(node));
		return found;
	}

	protected static <T> T node(Class<T> type) {
		// Throws IndexOutOfBoundsException when no node of the type is in the scene.
		return nodes(type).get(0);
	}

	/** The menu item showing this image or this label. */
	protected static CCMenuItemImage button(String imageOrLabel) {
		for (CCMenuItemImage item : nodes(CCMenuItemImage.class)) {
			// && binds tighter than ||, so the cast runs only for a MenuLabelImageItem; the first
			// match in scene order wins.
			if (item.getNormalImage().getTexture().getPath().equals(imageOrLabel) || item instanceof MenuLabelImageItem
					&& ((MenuLabelImageItem) item).getLabel().getString().equals(imageOrLabel))
				return item;
		}
		throw new AssertionError("no button " + imageOrLabel);
	}

	/** Where the middle of a node is on the view. */
	protected static CGPoint onScreen(CCNode node) {
		CGSize size = node.getContentSize();
		CGPoint p = node.convertToWorldSpace(size.width / 2, size.height / 2);
		// cocos2d y grows upwards from the bottom and the view's y downwards from the top, so y is
		// flipped: in a 320-high window, world y 300 becomes view y 20.
		return CGPoint.make(p.x, CCDirector.sharedDirector().winSize().height - p.y);
	}

	protected void touch(int action, CGPoint p) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, p.x, p.y, 0);
		activity._glSurfaceView.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	protected void tap(CCNode node) {
		CGPoint p = onScreen(node);
		touch(MotionEvent.ACTION_DOWN, p);
		touch(MotionEvent.ACTION_UP, p);
	}

	protected void tap(String imageOrLabel) {
		tap(button(imageOrLabel));
	}
}
