/*
 * Floating overlay that shows the user's typed text rendered in every available style, as a list
 * whose entries can be copied. createExpandedView builds the list, adapter and text watcher, then
 * calls loadStyles, which fills styles from string-array resources and renders the current text
 * through each pattern with applyStylesToAll. Each keystroke stores the whole text and renders all
 * styles again. Tapping an item or its copy action puts that style's output on the clipboard. The
 * full-screen button opens ActivityMain in a new task, and the notification's tap sends
 * ACTION_OPEN back to this service.
 */
package com.solnenor.cool_symbols.pro.floating.stylish;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CopyListAdapter;
import app.model.StyleData;
import app.ui.util.FloatingWindowService;
import app.util.Utils;

import com.solnenor.cool_symbols.ActivityMain;
import com.solnenor.cool_symbols.R;

import java.util.ArrayList;

public class FloatingStylishService extends FloatingWindowService {

    /**
     * Filled once by loadStyles. A style's index here is both the styleIndex given to styleText
     * and the adapter position used when copying.
     */
    public ArrayList<StyleData> styles;
    /**
     * Latest typed text. It stays null until the first edit, and applyStylesToAll then replaces a
     * null or empty value with a default.
     */
    public String text;
    public EditText editText;
    public CopyListAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView fullScreenButton;

    /**
     * Treats the pattern as letters.length() equal blocks laid end to end, and swaps each
     * character found in Utils.letters for its block. The block width is pattern.length() /
     * letters.length() with integer division. For example, with 52 letters and a 104-char pattern
     * the width is 2, so the letter at index 3 becomes pattern chars 6 and 7. A pattern shorter
     * than letters gives width 0, so matched letters vanish. Unmatched characters are copied
     * unchanged.
     */
    public final String styleText(String originalText, int styleIndex) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < originalText.length(); i++) {
            int indexInAlphabet = indexInAlphabet(originalText.charAt(i));
            if (indexInAlphabet >= 0) {
                String pattern = styles.get(styleIndex).pattern;
                // Because of integer division, any leftover pattern characters past
                // letters.length() * blockWidth are never used.
                int blockWidth = pattern.length() / Utils.letters.length();
                for (int j = 0; j < blockWidth; j++) {
                    int patternIndex = j + indexInAlphabet * blockWidth;
                    if (patternIndex < pattern.length()) {
                        builder.append(pattern.charAt(patternIndex));
                    }

                }
            } else {
                builder.append(originalText.charAt(i));
            }
        }

        return builder.toString();
    }

    /**
     * Linear scan that compares the unboxed char and returns the first match, so a character
     * repeated in letters maps to its earliest index. Returns -1 when the character is absent.
     */
    public final int indexInAlphabet(Character item) {
        for (int i = 0; i < Utils.letters.length(); i++) {
            if (item == Utils.letters.charAt(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Renders every style again from the current text. The adapter must already exist, because it
     * is called at the end.
     */
    public final void applyStylesToAll() {
        for (int i = 0; i < styles.size(); i++) {
            StyleData styleData = styles.get(i);
            // A null or empty input is replaced with "Stylish Text", which then stays in text, so
            // every style always shows a preview.
            if (text == null || text.length() == 0) {
                text = "Stylish Text";
            }
            styleData.styledText = styleText(text, i);
        }
        adapter.setItems(styles);
        adapter.notifyDataSetChanged();
    }

    /**
     * If the list is already filled, it returns without rendering again, so existing styledText
     * values are kept.
     */
    public final void loadStyles() {
        if (styles != null && styles.size() != 0) {
            return;
        }
        styles = new ArrayList<>();
        // Styles_21 is loaded only above API 22 and goes before the general array, so on older
        // devices the general styles sit at lower indices.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            String[] styles_21 = getResources().getStringArray(R.array.Styles_21);
            for (String pattern : styles_21) {
                StyleData styleData = new StyleData();
                styleData.pattern = pattern;
                styles.add(styleData);
            }
        }

        String[] styles_array = getResources().getStringArray(R.array.Styles);

        for (String s : styles_array) {
            StyleData styleData = new StyleData();
            styleData.pattern = s;
            styles.add(styleData);
        }

        applyStylesToAll();
    }

    /**
     * Both branches give the same drawable, so the API check doesn't change the result.
     */
    public static int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_bubble : R.drawable.ic_bubble;
    }

    @Override
    public Notification createNotification(String channelId) {
        // A tap on the notification delivers an intent with action ACTION_OPEN to this service.
        Intent notificationIntent = new Intent(this, FloatingStylishService.class)
                .setAction("ACTION_OPEN");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(getNotificationIcon());
        notificationBuilder.setContentTitle(getString(R.string.action_floating_stylish));
        notificationBuilder.setContentText(getString(R.string.floating_notification_description));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras
        // instead of creating another.
        notificationBuilder.setContentIntent(PendingIntent.getService(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        notificationBuilder.setPriority(Notification.PRIORITY_MIN);
        return notificationBuilder.build();
    }

    @Override
    public View createIconView(ViewGroup parent) {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.floating_stylish_icon, parent, false);
    }

    @Override
    public View createExpandedView(ViewGroup parent) {

        View expandedView = LayoutInflater.from(getContext())
                .inflate(R.layout.floating_stylish, parent, false);
        recyclerView = expandedView.findViewById(R.id.recycler_view);
        fullScreenButton = expandedView.findViewById(R.id.fullScreen);
        editText = expandedView.findViewById(R.id.editText);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // On first creation styles is still null here. loadStyles at the end of this method fills
        // it and passes the list in through setItems.
        adapter = new CopyListAdapter(getContext(), R.layout.item_stylish_floating, styles);
        recyclerView.setAdapter(adapter);

        // These repeat the settings above, and the later setHasFixedSize(false) overrides the
        // earlier true.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        adapter.setItemClickListener(new CopyListAdapter.CopyItemClickListener() {
            @Override
            public void onItemClick(View v, StyleData data, int position) {
                // Position indexes styles directly, because the adapter holds the same list in the
                // same order.
                Utils.copyToClipboard(getContext(), styles.get(position).styledText);
            }
        });
        adapter.setActionListener(new CopyListAdapter.CopyActionListener() {
            @Override
            public void onShare(int position) {
            }

            @Override
            public void onCopy(int position) {
                Utils.copyToClipboard(getContext(), styles.get(position).styledText);
            }
        });

        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ActivityMain.class);
                intent.putExtra("Toolbar", " ");
                // NEW_TASK is needed because the activity is started from a service context, not
                // from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable t) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole current text, not only the changed range, and every
                // style is then rendered again.
                text = editText.getText().toString();
                applyStylesToAll();
            }

        });

        // Must come after the adapter is created, because loadStyles renders through
        // applyStylesToAll, which calls the adapter.
        loadStyles();

        return expandedView;
    }

}
