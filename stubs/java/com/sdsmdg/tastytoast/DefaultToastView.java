// Stand-in for tastytoast's DefaultToastView (the library is not served here): a plain grey circle; startAnim() starts its plain animation.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.util.AttributeSet;

public class DefaultToastView extends ToastIconView {
    public DefaultToastView(Context context) { this(context, null); }

    public DefaultToastView(Context context, AttributeSet attrs) { super(context, attrs, 0xFF757575); }

    public void startAnim() { animateIcon(); }
}
