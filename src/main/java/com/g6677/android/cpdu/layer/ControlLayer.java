/*
 * Runs the control panel of the dress-up screen. It builds a pad with a type selector, a paged
 * strip of thumbnails and buttons, and fills a map from type key to resource list. Arrow taps and
 * horizontal swipes change currentTypeIndex and currentResIndex, then reload batchSprite.
 * setGirlOutlook applies the picked item to the girl sprite or the background. done hides the
 * panel, captures the screen and shows save, mail and back buttons; continuePlay reverses that.
 * gameLayer, bgLayer and mainActivity are set from outside, and the methods that use them
 * (loadGameResources, setGirlOutlook, sendEmail, showAlertWithText) need them set first.
 */
package com.g6677.android.cpdu.layer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;

import com.g6677.android.cpdu.GameConstants;
import com.g6677.android.cpdu.GameSharedService;
import com.g6677.android.cpdu.GameSoundEngine;
import com.g6677.android.cpdu.R;
import com.g6677.android.cpdu.XmasPrincessActivity;
import com.g6677.android.cpdu.data.GameInfoDO;
import com.g6677.android.cpdu.data.ResourceDO;
import com.g6677.android.cpdu.sprite.GirlSprite;
import com.g6677.android.cpdu.sprite.MenuLabelImageItem;
import com.g6677.android.cpdu.sprite.OptionSprite;
import com.g6677.android.cpdu.sprite.ResourceMenuSprite;
import com.g6677.android.cpdu.util.GameUtil;

import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCPlace;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;
import org.cocos2d.types.util.PoolHolder;
import org.cocos2d.utils.pool.OneClassPool;

public class ControlLayer extends CCColorLayer {

	/**
	 * Receives the girl sprite in loadGameResources, so it must be set before that call.
	 */
	private GameLayer gameLayer;
	/**
	 * Only its background sprite is touched, when a background-type item is picked in
	 * setGirlOutlook.
	 */
	private BackgroundLayer bgLayer;

	/**
	 * The list of the type at currentTypeIndex, taken from resMap; paging and the next/prev
	 * visibility check both index into it.
	 */
	private ArrayList<ResourceDO> currentResList;

	// 针对资源有多少项，具体显示哪几项的页的索引。等距离显示资源数据
	private int currentResIndex;

	/**
	 * Type keys in carousel order; currentTypeIndex indexes this list and wraps at both ends.
	 * Every key added in initKeys also gets a list in resMap, so resMap.get never misses for these
	 * keys.
	 */
	private ArrayList<String> keys = new ArrayList<String>();
	private int currentTypeIndex = 0;
	/**
	 * Used for sound effects and cast to XmasPrincessActivity to post handler messages in
	 * sendEmail and showAlertWithText, so it must be set through setMainActivity before those run.
	 */
	private Context mainActivity;

	private CCSprite padSprite;
	private CCSprite titleImageSprite;
	private CCLabel titleLabelSprite;
	/** 显示颜色等的缩略图 */
	private ResourceMenuSprite batchSprite;

	/** 游戏中的女孩角色精灵图 */
	private GirlSprite gSprite;

	/**
	 * Layer-space point where the current drag began; startMove stays true from the first move
	 * event until touch end, so only the first move of a drag is recorded.
	 */
	private CGPoint startMovingPoint;
	private boolean startMove;

	/**
	 * Rest positions saved after layout: slide animations offset batchSprite from
	 * batchOriginPosition, and continuePlay moves the pad back to padOriginPosition.
	 */
	private CGPoint batchOriginPosition;
	private CGPoint padOriginPosition;

	/**
	 * Toggled by changeSound; true means the engine sound is paused and the muted icon is shown.
	 */
	private boolean pauseSound = false;

	private CCMenu continueMenu;
	private CCMenu processMenu;

	public BackgroundLayer getBgLayer() {
		return bgLayer;
	}

	public void setBgLayer(BackgroundLayer bgLayer) {
		this.bgLayer = bgLayer;
	}

	public GameLayer getGameLayer() {
		return gameLayer;
	}

	public void setGameLayer(GameLayer gameLayer) {
		this.gameLayer = gameLayer;
	}

	/**
	 * Design size that every position in this layer uses; the constructor scales the layer to it.
	 */
	private float targetWidth = 480f;
	private float targetHeight = 320f;

	/**
	 * Type key to its resource list, filled once by initResData; lists are never changed
	 * afterwards.
	 */
	private HashMap<String, ArrayList<ResourceDO>> resMap = new HashMap<String, ArrayList<ResourceDO>>();

