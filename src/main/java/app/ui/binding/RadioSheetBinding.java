/*
 * Binds a sheet layout holding two image buttons, thirteen radio buttons, their radio group and a
 * list, and gives callers typed fields in place of repeated lookups. bind checks each view in
 * nested order and fails on the first one missing. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnenor.cool_symbols.R;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as it
 * was when bind ran.
 */
public final class RadioSheetBinding {
    public final ImageButton backDeleteButton;
    /**
     * Holds the same LinearLayout object as rootView, since bind passes the root for both.
     */
    public final LinearLayout contentLayout;
    public final ImageButton deleteButton;
    public final LinearLayout rootView;
    public final RadioButton r1;
    public final RadioButton r10;
    public final RadioButton r11;
    public final RadioButton r12;
    public final RadioButton r13;
    public final RadioButton r2;
    public final RadioButton r3;
    public final RadioButton r4;
    public final RadioButton r5;
    public final RadioButton r6;
    public final RadioButton r7;
    public final RadioButton r8;
    public final RadioButton r9;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;

    /**
     * Parameters follow the same r1, r10 to r13, r2 to r9 order as the lookups. All thirteen share
     * the RadioButton type, so swapping two arguments still compiles but wires the wrong button to
     * a field.
     */
    public RadioSheetBinding(LinearLayout rootView, ImageButton backDeleteButton, LinearLayout contentLayout, ImageButton deleteButton, RadioButton r1, RadioButton r10, RadioButton r11, RadioButton r12, RadioButton r13, RadioButton r2, RadioButton r3, RadioButton r4, RadioButton r5, RadioButton r6, RadioButton r7, RadioButton r8, RadioButton r9, RadioGroup radioGroup, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backDeleteButton = backDeleteButton;
        this.contentLayout = contentLayout;
        this.deleteButton = deleteButton;
        this.r1 = r1;
        this.r10 = r10;
        this.r11 = r11;
        this.r12 = r12;
        this.r13 = r13;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.r5 = r5;
        this.r6 = r6;
        this.r7 = r7;
        this.r8 = r8;
        this.r9 = r9;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
    }

    /**
     * Lookups run in ID-name order: r1, then r10 to r13, then r2 to r9. id tracks the current ID,
     * so the exception names the first missing view in that order, not the lowest-numbered one.
     */
    public static RadioSheetBinding bind(View rootView) {
        // id starts at the first ID looked up, so a root lacking back_delete still yields a
        // message naming it.
        int id = R.id.back_delete;
        // A null from any lookup drops out of every enclosing if and skips to the single throw at
        // the end.
        ImageButton backDeleteButton = rootView.findViewById(R.id.back_delete);
        if (backDeleteButton != null) {
            // The root layout also serves as the content layout
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.delete;
            ImageButton deleteButton = rootView.findViewById(R.id.delete);
            if (deleteButton != null) {
                id = R.id.r1;
                // findViewById searches the whole tree under the root, so the radio buttons are
                // found whether or not they sit inside radio_group.
                RadioButton r1 = rootView.findViewById(R.id.r1);
                if (r1 != null) {
                    id = R.id.r10;
                    RadioButton r10 = rootView.findViewById(R.id.r10);
                    if (r10 != null) {
                        id = R.id.r11;
                        RadioButton r11 = rootView.findViewById(R.id.r11);
                        if (r11 != null) {
                            id = R.id.r12;
                            RadioButton r12 = rootView.findViewById(R.id.r12);
                            if (r12 != null) {
                                id = R.id.r13;
                                RadioButton r13 = rootView.findViewById(R.id.r13);
                                if (r13 != null) {
                                    id = R.id.r2;
                                    RadioButton r2 = rootView.findViewById(R.id.r2);
                                    if (r2 != null) {
                                        id = R.id.r3;
                                        RadioButton r3 = rootView.findViewById(R.id.r3);
                                        if (r3 != null) {
                                            id = R.id.r4;
                                            RadioButton r4 = rootView.findViewById(R.id.r4);
                                            if (r4 != null) {
                                                id = R.id.r5;
                                                RadioButton r5 = rootView.findViewById(R.id.r5);
                                                if (r5 != null) {
                                                    id = R.id.r6;
                                                    RadioButton r6 = rootView.findViewById(R.id.r6);
                                                    if (r6 != null) {
                                                        id = R.id.r7;
                                                        RadioButton r7 = rootView.findViewById(R.id.r7);
                                                        if (r7 != null) {
                                                            id = R.id.r8;
                                                            RadioButton r8 = rootView.findViewById(R.id.r8);
                                                            if (r8 != null) {
                                                                id = R.id.r9;
                                                                RadioButton r9 = rootView.findViewById(R.id.r9);
                                                                if (r9 != null) {
                                                                    id = R.id.radio_group;
                                                                    // The group is looked up only after all thirteen
                                                                    // buttons, so a layout missing both a button and the
                                                                    // group reports the button.
                                                                    RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
                                                                    if (radioGroup != null) {
                                                                        id = R.id.recyclerviewSheet;
                                                                        // Looks for recyclerviewSheet, a different ID from
                                                                        // the recyclerview one that StylishProcessBinding
                                                                        // needs.
                                                                        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerviewSheet);
                                                                        if (recyclerView != null) {
                                                                            // Reached only when all seventeen lookups succeed;
                                                                            // contentLayout fills both the root and the content
                                                                            // slots.
                                                                            return new RadioSheetBinding(contentLayout, backDeleteButton, contentLayout, deleteButton, r1, r10, r11, r12, r13, r2, r3, r4, r5, r6, r7, r8, r9, radioGroup, recyclerView);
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
        // Reached on the first failed lookup. getResourceName turns id into the ID's name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
