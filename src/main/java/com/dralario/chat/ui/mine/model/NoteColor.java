/*
 * Pairs a colour string with an int id; the empty constructor leaves color null and id 0.
 */
package com.dralario.chat.ui.mine.model;

public class NoteColor {
    public int id;
    public String color;

    public NoteColor() {
    }

    public NoteColor(String color, int id) {
        this.color = color;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getColor() {
        return color;
    }
}
