/*
 * Composes a dressed character from ten image layers stacked on a base body image. Each layer is a
 * child sprite, and its setter records an image name and swaps in that texture from the shared
 * cache. The getters return those recorded names. The constructor fixes each layer's offset from
 * the top-left of the base image, and the order of its addChild calls fixes the drawing order.
 */
package com.g6677.android.cpdu.sprite;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;

public class GirlSprite extends CCSprite {

	/**
	 * There is one sprite per layer. Each is created in the constructor and never replaced, so the
	 * setters only change its texture.
	 */
	private CCSprite bodySprite;
	private CCSprite clothSprite;
	private CCSprite blushSprite;
	private CCSprite hairSprite;
	private CCSprite lipSprite;
	private CCSprite eyeLashSprite;
	private CCSprite pupilSprite;
	private CCSprite eyeBrowSprite;
	private CCSprite eyeShadowSprite;
	private CCSprite frontHairSprite;

	/**
	 * Only skinColorName is set in the constructor. The other names stay null until their setter
	 * runs, even though their sprites already show default images.
	 */
	private String skinColorName;
	private String clothName;
	private String hairName;
	private String lipName;
	private String blushName;
	private String eyeLashName;
	private String pupilName;
	private String eyeBrowName;
	private String eyeShadowName;
	private String frontHairName;

	/**
	 * The declared return type is CCSprite although the object is a GirlSprite, so callers need a
	 * cast to reach the setters.
	 */
	public static CCSprite sprite(String filepath) {
		return GirlSprite.create(filepath);
	}

	public String getSkinColorName() {
		return skinColorName;
	}

	/**
	 * Like every setter here, this one loads the image through the shared cache, so naming an
	 * image already loaded reuses its texture. The layer keeps its anchor and position, so the new
	 * image is drawn from the same top-left offset.
	 */
	public void setSkinColorName(String skinColorName) {
		this.skinColorName = skinColorName;
		bodySprite.setTexture(CCTextureCache.sharedTextureCache().addImage(skinColorName));
	}

	public String getClothName() {
		return clothName;
	}

	public void setClothName(String clothName) {
		this.clothName = clothName;
		clothSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(clothName));
	}

	public String getHairName() {
		return hairName;
	}

	public void setHairName(String hairName) {
		this.hairName = hairName;
		hairSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(hairName));
	}

	public String getLipName() {
		return lipName;
	}

	public void setLipName(String lipName) {
		this.lipName = lipName;
		lipSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(lipName));
	}

	public String getBlushName() {
		return blushName;
	}

	public void setBlushName(String blushName) {
		this.blushName = blushName;
		blushSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(blushName));
	}

	public String getEyeLashName() {
		return eyeLashName;
	}

	public void setEyeLashName(String eyeLashName) {
		this.eyeLashName = eyeLashName;
		eyeLashSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(eyeLashName));
	}

	public String getPupilName() {
		return pupilName;
	}

	public void setPupilName(String pupilName) {
		this.pupilName = pupilName;
		pupilSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(pupilName));
	}

	public String getEyeBrowName() {
		return eyeBrowName;
	}

	public void setEyeBrowName(String eyeBrowName) {
		this.eyeBrowName = eyeBrowName;
		eyeBrowSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(eyeBrowName));
	}

	public String getEyeShadowName() {
		return eyeShadowName;
	}

	public void setEyeShadowName(String eyeShadowName) {
		this.eyeShadowName = eyeShadowName;
		eyeShadowSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(eyeShadowName));
	}
	
	public String getFrontHairName(){
		return frontHairName;
	}
	
	public void setFrontHairName(String fhName){
		frontHairName=fhName;
		frontHairSprite.setTexture(CCTextureCache.sharedTextureCache().addImage(fhName));
	}

	public GirlSprite(String filePath) {
		// The base image gives the content size that every layer offset below is measured from.
		// filePath is not the base image; it goes to bodySprite as the skin image.
		super("gbody.png");

		skinColorName = filePath;
		bodySprite = CCSprite.sprite(filePath);

		clothSprite = CCSprite.sprite("yf.png");
		blushSprite = CCSprite.sprite("sh.png");
		hairSprite = CCSprite.sprite("tf.png");
		lipSprite = CCSprite.sprite("zc.png");
		eyeLashSprite = CCSprite.sprite("jm.png");
		pupilSprite = CCSprite.sprite("yj.png");
		eyeBrowSprite = CCSprite.sprite("mem.png");
		eyeShadowSprite = CCSprite.sprite("yy.png");
		frontHairSprite = CCSprite.sprite("q-tf.png");

		// Anchor (0,1) puts each layer's top-left corner at its position, so every offset reads as
		// a distance down from the top of the base image. Clothing, for example, starts 103 units
		// down.
		bodySprite.setAnchorPoint(0, 1);
		bodySprite.setPosition(0, getContentSize().height);

		clothSprite.setAnchorPoint(0, 1);
		clothSprite.setPosition(0, getContentSize().height - 103);

		pupilSprite.setAnchorPoint(0, 1);
		// The pupil, eyelash and eye-shadow layers share the point 52 across and 85 down, so they
		// overlap exactly. The eyebrows sit 9 units higher, at 76 down.
		pupilSprite.setPosition(52, getContentSize().height - 85);

		eyeBrowSprite.setAnchorPoint(0, 1);
		eyeBrowSprite.setPosition(52, getContentSize().height - 76);

		hairSprite.setAnchorPoint(0, 1);
		// Back hair and front hair share the same offset, 18 units down. They differ only in
		// drawing order.
		hairSprite.setPosition(0, getContentSize().height - 18);

		lipSprite.setAnchorPoint(0, 1);
		lipSprite.setPosition(70, getContentSize().height - 130);

		blushSprite.setAnchorPoint(0, 1);
		blushSprite.setPosition(31, getContentSize().height - 85);

		eyeLashSprite.setAnchorPoint(0, 1);
		eyeLashSprite.setPosition(52, getContentSize().height - 85);

		eyeShadowSprite.setAnchorPoint(0, 1);
		eyeShadowSprite.setPosition(52, getContentSize().height - 85);

		frontHairSprite.setAnchorPoint(0, 1);
		frontHairSprite.setPosition(0, getContentSize().height - 18);

		// The addChild order sets drawing order: back hair under the body, then the face layers,
		// then clothing, with front hair last and on top. Moving a call changes which layer covers
		// which.
		this.addChild(hairSprite);
		this.addChild(bodySprite);
		this.addChild(blushSprite);
		this.addChild(eyeShadowSprite);
		this.addChild(pupilSprite);
		this.addChild(eyeLashSprite);
		this.addChild(lipSprite);
		this.addChild(eyeBrowSprite);
		this.addChild(clothSprite);
		this.addChild(frontHairSprite);
	}

	public static GirlSprite create(String filepath) {
		return new GirlSprite(filepath);
	}

	public void onEnter() {
		super.onEnter();
	}

	public void onExit() {
		super.onExit();
	}
}
