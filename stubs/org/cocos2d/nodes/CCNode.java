package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Stand-in for the cocos2d engine: a node of a plain scene graph that draws nothing. A node with a
 * relative anchor point (sprites, menu items) puts its anchor at its position; one without (layers,
 * scenes, menus) puts its lower-left corner there and scales about its anchor.
 */
public class CCNode {
	private CCNode parent;
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private CGPoint position = CGPoint.make(0, 0);
	private CGPoint anchorPoint = CGPoint.make(0, 0);
	private CGSize contentSize = CGSize.make(0, 0);
	private float scale = 1;
	private boolean visible = true;
	private boolean running;
	private boolean relativeAnchorPoint = true;
	private int tag;
	private int opacity = 255;

	/** Makes this node cover the window, as layers, scenes and menus do. */
	protected void coverWindow() {
		relativeAnchorPoint = false;
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public void addChild(CCNode child) {
		children.add(child);
		child.parent = this;
		if (running)
			child.onEnter();
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children)) {
			child.removeFromParentAndCleanup(cleanup);
		}
	}

	/**
	 * The cleanup flag is ignored here; cocos2d stops the node's actions and schedules when it is
	 * true.
	 */
	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent == null)
			return;
		parent.children.remove(this);
		parent = null;
		if (running)
			onExit();
	}

	public ArrayList<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public boolean isRunning() {
		return running;
	}

	public void onEnter() {
		running = true;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onExit() {
		running = false;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
	}

	/**
	 * The action starts even on a node that is not running; cocos2d adds it paused then.
	 */
	public void runAction(CCAction action) {
		action.start(this);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.make(x, y);
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.make(position.x, position.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.make(x, y);
	}

	public void setContentSize(CGSize size) {
		contentSize = CGSize.make(size.width, size.height);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	public void setScale(float s) {
		scale = s;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setTag(int t) {
		tag = t;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	/** Converts a point of this node's space into the scene's. */
	public CGPoint convertToWorldSpace(float x, float y) {
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		float ox = relativeAnchorPoint ? 0 : ax, oy = relativeAnchorPoint ? 0 : ay;
		float px = position.x + ox + (x - ax) * scale, py = position.y + oy + (y - ay) * scale;
		return parent == null ? CGPoint.make(px, py) : parent.convertToWorldSpace(px, py);
	}

	/** Converts a point of the scene's space into this node's. */
	public CGPoint convertToNodeSpace(CGPoint p) {
		if (parent != null)
			p = parent.convertToNodeSpace(p);
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		float ox = relativeAnchorPoint ? 0 : ax, oy = relativeAnchorPoint ? 0 : ay;
		return CGPoint.make((p.x - position.x - ox) / scale + ax, (p.y - position.y - oy) / scale + ay);
	}

	public void convertToNodeSpace(float x, float y, CGPoint out) {
		CGPoint p = convertToNodeSpace(CGPoint.make(x, y));
		out.x = p.x;
		out.y = p.y;
	}
}
