package com.dralario.chat.ui.mine.model;

public class CategoryNoteListResponse {
}
