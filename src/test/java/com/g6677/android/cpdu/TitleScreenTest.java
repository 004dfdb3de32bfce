/*
 * Checks the title screen as startGame leaves it, the sound button after Start, and the director
 * and music across pause, stop, restart and resume.
 */
package com.g6677.android.cpdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;
import com.g6677.android.cpdu.layer.BackgroundLayer;
import com.g6677.android.cpdu.layer.ControlLayer;
import com.g6677.android.cpdu.layer.MenuLayer;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.particlesystem.CCPointParticleSystem;
import org.junit.Test;

/** The title screen, the sound button and the life cycle. */
public class TitleScreenTest extends GameTester {

	@Test
	public void titleSceneRunsWithAdsHiddenAndMusicLooping() {
		assertEquals(activity.findViewById(R.id.glContentLayout), activity._glSurfaceView.getParent());
		View ad = ((ViewGroup) activity.findViewById(R.id.adContentLayout)).getChildAt(0);
		// The ad container holds an AdWhirlLayout, yet the ad bar stays GONE on this screen.
		assertTrue(ad instanceof AdWhirlLayout);
		assertEquals(View.GONE, activity.findViewById(R.id.adParentLayout).getVisibility());

		assertEquals("kj_bg.png", DressUpTest.image(node(BackgroundLayer.class).getBgSprite()));
		MenuLayer menu = node(MenuLayer.class);
		assertTrue(button(activity.getString(R.string.BUTTON_START)).isRunning());
		// Menu child 1 uses the image named by the URL_TITILE string resource.
		assertEquals(activity.getString(R.string.URL_TITILE), DressUpTest.image(menu.getChildren().get(1)));
		assertEquals("snow.png", node(CCPointParticleSystem.class).getTexture().getPath());
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
	}

	@Test
	public void soundButtonPausesAndResumesTheMusic() {
		tap("Start");
		// The button is found before the first tap, because after it the image is syw.png and
		// button("syy.png") would no longer find it.
		CCMenuItemImage sound = button("syy.png");
		tap(sound);
		assertFalse(music.isPlaying());
		assertEquals("syw.png", sound.getNormalImage().getTexture().getPath());
		tap(sound);
		assertTrue(music.isPlaying());
		assertEquals("syy.png", sound.getNormalImage().getTexture().getPath());
	}

	@Test
	public void pauseAndStopHaltTheDirectorAndMusicAndStartRunsTheTitleAgain() {
		tap("Start");
		controller.pause();
		assertTrue(CCDirector.sharedDirector().getIsPaused());
		assertFalse(music.isPlaying());
		// After stop the director runs no scene, and restart with resume runs the title scene
		// again, not the dress-up scene that Start had opened.
		controller.stop();
		assertNull(CCDirector.sharedDirector().getRunningScene());
		assertFalse(music.isPlaying());

		controller.restart().resume();
		idle();
		assertFalse(CCDirector.sharedDirector().getIsPaused());
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(1) instanceof MenuLayer);
		assertTrue(music.isPlaying());
		tap("Start");
		// Start works again on the new title scene.
		assertTrue(node(ControlLayer.class).isRunning());
	}
}
