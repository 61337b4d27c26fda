/* Stand-in for the ad SDK's immutable list: not the library. */
package com.google.android.gms.internal.ads;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class by1 extends ForwardingList<Object> {
    private final List<Object> items;

    private by1(List<Object> items) {
        this.items = items;
    }

    public static by1 v(Object a, Object b, Object c, Object d, Object e, Object... rest) {
        return new by1(ImmutableList.builder().add(a, b, c, d, e).add(rest).build());
    }

    @Override
    protected List<Object> delegate() {
        return items;
    }
}
