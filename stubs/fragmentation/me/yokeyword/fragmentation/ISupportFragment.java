// Stand-in for the Fragmentation library (not served by any registry here): only the members this app calls.
package me.yokeyword.fragmentation;

/** A fragment that hears when it becomes visible to the user and can take the back key. */
public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();

    /** True if the fragment handled the back key. */
    boolean onBackPressedSupport();
}
