// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib.style;

/** Look of the library's own picker screen; the system picker the stand-in opens has its own. */
public class PictureSelectorUIStyle {
}