	/**
	 * The layer is scaled to a 480x320 design size, and every position below is given in that
	 * space. The UI has to exist before jumpToLastStage moves parts of it.
	 */
	public ControlLayer(ccColor4B color, Context activity) {
		super(color);

		// Scaling happens before any sprite is placed, so all later coordinates are in the 480x320
		// space.
		GameUtil.scaleLayerToRightTop(this, CGSize.make(targetWidth,
				targetHeight));

		init();

		// The jump happens only if shared game info exists at construction time; loadGameResources
		// clears that info, so the layer must be built before that call for the jump to take
		// effect.
		if (GameSharedService.getInstance().getGameInfo() != null) {
			jumpToLastStage();
		}

	}

	public void init() {
		// UI sprites come first because showResourcesByTypeIndex writes to titleLabelSprite and
		// batchSprite, and initResData must run before it because it fills keys and resMap.
		initUISprites();
		initResData();
		// 显示第一个类型
		showResourcesByTypeIndex(0);

	}

	private void initUISprites() {
		padSprite = CCSprite.sprite("cdk_bg.png"); // *
		// With the 480 width the pad centre sits at x = 320, and its top edge is 30 units below
		// the top of the design area.
		padSprite.setPosition(targetWidth - 160f, targetHeight
				- padSprite.getContentSize().height / 2f - 30f); // *
		padOriginPosition = padSprite.getPosition();
		addChild(padSprite);

		// Title
		titleImageSprite = CCSprite.sprite("xzcd_bg.png");
		// The title bar sits 55 units below the pad's top edge, and the type arrows and label are
		// centred on it.
		titleImageSprite.setPosition(padSprite.getPosition().x, padSprite
				.getPosition().y
				+ padSprite.getContentSize().height / 2f - 55); // *

		titleLabelSprite = CCLabel.makeLabel("type", "Arial", 16);
		titleLabelSprite.setColor(ccColor3B.ccWHITE);

		titleLabelSprite.setPosition(titleImageSprite.getPosition()); // * 

		// batchSprite
		batchSprite = ResourceMenuSprite.create("cdk.png");
		// The thumbnail strip sits 30 units below the pad centre; this becomes batchOriginPosition
		// for the slide animations.
		batchSprite.setPosition(padSprite.getPosition().x, padSprite
				.getPosition().y - 30f); // *

		batchOriginPosition = batchSprite.getPosition();

		batchSprite.setCtLayer(this);
		addChild(batchSprite);

		// Type button,下一页，上一页
		CCMenuItemImage titleNextItem = CCMenuItemImage.item("yan.png",
				"yan1.png", this, "showNextTypeResources");
		CCMenuItemImage titlePrevItem = CCMenuItemImage.item("zan.png",
				"zan1.png", this, "showPrevTypeResources");

		CCMenu typeMenu = CCMenu.menu(titlePrevItem, titleNextItem);
		// The 96-unit gap places the two arrows on either side of the title bar.
		typeMenu.alignItemsHorizontally(96f);
		typeMenu.setPosition(titleImageSprite.getPosition());

		addChild(typeMenu);

		// Added after the type menu, so with equal z order the title image and label draw over the
		// menu where they overlap.
		addChild(titleImageSprite);
		addChild(titleLabelSprite);

		// add next button
		resNextItem = CCMenuItemImage.item("cdy_btn.png", "cdy_btn1.png", this,
				"showNextBatchEffects");

		// add prev button
		resPrevItem = CCMenuItemImage.item("cdz_btn.png", "cdz_btn1.png", this,
				"showPrevBatchEffects");

		// Prev and next page buttons are stacked vertically at the right edge, level with the
		// thumbnail strip.
		CCMenu resMenu = CCMenu.menu(resPrevItem, resNextItem);

		resMenu.alignItemsVertically(20f);
		resMenu.setPosition((targetWidth - resNextItem.getContentSize().width
				/ 2f - 10f), batchSprite.getPosition().y); // *

		addChild(resMenu);

		// add done button
		MenuLabelImageItem labelItem = MenuLabelImageItem.imageTextItem(
				"sv_btn.png", "sv_btn1.png", this, "done",
				CCDirector.theApp.getString(R.string.BUTTON_DONE), 16f);
		CCMenu opMenu = CCMenu.menu(labelItem);
		opMenu.alignItemsHorizontally();
		// The done button sits 125 units left of the title centre and 10 units below the top edge.
		opMenu.setPosition((titleImageSprite.getPosition().x - 125f), (targetHeight
				- labelItem.getContentSize().height / 2f - 10f)); // *

		addChild(opMenu);

		// Sound button
		CCMenuItemImage soundItem = CCMenuItemImage.item("syy.png", "syy.png",
				this, "changeSound");

		CCMenu soundMenu = CCMenu.menu(soundItem);
		soundMenu.alignItemsHorizontally();
		soundMenu.setPosition((targetWidth - soundItem.getContentSize().width
				/ 2f - 10f), (targetHeight - labelItem.getContentSize().height
				/ 2f - 10f));

		addChild(soundMenu);
	}

