package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

/** Stand-in for the cocos2d engine: an image file's name and pixel size. */
public class CCTexture2D {
	private final String path;
	private final CGSize size;

	public CCTexture2D(String path, CGSize size) {
		this.path = path;
		this.size = size;
	}

	public String getPath() {
		return path;
	}

	public CGSize getContentSize() {
		return CGSize.make(size.width, size.height);
	}
}
