/* Stand-in for the ad SDK's immutable list: not the library. */
package com.google.android.gms.internal.ads;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class AdImmutableList extends ForwardingList<Object> {
    private final List<Object> items;

    private AdImmutableList(List<Object> items) {
        this.items = items;
    }

    public static AdImmutableList of(Object a, Object b, Object c, Object d, Object e, Object... rest) {
        return new AdImmutableList(ImmutableList.builder().add(a, b, c, d, e).add(rest).build());
    }

    @Override
    protected List<Object> delegate() {
        return items;
    }
}