	CCMenuItemImage resNextItem;
	CCMenuItemImage resPrevItem;

	public void changeSound(Object obj) {

		CCMenuItemImage soundItem = (CCMenuItemImage) obj;
		// The normal and selected images are both swapped, so the icon shows the current state
		// whether or not it is pressed.
		pauseSound = !pauseSound;

		if (pauseSound) {
			soundItem.setNormalImage(CCSprite.sprite("syw.png"));
			soundItem.setSelectedImage(CCSprite.sprite("syw.png"));

			GameSoundEngine.sharedEngine().pauseSound();

		} else {
			soundItem.setNormalImage(CCSprite.sprite("syy.png"));
			soundItem.setSelectedImage(CCSprite.sprite("syy.png"));

			GameSoundEngine.sharedEngine().resumeSound();
		}
	}

	public void showNextTypeResources(Object obj) {
		GameSoundEngine.sharedEngine().playEffect(mainActivity,
				R.raw.main_button);
		// The page resets on every type change, so a new type always opens at its first item.
		currentResIndex = 0;

		currentTypeIndex++;
		// Wraps forward: with the nine keys, index 8 goes to 0.
		if (currentTypeIndex >= keys.size())
			currentTypeIndex = 0;

		showResourcesByTypeIndex(currentTypeIndex);

	}

	public void showPrevTypeResources(Object obj) {
		GameSoundEngine.sharedEngine().playEffect(mainActivity,
				R.raw.main_button);
		currentResIndex = 0;
		currentTypeIndex--;
		// Wraps backward: index 0 goes to keys.size() - 1, which is 8 for the nine keys.
		if (currentTypeIndex < 0)
			currentTypeIndex = keys.size() - 1;

		showResourcesByTypeIndex(currentTypeIndex);

	}

