/*
 * Draws a ProgressBar as one horizontal line interrupted by a percentage label at the current
 * progress point. Defaults are converted from dp/sp when fields initialise, then initAttrs
 * overrides them from XML and the constructor copies the text size and colour into the shared
 * paint. onMeasure stores the padded-out content width in mViewWidth, which onDraw uses to place
 * the reached segment, the label and the unreached segment.
 */
package cn.dorvebex.emrandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import cn.dorvebex.emrandroid.R;

public class HorizontalProgressBarWithNumber extends ProgressBar {
    private static final int DEFAULT_TEXT_SIZE = 10;
    /** 默认文字颜色 */
    private static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;
    /** 默认颜色 */
    private static final int DEFAULT_COLOR_UNREACHED_COLOR = 0XFFD3D6DA;
    /** 进度条高度 */
    private static final int DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2;
    /** 默认高度 */
    private static final int DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR = 2;
    /** 默认距离 */
    private static final int DEFAULT_SIZE_TEXT_OFFSET = 10;
    /**
     * One paint serves both lines and text, so onDraw sets colour and stroke width before each
     * draw.
     */
    private Paint mPaint = new Paint();
    /**
     * The label is drawn only when the visibility attribute equals this value; any other value
     * hides it.
     */
    private static final int DEFAULT_VISIBLE = 0;
    /**
     * This stays 0 until the first onMeasure, and onDraw relies on it.
     */
    protected int mViewWidth;
    /** 文字颜色 */
    protected int mTextColor = DEFAULT_TEXT_COLOR;
    /** 文字大小 */
    protected int mTextSize = sp2px(DEFAULT_TEXT_SIZE);
    /** 进度条高度 */
    protected int mReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);
    /** 已完成部分颜色 */
    protected int mReachedBarColor = DEFAULT_TEXT_COLOR;
    /** 未完成部分颜色 */
    protected int mUnReachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;
    /** 默认高度 */
    protected int mUnReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR);
    /** 默认距离 */
    protected int mTextOffset = dp2px(DEFAULT_SIZE_TEXT_OFFSET);
    protected boolean mIfDrawText = true;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        // This runs after initAttrs so XML sizes reach the paint. Later changes to mTextSize or
        // mTextColor are not copied into the paint.
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
    }

    protected int dp2px(int dpVal) {
        // The cast truncates. For example, 2 dp at density 1.5 gives 3 px, and 10 sp at scale 1.75
        // gives 17 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    /**
     * 测量高度
     *
     * @param heightMeasureSpec
     * @return
     */
    private int measureHeight(int heightMeasureSpec) {
        int result;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        // Outside EXACTLY, the height is padding plus the largest of the two bar heights and the
        // text height. For example, bars of 3 px and text of 30 px with no padding give 30, which
        // AT_MOST 20 caps at 20.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            float textHeight = (mPaint.descent() - mPaint.ascent());
            result = (int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(mReachedProgressBarHeight, mUnReachedProgressBarHeight), Math.abs(textHeight)));

            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    protected void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);
        mTextColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, DEFAULT_TEXT_COLOR);
        mTextSize = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, mTextSize);
        // The reached colour defaults to the text colour just resolved above, not to the constant.
        mReachedBarColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, mTextColor);
        mUnReachedBarColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, DEFAULT_COLOR_UNREACHED_COLOR);
        mReachedProgressBarHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, mReachedProgressBarHeight);
        mUnReachedProgressBarHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, mUnReachedProgressBarHeight);
        mTextOffset = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset, mTextOffset);
        int textVisible = typedArray.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, DEFAULT_VISIBLE);
        // Any value other than 0 turns the label off permanently for this view.
        if (textVisible != DEFAULT_VISIBLE) {
            mIfDrawText = false;
        }
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle();
    }

    protected int sp2px(int spVal) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        canvas.save();
        // After this translate, y = 0 is the vertical centre of the view and x = 0 is the left
        // padding edge.
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        boolean noNeedBg = false;
        // The label shows the raw progress, not the ratio. For example, progress 50 of max 200
        // reads "50%" at a quarter of the width, and 40 of 100 on 500 px sits at 200.
        float radio = getProgress() * 1.0f / getMax();
        float progressPosX = (int) (mViewWidth * radio);
        String text = getProgress() + "%";
        float textWidth = mPaint.measureText(text);
        // ascent is negative, so this is a negative half-height. Drawing at -textHeight centres
        // the glyphs on the line.
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;
        // Near the end the label is pinned to the right edge and the unreached line is skipped.
        // For example, width 500, text 40 and position 490 give 460.
        if (progressPosX + textWidth > mViewWidth) {
            progressPosX = mViewWidth - textWidth;
            noNeedBg = true;
        }
        // The reached line stops half the offset before the label. At progress 0, endX is negative
        // and nothing is drawn.
        float endX = progressPosX - mTextOffset / 2;
        if (endX > 0) {
            mPaint.setColor(mReachedBarColor);
            mPaint.setStrokeWidth(mReachedProgressBarHeight);
            canvas.drawLine(0, 0, endX, 0, mPaint);
        }

        if (mIfDrawText) {
            mPaint.setColor(mTextColor);
            canvas.drawText(text, progressPosX, -textHeight, mPaint);
        }

        if (!noNeedBg) {
            // The unreached line starts half the offset after the label's right edge.
            float start = progressPosX + mTextOffset / 2 + textWidth;
            mPaint.setColor(mUnReachedBarColor);
            mPaint.setStrokeWidth(mUnReachedProgressBarHeight);
            canvas.drawLine(start, 0, mViewWidth, 0, mPaint);
        }
        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The spec size is used whatever the width mode, and mViewWidth excludes both paddings.
        mViewWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }
}
