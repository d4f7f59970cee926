// Stand-in for Tinker loader (com.tencent.tinker): not served by any registry; only the members the app calls.
package com.tencent.tinker.loader.shareutil;

public class ShareConstants {
    /** Flag value the app passes to TinkerApplication: every patch kind enabled. */
    public static final int TINKER_ENABLE_ALL = 0x7;
}
