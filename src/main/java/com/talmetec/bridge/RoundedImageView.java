/*
 * Draws an image view's drawable as a bitmap clipped to a rounded rectangle. The drawable is
 * turned into a bitmap, wrapped in a clamped BitmapShader, and scaled uniformly so it covers the
 * whole view. The shader is then painted with a corner radius taken from a styled attribute or
 * from setRadius.
 */
package com.talmetec.bridge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.mqa.jdsjzh.R;

public class RoundedImageView extends AppCompatImageView {
    private BitmapShader shader;
    /**
     * This default is overwritten by the three-argument constructor, which every constructor
     * reaches, so a view without the attribute ends up with radius 0.
     */
    private int radius = 10;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        if(Build.VERSION.SDK_INT<18){
            //硬件加速的兼容性
            setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.vum});
        // Index 0 refers to the only entry of the attribute array above. The offset is in pixels,
        // and 0 is used when the attribute is absent.
        radius = a.getDimensionPixelOffset(0, 0);
    }
    /**
     * A BitmapDrawable's own bitmap is returned as is. Any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size, and the view's size is used for any dimension
     * reported as 0 or less, as with drawables that have no intrinsic size.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable) drawable).getBitmap();
        }else{
            int width = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0,0,width,height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Replaces ImageView's own drawing, so scaleType and image matrices are not applied. A new
     * bitmap and shader may be built on every frame.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if(drawable == null){
            return;
        }
        // A negative radius is stored back as 0, which persists for later draws.
        if(radius<0){
            radius=0;
        }
        Bitmap bitmap = toBitmap(drawable);
        shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //计算缩放比例
        float scale = 1.0f;
        // Taking the larger ratio covers the view with the top-left corner fixed, and the excess
        // is cut off at the right or bottom. For a 200x100 bitmap in a 100x100 view, scaleW is 0.5
        // and scaleH is 1.0, so the scale is 1.0 and the right half is not shown.
        if (width != getWidth() || height != getHeight()) {
            float scaleW = getWidth() * 1.0f / width;
            float scaleH = getHeight() * 1.0f / height;
             scale = Math.max(scaleW, scaleH);
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF rect = new RectF(0,0,getWidth(),getHeight());
        // The same radius is used for the x and y corners of every corner.
        canvas.drawRoundRect(rect,radius,radius,paint);
    }

    /**
     * Does not invalidate the view, so the new radius appears at the next draw. Negative values
     * are clamped there.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
