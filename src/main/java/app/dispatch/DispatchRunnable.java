/*
 * Delivers a stored result when run, holding both the receiver and the payload until then. The
 * kind picks between handing a captcha result to a web view's listener and handing a loaded list
 * to a request's callback.
 */
package app.dispatch;

import app.request.ListRequest;

import com.dratalor.accountui.ui.widget.CaptchaWebView;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptchaWebView captchaWebView = (CaptchaWebView) this.target;
                CaptchaWebView.CaptchaResult result = (CaptchaWebView.CaptchaResult) this.argument;
                CaptchaWebView.CaptchaListener listener = captchaWebView.getListener();
                // The listener is looked up at run time and may be absent; with none set, the
                // result is dropped silently.
                if (listener != null) {
                    listener.onCaptchaResult(result);
                    return;
                }
                return;
            default:
                ListRequest request = (ListRequest) this.target;
                List list = (List) this.argument;
                // Every kind other than 0 is treated as list delivery. The request's callback gets
                // the request key together with the list.
                request.callback.onResult(request.key, list);
                return;
        }
    }
}
