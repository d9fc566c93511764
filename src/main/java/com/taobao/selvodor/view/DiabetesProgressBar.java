/*
 * Draws two concentric rings with centered text and, while spinning, a 90-degree arc that circles
 * the outer ring. onDraw draws the arc and calls scheduleRedraw, which advances the angle and
 * posts another invalidate 12 ms later, so the animation keeps itself going until setSpinSate(0)
 * sets spinState to 0. onMeasure forces a square size, and onSizeChanged centers both ring boxes
 * inside the view.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.utils.Utils;
import com.taobao.diandian.util.TaoLog;

public class DiabetesProgressBar extends View {

    public static final String TAG = "DiabetesProgressBar";

    /**
     * Converted through dpToPx in initParameters, so the degrees added per frame grow with screen
     * density.
     */
    public static final int SPIN_SPEED = 1;//每次更新的进度弧
    public static final int OUTTER_CIRCLE_EDGE_WIDTH = 3;//外圆圈边宽
    /**
     * Milliseconds passed to postInvalidateDelayed between animation frames.
     */
    public static final int UPDATE_PROGRESS_INTERVAL = 12;//更新进度条的时间间隔
    public static final int ARC_LENGTH = 90;//圆弧长度
    /**
     * Inset in dp of the inner ring box from the outer ring box on every side.
     */
    public static final int TWO_CIRCLE_INTERVAL = 9;//内外圆圈的间隔
    /**
     * Replaces the default textSize of 38 once converted to pixels.
     */
    public static final int TEXT_SIZE = 19;//字体大小

    private RectF innerCircleBounds = new RectF();
    private RectF outterCircleBounds = new RectF();
    /**
     * Reused on every draw to measure the text, so onDraw allocates no Rect.
     */
    private Rect measureTextHeightRect = new Rect();//for measure text height
    private int textHeight;//for measure text bottom

    private Paint innerCirclePaint = new Paint();
    private Paint progressArcPaint = new Paint();
    private Paint outterCirclePaint = new Paint();
    private Paint textPaint = new Paint();

    private int innerCircleEdgeWidth = 1;
    private int textBaseLine;
    /**
     * Only 0 or 1; state 2 of setSpinSate is also stored as 1.
     */
    private int spinState;//是否转动，0代表转圈停止，1代表转圈中

    private int outterCircleEdgeWidth;
    private int spinSpeed;
    private int twoCircleInterval;
    private int textSize = 38;

    /**
     * ARGB values; the spinning arc uses the same color as the inner ring.
     */
    private int innerCircleColor = 0xff00caab;
    private int progressColor = 0xff00caab;
    private int outterCircleColor = 0xffdddddd;
    private int textColorGreen = 0xff00b4a4;

    /**
     * Arc start angle in degrees, kept between 0 and 360 plus one step by scheduleRedraw.
     */
    private float progress = 0;
    /**
     * Default text until setSpinSate or setText replaces it.
     */
    private String text = "正在导入";//显示的文本


    public DiabetesProgressBar(Context context) {
        super(context);
        initParameters();
        TaoLog.Logd(TAG, "DiabetesProgressBar1");
    }

    public DiabetesProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParameters();
        TaoLog.Logd(TAG, "DiabetesProgressBar3");
    }

    public DiabetesProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParameters();
        TaoLog.Logd(TAG, "DiabetesProgressBar2");
    }


    /**
     * Every constructor calls this, so the pixel sizes and paints are set before the first measure
     * or draw.
     */
    private void initParameters() {
        outterCircleEdgeWidth = Utils.dpToPx(getContext(), OUTTER_CIRCLE_EDGE_WIDTH);
        twoCircleInterval = Utils.dpToPx(getContext(), TWO_CIRCLE_INTERVAL);
        spinSpeed = Utils.dpToPx(getContext(), SPIN_SPEED);
        textSize = Utils.dpToPx(getContext(), TEXT_SIZE);

        innerCirclePaint.setColor(innerCircleColor);
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setStyle(Paint.Style.STROKE);
        // Inner stroke width is 1 raw pixel, not converted from dp.
        innerCirclePaint.setStrokeWidth(innerCircleEdgeWidth);

        progressArcPaint.setColor(progressColor);
        progressArcPaint.setAntiAlias(true);
        progressArcPaint.setStyle(Paint.Style.STROKE);
        // Same width as the outer ring, so the arc fully covers the gray ring beneath it.
        progressArcPaint.setStrokeWidth(outterCircleEdgeWidth);

        outterCirclePaint.setColor(outterCircleColor);
        outterCirclePaint.setAntiAlias(true);
        outterCirclePaint.setStyle(Paint.Style.STROKE);
        outterCirclePaint.setStrokeWidth(outterCircleEdgeWidth);

        textPaint.setColor(getContext().getResources().getColor(R.color.ui_font_gray));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    /**
     * Example: exact 300x200 with padding 10 on each side gives inner sizes 280x180, size 180, and
     * a measured size of 200x200; if either dimension is UNSPECIFIED the larger inner size is
     * used.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        TaoLog.Logd(TAG, "onMeasure");
        final int viewWidth = getMeasuredWidth();
        final int viewHeight = getMeasuredHeight();
        final int noPaddingWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        final int noPaddingHeight = viewHeight - getPaddingTop() - getPaddingBottom();
        int size;
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (heightMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.UNSPECIFIED) {
            size = Math.max(noPaddingHeight, noPaddingWidth);
        } else {
            size = noPaddingWidth > noPaddingHeight ? noPaddingHeight : noPaddingWidth;
        }

        //控制view宽高一致
        setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size + getPaddingTop() + getPaddingBottom());
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        TaoLog.Logd(TAG, "onSizeChanged newWidth: " + w + ", newHeight: " + h + ", oldWidth: " + oldw + ", oldHeight: " + oldh);

        setupBounds(w, h);
        invalidate();
    }


    /**
     * Example: 300x200 with no padding gives side 200 and offsetX 100, so each side gains 50 and
     * the outer box is (50, 0, 250, 200); halving an odd offset drops one pixel.
     */
    private void setupBounds(int layoutWidth, int layoutHeight) {
        int wdith = Math.min(layoutWidth, layoutHeight);

        int offsetY = layoutHeight - wdith;
        int paddingTopTruely = getPaddingTop() + offsetY / 2;
        int paddingBottomTruely = getPaddingBottom() + offsetY / 2;

        int offsetX = layoutWidth - wdith;
        int paddingLeftTruely = getPaddingLeft() + offsetX / 2;
        int paddingRightTruely = getPaddingRight() + offsetX / 2;

        outterCircleBounds = new RectF(paddingLeftTruely, paddingTopTruely, layoutWidth - paddingRightTruely, layoutHeight - paddingBottomTruely);//外转圆圈框
        // Inset by twoCircleInterval on all four sides, so both rings share a center.
        innerCircleBounds = new RectF(paddingLeftTruely + twoCircleInterval, paddingTopTruely + twoCircleInterval,
                layoutWidth - paddingRightTruely - twoCircleInterval, layoutHeight - paddingBottomTruely - twoCircleInterval);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 360-degree sweep draws a full circle; start angle 360 is the same as 0.
        canvas.drawArc(innerCircleBounds, 360, 360, false, innerCirclePaint); // draw inner circle
        canvas.drawArc(outterCircleBounds, 360, 360, false, outterCirclePaint); // draw outter circle
        // Canvas angle 0 points to three o'clock, so subtracting 90 makes progress 0 start the arc
        // at twelve o'clock.
        float startAngle = progress - 90;
        //画旋转圆弧
        if (spinState == 1) {
            canvas.drawArc(outterCircleBounds, startAngle, ARC_LENGTH, false, progressArcPaint);
            // Each frame schedules the next, so the arc keeps moving only while spinState stays 1.
            scheduleRedraw();
        } else {
            // A zero sweep draws nothing, so a stopped bar shows only the two rings.
            canvas.drawArc(outterCircleBounds, 0, 0, false, progressArcPaint);
        }
        //加入字体，画字体
        textPaint.getTextBounds(text, 0, text.length(), measureTextHeightRect);
        textHeight = measureTextHeightRect.height();
        // Baseline at center plus half the text height centers the text vertically; Align.CENTER
        // centers it horizontally. Example: height 200 and text height 40 give baseline 120.
        textBaseLine = getHeight() / 2 + textHeight / 2;
        canvas.drawText(text, getWidth() / 2, textBaseLine, textPaint);
    }


    /**
     * 推进进度并延迟重绘，由OnDraw绘制进度条
     */
    private void scheduleRedraw() {
        // Example: with a step of 3, progress runs 0, 3, and so on up to 357 and 360, then 363
        // exceeds 360 and resets to 0.
        progress += spinSpeed;
        if (progress > 360) {
            progress = 0;
        }
        postInvalidateDelayed(UPDATE_PROGRESS_INTERVAL);
    }


    /**
     * State 0 shows gray idle text and stops the arc, state 1 shows the connecting text and spins,
     * state 2 shows the importing text and spins; other values change only the progress.
     */
    public void setSpinSate(int state) {
        TaoLog.Logd(TAG, "stop spinning state: " + state);
        if (state == 0) {
            textPaint.setColor(getContext().getResources().getColor(R.color.ui_font_gray));
            text = getContext().getString(R.string.selvodor_diabetes_plus_progress_not_start_text);
            spinState = 0;
        } else if (state == 1) {
            textPaint.setColor(textColorGreen);
            text = getContext().getString(R.string.selvodor_diabetes_plus_bt_connecting);
            spinState = 1;
        } else if (state == 2) {
            textPaint.setColor(textColorGreen);
            text = getContext().getString(R.string.selvodor_diabetes_plus_importing);
            spinState = 1;
        }
        // Every state change restarts the arc at twelve o'clock; invalidate must be called on the
        // UI thread.
        progress = 0f;
        invalidate();
    }


    /**
     * Null is ignored, and no redraw is requested, so the text shows at the next draw; while
     * spinning that is within one frame.
     */
    public void setText(String t) {
        if( t != null ){
            text = t;
        }
    }


    /**
     * Returns 0 until a spinning state is set.
     */
    public int getSpinState(){
        return spinState;
    }
}
