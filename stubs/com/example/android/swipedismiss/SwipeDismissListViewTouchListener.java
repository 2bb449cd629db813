/* Stand-in for the swipe-to-dismiss list listener (unserved; see README). */
package com.example.android.swipedismiss;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * Lets a list row that may be dismissed follow a sideways drag; released past half the list's
 * width, it is dismissed.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {

        boolean canDismiss(int position);

        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView listView;
    private final DismissCallbacks callbacks;
    private final int slop;
    private float downX;
    private int downPosition;
    private View downView;
    private boolean swiping;

    public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
        this.listView = listView;
        this.callbacks = callbacks;
        slop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = listView.pointToPosition((int) event.getX(), (int) event.getY());
                downView = downPosition != ListView.INVALID_POSITION && callbacks.canDismiss(downPosition)
                        ? listView.getChildAt(downPosition - listView.getFirstVisiblePosition()) : null;
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downView == null) {
                    return false;
                }
                float deltaX = event.getX() - downX;
                if (!swiping && Math.abs(deltaX) > slop) {
                    swiping = true;
                    // The list forgets the press, so that the drag is no tap or scroll.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                // Snaps the row back and reports it at once, unlike the library, which slides the
                // row off, collapses its height and calls onDismiss only after that animation
                // ends, with all pending positions batched.
                downView.setTranslationX(0);
                downView = null;
                swiping = false;
                // Only the drag distance decides here, while the library also dismisses on a fast
                // enough sideways fling.
                boolean dismissed = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getX() - downX) > listView.getWidth() / 2;
                if (dismissed) {
                    callbacks.onDismiss(listView, new int[]{downPosition});
                }
                return true;
            default:
                return false;
        }
    }
}
