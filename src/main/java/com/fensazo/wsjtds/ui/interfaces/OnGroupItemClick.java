package com.fensazo.wsjtds.ui.interfaces;

/**
 * Called when a member is picked from the group member list: its position and role id.
 */
public interface OnGroupItemClick {
    /**
     * userId is a boxed Long and can be null; compare it with equals, not ==.
     */
    void OnItemClick(int position, Long userId);
}
