/*
 * Stand-in for the outside wheel-picker library (kankan.wheel.widget; no package with this form is
 * served): a vertical wheel that shows its adapter's texts around the current item, which is picked
 * by dragging or flinging and drawn in the middle between two lines.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int TEXT_SIZE_SP = 17;
    private static final int COLOR_CURRENT = Color.rgb(0x33, 0x33, 0x33);
    private static final int COLOR_OTHER = Color.rgb(0xAA, 0xAA, 0xAA);
    private static final int COLOR_LINE = Color.rgb(0xDD, 0xDD, 0xDD);

    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mDefaultItemHeight;
    private final GestureDetector mGestures;
    /** Dragged distance not yet turned into whole items. */
    private float mScrollOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mDefaultItemHeight = (int) (ITEM_HEIGHT_DP * density);
        mTextPaint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setStrokeWidth(density);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollBy(dy);
                return true;
            }

            // The library's WheelView animates a fling with a scroller, while this stub jumps the
            // whole distance at once.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // A fling carries on for a fifth of a second at its speed.
                scrollBy(-vy / 5f);
                return true;
            }
        });
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        int count = itemsCount();
        mCurrentItem = count == 0 ? 0 : Math.min(mCurrentItem, count - 1);
        mScrollOffset = 0;
        invalidate();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Moves to the item (kept within the adapter's range) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // An out-of-range index is clamped to the first or last item here, whereas the library's
        // WheelView, when not cyclic, ignores it and keeps the current item.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 && mVisibleItems > 0 ? h / mVisibleItems : mDefaultItemHeight;
    }

    private void scrollBy(float dy) {
        mScrollOffset += dy;
        int h = itemHeight();
        int items = (int) (mScrollOffset / h);
        if (items != 0) {
            int target = mCurrentItem + items;
            int count = itemsCount();
            if (target < 0 || target >= count) {
                mScrollOffset = 0;
            } else {
                mScrollOffset -= items * h;
            }
            setCurrentItem(target);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        boolean handled = mGestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // On release the leftover part-item offset is simply dropped, so the wheel snaps back,
            // while the library's WheelView scrolls smoothly to the nearest item.
            mScrollOffset = 0;
            invalidate();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = mVisibleItems * mDefaultItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, mLinePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, mLinePaint);
        int count = itemsCount();
        int half = mVisibleItems / 2 + 1;
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            CharSequence text = mAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            mTextPaint.setColor(i == mCurrentItem ? COLOR_CURRENT : COLOR_OTHER);
            float y = centerY + (i - mCurrentItem) * h - mScrollOffset - textOffset;
            canvas.drawText(text, 0, text.length(), centerX, y, mTextPaint);
        }
    }
}
