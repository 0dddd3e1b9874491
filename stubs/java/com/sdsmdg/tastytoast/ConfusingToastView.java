// Stand-in for tastytoast's ConfusingToastView (the library is not served here): a plain purple circle; startAnim() starts its plain animation.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.util.AttributeSet;

public class ConfusingToastView extends ToastIconView {
    public ConfusingToastView(Context context) { this(context, null); }

    public ConfusingToastView(Context context, AttributeSet attrs) { super(context, attrs, 0xFF9C27B0); }

    public void startAnim() { animateIcon(); }
}
