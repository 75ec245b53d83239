/*
 * Empty model for the message screen, with no state or calls.
 */
package com.mitavio.xinglinmedia.activity.mine.message;

public class MessageModel implements MessageContract.Model{
    public MessageModel() {
    }
}
