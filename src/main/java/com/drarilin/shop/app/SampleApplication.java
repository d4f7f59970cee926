/*
 * Tinker application shell that enables every patch type and names, as plain strings, the App
 * class it delegates to and the loader class, so renaming either class will not update these
 * strings.
 */
package com.drarilin.shop.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.drarilin.shop.app.App","com.tencent.tinker.loader.TinkerLoader", false);
    }

}
