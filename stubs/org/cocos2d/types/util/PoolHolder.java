package org.cocos2d.types.util;

import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.pool.OneClassPool;

/** Stand-in for the cocos2d engine: the holder of the shared object pools. */
public class PoolHolder {
	private static final PoolHolder INSTANCE = new PoolHolder();

	private final OneClassPool<CGPoint> pointPool = new OneClassPool<CGPoint>() {
		protected CGPoint allocate() {
			return new CGPoint();
		}
	};

	public static PoolHolder getInstance() {
		return INSTANCE;
	}

	public OneClassPool<CGPoint> getCGPointPool() {
		return pointPool;
	}
}
