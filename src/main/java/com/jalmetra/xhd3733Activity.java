/*
 * Shows a full-screen install screen whose image button copies an APK bundled in assets into the
 * cache directory and hands it to the system package installer. If a fixed package is already
 * installed, onCreate goes straight to SplashActivity instead. On Android O and later, when the
 * target SDK is also O or later, checkAndInstall may first request the install-packages
 * permission. onRequestPermissionsResult then installs on grant or opens the unknown-sources
 * settings on denial, and both steps find the file through getToPath.
 */
package com.jalmetra;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class xhd3733Activity extends Activity implements View.OnClickListener{

    /**
     * Request code sent with the install-permission request and matched in
     * onRequestPermissionsResult. GET_UNKNOWN_APP_SOURCES is the code sent with the settings
     * screen.
     */
    public final int INSTALL_PACKAGES_REQUESTCODE = 666;
    public final int GET_UNKNOWN_APP_SOURCES = 777;


    //将安装包复制到本地
    public static boolean CopyApkToLocal(Context context, String fileName, String path){
        // Returns true only if every step, including closing both streams, finished without an
        // IOException. On failure the stack trace is printed and false is returned.
        boolean bResult = false;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try
        {
            // 1.读取assets中的文件
            inputStream = context.getAssets().open(fileName);
            File file = new File(path);
            file.createNewFile();
            // 2.将文件保存到指定路径
            fos = new FileOutputStream(path);
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream, so copying 2500 bytes takes chunks of 1024, 1024
            // and 452.
            while ((len = inputStream.read(buffer)) > 0)
            {
                fos.write(buffer, 0, len);
            }
            fos.flush();  // 将剩余内容刷出去
            fos.close();
            inputStream.close();
            bResult = true;
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            // After an IOException the streams are still open; closing them again is harmless.
            try { if (fos != null) fos.close(); } catch (IOException ignored) { }
            try { if (inputStream != null) inputStream.close(); } catch (IOException ignored) { }
        }
        return bResult;
    }

    //跳转另一个应用程序的Activity
    public static void StartAnotherActivity(Context context,String packagename,String activity) {
        ComponentName name = new ComponentName(packagename, activity);
        Intent intent = new Intent();
        intent.setComponent(name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 60dp gives
        // 90.5, which becomes 90; at density 2.0, 200dp gives 400.5, which becomes 400.
        return (int) (dpValue * scale + 0.5f);
    }

    //应用程序是否已安装
    public boolean IsAppInstalled(Context context, String pkgname) {
        PackageManager pm = context.getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException when no package has this name, and
            // that case is reported as false.
            pm.getApplicationInfo(pkgname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean Isfileexist(String file)
    {
        File f = new File(file);
        return f.exists();
    }

    public String getToPath() {
        // Single source of the APK path, so onClick and the permission callback copy to and
        // install from the same file.
        return getCacheDir() + "/box.apk";
    }

    @Override
    public void onClick(View view) {
        Log.e("copy", "copyToLocal");
        String path = getToPath();
        if (CopyApkToLocal(this, "box.apk", path)) {
            checkAndInstall(path);
        }
    }

    public void checkAndInstall(String topath) {
        // Both the device and this app's target SDK must be O or later for the install-source
        // check to apply. Otherwise the APK is installed straight away.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O){
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk(this, topath);
            } else {
                PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
            }
        } else {
            installApk(this, topath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            // An empty grantResults array, which the platform returns when the request is
            // interrupted, is treated like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApk(this, getToPath());
            } else {
                // On denial the user is sent to the unknown-app-sources settings screen, with a
                // toast naming this app so it can be found in the list.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                Toast.makeText(this, "安装盒子需要安装权限,请选择 " + getAppName(this), Toast.LENGTH_LONG).show();
            }
        }
    }


    public static String getAppName(Context context) {
        try{
            //获取包管理器
            PackageManager pm = context.getPackageManager();
            //获取包信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            //获取应用程序信息
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            //获取应用程序的标签
            int labelRes= applicationInfo.labelRes;
            //获取应用程序的名称
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
            return null;
        }
    }

    public void installApk(Context context, String toPath) {

        // Runs chmod on the copied APK before it is handed to another app.
        chmod(toPath, "777");

        File f = new File(toPath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, getPackageName() + ".VS_FileProvider", f);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");

        } else {
            fileUri = Uri.parse("file://" + toPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        }

        context.startActivity(intent);

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The whole screen is built in code: a full-size RelativeLayout with a background image
        // and one image button, both loaded by Util from the given paths.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        ImageView installBt = new ImageView(this);

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                dip2px(this, 200), dip2px(this, 60)
        );
        // The button sits centred, 60dp above the bottom edge.
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        buttonParams.setMargins(0, 0, 0, dip2px(this, 60));

        installBt.setLayoutParams(buttonParams);

        Drawable installDrawable = Util.getDrawable(this, "wlb_drawable/wlb_install.png");
        installBt.setImageDrawable(installDrawable);

        relativeLayout.addView(installBt);

        Drawable background = Util.getDrawable(this, "wlb_drawable/wlb_bg.png");
        Util.setBackbround(relativeLayout, background);

        setContentView(relativeLayout);

        // When that package is already present, the install screen is bypassed and the click
        // listener is never attached.
        if (IsAppInstalled(this, "com.a3733.gamebox")) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        installBt.setOnClickListener(this);

    }


    public static void chmod(String filepath, String mode)
    {
        // The command string goes to Runtime.exec, which splits it on spaces without a shell. A
        // failure to start it is only printed.
        String command = "chmod " + mode + " " + filepath;
        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getDrawableId(String drawable) {
        // The blank-portrait drawable serves only to find the package name under which this app's
        // resources are compiled. getIdentifier then looks up the drawable by name there and
        // returns 0 if it does not exist.
        String pkname = getResources().getResourcePackageName(R.drawable.com_facebook_profile_picture_blank_portrait);
        return getApplication().getResources().getIdentifier(drawable, "drawable", pkname);
    }

    static public void log(Context context) {
        String pkname = context.getResources().getResourcePackageName(R.drawable.com_facebook_profile_picture_blank_portrait);

        Log.e("e", "res package Name:" + pkname);
    }

}
