/*
 * Hosts the cocos2d game in an Android activity with an AdWhirl banner layered above the OpenGL
 * view. onCreate builds the fullscreen layout and hides the ads, onStart attaches the director,
 * runs the menu scene and starts sound, and the pause, resume and stop callbacks drive the
 * director and the sound together. The handler turns numbered messages into UI actions.
 */
package com.g6677.android.cpdu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.flurry.android.FlurryAgent;
import com.g6677.android.cpdu.layer.GameLayer;
import com.g6677.android.cpdu.layer.MenuLayer;
import com.g6677.android.cpdu.util.GameUtil;
import com.g6677.spread.SpreadApi;

import java.io.File;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class XmasPrincessActivity extends Activity implements AdWhirlLayout.AdWhirlInterface {

	/**
	 * The handler is created while the activity is constructed, so it is bound to the main
	 * thread's looper and handleMessage runs there. Code 1 hides the ads, 2 toasts the bundle
	 * string under "alert", 3 opens the email chooser and 4 shows the ads; any other code is
	 * ignored.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				GameUtil.setAdsViewHidden(XmasPrincessActivity.this, true);
			}
			else if (msg.what == 2) {
				showToast(msg.getData().getString("alert"));
			}
			else if (msg.what == 3) {
				sendEmail();
			}
			else if (msg.what == 4) {
				GameUtil.setAdsViewHidden(XmasPrincessActivity.this, false);
			}
		}
	};
	
	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
	
	public void sendEmail() {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

		File file = new File(GameUtil.ALBUM_PATH + GameConstants.TEMP_FILE_URL);
		// The image is passed as a file URI, so the chosen app reads it from this path.
		Uri imageUri = Uri.fromFile(file);
		
		emailIntent.setType("image/jpeg");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CCDirector.sharedDirector().getActivity().getString(R.string.app_name));
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
		
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}
	
    protected CCGLSurfaceView _glSurfaceView;

	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		//先啟動廣告
		SpreadApi.startSpread(this);
		//顯示廣告
		SpreadApi.showNormalAlert();
		
		// This must come before setContentView, because Android rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Setup content view...
		_glSurfaceView = new CCGLSurfaceView(this);
		
		setContentView(R.layout.main);

		FrameLayout glLayout = findViewById(R.id.glContentLayout);
		glLayout.addView(_glSurfaceView);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        _glSurfaceView.setLayoutParams(param);
        
		LinearLayout adLayout = findViewById(R.id.adContentLayout);
		RelativeLayout parentLayout = findViewById(R.id.adParentLayout);
		
		// Raises the ad container above the GL content so the banner draws on top of the game
		// view.
		parentLayout.bringToFront();
		
		if (adLayout != null) {
			// The config cache expires after 1000 * 60 * 5 = 300000 ms, which is five minutes.
			AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
			AdWhirlTargeting.setTestMode(false);
			AdWhirlTargeting.setAge(23);
			AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
			AdWhirlTargeting.setKeywords("online games gaming");
			AdWhirlTargeting.setPostalCode("94123");
			int width = 320;
			int height = 52;
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			float screenScale = metrics.density;
			final AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, "ADWHIRL_KEY_PLACEHOLDER");
			LinearLayout.LayoutParams adWhirlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			// The cap is the base size in dips scaled by the density factor: at 240 dpi, 320 * 1.5 = 480.
			adWhirlLayout.setMaxWidth((int) (width * screenScale));
			adWhirlLayout.setMaxHeight((int) (height * screenScale));
			adLayout.addView(adWhirlLayout, adWhirlParams);
			adWhirlLayout.setAdWhirlInterface(this);
			adLayout.invalidate();
			

		}

		// The ads start hidden whether or not the banner was built; a what == 4 message on the
		// handler shows them.
		GameUtil.setAdsViewHidden(this, true);
	}

	@Override
	public void onStart() {
	    super.onStart();
	    FlurryAgent.onStartSession(this, "FLURRY_API_KEY_PLACEHOLDER");
	    
        CCDirector.sharedDirector().attachInView(_glSurfaceView);
        CCDirector.sharedDirector().setDisplayFPS(false);
        // One frame every 1/60 s, about 16.7 ms, targets 60 frames per second.
        CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
        // The menu scene is the starting scene each time the activity starts.
        CCScene scene = MenuLayer.scene(this);
        CCDirector.sharedDirector().runWithScene(scene);
        //preload the sound effect
        GameSoundEngine.sharedEngine().preloadEffect(this, R.raw.main_button);
        GameSoundEngine.sharedEngine().preloadEffect(this, R.raw.sub_button);
        //play the background music
        GameSoundEngine.sharedEngine().playSound(this, R.raw.game, true);

	}
	
    @Override
    public void onPause() {
        super.onPause();
        // Pausing both keeps the game loop and the audio halted while the activity is in the
        // background.
        CCDirector.sharedDirector().pause();
        GameSoundEngine.sharedEngine().pauseSound();
    }

    @Override
    public void onResume() {
        super.onResume();
        CCDirector.sharedDirector().resume();
        // When the shared service holds game info, the running scene is swapped for the game scene
        // built from this activity; when it is null, the current scene carries on.
        if (GameSharedService.getInstance().getGameInfo() != null) {
        	CCDirector.sharedDirector().replaceScene(GameLayer.scene(this));
        }
    }

	
	@Override
	public void onStop() {
	    super.onStop();
	    FlurryAgent.onEndSession(this);
		// This is paired with onStart, which attaches the view and runs a scene again when the
		// activity returns.
		CCDirector.sharedDirector().end();
		
		GameSoundEngine.sharedEngine().pauseSound();
		
	}

	@Override
	public void adWhirlGeneric() {
		
	}
	
}
