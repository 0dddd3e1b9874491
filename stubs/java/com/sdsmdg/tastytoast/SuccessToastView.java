// Stand-in for tastytoast's SuccessToastView (the library is not served here): a plain green circle; startAnim() starts its plain animation.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.util.AttributeSet;

public class SuccessToastView extends ToastIconView {
    public SuccessToastView(Context context) { this(context, null); }

    public SuccessToastView(Context context, AttributeSet attrs) { super(context, attrs, 0xFF4CAF50); }

    public void startAnim() { animateIcon(); }
}
