/*
 * Wraps one room member's id string, set once by the constructor.
 */
package com.example.livelibrary.model;

/**
 * 房间成员
 */
public class MemberID {
    private String id;

    public MemberID(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
