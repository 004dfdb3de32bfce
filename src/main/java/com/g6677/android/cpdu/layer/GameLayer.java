/*
 * Assembles the play scene from three layers: a transparent colour layer, a background image layer
 * and a ControlLayer. The ControlLayer is given references to the other two before
 * loadGameResources runs. The order of the addChild calls sets drawing order, with the background
 * first and the controls on top.
 */
package com.g6677.android.cpdu.layer;

import android.content.Context;

import com.g6677.android.cpdu.sprite.GirlSprite;
import com.g6677.android.cpdu.util.GameUtil;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCColorLayer {

	protected Context mainActivity;
	private GirlSprite girlSprite;
	
	private float scaleTimes = 1.0f;

	/**
	 * The constructor is protected, so instances come from scene(). GameUtil scales the new layer
	 * against the same 480x320 design size that the other layers use.
	 */
	protected GameLayer(ccColor4B color,Context activity) {
		super(color);
		mainActivity=activity;
		GameUtil.scaleLayerToLeftbottom(this, CGSize.make(480, 320));
	}

	public static CCScene scene(Context activity) {

		CCScene scene = CCScene.node();

		GameLayer layer = new GameLayer(ccColor4B.ccc4(255, 255, 255, 0),activity);

		BackgroundLayer bgLayer = new BackgroundLayer("cj.png");

		ControlLayer controlLayer = new ControlLayer(ccColor4B.ccc4(255, 255, 255, 0),activity);
		controlLayer.setIsTouchEnabled(true);
		controlLayer.setGameLayer(layer);
		controlLayer.setBgLayer(bgLayer);
		// The game and background layers are attached before resources load, so both references
		// are already in place when loading runs. The activity set on the next line was also
		// passed to the constructor.
		controlLayer.loadGameResources();
		controlLayer.setMainActivity(activity);

		// Children are drawn in the order they are added, so the ControlLayer is on top and takes
		// part in touches above the other two.
		scene.addChild(bgLayer);
		scene.addChild(layer);
		scene.addChild(controlLayer);

		// return the scene
		return scene;
	}
}
