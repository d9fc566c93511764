package com.taobao.selvodor.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tmall.wireless.ui.feature.customShape.TMFastCircleViewFeature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * An ImageView that shows the picture behind a URL. Local pictures (file://, content://,
 * android.resource:// or a plain path) are decoded; remote ones (http, https) can't be fetched, so
 * the placeholder stays. A picture that can't be read shows the load-fail, else the error, else the
 * placeholder picture; without a placeholder the layout's picture stands in.
 */
public class JKUrlImageView extends ImageView {
    /** Largest side of a decoded picture, in pixels. */
    private static final int MAX_SIDE = 1024;

    private Drawable mPlaceHolder;
    /** The picture the layout gave (android:src), shown when no placeholder is set. */
    private final Drawable mLayoutDrawable;
    private int mErrorResId;
    private int mLoadFailResId;
    private TMFastCircleViewFeature mCircleFeature;
    /** Whether setImageUrl was called and what it showed: placeholder or failure (no picture). */
    private boolean mUrlSet;
    private boolean mLoaded;
    private boolean mFailed;

    public JKUrlImageView(Context context) {
        super(context);
        mLayoutDrawable = null;
    }

    public JKUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutDrawable = getDrawable();
    }

    public JKUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayoutDrawable = getDrawable();
    }

    public void setImageUrl(String url) {
        mUrlSet = true;
        mLoaded = false;
        mFailed = false;
        Uri uri = toLocalUri(url);
        if (uri != null) {
            Bitmap bitmap = decode(uri);
            if (bitmap != null) {
                mLoaded = true;
                setImageBitmap(bitmap);
                return;
            }
            mFailed = true;
        }
        showStand();
    }

    public void setPlaceHoldDrawable(Drawable drawable) {
        mPlaceHolder = drawable;
        showStand();
    }

    public void setPlaceHoldImageResId(int resId) {
        setPlaceHoldDrawable(resId != 0 ? getResources().getDrawable(resId) : null);
    }

    public void setErrorImageResId(int resId) {
        mErrorResId = resId;
        showStand();
    }

    public void setLoadFailImageResource(int resId) {
        mLoadFailResId = resId;
        showStand();
    }

    public void addFeature(TMFastCircleViewFeature feature) {
        mCircleFeature = feature;
        invalidate();
    }

    public void setFastCircleViewFeature() {
        addFeature(new TMFastCircleViewFeature());
    }

    /** Shows the placeholder or failure picture when a URL was set and no picture was loaded. */
    private void showStand() {
        if (!mUrlSet || mLoaded) {
            return;
        }
        int failRes = mLoadFailResId != 0 ? mLoadFailResId : mErrorResId;
        if (mFailed && failRes != 0) {
            setImageResource(failRes);
        } else {
            setImageDrawable(mPlaceHolder != null ? mPlaceHolder : mLayoutDrawable);
        }
    }

    /** The URL as a readable local Uri, or null for an empty or remote URL. */
    private static Uri toLocalUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("/")) {
            return Uri.fromFile(new File(url));
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            return uri;
        }
        return null;
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decodeStream(uri, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            return decodeStream(uri, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private Bitmap decodeStream(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleFeature == null) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        mCircleFeature.clip(canvas, getWidth(), getHeight());
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
