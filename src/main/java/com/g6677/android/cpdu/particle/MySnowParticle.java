/*
 * Wraps the cocos2d snow particle system so callers create one with a chosen particle count
 * through the static node factory.
 */
package com.g6677.android.cpdu.particle;

import org.cocos2d.particlesystem.CCParticleSnow;

public class MySnowParticle extends CCParticleSnow{

		   //create with given number of particles
		   public static MySnowParticle node(int p) {
		       return new MySnowParticle(p);
		   }

		   protected MySnowParticle(int p) {
		          super(p);
		  }
}
