// Stand-in for tastytoast's ErrorToastView (the library is not served here): a plain red circle; startAnim() starts its plain animation.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.util.AttributeSet;

public class ErrorToastView extends ToastIconView {
    public ErrorToastView(Context context) { this(context, null); }

    public ErrorToastView(Context context, AttributeSet attrs) { super(context, attrs, 0xFFF44336); }

    public void startAnim() { animateIcon(); }
}
