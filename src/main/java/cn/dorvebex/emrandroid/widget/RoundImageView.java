/*
 * Draws the drawable either as plain ImageView content or clipped to a circle, a rounded
 * rectangle, or a shape rounded only on its right side, chosen by type. type and radius can be set
 * from the riv_type and riv_radius XML attributes. For the shaped modes, onDraw renders the
 * drawable through the image matrix into an offscreen bitmap (toBitmap), wraps it in a
 * BitmapShader on the shared anti-aliased paint, and fills the shape with that paint, so only
 * pixels inside the shape appear. onMeasure makes the view square in circle mode.
 */
package cn.dorvebex.emrandroid.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import cn.dorvebex.emrandroid.R;

public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUND_RECT = 2;
    public static final int TYPE_RIGHT_ROUND = 3;
    /**
     * Read by both onDraw and onMeasure, so changing it at runtime only takes effect after a new
     * measure and draw.
     */
    public int type = TYPE_DEFAULT;
    /**
     * Field initializers run after the superclass constructor, so getResources works here; this
     * 10dp pixel value is also the fallback in initAttributes (for example 20px at density 2.0).
     */
    public int radius = dpToPx(10);
    public Paint paint;

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the constructors that take attributes read riv_type and riv_radius; this one keeps
     * TYPE_DEFAULT and the 10dp radius.
     */
    public RoundImageView(Context context) {
        super(context);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    /**
     * The int cast truncates rather than rounds: 3dp at density 1.5 gives 4.5, which becomes 4.
     */
    public final int dpToPx(float dp) {
        Resources resources = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    //Drawable转bitmap
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Before the first layout the view size is 0, so the drawable's intrinsic size is used
        // instead; after layout the bitmap covers the whole view, padding included.
        final Bitmap bitmap = Bitmap.createBitmap(getWidth() == 0 ? drawable.getIntrinsicWidth() : getWidth(), getHeight() == 0 ? drawable.getIntrinsicHeight() : getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Applying the image matrix makes the bitmap carry the same scaleType transform that plain
        // drawing would use, so the shader shows the image as ImageView would place it.
        final Matrix matrix = getImageMatrix();
        if (matrix != null) {
            canvas.concat(matrix);
        }
        drawable.draw(canvas);
        return bitmap;
    }

    //initAttributes
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        // hasValue keeps the defaults when the attribute is absent, rather than letting a zero
        // value from the TypedArray replace them.
        type = ta.hasValue(R.styleable.RoundImageView_riv_type) ? ta.getInt(R.styleable.RoundImageView_riv_type, TYPE_DEFAULT) : TYPE_DEFAULT;
        // getDimensionPixelSize converts the dimension to whole pixels, so a radius given in dp or
        // sp scales with density.
        radius = ta.hasValue(R.styleable.RoundImageView_riv_radius) ? ta.getDimensionPixelSize(R.styleable.RoundImageView_riv_radius, radius) : radius;
        // The TypedArray must be recycled after use and must not be read after this call.
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        final Matrix matrix = getImageMatrix();
        if (drawable == null) {
            return;
        }
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }
        // With no matrix and no top or left padding, the drawable is drawn straight onto the
        // canvas, skipping every shape mode.
        if (matrix == null && getPaddingTop() == 0 && getPaddingLeft() == 0) {
            drawable.draw(canvas);
            return;
        }
        // restoreToCount at the end undoes the clip, translate and any matrix concat below in one
        // step.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        if (getCropToPadding()) {
            final int scrollX = getScrollX();
            final int scrollY = getScrollY();
            // Adding the scroll offset keeps the clip on the visible padded area when the view is
            // scrolled.
            canvas.clipRect(scrollX + getPaddingLeft(), scrollY + getPaddingTop(), scrollX + getRight() - getLeft() - getPaddingRight(), scrollY + getBottom() - getTop() - getPaddingBottom());
        }
        // After this, (0,0) is the content's top-left corner, so every shape below is given in
        // content coordinates.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (type == TYPE_CIRCLE) {
            Bitmap b = toBitmap(drawable);
            // The shader draws the bitmap with its origin at the translated canvas origin; CLAMP
            // repeats the edge pixels wherever the shape reaches past the bitmap.
            paint.setShader(new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The radius is half the content width. onMeasure makes circle views square, so the circle
            // fits the height too.
            canvas.drawCircle((getWidth() - getPaddingLeft() - getPaddingRight()) / 2, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2, (getWidth() - getPaddingLeft() - getPaddingRight()) / 2, paint);
        } else if (type == TYPE_ROUND_RECT) {
            //圆角矩形
            Bitmap bitmap = toBitmap(drawable);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Covers the full content area: a 200x100 view with 10px padding on every side gives a
            // rectangle from 0,0 to 180,80.
            RectF rec = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
            canvas.drawRoundRect(rec, radius, radius, paint);
        } else if (type == TYPE_RIGHT_ROUND) {
            Bitmap bitmap = toBitmap(drawable);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            //先画成圆角矩阵，然后用矩阵覆盖左边的圆角
            RectF r = new RectF(getWidth() - getPaddingLeft() - getPaddingRight() - radius * 2, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
            // Example with content 200x100 and radius 20: this rounded rectangle spans x 160 to
            // 200, and the plain rectangle below spans x 0 to 180, overlapping 160 to 180 so its
            // square corners hide the left rounded corners while the right ones stay.
            canvas.drawRoundRect(r, radius, radius, paint);
            RectF rec = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight() - radius, getHeight() - getPaddingTop() - getPaddingBottom());
            canvas.drawRect(rec, paint);
        } else {
            // Default mode repeats ImageView's own drawing: matrix, then drawable, inside the
            // padding clip and translate.
            if (matrix != null) {
                canvas.concat(matrix);
            }
            drawable.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller measured side, so a 120x80 result becomes 80x80.
        if (type == TYPE_CIRCLE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            int size = Math.min(measuredHeight, measuredWidth);
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
