// Stand-in for XAOP's XMemoryCache (not served): the in-memory cache of XAOP's cached method results.
package com.xuexiang.xaop.cache;

import android.util.LruCache;

public final class XMemoryCache {

    private static final XMemoryCache INSTANCE = new XMemoryCache();
    private final LruCache<String, Object> cache = new LruCache<>(64);

    private XMemoryCache() {
    }

    public static XMemoryCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        cache.evictAll();
    }
}
