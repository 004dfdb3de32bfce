/*
 * Each test starts on the finished stage: storage is mounted, Start is tapped, tile 1 puts fs2.png
 * on the girl, and Done is tapped. The tests then check that stage and what Save, Mail and Back
 * do, reading toasts and started intents through Robolectric's shadows.
 */
package com.g6677.android.cpdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.g6677.android.cpdu.data.GameInfoDO;
import com.g6677.android.cpdu.layer.ControlLayer;
import com.g6677.android.cpdu.sprite.GirlSprite;
import com.g6677.android.cpdu.sprite.OptionSprite;
import com.g6677.android.cpdu.util.GameUtil;

import java.io.File;
import java.nio.file.Files;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Done, save, mail, back and the return from mail. */
public class FinishTest extends GameTester {

	@Before
	public void dressAndFinish() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Removes the plain file that saveWritesAJpegOrSaysWhyNot leaves at the album path, so
		// that saving can make the folder again.
		File album = new File(GameUtil.ALBUM_PATH);
		if (album.isFile())
			album.delete();
		tap("Start");
		tap(nodes(OptionSprite.class).get(1));
		tap("Done");
	}

	static boolean shown(String label) {
		CCNode item = button(label);
		return item.getVisible() && item.getParent().getVisible();
	}

	@Test
	public void doneHidesTheEditingUiAndKeepsTheScreen() {
		ControlLayer layer = node(ControlLayer.class);
		CCNode pad = layer.getChildren().get(0);
		// The pad's centre sits half its height above the 320-high design, so the whole pad is
		// just past its top; subList's end is exclusive, so children 1 to 7 are checked.
		assertEquals(320 + pad.getContentSize().height / 2, pad.getPosition().y, 0.01f);
		for (CCNode child : layer.getChildren().subList(1, 8))
			assertFalse(child.getVisible());
		Bitmap screen = GameSharedService.getInstance().getSavedImage();
		assertEquals((int) CCDirector.sharedDirector().winSize().width, screen.getWidth());
		assertEquals((int) CCDirector.sharedDirector().winSize().height, screen.getHeight());
		assertTrue(shown("Save") && shown("Mail") && shown("Back"));
		assertEquals(View.GONE, activity.findViewById(R.id.adParentLayout).getVisibility());

		// After Done a tile tap no longer dresses: tile 2 gives fs3.png once Back is tapped, yet
		// here the skin stays fs2.png.
		tap(nodes(OptionSprite.class).get(2));
		assertEquals("fs2.png", node(GirlSprite.class).getSkinColorName());
	}

	@Test
	public void saveWritesAJpegOrSaysWhyNot() throws Exception {
		tap("Save");
		assertEquals(activity.getString(R.string.ALERT_SAVE_SUCCESS), ShadowToast.getTextOfLatestToast());
		File[] saved = new File(GameUtil.ALBUM_PATH).listFiles((dir, name) -> name.endsWith("Princess.jpg"));
		assertEquals(1, saved.length);
		byte[] jpeg = Files.readAllBytes(saved[0].toPath());
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
		saved[0].delete();

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tap("Save");
		assertEquals(activity.getString(R.string.ALERT_SAVE_NO_SD_CARD), ShadowToast.getTextOfLatestToast());
		// The earlier file was deleted, so a count of 0 shows that nothing was written without
		// storage.
		assertEquals(0, new File(GameUtil.ALBUM_PATH).listFiles((dir, name) -> name.endsWith("Princess.jpg")).length);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain file where the folder belongs makes saving fail: in saveFile dir.exists() is
		// true, so no folder is made, and opening a file beneath it throws.
		File album = new File(GameUtil.ALBUM_PATH);
		for (File file : album.listFiles())
			file.delete();
		album.delete();
		album.createNewFile();
		tap("Save");
		assertEquals(activity.getString(R.string.ALERT_SAVE_FAILED), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mailKeepsTheGirlWritesTheImageAndOpensAChooser() {
		// Without storage, Mail only warns and stores no game info.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tap("Mail");
		assertEquals(activity.getString(R.string.ALERT_SAVE_NO_SD_CARD), ShadowToast.getTextOfLatestToast());
		assertNull(GameSharedService.getInstance().getGameInfo());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tap("Mail");
		GameInfoDO info = GameSharedService.getInstance().getGameInfo();
		assertEquals("fs2.png", info.getSkinColorName());
		assertEquals("q-tf.png", info.getAccName());
		File temp = new File(GameUtil.ALBUM_PATH + ".temp.jpg");
		assertTrue(temp.length() > 0);

		// The mail is wrapped in a chooser, whose EXTRA_INTENT is an ACTION_SEND with the app name
		// as subject and the temp file as stream.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Uri.fromFile(temp), mail.getParcelableExtra(Intent.EXTRA_STREAM));
		GameSharedService.getInstance().setGameInfo(null);
	}

	@Test
	public void backRemovesTheMenusAndGivesTheEditingUiItsTouches() {
		ControlLayer layer = node(ControlLayer.class);
		tap("Back");
		// Back leaves only the eight children seen before Done, so the Save, Mail and Back menus
		// are gone, and the pad returns to 30 below the design's top less half its height.
		assertEquals(8, layer.getChildren().size());
		for (CCNode child : layer.getChildren())
			assertTrue(child.getVisible());
		CCNode pad = layer.getChildren().get(0);
		assertEquals(320 - pad.getContentSize().height / 2 - 30, pad.getPosition().y, 0.01f);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adParentLayout).getVisibility());
		// Tile 2 now dresses, giving fs3.png, and cdy_btn pages to the two-tile second page, so
		// the editing UI gets touches again.
		tap(nodes(OptionSprite.class).get(2));
		assertEquals("fs3.png", node(GirlSprite.class).getSkinColorName());
		tap("cdy_btn.png");
		assertEquals(2, nodes(OptionSprite.class).size());
	}

	@Test
	public void resumingAfterMailReturnsToTheLastStage() {
		tap("Mail");
		// Pausing and stopping, then restarting and resuming, is the life cycle of leaving for the
		// mail app and coming back; idle runs the work posted on the way.
		controller.pause().stop();
		controller.restart().resume();
		idle();
		assertNotNull(node(ControlLayer.class));
		assertEquals("fs2.png", node(GirlSprite.class).getSkinColorName());
		assertTrue(shown("Save") && shown("Mail") && shown("Back"));
		// The stored info has been used up, and the finished stage with its menus and hidden ad
		// bar is back.
		assertNull(GameSharedService.getInstance().getGameInfo());
		assertEquals(View.GONE, activity.findViewById(R.id.adParentLayout).getVisibility());
	}
}
