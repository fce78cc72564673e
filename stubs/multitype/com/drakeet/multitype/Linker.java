// Stand-in for the MultiType library (replaces the served 4.3.0, which lacks getPosition): only the members this app calls.
package com.drakeet.multitype;

/** Picks one of the delegates bound to a class: returns the index into the to(...) list. */
interface Linker<T> {
    int index(int position, T item);
}
