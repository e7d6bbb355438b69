package com.fensazo.wsjtds.bean;

/**
 * EventBus message to the main fragments; type 1 asks for the login dialog.
 */
public class MessageEvent {
    /**
     * Set once by the sender; type 1 asks for the login dialog.
     */
    private final int eventType;

    public MessageEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
