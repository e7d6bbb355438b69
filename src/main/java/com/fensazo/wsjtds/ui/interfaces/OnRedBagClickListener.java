package com.fensazo.wsjtds.ui.interfaces;

/**
 * Listener a chat screen hands to ChatMsgViewAdapter for its red packet bubbles.
 */
public interface OnRedBagClickListener {
}
