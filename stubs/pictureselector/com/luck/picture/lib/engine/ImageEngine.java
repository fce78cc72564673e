// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib.engine;

/**
 * The image loader handed to the selector. The stand-in opens the system picker, which draws its
 * own thumbnails, so it asks the engine for nothing.
 */
public interface ImageEngine {
}
