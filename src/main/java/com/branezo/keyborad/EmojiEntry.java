package com.branezo.keyborad;

/**
 * One emoji: the tag written into the text (e.g. "[em_1]") and the drawable shown for it.
 */
public class EmojiEntry {

    public String name;
    public int unicode;

    public EmojiEntry(String name, int unicode) {
        this.name = name;
        this.unicode = unicode;
    }

    /** The tag text, e.g. "[em_1]". */
    public String getName() {
        return name;
    }

    /** The drawable resource id of the icon. */
    public int getUnicode() {
        return unicode;
    }

    @Override
    public String toString() {
        return "EmojiEntry{name='" + name + "', unicode=" + unicode + '}';
    }
}
