/*
 * Looks up installed packages and activities through the package manager, and launches an intent
 * to open an APK file. getPackageNames falls back from the installed list to getLauncherPackages
 * and never returns null. installApk wraps a path in a File and hands it to installFile, which
 * picks a FileProvider or plain file URI by API level and reports success as a boolean.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dreamlin.base.ui.BaseApplication;
import com.norritro.hhyb.wxapi.AppFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import decoder.StringDecoder;

public class PackageUtils {

    public static boolean installApk(String filePath, Context context) {
        return installFile(new File(filePath), context);
    }

    // falls back to the launcher activities when the installed-package list is empty
    public static List<String> getPackageNames() {
        List<String> packages = getInstalledPackageNames();
        if (packages == null || packages.size() == 0) {
            packages = getLauncherPackages();
        }
        if (packages == null) {
            packages = new ArrayList<String>();
        }
        return packages;
    }

    public static List<String> getInstalledPackageNames() {
        List<String> mPackageNames = new ArrayList<String>();
        // Requests signature data with each PackageInfo, although only the package name is kept.
        List<PackageInfo> mInstalledPackages = BaseApplication.instance.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo mInstalledPackage : mInstalledPackages) {
            mPackageNames.add(mInstalledPackage.packageName);
        }
        return mPackageNames;
    }

    public static boolean hasActivityForComponent(ComponentName componentName) {
        Intent mIntent = new Intent();
        mIntent.setComponent(componentName);
        List mResolveInfos = BaseApplication.instance.getPackageManager().queryIntentActivities(mIntent, 0);
        // Returns true when at least one activity resolves for the explicit component intent.
        if (mResolveInfos.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean installFile(File file, Context context) {
        try {
            Intent openFileIntent = new Intent();
            openFileIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            openFileIntent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // NEW_TASK lets the activity start from a non-activity Context.
            openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data;
            // From API 24, file URIs cannot be shared with other apps, so the file goes through
            // FileProvider with a read grant. The authority is the AppFileProvider class name,
            // which must match the provider's manifest authority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(context, AppFileProvider.class.getName(), file);
                openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(file);
            }
            openFileIntent.setDataAndType(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.startActivity(openFileIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static List<String> getLauncherPackages() {
        List<String> mPackageNames = new ArrayList<String>();
        PackageManager mPackageManager = BaseApplication.instance.getPackageManager();
        Intent mIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        mIntent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ResolveInfo> mResolveInfos = mPackageManager.queryIntentActivities(mIntent, 0);
        // Adds one entry per resolved activity, so a package with several matching activities
        // appears more than once.
        for (int i = 0; i < mResolveInfos.size(); i++) {
            ResolveInfo mResolveInfo = mResolveInfos.get(i);
            String mPackageName = mResolveInfo.activityInfo.packageName;
            mPackageNames.add(mPackageName);
        }
        return mPackageNames;
    }

    /**
     * Checks one fixed component built from two decoded strings.
     */
    public static boolean isTargetAppInstalled() {
        ComponentName mComponentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hasActivityForComponent(mComponentName);
    }
}
