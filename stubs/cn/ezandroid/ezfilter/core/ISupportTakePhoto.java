/*
 * Stand-in for the EZFilter renderer's take-photo capable render (p2.e in the obfuscated code): not
 * the library. No start render here is one.
 */
package cn.ezandroid.ezfilter.core;

public interface ISupportTakePhoto {
}
