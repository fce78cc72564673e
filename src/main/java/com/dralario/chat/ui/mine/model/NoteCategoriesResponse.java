/*
 * Holds one list of note categories plus the int next, both read through plain getters.
 */
package com.dralario.chat.ui.mine.model;

import java.util.List;

public class NoteCategoriesResponse {
    public List<NoteCategories> categories;
    public int next;

    public List<NoteCategories> getCategories() {
        return categories;
    }

    public int getNext() {
        return next;
    }
}
