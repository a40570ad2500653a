/*
 * View helpers: one decodes an asset image into a Drawable, the other sets a drawable as a view's
 * background.
 */
package com.jalmetra;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class Util {

    //读取assets中的图片, 读不到时返回null
    public static Drawable getDrawable(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            // The stream closes when the try block ends; createFromStream itself gives null when
            // the bytes are no image.
            return Drawable.createFromStream(inputStream, fileName);
        } catch (IOException e) {
            Log.e("Util", "no asset " + fileName, e);
            return null;
        }
    }

    public static void setBackbround(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
