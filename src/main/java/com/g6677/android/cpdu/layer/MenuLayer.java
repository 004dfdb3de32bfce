/*
 * Builds the title screen: a scene with a background image layer under a menu layer that holds one
 * start button, a title image and falling snow. Pressing the button plays a click sound and fades
 * to the scene built by GameLayer.scene over 0.6 seconds. It then posts work to the activity's
 * handler to show the ad view. The Context given to scene is kept and later cast to
 * XmasPrincessActivity, so it has to be that activity.
 */
package com.g6677.android.cpdu.layer;

import android.content.Context;

import com.g6677.android.cpdu.GameSoundEngine;
import com.g6677.android.cpdu.R;
import com.g6677.android.cpdu.XmasPrincessActivity;
import com.g6677.android.cpdu.particle.MySnowParticle;
import com.g6677.android.cpdu.sprite.MenuLabelImageItem;
import com.g6677.android.cpdu.util.GameUtil;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCPointParticleSystem;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;

public class MenuLayer extends CCLayer {

	private CCPointParticleSystem bubbles;
	protected Context mainActivity;
	
	public static CCScene scene(Context activity) {
		CCScene scene = CCScene.node();

		BackgroundLayer bgLayer = new BackgroundLayer("kj_bg.png");
		MenuLayer menu = new MenuLayer(activity);
		scene.addChild(bgLayer);
		scene.addChild(menu);
		return scene;
	}

	public MenuLayer(Context activity) {
		mainActivity=activity;
		// This uses GameUtil's fit variant, unlike the fill variant used by BackgroundLayer,
		// against the same 480x320 design size.
		float scale = GameUtil.calculateFitScaleTimes(CGSize.make(480,320));
		setScale(scale);
		// The selector string "startGame" names the method below and is resolved by name. Renaming
		// that method breaks the button without any compile error.
		MenuLabelImageItem startbutton = MenuLabelImageItem.imageTextItem("wx_btn.png","wx_btn1.png", this, "startGame",CCDirector.theApp.getString(R.string.BUTTON_START));
		CCMenu menu = CCMenu.menu(startbutton);
		menu.alignItemsVertically();
		this.addChild(menu);
		
		String titleSpriteURL = CCDirector.theApp.getString(R.string.URL_TITILE);
		CCSprite titleSprite = CCSprite.sprite(titleSpriteURL);
		
		// The title is centred horizontally and raised above the layer centre by half the start
		// button's height.
		titleSprite.setPosition(getContentSize().width / 2, getContentSize().height/2+startbutton.getContentSize().height/2);
		this.addChild(titleSprite);

		// particle
		MySnowParticle snow = MySnowParticle
				.node(200);
		// The emitter holds 200 particles, and its texture comes from the shared cache, so
		// repeated loads reuse one texture.
		snow.setTexture(CCTextureCache.sharedTextureCache().addImage("snow.png"));
		this.addChild(snow);
	}
	
	public void startGame(Object sender) {
		
		// The sound plays before the scene switch, so the click is heard as the fade starts.
		GameSoundEngine.sharedEngine().playEffect(mainActivity, R.raw.sub_button);
		CCScene gsScene = GameLayer.scene(mainActivity);
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.6f, gsScene));
		
		// The ad view is changed inside a Runnable posted to the activity's Handler. That Runnable
		// runs on the handler's thread rather than on the thread running this cocos2d callback.
		Runnable r = new Runnable() {
			public void run() {
				GameUtil.setAdsViewHidden((XmasPrincessActivity)mainActivity,false);//手动更新广告view
			}
		};
		((XmasPrincessActivity)mainActivity).handler.post(r);
	}
	
	public void goShopping(Object sender){
		
	}
}
