package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenor.cool_symbols.R;

/**
 * Holds the sheet's two delete buttons, thirteen radio buttons in a group, and a RecyclerView.
 * rootView and contentLayout are the same object.
 */
public final class RadioSheetBinding {
    public final ImageButton backDeleteButton;
    public final LinearLayout contentLayout;
    public final ImageButton deleteButton;
    public final LinearLayout rootView;
    public final RadioButton radio1;
    public final RadioButton radio2;
    public final RadioButton radio3;
    public final RadioButton radio4;
    public final RadioButton radio5;
    public final RadioButton radio6;
    public final RadioButton radio7;
    public final RadioButton radio8;
    public final RadioButton radio9;
    public final RadioButton radio10;
    public final RadioButton radio11;
    public final RadioButton radio12;
    public final RadioButton radio13;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;

    public RadioSheetBinding(LinearLayout rootView, ImageButton backDeleteButton, LinearLayout contentLayout, ImageButton deleteButton, RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioButton radio5, RadioButton radio6, RadioButton radio7, RadioButton radio8, RadioButton radio9, RadioButton radio10, RadioButton radio11, RadioButton radio12, RadioButton radio13, RadioGroup radioGroup, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backDeleteButton = backDeleteButton;
        this.contentLayout = contentLayout;
        this.deleteButton = deleteButton;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radio5 = radio5;
        this.radio6 = radio6;
        this.radio7 = radio7;
        this.radio8 = radio8;
        this.radio9 = radio9;
        this.radio10 = radio10;
        this.radio11 = radio11;
        this.radio12 = radio12;
        this.radio13 = radio13;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
    }

    /**
     * Lookups run in ID-name order: r1, then r10 to r13, then r2 to r9. i tracks the current ID,
     * so the exception names the first missing view in that order, not the lowest-numbered one.
     */
    public static RadioSheetBinding bind(View rootView) {
        int i = R.id.back_delete;
        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.back_delete);
        if (imageButton != null) {
            // The root layout also serves as the content layout
            LinearLayout linearLayout = (LinearLayout) rootView;
            i = R.id.delete;
            ImageButton imageButton2 = (ImageButton) rootView.findViewById(R.id.delete);
            if (imageButton2 != null) {
                i = R.id.r1;
                // The numbered locals don't match the ID numbers: radioButton2 holds r10 and
                // radioButton6 holds r2. They reach the constructor by position, so radio2 is the
                // r10 view. Reorder these lookups only together with the argument list.
                RadioButton radioButton = (RadioButton) rootView.findViewById(R.id.r1);
                if (radioButton != null) {
                    i = R.id.r10;
                    RadioButton radioButton2 = (RadioButton) rootView.findViewById(R.id.r10);
                    if (radioButton2 != null) {
                        i = R.id.r11;
                        RadioButton radioButton3 = (RadioButton) rootView.findViewById(R.id.r11);
                        if (radioButton3 != null) {
                            i = R.id.r12;
                            RadioButton radioButton4 = (RadioButton) rootView.findViewById(R.id.r12);
                            if (radioButton4 != null) {
                                i = R.id.r13;
                                RadioButton radioButton5 = (RadioButton) rootView.findViewById(R.id.r13);
                                if (radioButton5 != null) {
                                    i = R.id.r2;
                                    RadioButton radioButton6 = (RadioButton) rootView.findViewById(R.id.r2);
                                    if (radioButton6 != null) {
                                        i = R.id.r3;
                                        RadioButton radioButton7 = (RadioButton) rootView.findViewById(R.id.r3);
                                        if (radioButton7 != null) {
                                            i = R.id.r4;
                                            RadioButton radioButton8 = (RadioButton) rootView.findViewById(R.id.r4);
                                            if (radioButton8 != null) {
                                                i = R.id.r5;
                                                RadioButton radioButton9 = (RadioButton) rootView.findViewById(R.id.r5);
                                                if (radioButton9 != null) {
                                                    i = R.id.r6;
                                                    RadioButton radioButton10 = (RadioButton) rootView.findViewById(R.id.r6);
                                                    if (radioButton10 != null) {
                                                        i = R.id.r7;
                                                        RadioButton radioButton11 = (RadioButton) rootView.findViewById(R.id.r7);
                                                        if (radioButton11 != null) {
                                                            i = R.id.r8;
                                                            RadioButton radioButton12 = (RadioButton) rootView.findViewById(R.id.r8);
                                                            if (radioButton12 != null) {
                                                                i = R.id.r9;
                                                                RadioButton radioButton13 = (RadioButton) rootView.findViewById(R.id.r9);
                                                                if (radioButton13 != null) {
                                                                    i = R.id.radio_group;
                                                                    RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group);
                                                                    if (radioGroup != null) {
                                                                        i = R.id.recyclerviewSheet;
                                                                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewSheet);
                                                                        if (recyclerView != null) {
                                                                            return new RadioSheetBinding(linearLayout, imageButton, linearLayout, imageButton2, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioButton10, radioButton11, radioButton12, radioButton13, radioGroup, recyclerView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. getResourceName turns i into the ID's name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
