package com.dralario.chat.ui.contact.adapter;

/**
 * A section title in the search results (contacts, groups, chats): the item is the title string,
 * shown as the forward list's section header, which it joins.
 */
public class SearchCatalogItemViewBinder extends ForwardTitleViewBinder {
}
