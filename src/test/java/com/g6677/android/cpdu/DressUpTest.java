/*
 * Drives the dress-up scene with GameTester's touch helpers and checks it through texture paths,
 * label strings and visibility. Each test starts on the first page of the body colour type,
 * because pressStart taps Start once the title screen is built. tiles, title and image turn parts
 * of the scene graph into strings, so one List.of can check a whole page.
 */
package com.g6677.android.cpdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.g6677.android.cpdu.layer.BackgroundLayer;
import com.g6677.android.cpdu.layer.ControlLayer;
import com.g6677.android.cpdu.layer.GameLayer;
import com.g6677.android.cpdu.sprite.GirlSprite;
import com.g6677.android.cpdu.sprite.OptionSprite;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.junit.Before;
import org.junit.Test;

/** The dress-up screen, played by touches. */
public class DressUpTest extends GameTester {

	@Before
	public void pressStart() {
		tap("Start");
	}

	/** The images on the tiles of the page shown. */
	static List<String> tiles() {
		List<String> names = new ArrayList<String>();
		for (OptionSprite tile : nodes(OptionSprite.class))
			names.add(tile.getResDO().getSmallImageName());
		return names;
	}

	static String title() {
		// Looks only at the layer's direct children; get() throws NoSuchElementException when none
		// of them is a CCLabel.
		return node(ControlLayer.class).getChildren().stream().filter(n -> n instanceof CCLabel)
				.map(n -> ((CCLabel) n).getString()).findFirst().get();
	}

	static String image(CCNode sprite) {
		return ((CCSprite) sprite).getTexture().getPath();
	}