	public void showResourcesByTypeIndex(int index) {
		// The title is chosen from the key; a key matched by no branch keeps the previous title.
		String key = keys.get(index);

		Activity activity = CCDirector.sharedDirector().getActivity();
		// 需要获取字串资源
		if (key.equals(GameConstants.RESOURCE_TYPE_BLUSH)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_BLUSH));

		} else if (key.equals(GameConstants.RESOURCE_TYPE_BODY_COLOR)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_BODY_COLOR));
		} else if (key.equals(GameConstants.RESOURCE_TYPE_CLOTH)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_CLOTH));
		} else if (key.equals(GameConstants.RESOURCE_TYPE_EYEBROW)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_EYEBROW));

		} else if (key.equals(GameConstants.RESOURCE_TYPE_EYELASH)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_EYELASH));

		} else if (key.equals(GameConstants.RESOURCE_TYPE_EYESHADOW)) {

			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_EYESHADOW));
		} else if (key.equals(GameConstants.RESOURCE_TYPE_HAIR)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_HAIR));

		} else if (key.equals(GameConstants.RESOURCE_TYPE_LIP)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_LIP));

		} else if (key.equals(GameConstants.RESOURCE_TYPE_PUPIL)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_PUPIL));

		} else if (key.equals(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE)) {
			titleLabelSprite.setString(activity
					.getString(R.string.RESOURCE_TYPE_BACKGROUND));
		}

		currentResList = resMap.get(key);
		// Loads from currentResIndex, which both type-change callers reset to 0 beforehand.
		loadControlResourcesByResIndex(0);

	}

	public void goNextResIndex() {
		// The step equals the page size: 1 for backgrounds and 4 for other types, matching
		// loadControlResourcesByResIndex.
		if (keys.get(currentTypeIndex).equals(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE)) {
			currentResIndex++;
		} else {
			currentResIndex += 4;
		}
		judgeNextPrevButtonDisplayOrNot();
	}

	public void goPrevResIndex() {
		if (keys.get(currentTypeIndex).equals(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE)) {
			currentResIndex--;
		} else {
			currentResIndex -= 4;
		}
		judgeNextPrevButtonDisplayOrNot();
	}

	public void showNextBatchEffects(Object obj) {
		// The index advances before the animation starts, so the showBatchResource callback in the
		// sequence loads the new page.
		goNextResIndex();
		
		// Trace with origin x = X: slide to X-20 while fading out, load the page, jump to X+20,
		// then slide back to X while fading in, so new items enter from the right.
		CGPoint toPosition = CGPoint.make(batchOriginPosition.x - 20f,
				batchOriginPosition.y);

		CCMoveTo movAction = CCMoveTo.action(0.3f, toPosition);
		CCFadeOut fadeOutAction = CCFadeOut.action(0.30f);
		CCCallFunc childFadeOut = CCCallFunc.action(batchSprite,
				"fadeOutChildren");
		CCSpawn act1 = CCSpawn.actions(movAction, fadeOutAction, childFadeOut);

		// Runs between the fade-out and fade-in, so the items swap while the strip is invisible.
		CCCallFunc func = CCCallFunc.action(this, "showBatchResource");

		CCPlace act2 = CCPlace.action(CGPoint.make(
				toPosition.x + 40f, toPosition.y));
		CCMoveTo movAction1 = CCMoveTo.action(0.3f, CGPoint.make(
				toPosition.x + 20f, toPosition.y));
		CCFadeIn fadeInAction = CCFadeIn.action(0.30f);
		CCCallFunc childFadeIn = CCCallFunc.action(batchSprite,
				"fadeInChildren");
		CCSpawn act3 = CCSpawn.actions(movAction1, fadeInAction, childFadeIn);

		batchSprite.runAction(CCSequence.actions(act1, func, act2, act3));

	}

	public void showPrevBatchEffects(Object obj) {
		goPrevResIndex();
		judgeNextPrevButtonDisplayOrNot();
		// Mirror of the next effect: out to X+20, jump to X-20, back to X, so items enter from the
		// left.
		CGPoint toPosition = CGPoint.make(batchOriginPosition.x + 20f,
				batchOriginPosition.y);

		CCMoveTo movAction = CCMoveTo.action(0.3f, toPosition);
		CCFadeOut fadeOutAction = CCFadeOut.action(0.30f);
		CCCallFunc childFadeOut = CCCallFunc.action(batchSprite,
				"fadeOutChildren");
		CCSpawn act1 = CCSpawn.actions(movAction, fadeOutAction, childFadeOut);

		CCCallFunc func = CCCallFunc.action(this, "showBatchResource");

		CCPlace act2 = CCPlace.action(CGPoint.make(
				toPosition.x - 40f, toPosition.y));
		CCMoveTo movAction1 = CCMoveTo.action(0.3f, CGPoint.make(
				toPosition.x - 20f, toPosition.y));
		CCFadeIn fadeInAction = CCFadeIn.action(0.30f);
		CCCallFunc childFadeIn = CCCallFunc.action(batchSprite,
				"fadeInChildren");
		CCSpawn act3 = CCSpawn.actions(movAction1, fadeInAction, childFadeIn);

		batchSprite.runAction(CCSequence.actions(act1, func, act2, act3));

	}

	/** 显示当前索引处的一批资源项 */
	public void showBatchResource() {

		GameSoundEngine.sharedEngine().playEffect(mainActivity,
				R.raw.main_button);

		// currentResIndex was already moved by goNextResIndex or goPrevResIndex.
		loadControlResourcesByResIndex(currentResIndex);

	}

	

	/**
	 * Recomputes arrow visibility from currentResIndex and the current list; the swipe handler
	 * also checks this visibility.
	 */
	public void judgeNextPrevButtonDisplayOrNot() {

		boolean showPrev = true;
		boolean showNext = true;
		int numberOfBatch = 4;
		
		if(keys.get(currentTypeIndex).equals(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE)){
			numberOfBatch = 1;
		} 
		if (currentResIndex <= 0) {
			showPrev = false;
		}

		// Compares page numbers. With 6 items and pages of 4: index 0 gives 0 >= 5/4 = 1, false,
		// so next shows; index 4 gives 1 >= 1, so next hides. With 2 backgrounds and pages of 1,
		// index 1 hides next.
		if (currentResIndex / numberOfBatch >= (currentResList.size() - 1)
				/ numberOfBatch) {
			showNext = false;
		}

		resPrevItem.setVisible(showPrev);
		resNextItem.setVisible(showNext);

	}

	public void loadControlResourcesByResIndex(int index) {

		// The slice starts at the currentResIndex field, which callers set before calling.
		judgeNextPrevButtonDisplayOrNot();

		String key = keys.get(currentTypeIndex);
		int displayResNumber = 4;

		if (key.equals(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE)) {
			displayResNumber = 1;
		}

		// The last page is shortened: 6 items at index 4 leave 2, so only indices 4 and 5 are
		// shown.
		if (currentResList.size() - currentResIndex < displayResNumber) {
			displayResNumber = currentResList.size() - currentResIndex;
		}

		ArrayList<ResourceDO> tempList = new ArrayList<ResourceDO>();
		for (int i = 0; i < displayResNumber; i++) {
			tempList.add(currentResList.get(currentResIndex + i));
		}

		// Backgrounds are shown one at a time; other types fill up to four slots.
		if (key.equals(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE)) {
			batchSprite.showSingleItem(tempList);
		} else {
			batchSprite.showItems(tempList);
		}

	}

	/**
	 * Applies the item picked in the current type. Hair also sets the front hair from
	 * additionalPath, and backgrounds replace the texture on the background layer instead of
	 * changing the girl.
	 */
	public void setGirlOutlook(String filePath, String additionalPath) {
		GameSoundEngine.sharedEngine().playEffect(mainActivity,
				R.raw.sub_button);
		// The current type decides which part is changed, so a pick applies to the type shown in
		// the title.
		String key = keys.get(currentTypeIndex);

		if (key.equals(GameConstants.RESOURCE_TYPE_BODY_COLOR)) {
			gSprite.setSkinColorName(filePath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_CLOTH)) {
			gSprite.setClothName(filePath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_BLUSH)) {
			gSprite.setBlushName(filePath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_HAIR)) {
			gSprite.setHairName(filePath);
			gSprite.setFrontHairName(additionalPath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_LIP)) {
			gSprite.setLipName(filePath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_PUPIL)) {
			gSprite.setPupilName(filePath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_EYELASH)) {
			gSprite.setEyeLashName(filePath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_EYEBROW)) {
			gSprite.setEyeBrowName(filePath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_EYESHADOW)) {
			gSprite.setEyeShadowName(filePath);
		} else if (key.equals(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE)) {
			// The texture goes through the shared texture cache, which loads the file on first
			// use.
			bgLayer.getBgSprite().setTexture(
					CCTextureCache.sharedTextureCache().addImage(filePath));

		}
	}

	public void loadGameResources() {
		// Restores a saved look if one is stored; otherwise uses the first image of each part.
		GameInfoDO info = GameSharedService.getInstance().getGameInfo();

		if (info != null) {
			gSprite = GirlSprite.create(info.getSkinColorName());
			gSprite.setClothName(info.getClothName());
			gSprite.setBlushName(info.getBlushName());
			gSprite.setHairName(info.getHairName());
			gSprite.setLipName(info.getLipName());
			gSprite.setEyeLashName(info.getEyeLashName());
			gSprite.setPupilName(info.getPupilName());
			gSprite.setEyeBrowName(info.getEyeBrowName());
			gSprite.setEyeShadowName(info.getEyeShadowName());
			gSprite.setFrontHairName(info.getAccName());
		} else {
			// init
			gSprite = GirlSprite.create("fs.png");
			gSprite.setClothName("yf.png");
			gSprite.setBlushName("sh.png");
			gSprite.setHairName("tf.png");
			gSprite.setLipName("zc.png");
			gSprite.setEyeLashName("jm.png");
			gSprite.setPupilName("yj.png");
			gSprite.setEyeBrowName("mem.png");
			gSprite.setEyeShadowName("yy.png");
			gSprite.setFrontHairName("q-tf.png");
		}

		// clean cached info
		GameSharedService.getInstance().setGameInfo(null);

		// Anchored at the bottom-left corner and placed at the origin of gameLayer.
		gSprite.setAnchorPoint(0f, 0f);
		gSprite.setPosition(0f, 0f);
		gameLayer.addChild(gSprite);

	}

	private void initResData() {

		initKeys();

		// The loops run from 1 to resNumber - 1, so 7 yields six items, fs1 to fs6, each with an
		// s_ thumbnail.
		addResourceListByKeyAndPrefix(GameConstants.RESOURCE_TYPE_BODY_COLOR, "fs", 7);

		// Six hairs, tf1 to tf6, each paired with a front-hair image used by setGirlOutlook.
		addHairList(7);

		addResourceListByKeyAndPrefix(GameConstants.RESOURCE_TYPE_BLUSH, "sh", 7);

		addResourceListByKeyAndPrefix(GameConstants.RESOURCE_TYPE_LIP, "zc", 7);

		// 5 yields four cloth items, yf1 to yf4.
		addResourceListByKeyAndPrefix(GameConstants.RESOURCE_TYPE_CLOTH, "yf", 5);

		addResourceListByKeyAndPrefix(GameConstants.RESOURCE_TYPE_EYEBROW, "mem", 7);

		addResourceListByKeyAndPrefix(GameConstants.RESOURCE_TYPE_EYESHADOW, "yy", 7);

		addResourceListByKeyAndPrefix(GameConstants.RESOURCE_TYPE_PUPIL, "yj", 7);

		// 3 yields two backgrounds, bg1 and bg2, paged one at a time.
		addResourceListByKeyAndPrefix(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE, "bg", 3);

	}

	private void initKeys() {
		 keys.add(GameConstants.RESOURCE_TYPE_BODY_COLOR);
		 keys.add(GameConstants.RESOURCE_TYPE_CLOTH);
		 keys.add(GameConstants.RESOURCE_TYPE_HAIR);
		 keys.add(GameConstants.RESOURCE_TYPE_BLUSH);
		 keys.add(GameConstants.RESOURCE_TYPE_LIP);
		 keys.add(GameConstants.RESOURCE_TYPE_PUPIL);
		 keys.add(GameConstants.RESOURCE_TYPE_EYEBROW);
		 keys.add(GameConstants.RESOURCE_TYPE_EYESHADOW);
		 keys.add(GameConstants.RESOURCE_TYPE_BACKGROUND_IMAGE);

	}

	/**
	 * Builds 27 cloth entries, yf1_1 to yf9_3, and replaces the cloth list in resMap when called.
	 */
	private void addClothResources() {

		ArrayList<ResourceDO> resList = new ArrayList<ResourceDO>();
		for (int i = 1; i < 10; i++) {
			for (int j = 1; j <= 3; j++) {
				ResourceDO resDO = new ResourceDO();
				resDO.setBigImageName("yf" + i + "_" + j + ".png");
				resDO.setSmallImageName("s_yupao" + i + "_" + j + ".png");

				resList.add(resDO);
			}

		}
		resMap.put(GameConstants.RESOURCE_TYPE_CLOTH, resList);

	}

	private void addHairList(int resNumber) {

		ArrayList<ResourceDO> resList = new ArrayList<ResourceDO>();
		for (int i = 1; i < resNumber; i++) {
			ResourceDO resDO = new ResourceDO();
			resDO.setBigImageName("tf" + i + ".png");
			resDO.setSmallImageName("s_" + "tf" + i + ".png");
			// The q- image becomes additionalPath in setGirlOutlook and sets the front hair.
			resDO.setAdditionalImageName("q-" + "tf" + i + ".png");

			resList.add(resDO);
		}
		resMap.put(GameConstants.RESOURCE_TYPE_HAIR, resList);

	}

	private void addResourceListByKeyAndPrefix(String key, String prefix,
			int resNumber) {

		ArrayList<ResourceDO> resList = new ArrayList<ResourceDO>();
		// Starts at 1 and stops before resNumber, so resNumber - 1 items are made.
		for (int i = 1; i < resNumber; i++) {
			ResourceDO resDO = new ResourceDO();
			resDO.setBigImageName(prefix + i + ".png");
			resDO.setSmallImageName("s_" + prefix + i + ".png");

			resList.add(resDO);
		}
		resMap.put(key, resList);

	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {

		// Screen coordinates are flipped to GL space, then converted to this scaled layer so they
		// match the design-space positions.
		CGPoint location = CCDirector.sharedDirector().convertToGL(
				CGPoint.ccp(event.getX(), event.getY()));
		location = this.convertToNodeSpace(location);

		// Only the first move of a drag sets the start point; later moves leave it unchanged.
		if (!startMove) {

			startMove = true;
			startMovingPoint = location;
		}

		return super.ccTouchesMoved(event);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {

		PoolHolder holder = PoolHolder.getInstance();
		OneClassPool<CGPoint> pointPool = holder.getCGPointPool();

		// The end point is written into a pooled point from the shared pool.
		CGPoint local = pointPool.get();
		CGPoint location = CCDirector.sharedDirector().convertToGL(
				CGPoint.ccp(event.getX(), event.getY()));
		this.convertToNodeSpace(location.x, location.y, local);

		if (startMove) {

			startMove = false;
			// A drag more than 20 units left pages forward and more than 20 units right pages
			// back, but only when that arrow is visible, so a swipe never passes the first or last
			// page.
			if (local.x < startMovingPoint.x - 20f) {
				if (resNextItem.getVisible())
					showNextBatchEffects(null);
			} else if (local.x > startMovingPoint.x + 20f) {
				if (resPrevItem.getVisible())
					showPrevBatchEffects(null);
			}

		}

		return super.ccTouchesEnded(event);
	}

	public Bitmap savePixels(int x, int y, int w, int h, GL10 gl) {

		// b holds y+h full rows of w pixels, read from row 0 at column x; only its first h rows
		// are copied into bt.
		int b[] = new int[(y + h) * w];
		int bt[] = new int[w * h];

		IntBuffer ib = IntBuffer.wrap(b);
		ib.position(0);

		gl.glReadPixels(x, 0, w, y + h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);

		// 交换红蓝通道并上下翻转
		for (int i = 0, k = 0; i < h; i++, k++) {
			for (int j = 0; j < w; j++) {
				int pix = b[i * w + j];
				// Keeps bits 24-31 and 8-15 and swaps bits 0-7 with bits 16-23: 0x11223344 becomes
				// 0x11443322.
				int pb = (pix >> 16) & 0xff;
				int pr = (pix << 16) & 0x00ff0000;
				int pix1 = (pix & 0xff00ff00) | pr | pb;

				bt[(h - k - 1) * w + j] = pix1;
			}
		}

		return Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
	}

	public void setUIChildrenVisible(boolean visible) {

		// Turning touch off also stops the swipe handling in this layer.
		this.setIsTouchEnabled(visible);

		for (CCNode node : this.getChildren()) {
			// The pad stays visible so it can be animated off and back on screen.
			if (node != padSprite) {
				node.setVisible(visible);
				// 处理菜单图片的事件的Touch

				if (node == batchSprite) {
					for (CCNode subNode : batchSprite.getChildren()) {
						// Every child of batchSprite is cast to OptionSprite, so another child
						// type would throw before the try.
						OptionSprite optionSprite = (OptionSprite) subNode;
						try {
							// Removes the delegate first and adds it back only when showing, so
							// each item stays registered at most once and ignores touches while
							// hidden.
							CCTouchDispatcher.sharedDispatcher()
									.removeDelegate(optionSprite);
							if (visible) {
								CCTouchDispatcher.sharedDispatcher()
										.addTargetedDelegate(optionSprite, 0, false);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			}
		}

	}

	/** 保存当前的截图 */
	public void saveImage() {

		// Captures the whole window in screen pixels, not the 480x320 design size.
		Bitmap bitmap = savePixels(0, 0,
				(int) CCDirector.sharedDirector().winSize().width,
				(int) CCDirector.sharedDirector().winSize().height,
				CCDirector.gl);

		// Stored in the shared service so saveImageAsFile and sendEmail can write it later.
		GameSharedService.getInstance().setSavedImage(bitmap);

	}

	public void jumpToLastStage() {

		// Shows the end state at once without animation: the UI is hidden, the action menu is
		// shown and the pad is placed above the top edge.
		this.setUIChildrenVisible(false);
		addProcessMenu();

		setADHidden(true);

		// y = 320 + half the pad height puts the pad's bottom edge at the top of the design area,
		// fully out of view.
		padSprite.setPosition(padSprite.getPosition().x, (targetHeight + padSprite
				.getContentSize().height / 2f));

	}

	public void setADHidden(boolean hidden) {
		// what is 1 when hiding is requested and 4 otherwise; nothing is sent when
		// CCDirector.theApp is null.
		Message message = new Message();

		if (hidden) {
			message.what = 1;
		} else {
			message.what = 4;
		}

		XmasPrincessActivity activity = (XmasPrincessActivity) CCDirector.theApp;

		if (activity != null) {
			activity.handler.sendMessage(message);
		}

	}

	public void done(Object obj) {

		GameSoundEngine.sharedEngine().playEffect(mainActivity,
				R.raw.sub_button);
		setADHidden(true);
		this.setUIChildrenVisible(false);

		// The capture runs after the pad has left the screen and the 0.2 second pause, and before
		// the action menu is added.
		CCCallFunc func = CCCallFunc.action(this, "saveImage");
		CCCallFunc func1 = CCCallFunc.action(this, "addProcessMenu");

		CCMoveTo move = CCMoveTo.action(0.3f, CGPoint.make(
				padSprite.getPosition().x, targetHeight + padSprite
						.getContentSize().height / 2f));

		CCSequence seq = CCSequence
				.actions(move, CCDelayTime.action(0.2f), func, func1);
		padSprite.runAction(seq);

	}

	public Context getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(Context mainActivity) {
		this.mainActivity = mainActivity;
	}

	/** 保存当前的截图至SD卡 */
	public void saveImageAsFile(Object obj) {
		GameSoundEngine.sharedEngine().playEffect(mainActivity,
				R.raw.main_button);

		// Shows an alert and stops when there is no SD card.
		if (!GameUtil.isSdCardExists()) {
			showAlertWithText(CCDirector.sharedDirector().getActivity()
					.getString(R.string.ALERT_SAVE_NO_SD_CARD));
			return;
		}

		Date date = new Date();
		// The name is the Date year value, then month, day, hour, minute and second as two digits
		// each, followed by Princess.jpg.
		String fileName = String.valueOf(date.getYear())
				+ String.format(Locale.US, "%02d%02d%02d%02d%02d",
						date.getMonth(), date.getDate(), date.getHours(),
						date.getMinutes(), date.getSeconds()) + "Princess"
				+ ".jpg";

		try {

			// Writes the bitmap held by the shared service, which saveImage sets; the alert
			// reports success or an IOException.
			GameUtil.saveFile(GameSharedService.getInstance().getSavedImage(),
					fileName);

			showAlertWithText(CCDirector.sharedDirector().getActivity()
					.getString(R.string.ALERT_SAVE_SUCCESS));

		} catch (IOException e) {
			showAlertWithText(CCDirector.sharedDirector().getActivity()
					.getString(R.string.ALERT_SAVE_FAILED));

			e.printStackTrace();
		}

	}

	public void continuePlay(Object obj) {

		GameSoundEngine.sharedEngine().playEffect(mainActivity,
				R.raw.sub_button);

		setADHidden(false);
		// Both menus are made by addProcessMenu, so this needs that call to have run first.
		continueMenu.removeFromParentAndCleanup(true);
		processMenu.removeFromParentAndCleanup(true);

		CCCallFunc func = CCCallFunc.action(this, "showUISprites");
		// The UI is shown again only after the pad is back at its rest position.
		CCMoveTo move = CCMoveTo.action(0.3f, padOriginPosition);

		CCSequence sq = CCSequence.actions(move, func);

		padSprite.runAction(sq);
	}

	public void showUISprites() {
		setUIChildrenVisible(true);

	}

	/** 保存、发送邮件等操作按钮 */
	public void addProcessMenu() {
		MenuLabelImageItem saveItem = MenuLabelImageItem.imageTextItem(
				"xc_ic-hd.png", "xc_ic1-hd.png", this, "saveImageAsFile",
				CCDirector.theApp.getString(R.string.BUTTON_SD_CARD), 14f);
		// The label is moved to 10 units above the icon's bottom, centred on its width, and drawn
		// in black.
		saveItem.getLabel().setPosition(saveItem.getContentSize().width / 2f,
				10f);
		saveItem.getLabel().setColor(ccColor3B.ccBLACK);

		MenuLabelImageItem continueItem = MenuLabelImageItem.imageTextItem(
				"sv_btn.png", "sv_btn1.png", this, "continuePlay",
				CCDirector.theApp.getString(R.string.BUTTON_BACK), 16f);

		MenuLabelImageItem mailItem = MenuLabelImageItem.imageTextItem(
				"mail_ic-hd.png", "mail_ic1-hd.png", this, "sendEmail",
				CCDirector.theApp.getString(R.string.BUTTON_MAIL), 14f);
		// Uses saveItem's width to centre the mail label.
		mailItem.getLabel().setPosition(saveItem.getContentSize().width / 2f,
				10f);
		mailItem.getLabel().setColor(ccColor3B.ccBLACK);

		processMenu = CCMenu.menu(saveItem, mailItem);

		// The save and mail icons sit near the bottom right, 20 units apart; the back button goes
		// to the top right.
		processMenu.setPosition(targetWidth - 100f, (saveItem
				.getContentSize().height / 2f + 10f));
		processMenu.alignItemsHorizontally(20f);
		addChild(processMenu);

		continueMenu = CCMenu.menu(continueItem);
		continueMenu.setPosition(targetWidth - continueItem.getContentSize().width
				/ 2f - 10f, targetHeight
				- continueItem.getContentSize().height / 2f - 10f); // *
		continueMenu.alignItemsHorizontally();

		addChild(continueMenu);

	}

	/** Send email */
	public void sendEmail(Object obj) {
		GameSoundEngine.sharedEngine().playEffect(mainActivity,
				R.raw.main_button);

		if (!GameUtil.isSdCardExists()) {
			showAlertWithText(CCDirector.sharedDirector().getActivity()
					.getString(R.string.ALERT_SAVE_NO_SD_CARD));

			return;
		}

		// The current look is stored first, so a later layer built with this info restores it.
		saveGirlInfo();

		try {

			// Written to the fixed temp path; if that fails an alert is shown and no message 3 is
			// sent.
			GameUtil.saveFile(GameSharedService.getInstance().getSavedImage(),
					GameConstants.TEMP_FILE_URL);
		} catch (IOException e) {
			showAlertWithText(CCDirector.sharedDirector().getActivity()
					.getString(R.string.ALERT_SAVE_FAILED));
			e.printStackTrace();
			return;
		}

		Message message = new Message();
		message.what = 3;
		((XmasPrincessActivity) mainActivity).handler.sendMessage(message);

	}

	public void shareToFacebook(Object obj) {
	}

	public void saveGirlInfo() {
		GameInfoDO info = new GameInfoDO();
		// The front hair is stored as accName, and loadGameResources reads accName back into the
		// front hair.
		info.setAccName(gSprite.getFrontHairName());
		info.setBlushName(gSprite.getBlushName());
		info.setClothName(gSprite.getClothName());
		info.setEyeBrowName(gSprite.getEyeBrowName());
		info.setEyeLashName(gSprite.getEyeLashName());
		info.setEyeShadowName(gSprite.getEyeShadowName());
		info.setHairName(gSprite.getHairName());
		info.setLipName(gSprite.getLipName());
		info.setPupilName(gSprite.getPupilName());
		info.setSkinColorName(gSprite.getSkinColorName());

		GameSharedService.getInstance().setGameInfo(info);
	}

	/** show alert with text */
	public void showAlertWithText(String alert) {

		Message message = new Message();
		// Message 2 carries the text in its bundle under the key "alert" to the host activity's
		// handler.
		message.what = 2;
		Bundle bundle = new Bundle();
		bundle.putString("alert", alert);
		message.setData(bundle);
		((XmasPrincessActivity) mainActivity).handler.sendMessage(message);

	}
}
