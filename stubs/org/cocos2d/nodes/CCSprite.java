package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

/** Stand-in for the cocos2d engine: a node that holds a texture and takes its size. */
public class CCSprite extends CCNode {
	private CCTexture2D texture;

	protected CCSprite() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public CCSprite(CCTexture2D texture) {
		this();
		this.texture = texture;
		setContentSize(texture.getContentSize());
	}

	public CCSprite(String filepath) {
		this(CCTextureCache.sharedTextureCache().addImage(filepath));
	}

	public static CCSprite sprite(String filepath) {
		return new CCSprite(filepath);
	}

	public static CCSprite sprite(CCTexture2D texture) {
		return new CCSprite(texture);
	}

	/** Swaps the texture; the sprite keeps its size. */
	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
