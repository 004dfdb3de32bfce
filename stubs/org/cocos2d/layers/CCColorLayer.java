package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

/** Stand-in for the cocos2d engine: a layer filled with a colour, which is not drawn here. */
public class CCColorLayer extends CCLayer {
	/**
	 * The colour is ignored here; cocos2d keeps it and fills the layer.
	 */
	protected CCColorLayer(ccColor4B color) {
	}
}
