// A small replacement for the HappyBubble library (com.xujiaji.happybubble), written for this build.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows its content inside a BubbleLayout next to a clicked view: below it, or above
 * it when the screen has no room below, horizontally centred on it and kept on screen.
 */
public class BubbleDialog extends Dialog {

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Auto auto = Auto.UP_AND_DOWN;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
    }

    public void setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
    }

    public void setBubbleContentView(View view) {
        contentView = view;
    }

    public void setClickedView(View view) {
        clickedView = view;
    }

    public void autoPosition(Auto auto) {
        this.auto = auto;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) bubbleLayout = new BubbleLayout(getContext());
        if (contentView != null && contentView.getParent() == null) bubbleLayout.addView(contentView);
        if (bubbleLayout.getParent() == null) setContentView(bubbleLayout);
        if (clickedView != null) place();
        super.show();
    }

    private void place() {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        bubbleLayout.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        int[] location = new int[2];
        clickedView.getLocationOnScreen(location);
        int below = location[1] + clickedView.getHeight();
        // This only chooses between above and below; the library's BubbleDialog also turns the
        // bubble's arrow toward the clicked view, while this build's BubbleLayout draws no arrow.
        int y = auto == Auto.UP_AND_DOWN && below + height > screenHeight ? location[1] - height : below;
        int x = location[0] + (clickedView.getWidth() - width) / 2;
        x = Math.max(0, Math.min(x, screenWidth - width));

        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = x;
        params.y = Math.max(0, y);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
