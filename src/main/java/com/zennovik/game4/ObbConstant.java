/*
 * Holds static constants: a public key string, the log tag "tag_obb", expected main and patch file
 * sizes in bytes, a version code, and a 16-byte salt.
 */
package com.zennovik.game4;

public class ObbConstant {
    public static final String APP_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    public static final String LOG_TAG = "tag_obb";
    public static final long OBB_FILE_SIZE_MAIN = 1107492485L;
    public static final long OBB_FILE_SIZE_PATCH = 1024L;
    public static final int OBB_VERSION_CODE = 2;
    // Replace with the app's own salt
    public static final byte[] SALT = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
}
