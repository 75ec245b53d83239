/*
 * Holds one live-streaming login: user name, password and role are set only by the constructor and
 * read back through getters.
 */
package com.example.livelibrary.model;

/**
 * 登录直播所用的账号、密码和角色
 */
public class LiveUserEntity {
    private String userName;
    private String password;
    private String role;

    public LiveUserEntity(String userName, String password, String role) {
        this.userName = userName;
        this.password = password;
        this.role = role;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }
}
