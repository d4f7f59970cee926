/*
 * Registers a com.tencent.mm package with Robolectric's package manager. Its signature is a hex
 * string found inside the WeChat SDK's own WXApiImplComm class file, and its metadata names the
 * pay entry class. Once the package is installed, the SDK's requests to the app go out as started
 * activities. Call install before the code under test looks up the app.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Puts a WeChat app on the device, signed as the served SDK expects, so requests to it are started. */
public final class Wechat {

    private Wechat() {
    }

    public static void install() throws Exception {
        // The class file is read as a classpath resource, so the SDK must be on the test
        // classpath.
        InputStream in = Wechat.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        // ISO-8859-1 maps each byte to exactly one char, so hex text inside the class file reaches
        // the regex unchanged. The match runs from the fixed prefix over every lowercase hex digit
        // that follows it.
        Matcher m = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        m.find();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The matched text is passed to Signature in its hex-string form.
        wechat.signatures = new Signature[]{new Signature(m.group())};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        // where the SDK sends a pay request
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }
}
