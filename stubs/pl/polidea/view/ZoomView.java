// Stand-in for pl.polidea.view.ZoomView (not served by any registry): a FrameLayout that scales its
// content on a pinch and pans it on a drag, within the content's scaled bounds.
package pl.polidea.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ZoomView extends FrameLayout {
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float zoom = 1f, lastX, lastY;

    public ZoomView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                View content = getChildAt(0);
                float ratio = newZoom / zoom;
                zoom = newZoom;
                content.setPivotX(0);
                content.setPivotY(0);
                content.setScaleX(zoom);
                content.setScaleY(zoom);
                moveTo(detector.getFocusX() - (detector.getFocusX() - content.getTranslationX()) * ratio,
                        detector.getFocusY() - (detector.getFocusY() - content.getTranslationY()) * ratio);
                return true;
            }
        });
    }

    private void moveTo(float x, float y) {
        View content = getChildAt(0);
        content.setTranslationX(Math.max(Math.min(0, getWidth() - content.getWidth() * zoom), Math.min(0, x)));
        content.setTranslationY(Math.max(Math.min(0, getHeight() - content.getHeight() * zoom), Math.min(0, y)));
    }

    /** Taps go on to the content; a pinch, or a drag past the touch slop, is taken here. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return event.getPointerCount() > 1 || (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - lastX, event.getY() - lastY) > touchSlop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            View content = getChildAt(0);
            moveTo(content.getTranslationX() + event.getX() - lastX, content.getTranslationY() + event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
