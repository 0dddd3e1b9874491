// Stand-in for tastytoast's InfoToastView (the library is not served here): a plain blue circle; startAnim() starts its plain animation.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.util.AttributeSet;

public class InfoToastView extends ToastIconView {
    public InfoToastView(Context context) { this(context, null); }

    public InfoToastView(Context context, AttributeSet attrs) { super(context, attrs, 0xFF2196F3); }

    public void startAnim() { animateIcon(); }
}
