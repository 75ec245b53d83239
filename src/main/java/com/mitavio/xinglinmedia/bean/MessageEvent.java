package com.mitavio.xinglinmedia.bean;

/**
 * EventBus event carrying a plain message such as "unLogin" or "UPDATE_USER".
 */
public class MessageEvent {
    private String message;

    /**
     * The text is the only payload, so receivers tell events apart by it.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
