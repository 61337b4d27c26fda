/*
 * Stand-in for the EZFilter renderer's entry class (n2.a_2 in the obfuscated code): not the
 * library. It holds the shared bitmap cache.
 */
package cn.ezandroid.ezfilter;

import cn.ezandroid.ezfilter.core.cache.BitmapCache;

public final class EZFilter {
    public static final BitmapCache bitmapCache = new BitmapCache();
}
