/*
 * Lists plain strings as numbered rows. A copy-button or row tap copies the text to the clipboard
 * through Utils and counts toward an interstitial ad, while the share button only shares the text.
 * initInterstitialAd creates and requests the ad when a view holder is built, and
 * triggerInterstitial shows it when its turn comes. After the ad closes, its listener requests the
 * next one. A null list shows no rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solnenor.cool_symbols.R;

import java.util.ArrayList;

import app.util.AppConstants;
import app.util.Utils;

public class InterstitialListAdapter extends RecyclerView.Adapter<InterstitialListAdapter.InterstitialViewHolder> {

    public int layoutId;
    public ArrayList<String> values;
    public InterstitialAd interstitialAd;
    public Context context;

    public InterstitialListAdapter(Context context, int layoutId, ArrayList<String> values) {
        this.context = context;
        this.values = values;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public void onBindViewHolder(InterstitialViewHolder holder, final int position) {

        // Rows are numbered from 1: position 0 shows 1.
        holder.numberView.setText(String.valueOf(position + 1));
        holder.textView.setText(this.values.get(position));

        // With 5 strings, only position 4 hides its divider line.
        if (position == this.values.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        }

        holder.copyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The text is copied first and the tap counted after, so the text is already on
                // the clipboard when an ad covers the screen.
                Utils.copyToClipboard(context, values.get(position));
                triggerInterstitial();
            }

        });

        holder.shareView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Sharing does not call triggerInterstitial, so it never moves the ad counter.
                Utils.shareText(context, values.get(position));
            }
        });

        holder.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A row tap does the same as the copy button: it copies the text, then counts
                // toward an ad.
                Utils.copyToClipboard(context, values.get(position));
                triggerInterstitial();
            }
        });
    }

    @Override
    public InterstitialViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(this.layoutId, viewGroup, false);

        return new InterstitialViewHolder(v);
    }

    public final void triggerInterstitial() {

        // The counter is static, so copies from every place using it add up. An ad shows on every
        // adInterval-th copy: with adInterval 5, on the 5th, 10th and 15th. If no ad is loaded then, that
        // turn passes without one.
        AppConstants.adCounter += 1;
        if (AppConstants.adCounter % AppConstants.adInterval == 0) {
            // interstitialAd is assigned when the first holder is built, and clicks only come from
            // built holders, so it is set by now; an ad that is still loading is skipped.
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
        }
    }

    public class InterstitialViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView;
        public TextView textView;
        public View     lineView;

        public View     copyView;
        public View     shareView;
        public View     rowView;

        public InterstitialViewHolder(View itemView) {
            super(itemView);

            this.numberView = itemView.findViewById(R.id.id);
            this.textView   = itemView.findViewById(R.id.text);
            this.lineView   = itemView.findViewById(R.id.line);

            this.copyView   = itemView.findViewById(R.id.copy);
            this.shareView  = itemView.findViewById(R.id.share);
            this.rowView    = itemView.findViewById(R.id.ly_parent);

            // Runs each time a holder is inflated, and assigns a new interstitial instance with
            // its own load request to interstitialAd.
            initInterstitialAd();
        }

    }

    public final void initInterstitialAd() {
        this.interstitialAd = new InterstitialAd(context);
        // The ad unit id comes from the Admob_interstitial string resource.
        this.interstitialAd.setAdUnitId(context.getString(R.string.Admob_interstitial));
        final AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd; it only acts once an ad has been shown and
        // closed.
        this.interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Request a new ad if one isn't already loaded
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        });
    }

}