	@Test
	public void startOpensTheDressUpSceneOnTheBodyColourPage() {
		assertEquals("cj.png", image(node(BackgroundLayer.class).getBgSprite()));
		GirlSprite girl = node(GirlSprite.class);
		assertEquals(node(GameLayer.class), girl.getParent());
		assertEquals("fs.png", image(girl.getChildren().get(1)));
		assertEquals("q-tf.png", image(girl.getChildren().get(9)));
		assertEquals(activity.getString(R.string.RESOURCE_TYPE_BODY_COLOR), title());
		assertEquals(List.of("s_fs1.png", "s_fs2.png", "s_fs3.png", "s_fs4.png"), tiles());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adParentLayout).getVisibility());
	}

	@Test
	public void typeArrowsShowEachTypeAndWrapBothWays() {
		int[] types = { R.string.RESOURCE_TYPE_BODY_COLOR, R.string.RESOURCE_TYPE_CLOTH, R.string.RESOURCE_TYPE_HAIR,
				R.string.RESOURCE_TYPE_BLUSH, R.string.RESOURCE_TYPE_LIP, R.string.RESOURCE_TYPE_PUPIL,
				R.string.RESOURCE_TYPE_EYEBROW, R.string.RESOURCE_TYPE_EYESHADOW, R.string.RESOURCE_TYPE_BACKGROUND };
		// Leaving the first page first shows that changing type resets the page: after the nine
		// yan.png taps, body colour shows s_fs1 to s_fs4 again, not s_fs5 and s_fs6.
		tap("cdy_btn.png");
		for (int i = 1; i <= types.length; i++) {
			tap("yan.png");
			// i runs from 1 to 9, so the taps show types 1 to 8, and the ninth, with 9 % 9 = 0,
			// wraps back to body colour.
			assertEquals(activity.getString(types[i % types.length]), title());
		}
		assertEquals(List.of("s_fs1.png", "s_fs2.png", "s_fs3.png", "s_fs4.png"), tiles());
		tap("zan.png");
		assertEquals(activity.getString(R.string.RESOURCE_TYPE_BACKGROUND), title());
		assertEquals(List.of("s_bg1.png"), tiles());
	}

	@Test
	public void pageButtonsAndSwipesPageThroughAType() {
		// Body colour has six tiles, four on the first page and two on the second, and each page
		// arrow is hidden on the page it cannot leave.
		assertFalse(button("cdz_btn.png").getVisible());
		tap("cdy_btn.png");
		assertEquals(List.of("s_fs5.png", "s_fs6.png"), tiles());
		assertFalse(button("cdy_btn.png").getVisible());
		tap("cdz_btn.png");
		assertEquals("s_fs1.png", tiles().get(0));

		swipe(-40);
		assertEquals(List.of("s_fs5.png", "s_fs6.png"), tiles());
		swipe(40);
		assertEquals("s_fs1.png", tiles().get(0));

		tap("zan.png");
		tap("cdy_btn.png");
		assertEquals(List.of("s_bg2.png"), tiles());
		assertFalse(button("cdy_btn.png").getVisible());
	}

	@Test
	public void swipesOfTwentyOrLessAndPastTheEndsDoNotPage() {
		// Eighteen units is below the paging distance, and 60 on the first page has no earlier
		// page to go to.
		swipe(-18);
		assertEquals("s_fs1.png", tiles().get(0));
		swipe(60);
		assertEquals("s_fs1.png", tiles().get(0));
		// The first -60 reaches the last page, the second has nowhere to go, and 18 back is again
		// too short, so the second page stays.
		swipe(-60);
		swipe(-60);
		swipe(18);
		assertEquals(List.of("s_fs5.png", "s_fs6.png"), tiles());
	}

	/** Drags across the first tile by dx view pixels, in the layer's design units times its scale. */
	void swipe(float dx) {
		CGPoint start = onScreen(nodes(OptionSprite.class).get(0));
		// View pixels per ControlLayer unit, found from two converted points; at a scale of 2,
		// swipe(-40) drags 80 pixels to the left.
		float scale = node(ControlLayer.class).convertToWorldSpace(1, 0).x - node(ControlLayer.class).convertToWorldSpace(0, 0).x;
		touch(MotionEvent.ACTION_DOWN, start);
		touch(MotionEvent.ACTION_MOVE, start);
		touch(MotionEvent.ACTION_UP, CGPoint.make(start.x + dx * scale, start.y));
	}

	@Test
	public void tilesPutTheirImageOnThePartOfTheType() {
		GirlSprite girl = node(GirlSprite.class);
		tap(nodes(OptionSprite.class).get(1));
		assertEquals("fs2.png", image(girl.getChildren().get(1)));

		// Two yan.png taps reach hair, types[2]; a hair tile sets both the hair image on child 0
		// and its additional image on child 9.
		tap("yan.png");
		tap("yan.png");
		tap(nodes(OptionSprite.class).get(2));
		assertEquals("tf3.png", image(girl.getChildren().get(0)));
		assertEquals("q-tf3.png", image(girl.getChildren().get(9)));

		// From hair, three zan.png taps go to cloth, then body colour, then background at index 8.
		tap("zan.png");
		tap("zan.png");
		tap("zan.png");
		tap(nodes(OptionSprite.class).get(0));
		assertEquals("bg1.png", image(node(BackgroundLayer.class).getBgSprite()));
		assertEquals("tf3.png", girl.getHairName());
	}

	@Test
	public void aTileDraggedAwayOrReleasedOutsideDoesNotDress() {
		GirlSprite girl = node(GirlSprite.class);
		// A press on the tile lifted 200 view pixels away, and a press elsewhere lifted on the
		// tile, must both leave the starting skin fs.png.
		CGPoint tile = onScreen(nodes(OptionSprite.class).get(3));
		touch(MotionEvent.ACTION_DOWN, tile);
		touch(MotionEvent.ACTION_UP, CGPoint.make(tile.x, tile.y + 200));
		touch(MotionEvent.ACTION_DOWN, CGPoint.make(tile.x, tile.y + 200));
		touch(MotionEvent.ACTION_UP, tile);
		assertEquals("fs.png", girl.getSkinColorName());
	}

	@Test
	public void layersArePinnedToTheCornersOfTheDesign() {
		// These are the corners that GameUtil.scaleLayerToRightTop and scaleLayerToLeftbottom
		// compute for a 480x320 design: bottom-left sets the position to W/2(s-1), and scaling
		// about the centre sends layer x 0 to W/2(s-1) + W/2 - sW/2 = 0.
		CGSize win = CCDirector.sharedDirector().winSize();
		CGPoint topRight = node(ControlLayer.class).convertToWorldSpace(480, 320);
		CGPoint bottomLeft = node(GameLayer.class).convertToWorldSpace(0, 0);
		assertEquals(win.width, topRight.x, 0.01f);
		assertEquals(win.height, topRight.y, 0.01f);
		assertEquals(0, bottomLeft.x, 0.01f);
		assertEquals(0, bottomLeft.y, 0.01f);
		CGPoint centre = node(BackgroundLayer.class).getBgSprite().convertToWorldSpace(240, 160);
		assertTrue(Math.abs(centre.x - win.width / 2) < 0.01f && Math.abs(centre.y - win.height / 2) < 0.01f);
	}
}
