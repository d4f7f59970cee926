/*
 * Adds nothing to the support-library FileProvider and inherits all its behaviour.
 */
package com.drarilin.shop.util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
