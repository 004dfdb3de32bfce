package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/** Stand-in for the cocos2d engine: a sprite with a string; no glyphs are drawn. */
public class CCLabel extends CCSprite {
	public enum TextAlignment {
		CENTER
	}

	private String string;

	protected CCLabel(String string) {
		this.string = string;
	}

	public static CCLabel makeLabel(String string, String fontname, float fontsize) {
		return new CCLabel(string);
	}

	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment,
			String fontname, float fontsize) {
		return new CCLabel(string);
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	/**
	 * The colour is dropped in this stub, unlike cocos2d, where it tints the label.
	 */
	public void setColor(ccColor3B color) {
	}
}
