/* Stand-in for the ad SDK's keyword holder: not the library. */
package com.google.android.gms.internal.ads;

public class KeywordHolder {
    public Object keywords;
}
