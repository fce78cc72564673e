/*
 * Carries a list of Note objects together with an int next. Because next is a primitive, it reads
 * 0 when it is never set.
 */
package com.dralario.chat.ui.mine.model;

import java.util.List;

public class CategoryNoteListResponse {
    public List<Note> contents;
    public int next;

    public List<Note> getContents() {
        return contents;
    }

    public void setContents(List<Note> contents) {
        this.contents = contents;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
