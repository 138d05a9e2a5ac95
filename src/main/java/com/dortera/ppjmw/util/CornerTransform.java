/*
 * Glide bitmap transformation that center-crops to the target size, then paints the result as a
 * rounded rectangle, squaring off any corners chosen with setExceptCorner. The radius and the four
 * flags are the whole state. equals, hashCode and the disk cache key all include them, so
 * instances with the same settings share cached results, and any change in them gives a new cache
 * entry.
 */
package com.dortera.ppjmw.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再画圆角；setExceptCorner 指定的角保持直角
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Fixed identifier mixed into hashCode and the disk cache key so they differ from other
     * transformations.
     */
    private static final String ID = "com.dortera.ppjmw.util.CornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    /**
     * The context is not kept, and the radius is used directly in bitmap pixels.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 传 true 的角不做圆角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();

        // setHasAlpha(true) keeps the areas outside the rounded shape transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped pixels wherever a shape is drawn, so each later drawRect
        // fills its corner with the image itself, not a flat color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不要圆角的角用直角补上
        if (exceptLeftTop) {
            // Example: with radius 20 on a 200 by 100 bitmap, this square covers 0 to 20 on both
            // axes and fills the top-left arc area back in. The right-hand squares start at width
            // - radius, which is 180.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from the result so nothing keeps drawing into the bitmap handed back
        // to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CornerTransform) {
            CornerTransform other = (CornerTransform) o;
            return radius == other.radius
                    && exceptLeftTop == other.exceptLeftTop
                    && exceptRightTop == other.exceptRightTop
                    && exceptLeftBottom == other.exceptLeftBottom
                    && exceptRightBottom == other.exceptRightBottom;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode();
        hash = 31 * hash + Float.floatToIntBits(radius);
        hash = 31 * hash + (exceptLeftTop ? 1 : 0);
        hash = 31 * hash + (exceptRightTop ? 1 : 0);
        hash = 31 * hash + (exceptLeftBottom ? 1 : 0);
        hash = 31 * hash + (exceptRightBottom ? 1 : 0);
        return hash;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as its four float bytes, then one byte per flag in the order of
        // setExceptCorner's parameters.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        messageDigest.update(new byte[]{
                (byte) (exceptLeftTop ? 1 : 0),
                (byte) (exceptRightTop ? 1 : 0),
                (byte) (exceptLeftBottom ? 1 : 0),
                (byte) (exceptRightBottom ? 1 : 0)});
    }
}
