package com.fensazo.wsjtds.add.bean;

/**
 * EventBus message between screens: an event name, a type and a value (e.g. "event_jump", the
 * screen to open and the chosen video's path).
 */
public class EventStrings {
    /**
     * Only the constructor sets the fields and there are no setters, so a posted instance does not
     * change.
     */
    private String event;
    private int type;
    private String value;

    public EventStrings(String event, int type, String value) {
        this.event = event;
        this.type = type;
        this.value = value;
    }

    public String getEvent() {
        return event;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
