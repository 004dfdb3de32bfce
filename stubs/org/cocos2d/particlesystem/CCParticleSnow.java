package org.cocos2d.particlesystem;

/** Stand-in for the cocos2d engine: falling snow with a maximum particle count. */
public class CCParticleSnow extends CCPointParticleSystem {
	/**
	 * The count is ignored here; cocos2d allocates that many particles.
	 */
	protected CCParticleSnow(int particles) {
	}
}
