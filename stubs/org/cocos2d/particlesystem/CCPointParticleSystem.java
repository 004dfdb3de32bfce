package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;

/** Stand-in for the cocos2d engine: a particle system that holds its texture; nothing is simulated. */
public class CCPointParticleSystem extends CCNode {
	private CCTexture2D texture;

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
