/*
 * Serializable record of one game's choices: a stage number and the chosen name for each of ten
 * appearance parts, from skin colour to accessory. Each field is read and written through a plain
 * getter and setter. GameSharedService stores it, and a non-null instance makes the activity
 * switch to the game scene on resume.
 */
package com.g6677.android.cpdu.data;

import java.io.Serializable;

public class GameInfoDO implements Serializable {
	
	/**
	 * The UID is fixed at 1, so Java serialization accepts previously written streams as long as
	 * the fields stay compatible; changing it makes those streams fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The stage defaults to 0 and each name to null until its setter is called; nothing here
	 * checks ranges or names.
	 */
	private int stage; 
	private String skinColorName;
	private String clothName;
	private String hairName;
	private String lipName;
	private String blushName;
	private String eyeLashName;
	private String pupilName;
	private String eyeBrowName;
	private String eyeShadowName;
	private String accName;

	public String getSkinColorName() {
		return skinColorName;
	}
	public void setSkinColorName(String skinColorName) {
		this.skinColorName = skinColorName;
	}
	public int getStage() {
		return stage;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	public String getClothName() {
		return clothName;
	}
	public void setClothName(String clothName) {
		this.clothName = clothName;
	}
	public String getHairName() {
		return hairName;
	}
	public void setHairName(String hairName) {
		this.hairName = hairName;
	}
	public String getLipName() {
		return lipName;
	}
	public void setLipName(String lipName) {
		this.lipName = lipName;
	}
	public String getBlushName() {
		return blushName;
	}
	public void setBlushName(String blushName) {
		this.blushName = blushName;
	}
	public String getEyeLashName() {
		return eyeLashName;
	}
	public void setEyeLashName(String eyeLashName) {
		this.eyeLashName = eyeLashName;
	}
	public String getPupilName() {
		return pupilName;
	}
	public void setPupilName(String pupilName) {
		this.pupilName = pupilName;
	}
	public String getEyeBrowName() {
		return eyeBrowName;
	}
	public void setEyeBrowName(String eyeBrowName) {
		this.eyeBrowName = eyeBrowName;
	}
	public String getEyeShadowName() {
		return eyeShadowName;
	}
	public void setEyeShadowName(String eyeShadowName) {
		this.eyeShadowName = eyeShadowName;
	}
	public String getAccName() {
		return accName;
	}
	public void setAccName(String accName) {
		this.accName = accName;
	}
	
}
