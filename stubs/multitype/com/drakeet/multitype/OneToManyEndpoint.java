// Stand-in for the MultiType library (replaces the served 4.3.0, which lacks getPosition): only the members this app calls.
package com.drakeet.multitype;

/** Second step of register(Class).to(...): registers the delegates with the rule that chooses among them. */
public final class OneToManyEndpoint<T> {

    private final MultiTypeAdapter adapter;
    private final Class<T> clazz;
    private final ItemViewDelegate<T, ?>[] delegates;

    OneToManyEndpoint(MultiTypeAdapter adapter, Class<T> clazz, ItemViewDelegate<T, ?>[] delegates) {
        this.adapter = adapter;
        this.clazz = clazz;
        this.delegates = delegates;
    }

    private void withLinker(Linker<T> linker) {
        adapter.unregister(clazz);
        for (ItemViewDelegate<T, ?> delegate : delegates) {
            adapter.addType(clazz, delegate, linker);
        }
    }

    public void withJavaClassLinker(JavaClassLinker<T> classLinker) {
        withLinker((position, item) -> {
            Class<?> chosen = classLinker.index(position, item);
            for (int i = 0; i < delegates.length; i++) {
                if (delegates[i].getClass() == chosen) {
                    return i;
                }
            }
            throw new IllegalStateException(chosen + " is not among the delegates registered for " + clazz.getName());
        });
    }
}
