// Stand-in for tastytoast's WarningToastView (the library is not served here): a plain amber circle.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.util.AttributeSet;

public class WarningToastView extends ToastIconView {
    public WarningToastView(Context context) { this(context, null); }

    public WarningToastView(Context context, AttributeSet attrs) { super(context, attrs, 0xFFFFA000); }
}
