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

    /** Takes the delegates unparameterized too (callers hold them in raw variables) without losing T. */
    @SuppressWarnings("unchecked")
    public final OneToManyEndpoint<T> to(ItemViewDelegate<?, ?>... delegates) {
        return new OneToManyEndpoint<>(adapter, clazz, (ItemViewDelegate<T, ?>[]) delegates);
    }
}
