/*
 * Stand-in for Fresco's SimpleDraweeView (Fresco's image pipeline needs Android-only native
 * code): an ImageView that fetches an http(s) picture off the main thread and shows it once it
 * arrives; until then, or with no picture, the layout's placeholder shows.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SimpleDraweeView extends ImageView {
    private final Drawable placeholder;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = getDrawable();
    }

    @Override
    public void setImageURI(final Uri uri) {
        setImageDrawable(placeholder);
        String scheme = uri == null ? null : uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            if (uri != null) super.setImageURI(uri);
            return;
        }
        // Nothing is cached, so each call downloads again, unlike Fresco.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(uri.toString()).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.w("SimpleDraweeView", "cannot load " + uri, e);
                }
            }
        }).start();
    }
}
