/*
 * Swipes its content sideways by changing its own scroll position; the menus are laid out just
 * outside its bounds, so scrolling brings them into view. onInterceptTouchEvent leaves taps to the
 * children until startDrag sees a mostly horizontal move past the touch slop. From then on
 * onTouchEvent moves scrollX with the finger, within the menu widths. On release, or through
 * handlerSwipeMenu, a target state becomes a scroll offset that the Scroller animates, and
 * computeScroll applies each step while drawing. A positive scrollX shows the right menu and a
 * negative one shows the left menu.
 */
package emmo.charge.base.view.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A row that swipes sideways to reveal menus. Children in order: the content (fills the row), the
 * right menu (shown by swiping left), and optionally the left menu (shown by swiping right). The
 * menus are as wide as they measure and as tall as the content.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Animates scrollX toward the offset chosen in handlerSwipeMenu; computeScroll reads it on
     * each frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * During a drag, a false canLeftSwipe caps scrolling toward the right menu at 0, and a false
     * canRightSwipe does the same for the left menu.
     */
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    /**
     * downX and downY mark where the gesture began, for the slop test; lastX is the last handled
     * move position, for per-move deltas.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean getCanLeftSwipe() {
        return canLeftSwipe;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    public boolean getCanRightSwipe() {
        return canRightSwipe;
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
    }

    /** Closes any open menu. */
    public void resetStatus() {
        handlerSwipeMenu(State.CLOSE);
    }

    /** Scrolls to the given state. */
    public void handlerSwipeMenu(State state) {
        // RIGHTOPEN maps to plus the right menu's width and LEFTOPEN to minus the left menu's
        // width. With a 120 px right menu and scrollX at 40, the scroll runs 80 px over 250 ms.
        int target = state == State.RIGHTOPEN ? menuWidth(1) : state == State.LEFTOPEN ? -menuWidth(2) : 0;
        // Stopping any running animation first makes the new one start from the current offset
        // instead of the old animation's end.
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    private int menuWidth(int index) {
        View menu = getChildAt(index);
        // Index 1 is the right menu and index 2 the left. A missing or GONE menu counts as 0 wide,
        // which pins both dragging and opening toward that side at 0.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        if (content == null) {
            // Without content, the row's size comes from the specs alone.
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // Re-measures the content at exactly the row width when resolving changed it, so the
        // content always spans the row; the content's first measured height stays the row height.
        if (content.getMeasuredWidth() != width) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu may be at most as wide as the row and follows its own layout width, but
            // its height is forced to the content's.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Only the first three children are placed. The right menu starts at the row's right edge
        // and the left menu ends at its left edge, so both are off screen at scrollX 0.
        for (int i = 0; i < getChildCount() && i < 3; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int left = i == 0 ? 0 : i == 1 ? width : -w;
            child.layout(left, 0, left + w, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                scroller.forceFinished(true);
                // Returning false on DOWN lets the children see the gesture, so clicks on the
                // content and on the menus work until a drag starts.
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking the content.
                if (!dragging && getScrollX() != 0 && ev.getX() + getScrollX() >= 0 && ev.getX() + getScrollX() <= getWidth()) {
                    resetStatus();
                    return true;
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    int min = canRightSwipe ? -menuWidth(2) : 0;
                    int max = canLeftSwipe ? menuWidth(1) : 0;
                    // lastX minus x is positive when the finger moves left, which raises scrollX
                    // toward the right menu. With a 120 px right menu at scrollX 100, a 40 px move
                    // left gives 140, which is clamped to 120.
                    int x = Math.max(min, Math.min(max, getScrollX() + (int) (lastX - ev.getX())));
                    scrollTo(x, 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Past half a menu's width it opens, otherwise it closes.
                    int x = getScrollX();
                    // With a 120 px right menu, releasing at scrollX 70 opens it because 70 is
                    // more than 60; releasing at 50 closes it.
                    if (x > 0 && x > menuWidth(1) / 2) handlerSwipeMenu(State.RIGHTOPEN);
                    else if (x < 0 && -x > menuWidth(2) / 2) handlerSwipeMenu(State.LEFTOPEN);
                    else resetStatus();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** True once the finger has moved sideways more than the touch slop and more than vertically. */
    private boolean startDrag(MotionEvent ev) {
        if (!dragging && Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Resetting lastX here means the slop distance already travelled is not applied as a
            // sudden jump on the first drag step.
            lastX = ev.getX();
            // Keeps an enclosing scrolling parent from taking over the gesture once a sideways
            // drag has begun.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public void computeScroll() {
        // Runs as part of drawing; each step posts another invalidate until the Scroller reports
        // that it has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
