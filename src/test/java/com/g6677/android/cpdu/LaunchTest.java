/*
 * Starts from the splash activity without GameTester, checks that it hands over to
 * XmasPrincessActivity, then prints the first scene's graph and checks that its child 1 is the
 * MenuLayer.
 */
package com.g6677.android.cpdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.g6677.android.cpdu.layer.MenuLayer;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: the splash, then the title scene of the game, printed. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashStartsTheGameAfterTwoSeconds() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(splash.findViewById(R.id.SplashImageView).isShown());
		assertNull(shadowOf(splash).getNextStartedActivity());

		Intent next = null;
		// Polls in real time, 50 times every 100 ms, so the splash gets up to five seconds; with
		// no intent by then, next stays null and the test fails.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertTrue(splash.isFinishing());
		assertEquals(XmasPrincessActivity.class.getName(), next.getComponent().getClassName());

		// The game activity is built from the intent the splash started.
		Robolectric.buildActivity(XmasPrincessActivity.class, next).setup();
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		print(scene, "");
		assertTrue(scene.getChildren().get(1) instanceof MenuLayer);
	}

	/** Prints the scene graph: each node with its image or its string. */
	static void print(CCNode node, String indent) {
		// Depth first, two more spaces of indent per level; only the first matching branch adds
		// text, and hidden nodes are marked.
		String text = node.getClass().getSimpleName();
		if (node instanceof CCLabel)
			text += " \"" + ((CCLabel) node).getString() + "\"";
		else if (node instanceof CCSprite)
			text += " " + ((CCSprite) node).getTexture().getPath();
		else if (node instanceof CCMenuItemImage)
			text += " " + ((CCMenuItemImage) node).getNormalImage().getTexture().getPath();
		System.out.println(indent + text + (node.getVisible() ? "" : " (hidden)"));
		for (CCNode child : node.getChildren())
			print(child, indent + "  ");
	}
}
