/*
 * Shows a message as white, centred text over an image sprite. fadeOut fades only the text label,
 * over 0.3 seconds, and leaves the background image unchanged.
 */
package com.g6677.android.cpdu.sprite;

import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class AlertSprite extends CCSprite {

	private CCLabel label;

	public CCLabel getLabel() {
		return label;
	}

	public void setLabel(CCLabel label) {
		this.label = label;
	}

	public AlertSprite(String filePath, String message) {
		super(filePath);

		// The text wraps inside a 190x80 box in 18-point Arial. It sits 5 units above the centre
		// of the image it is laid over.
		label = CCLabel.makeLabel(message, CGSize.make(190, 80), CCLabel.TextAlignment.CENTER, "Arial", 18);
		label.setColor(ccColor3B.ccWHITE);
		label.setPosition(getContentSize().width / 2, getContentSize().height/2+5);
		this.addChild(label);

	}

	public static AlertSprite sprite(String filepath, String message) {
		return new AlertSprite(filepath, message);
	}

	public void fadeOut() {
		label.runAction(CCFadeOut.action(0.3f));
	}
}
