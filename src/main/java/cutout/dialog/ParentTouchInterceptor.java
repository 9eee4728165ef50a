package cutout.dialog;

import android.view.MotionEvent;
import android.view.View;

// 触摸时禁止父视图拦截事件，手指抬起时恢复。
public final class ParentTouchInterceptor implements View.OnTouchListener {

    public ParentTouchInterceptor() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking drops the pointer-index bits so only the action code is compared.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
