// Stand-in for the MultiType library (replaces the served 4.3.0, which lacks getPosition): only the members this app calls.
package com.drakeet.multitype;

/** First step of register(Class): names the delegates that can show the class. */
public final class OneToManyFlow<T> {

    private final MultiTypeAdapter adapter;
    private final Class<T> clazz;

    OneToManyFlow(MultiTypeAdapter adapter, Class<T> clazz) {
        this.adapter = adapter;
        this.clazz = clazz;
    }

    @SafeVarargs
    public final OneToManyEndpoint<T> to(ItemViewDelegate<T, ?>... delegates) {
        return new OneToManyEndpoint<>(adapter, clazz, delegates);
    }
}
