/* Stand-in for the TakePhoto library's PermissionManager (the library is not served here): only the type this app names. */
package com.jph.takephoto.permission;

public class PermissionManager {

    public enum TPermissionType {
        GRANTED, DENIED
    }
}
