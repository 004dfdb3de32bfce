/*
 * Shared string constants: one key per customisable resource type, each spelled the same as its
 * constant name, plus the file name that sendEmail appends to GameUtil.ALBUM_PATH.
 */
package com.g6677.android.cpdu;

public class GameConstants {
	
	public final static String RESOURCE_TYPE_BODY_COLOR = "RESOURCE_TYPE_BODY_COLOR";
	public final static String RESOURCE_TYPE_CLOTH = "RESOURCE_TYPE_CLOTH";
	public final static String RESOURCE_TYPE_HAIR = "RESOURCE_TYPE_HAIR";
	public final static String RESOURCE_TYPE_LIP = "RESOURCE_TYPE_LIP";
	public final static String RESOURCE_TYPE_BLUSH = "RESOURCE_TYPE_BLUSH";
	public final static String RESOURCE_TYPE_EYELASH = "RESOURCE_TYPE_EYELASH";
	public final static String RESOURCE_TYPE_PUPIL = "RESOURCE_TYPE_PUPIL";
	public final static String RESOURCE_TYPE_EYEBROW = "RESOURCE_TYPE_EYEBROW";
	public final static String RESOURCE_TYPE_EYESHADOW = "RESOURCE_TYPE_EYESHADOW";
	public final static String RESOURCE_TYPE_BACKGROUND_IMAGE = "RESOURCE_TYPE_BACKGROUND_IMAGE";
	
	/**
	 * This is only a file name with a leading dot, not a full path; the caller supplies the
	 * directory.
	 */
	public final static String TEMP_FILE_URL = ".temp.jpg";

}
