/*
 * Builds a full-screen backdrop layer. The layer scales itself by a factor that GameUtil computes
 * against a 480x320 design size, loads one image through the shared texture cache and centres it
 * as its single sprite child. The getter and setter give access to that sprite.
 */
package com.g6677.android.cpdu.layer;

import com.g6677.android.cpdu.util.GameUtil;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;

public class BackgroundLayer extends CCLayer {
	private CCSprite bgSprite;

	public CCSprite getBgSprite() {
		return bgSprite;
	}

	public void setBgSprite(CCSprite bgSprite) {
		this.bgSprite = bgSprite;
	}

	public BackgroundLayer(String filePath) {
		setIsTouchEnabled(true);

		// The whole layer is scaled rather than just the sprite, so anything added to this layer
		// later is scaled by the same factor.
		float scale = GameUtil.calculateFillScaleTimes(CGSize.make(480,320));
		setScale(scale);
		// Sprite
		final CCTexture2D texture = CCTextureCache.sharedTextureCache()
				.addImage(filePath);
		bgSprite = CCSprite.sprite(texture);
		bgSprite.setContentSize(texture.getContentSize());

		// The sprite is centred on the layer's own content size, not the texture's, so the image
		// sits mid-layer whatever its pixel size.
		bgSprite.setPosition(getContentSize().width / 2, getContentSize().height / 2);
		this.addChild(bgSprite);
	}
}
