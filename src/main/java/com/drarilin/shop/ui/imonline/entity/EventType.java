/*
 * Lists four event kinds: creating a conversation, deleting a conversation, a draft, and adding a
 * friend.
 */
package com.drarilin.shop.ui.imonline.entity;

public enum EventType {
    createConversation,
    deleteConversation,
    draft,
    addFriend
}
