// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): CacheMode.
// The app sets NO_CACHE, so every request goes to the network and nothing is cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
