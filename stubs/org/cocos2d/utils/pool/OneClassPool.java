package org.cocos2d.utils.pool;

/** Stand-in for the cocos2d engine: a pool that hands out a fresh object each time. */
public abstract class OneClassPool<T> {
	protected abstract T allocate();

	/**
	 * This always allocates; cocos2d reuses objects given back with free.
	 */
	public T get() {
		return allocate();
	}
}
