/*
 * A panel that lays out OptionSprite tiles for a list of resources and fades its contents in or
 * out. Each show call clears the panel first and then builds new tiles. Every tile gets the
 * panel's ControlLayer so a tap reaches it, so setCtLayer has to be called before showing items.
 * The fade methods reach two levels down: the tiles and their icon children.
 */
package com.g6677.android.cpdu.sprite;

import com.g6677.android.cpdu.data.ResourceDO;
import com.g6677.android.cpdu.layer.ControlLayer;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class ResourceMenuSprite extends CCSprite {

	private ControlLayer ctLayer;

	public static CCSprite sprite(String filepath) {
		return ResourceMenuSprite.create(filepath);
	}

	public ControlLayer getCtLayer() {
		return ctLayer;
	}

	public void setCtLayer(ControlLayer ctLayer) {
		this.ctLayer = ctLayer;
	}

	public static ResourceMenuSprite create(String filepath) {
		return new ResourceMenuSprite(filepath);
	}

	public ResourceMenuSprite(String filepath) {
		super(filepath);
	}

	/**
	 * Grandchildren are faded as well because each tile's icon is its own child; nodes any deeper
	 * would not fade.
	 */
	public void fadeInChildren() {
		for (CCNode child : getChildren()) {
			child.runAction(CCFadeIn.action(0.3f));

			for (CCNode grandChild : child.getChildren()) {
				grandChild.runAction(CCFadeIn.action(0.3f));
			}
		}
	}

	public void fadeOutChildren() {
		for (CCNode child : getChildren()) {
			child.runAction(CCFadeOut.action(0.3f));

			for (CCNode grandChild : child.getChildren()) {
				grandChild.runAction(CCFadeOut.action(0.3f));
			}
		}
	}

	public void showSingleItem(ArrayList<ResourceDO> resourceItems) {

		// recreate children
		removeAllChildren(true);

		// Only the first resource is used; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		ResourceDO resDO = resourceItems.get(0);

		float y = getContentSize().height;
		float x = 0;

		OptionSprite os = OptionSprite.create("cdk.png");
		// The selected image is the same as the normal one, so pressing this tile shows no visual
		// change.
		os.setSelectedImagePath("cdk.png");
		os.setAnchorPoint(0, 1);
		os.setPosition(x, y);
		// Tags start at 100: the single tile here gets 100, and showItems gives each tile 100 plus
		// its index.
		os.setTag(100);
		os.setCtLayer(ctLayer);
		addChild(os);
		// setResDO runs after addChild; either order works, since the icon is centred from the
		// tile's own content size.
		os.setResDO(resDO);
	}

	public void showItems(ArrayList<ResourceDO> resourceItems) {

		// recreate children
		removeAllChildren(true);

		// The layout is a two-column grid of 75x75 cells, starting 21 units from the left and 16
		// units below the panel's top.
		float leftMargin = 21;
		float topMargin = 16;
		float width = 75;
		float height = 75;
		float y = getContentSize().height - topMargin;
		float x = leftMargin;

		for (int index = 0; index < resourceItems.size(); index++) {
			OptionSprite os = OptionSprite.create("xzk_bg.png");
			os.setSelectedImagePath("xzk_bg1.png");

			// Items fill rows left to right, two per row. Index 3, for example, gives row 1 and
			// column 1, placed at x = 21 + 75 = 96 and y = height - 16 - 75.
			int dy = index / 2;
			int dx = index % 2;
			os.setAnchorPoint(0, 1);
			os.setPosition(dx * width + x, y - dy * height);
			os.setTag(index+100);
			os.setCtLayer(ctLayer);
			addChild(os);
			os.setResDO(resourceItems.get(index));
		}
	}

	public void onEnter() {
		super.onEnter();
	}

	public void onExit() {
		super.onExit();
	}
}
