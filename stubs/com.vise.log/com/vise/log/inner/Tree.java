// Stand-in for the ViseLog library (not served by any registry here): the output a planted tree gives.
package com.vise.log.inner;

public interface Tree {
    void log(int priority, String tag, String message);
}
