// Stand-in for play-services-ads' shaded Guava ImmutableList (obfuscated zzfyf): an unmodifiable list.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public class zzfyf<E> extends AbstractList<E> {
    private final Object[] items;

    @SafeVarargs
    public zzfyf(E... items) {
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
