/*
 * Process-wide holder, created on the first getInstance call, for state shared between screens: a
 * saved bitmap and the current GameInfoDO, whose presence makes XmasPrincessActivity switch scenes
 * on resume.
 */
package com.g6677.android.cpdu;

import android.graphics.Bitmap;

import com.g6677.android.cpdu.data.GameInfoDO;

public class GameSharedService {
	
	private static GameSharedService INSTANCE = null;
	
	private Bitmap savedImage;
	private GameInfoDO gameInfo;
	
	public Bitmap getSavedImage() {
		return savedImage;
	}
	public void setSavedImage(Bitmap savedImage) {
		this.savedImage = savedImage;
	}
	public GameInfoDO getGameInfo() {
		return gameInfo;
	}
	public void setGameInfo(GameInfoDO gameInfo) {
		this.gameInfo = gameInfo;
	}
	
	private GameSharedService(){}
	
	/**
	 * Synchronized so that two first callers cannot each create an instance.
	 */
	public synchronized static GameSharedService getInstance(){
		if(INSTANCE == null){
			INSTANCE = new GameSharedService();
		}
		
		return INSTANCE;
	}
	

}
