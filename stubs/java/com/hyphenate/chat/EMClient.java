/* Stand-in for the Hyphenate (Easemob) chat SDK (not served here): only what this app calls. Accounts live in memory; login answers through the callback at once. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat client: accounts made with createAccount can log in with their password.
 */
public class EMClient {

    /**
     * Error code for a login whose account or password doesn't match.
     */
    private static final int ERROR_LOGIN = 202;

    private static EMClient sInstance;

    private final Map<String, String> accounts = new HashMap<>();

    public static synchronized EMClient getInstance() {
        if (sInstance == null) {
            sInstance = new EMClient();
        }
        return sInstance;
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (accounts.containsKey(username)) {
            throw new HyphenateException("user already exist");
        }
        accounts.put(username, password);
    }

    public void login(String username, String password, EMCallBack callback) {
        boolean matches;
        synchronized (this) {
            matches = password.equals(accounts.get(username));
        }
        if (matches) {
            // Answers before login returns; the SDK answers later, from its own thread.
            callback.onSuccess();
        } else {
            callback.onError(ERROR_LOGIN, "username or password is wrong");
        }
    }

    /**
     * No session is kept, so there is nothing to end.
     */
    public void logout(boolean unbindToken) {
    }
}
