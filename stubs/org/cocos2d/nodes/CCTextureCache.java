package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;

/** Stand-in for the cocos2d engine: reads each asset image's size once and keeps it by path. */
public class CCTextureCache {
	private static final CCTextureCache INSTANCE = new CCTextureCache();

	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return INSTANCE;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D texture = textures.get(path);
		if (texture == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Only the image's bounds are decoded in this stub, while cocos2d loads the pixels
			// into a GL texture.
			options.inJustDecodeBounds = true;
			try {
				InputStream in = CCDirector.theApp.getAssets().open(path);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
			} catch (IOException e) {
				throw new IllegalArgumentException("no image file " + path, e);
			}
			texture = new CCTexture2D(path, CGSize.make(options.outWidth, options.outHeight));
			textures.put(path, texture);
		}
		return texture;
	}
}
