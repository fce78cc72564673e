// Stand-in for the MultiType library (replaces the served 4.3.0, which lacks getPosition): only the members this app calls.
package com.drakeet.multitype;

/** Picks one of the delegates bound to a class by its class. */
public interface JavaClassLinker<T> {
    Class<? extends ItemViewDelegate<T, ?>> index(int position, T item);
}
