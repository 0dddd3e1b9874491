/*
 * Wraps the user's typed text in a fixed set of decorative prefixes and suffixes and shows the
 * results in a single-column RecyclerView, rebuilding the list on every edit. A bottom sheet holds
 * a five-column grid of symbols loaded from SymbolDatabase by category, picked with thirteen radio
 * buttons; tapping a symbol inserts it at the cursor, and two sheet buttons delete the last
 * character or clear the field. onCreate must bind the views and open the database before building
 * the lists and sheet, because the sheet's first category load reads the database. Banner
 * visibility follows network availability at creation and on each resume, an interstitial is
 * reloaded after it closes, and leaving by back needs a second press within two seconds.
 */
package com.solnenor.cool_symbols.activity.stylish;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.InterstitialListAdapter;
import app.ui.adapter.TextListAdapter;
import app.ui.binding.ArtBinding;
import app.model.StyleHolder;
import app.database.SymbolDatabase;
import app.toast.ToastHelper;
import app.util.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnenor.cool_symbols.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view binding and the bottom sheet behavior as shared state, and every setup method
 * reads these fields, so they must be assigned in onCreate before anything else touches them.
 */
public class ActivityArt extends AppCompatActivity {

    /**
     * Set in onCreate and set to null in onDestroy; ArtListTask checks for null so that a late
     * background result does not touch views that are gone.
     */
    public ArtBinding binding;
    public InterstitialAd interstitialAd;
    /**
     * Replaced with a new list on each edit of the input and on each reset to the placeholder; the
     * adapter gets the list passed to it, not this field.
     */
    public ArrayList<String> artList;
    public InterstitialListAdapter artAdapter;
    /**
     * Assigned only in setupBottomSheet, so toggleBottomSheet, the input's click listener and
     * handleBackPress all depend on that method having run first.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * Created and prepared in initSymbolRepository; loadSymbols reads from it for each category
     * the user selects.
     */
    public SymbolDatabase symbolRepository;

    public final void setupArtList() {
        // A grid with a span count of 1 lays the art variants out as a plain one-column list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setHasFixedSize(true);
        // Nested scrolling is off for this list but on for the symbol grid in the sheet, so only
        // the sheet's list scrolls together with the bottom sheet.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // With no text yet, the list starts from the "-" placeholder, so the user sees every frame
        // around a dash.
        buildArtAdapter("-");

        // Must run before the listeners below, because the input's click listener uses
        // sheetBehavior, which this call assigns.
        setupBottomSheet();
        binding.symbolsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBottomSheet();
            }
        });
        // Only onTextChanged does work; the other two callbacks are empty on purpose.
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, by typing or through the sheet's clear button, brings the
                // placeholder list back and skips the task.
                if (binding.editText.getText().toString().isEmpty()){
                    buildArtAdapter("-");
                }else {
                    // The variants are built here on the main thread; ArtListTask only passes the
                    // list through and installs the adapter. For example, typing "a" then "ab"
                    // starts two tasks, and because AsyncTask.execute runs tasks one after
                    // another, the "ab" list is applied last.
                    artList = buildArtVariants(binding.editText.getText()+"");
                    new ArtListTask().execute(artList);
                }
            }

            @Override
            public void afterTextChanged(Editable e) {}
        });
        // Tapping the input collapses the symbols sheet so that it does not cover the field while
        // the keyboard is in use.
        binding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Creates the banner view in code, adds it to the container and starts the load, then sets the
     * container's visibility from the current network state.
     */
    public final void setupBannerAd() {
        Utils.initAds(this);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Admob_Banner));
        binding.adBanner.adContainerView.addView(adView);
        Utils.loadBannerAd(this, adView);
        updateBannerVisibility();
    }

    public final void setupBottomSheet() {
        // The behavior is taken from the sheet's root view; its callback hides the soft keyboard
        // as soon as the user drags or expands the sheet, so the keyboard and the sheet do not
        // compete for space.
        sheetBehavior = BottomSheetBehavior.from(binding.sheetSymbols.rootView);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Collapsed, settling and hidden states leave the keyboard alone.
                if (newState == BottomSheetBehavior.STATE_DRAGGING ||
                        newState == BottomSheetBehavior.STATE_EXPANDED) {
                    hideKeyboard();
                }
            }
        });

        // Symbols are shown five per row; this list scrolls inside the sheet, unlike the art list.
        binding.sheetSymbols.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.sheetSymbols.recyclerView.setHasFixedSize(true);
        binding.sheetSymbols.recyclerView.setNestedScrollingEnabled(true);
        // Checks r1 and loads category 1 at startup; this reads symbolRepository, which is why
        // onCreate opens the database first.
        selectCategory(1);

        // Each radio button rK calls selectCategory(K), which checks that button again and swaps
        // in a fresh adapter for category K.
        binding.sheetSymbols.r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(1);
            }
        });
        binding.sheetSymbols.r10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(10);
            }
        });
        binding.sheetSymbols.r11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(11);
            }
        });
        binding.sheetSymbols.r12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(12);
            }
        });
        binding.sheetSymbols.r13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(13);
            }
        });
        binding.sheetSymbols.r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(2);
            }
        });
        binding.sheetSymbols.r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(3);
            }
        });
        binding.sheetSymbols.r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(4);
            }
        });
        binding.sheetSymbols.r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(5);
            }
        });
        binding.sheetSymbols.r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(6);
            }
        });
        binding.sheetSymbols.r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(7);
            }
        });
        binding.sheetSymbols.r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(8);
            }
        });
        binding.sheetSymbols.r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategory(9);
            }
        });

        // Back-delete always removes the last character of the text, wherever the cursor is.
        binding.sheetSymbols.backDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "abc" the length is 3, so delete(2, 3) leaves "ab"; the size check prevents
                // delete(-1, 0) on an empty field.
                int size = binding.editText.getText().length();
                if (size > 0) {
                    binding.editText.getText().delete(size - 1, size);
                }
            }
        });
        // Clearing the field fires onTextChanged, which rebuilds the placeholder list.
        binding.sheetSymbols.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.editText.getText().length() > 0) {
                    binding.editText.getText().clear();
                }
            }
        });
    }

    /**
     * Called at setup and again in onResume, so a network change while the screen was away takes
     * effect when the user returns.
     */
    public final void updateBannerVisibility() {
        if (Utils.isNetworkAvailable(this)){
            binding.adBanner.adContainerView.setVisibility(View.VISIBLE);
        }else {
            binding.adBanner.adContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one interstitial per activity creation; the listener reloads it after each close so
     * that another ad can be ready.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Reloads only when no load is running and no ad is loaded, which avoids starting
                // a second request.
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        });
    }

    /**
     * Installs the binding's toolbar as the action bar with an up arrow and no default title; the
     * title is shown in a separate text view set in onCreate.
     */
    public final void setupToolbar() {
        // On API 22 and lower the window is made fullscreen; newer versions skip this flag.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        Utils.setupStatusBar(this);
    }

    /**
     * When no view has focus there is no window token to pass, so nothing is done.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds a new list on each call by placing the text unchanged between a fixed prefix and
     * suffix, with 135 entries in this order; an empty string still gives 135 entries that hold
     * only the decoration.
     */
    public ArrayList<String> buildArtVariants(String text) {
        ArrayList<String> list = new ArrayList<>();
        // Each entry joins the decoration directly with the text, so for the input "hi" this first
        // entry ends with " hi " followed by the suffix.
        list.add(".•♫•♬• "+text+" •♫•♬•");
        list.add("^.^ ░░░[ "+text+" ]░░░ ^.^");
        list.add("(\u0305_\u0305_\u0305(\u0332\u0332\u0332\u0332\u0332\u0305\u0305\u0305\u0305\u0305\u0305(\u0305_\u0305_\u0332\u0332\u0332\u0305\u0305\u0305[ "+text+" ]_\u0305_\u0305_\u0305() \u06aa\u06d2 ");
        list.add("︻┳═一 [ "+text+" ] ︻┳═一");
        list.add("˜*•. ˜”*°•.˜”*°•ಌ ʚϊɞ [ "+text+" ] ʚϊɞ ಌ•°*”˜.•°*”˜ .•*˜");
        list.add("◦•●◉✿ "+text+" ✿◉●•◦");
        list.add("★彡 "+text+" 彡★");
        list.add("•♥•♥•♥ "+text+" ♥•♥•♥•");
        list.add("˙\u0387\u0660•●♥ "+text+" ♥●•\u0660\u0387˙");
        list.add("•.¸♡ "+text+" ♡¸.•");
        list.add("♨♨ "+text+" ♨♨");
        list.add("(ᵔᴥᵔ)(ᵔᴥᵔ) "+text+" (ᵔᴥᵔ)(ᵔᴥᵔ)");
        list.add("⚆ _ ⚆ "+text+" ⚆ _ ⚆");
        list.add("✦✧✧ "+text+" ✧✧✦");
        list.add("╚»★«╝ "+text+" ╚»★«╝");
        list.add("【｡｡】 "+text+" 【｡｡】");
        list.add("➶➶➶➶➶ "+text+" ➷➷➷➷➷");
        list.add("«-(¯`v´¯)-« "+text+" »-(¯`v´¯)-»");
        list.add("¤ (¯´☆✭.¸)¤ "+text+" ¤ (¯´☆✭.¸)¤");
        list.add("★·.·´¯`·.·★[ "+text+" ]★·.·´¯`·.·★");
        list.add("••¤(`×[¤ "+text+" ¤]×´)¤••");
        list.add("•?((¯°·._.• "+text+" •._.·°¯))؟•");
        list.add("ıllıllı "+text+" ıllıllı");
        list.add("¸,ø¤º°`°º¤ø,¸¸,ø¤º° "+text+" °º¤ø,¸¸,ø¤º°`°º¤ø,¸");
        list.add("°°°·.°·..·°¯°·._.· "+text+" ·._.·°¯°·.·° .·°°°");
        list.add("•´¯`•. "+text+" .•´¯`•");
        list.add("×º°”˜`”°º× "+text+" ×º°”˜`”°º×");
        list.add("• ••´º´•» "+text+" «•´º´•• •");
        list.add("|I{•------» "+text+" «------•}I|");
        list.add("§.•´¨'°÷•..× "+text+" ×,.•´¨'°÷•..§");
        list.add("•°¯`•• "+text+" ••´¯°•");
        list.add("(¯`·.¸¸.·´¯`·.¸¸.-> "+text+" <-.¸¸.·´¯`·.¸¸.·´¯)");
        list.add("*´¯`*.¸¸.*´¯`* "+text+" *´¯`*.¸¸.*´¯`*");
        list.add("(¯`·.¸¸.-> °º "+text+" º° <-.¸¸.·´¯)");
        list.add("°·.¸.·°¯°·.¸.·°¯°·.¸.-> "+text+" <-.¸.·°¯°·.¸.·°¯°·.¸.·°");
        list.add("|!¤*'~``~'*¤!| "+text+" |!¤*'~``~'*¤!|");
        list.add("._|.<(+_+)>.|_. "+text+" ._|.<(+_+)>.|_.");
        list.add("•._.••´¯``•.¸¸.•` "+text+" `•.¸¸.•´´¯`••._.•");
        list.add("¸„.-•~¹°”ˆ˜¨ "+text+" ¨˜ˆ”°¹~•-.„¸");
        list.add("(¯´•._.• "+text+" •._.•´¯)");
        list.add("••¤(`×[¤ "+text+" ¤]×´)¤••");
        list.add("•´¯`•» "+text+" «•´¯`•");
        list.add("`•.,¸¸,.•´¯ "+text+" ¯`•.,¸¸,.•´");
        list.add("¸,ø¤º°`°º¤ø,¸ "+text+" ¸,ø¤º°`°º¤ø,¸");
        list.add(".o0×X×0o. "+text+" .o0×X×0o.");
        list.add(",-*'^'~*-.,_,.-*~ "+text+" ~*-.,_,.-*~'^'*-,");
        list.add("`•.¸¸.•´´¯`••._.• "+text+" •._.••`¯´´•.¸¸.•`");
        list.add("—(••÷[ "+text+" ]÷••)—");
        list.add("¤¸¸.•´¯`•¸¸.•..>> "+text+" <<..•.¸¸•´¯`•.¸¸¤");
        list.add("••.•´¯`•.•• "+text+" ••.•´¯`•.••");
        list.add(".•°¤*(¯`★´¯)*¤° "+text+" °¤*(¯´★`¯)*¤°•.");
        list.add("๑۞๑,¸¸,ø¤º°`°๑۩ "+text+" ๑۩ ,¸¸,ø¤º°`°๑۞๑");
        list.add("-漫~*'¨¯¨'*·舞~ "+text+" ~舞*'¨¯¨'*·~漫-");
        list.add("★·.·´¯`·.·★ "+text+" ★·.·´¯`·.·★");
        list.add("▁ ▂ ▄ ▅ ▆ ▇ █ "+text+" █ ▇ ▆ ▅ ▄ ▂ ▁");
        list.add("▀▄▀▄▀▄ "+text+" ▄▀▄▀▄▀");
        list.add("(-_-) "+text+" (-_-)");
        list.add("▌│█║▌║▌║ "+text+" ║▌║▌║█│▌");
        list.add("ღ(¯`◕‿◕´¯) ♫ ♪ ♫ "+text+" ♫ ♪ ♫ (¯`◕‿◕´¯)ღ");
        list.add("°°°·.°·..·°¯°·..· "+text+" ·..·°¯°·.·° .·°°°");
        list.add("`•.,¸¸,.•´¯ "+text+" ¯`•.,¸¸,.•´");
        list.add("¸„.-•¹°”ˆ˜¨ "+text+" ¨˜ˆ”°¹•-.„¸");
        list.add("✧･ﾟ: ✧･ﾟ: "+text+" :･ﾟ✧:･ﾟ✧");
        list.add(".・゜゜・ "+text+" ・゜゜・．");
        list.add("｡･ﾟﾟ･ "+text+" ･ﾟﾟ･｡");
        list.add("＊✿❀ "+text+" ❀✿＊");
        list.add("♬♩♪♩ "+text+" ♩♪♩♬");
        list.add(":..｡o○ "+text+" ○o｡..:");
        list.add("ﾟ+:;;: "+text+" :;;:+ﾟ");
        list.add("☆○o。 "+text+" 。o○☆");
        list.add("+:｡.｡ "+text+" ｡.｡:+");
        list.add("♥\ufe0f♡+:｡.｡ "+text+" ｡.｡:+♡♥\ufe0f");
        list.add(".｡ﾟ+..｡ "+text+" ﾟ+..｡*ﾟ+");
        list.add("☆.｡.:* "+text+" *:.｡.☆");
        list.add("☆♬○♩●♪✧♩ "+text+" ♩✧♪●♩○♬☆");
        list.add("｡･::･ﾟ★,｡･::･ﾟ☆ "+text+" ☆｡･::･ﾟ★,｡･::･ﾟ☆");
        list.add("･ﾟﾟ･:.｡..｡.:ﾟ::✼✿ "+text+" ✿✼:ﾟ:.｡..｡.:･ﾟﾟ･*");
        list.add("┏━━━━━°❀•°:🎀 "+text+" 🎀:°•❀°━━━━━┓");
        list.add("┗━━━━━°❀•°:🎀 "+text+" 🎀:°•❀°━━━━━┛");
        list.add("╔────── ¤ ◎ "+text+" ◎ ¤ ──────╗");
        list.add("╚────── ¤ ◎ "+text+" ◎ ¤ ──────╝");
        list.add("✩｡:•.─────  ❁ "+text+" ❁  ─────.•:｡✩");
        list.add("»»————- ★ "+text+" ★ ————-««");
        list.add("╔═══════ "+text+" ════════╗");
        list.add("╚═══════ "+text+" ════════╝");
        list.add("╔═.✵.═══ "+text+" ═══.✵.═╗");
        list.add("╚═.✵.═══ "+text+" ═══.✵.═╝");
        list.add("┌˚❀\u0325──◌─ "+text+" ──◌─❀\u0325˚┐");
        list.add("└˚❀\u0325──◌─ "+text+" ──◌─❀\u0325˚┘");
        list.add("┏━━━━•❅•°•❈ "+text+" •❅•°•❈━━━━┓");
        list.add("┗━━━━•❅•°•❈ "+text+" •❅•°•❈━━━━┛");
        list.add("︵‿︵‿︵‿︵‿︵‿ "+text+" ︵‿︵‿︵‿︵‿︵‿︵");
        list.add("★・・・・・・★・・・ "+text+" ・・・★・・・・・・★");
        list.add("»»————- "+text+" ————-««");
        list.add("✧○\ua29e○\ua29e○\ua29e○\ua29e○\ua29e "+text+" ○\ua29e○\ua29e○\ua29e○\ua29e○✧");
        list.add("✼  \u0489  ✼  \u0489  ✼  \u0489 "+text+" \u0489  ✼  \u0489  ✼  \u0489  ✼");
        list.add("°。°。°。°。°。°。 "+text+" °。°。°。°。°。");
        list.add("☆━━━━━━━━ "+text+" ━━━━━━━☆");
        list.add("♡━━━━━━━━ "+text+" ━━━━━━━♡");
        list.add("｡☆✼★━━━━━━ "+text+" ━━━━━━★✼☆｡");
        list.add("＼／＼／＼／＼／＼／ "+text+" ＼／＼／＼／＼／＼／");
        list.add("■□■□■□■□ "+text+" ■□■□■□■");
        list.add("●○●○●○●○ "+text+" ●○●○●○●○");
        list.add("▓▓▓▓▓▓ "+text+" ▓▓▓▓▓▓");
        list.add("▼△▼△▼△▼ "+text+" △▼△▼△▼");
        list.add("●～●～●～●～ "+text+" ●～●～●～●～");
        list.add("●・○・●・○・● "+text+" ・○・●・○・●");
        list.add("\u00b7\u0359\u207a\u02da\u2022\u0329\u0329\u2729\u2022\u0329\u0329\u02da\u207a\u2027\u0359\u207a\u02da\u2022\u0329\u0329 "+text+" \u2729\u2022\u0329\u0329\u02da\u207a\u2027\u0359\u207a\u02da\u2022\u0329\u0329\u2729\u2022\u0329\u0329\u02da\u207a\u2027\u0359");
        list.add("｡･ﾟ♡ﾟ･｡🍓｡･ﾟ♡ﾟ･｡🍒 [ "+text+" ] 🍒｡･ﾟ♡ﾟ･｡🍓｡･ﾟ♡ﾟ･｡");
        list.add("ʕ•\u032b\u0361•ʔ❤\ufe0f "+text+" ❤\ufe0fʕ•\u032b\u0361•ʔ");
        list.add("回回回回回 "+text+" 回回回回回");
        list.add("-─═┳︻ "+text+" ︻┳═─-");
        list.add("▄︻┻┳═ "+text+" ═┳┻︻▄");
        list.add("┈━═☆ "+text+" ☆═━┈");
        list.add("::===>> "+text+" <<===::");
        list.add("▃▅▆█ 웃 "+text+" 웃 █▆▅▃");
        list.add("◈ ━━━━━━━ ⸙ "+text+" ⸙ ━━━━━━━ ◈");
        list.add("\u0ccb❀❀\u0ccb═══ • "+text+" • ═══\u0ccb❀❀\u0ccb");
        list.add("❦❧❦❧❦❧ "+text+" ❦❧❦❧❦❦❧❦");
        list.add("❦ ════ •⊰❂ "+text+" ❂⊱• ════ ❦");
        list.add("❖ ── ✦ ──『✙ "+text+" ✙』── ✦ ── ❖");
        list.add("❍❍❍❖ "+text+" ❖❍❍❍");
        list.add("❂✿❂✿❂ "+text+" ✿❂✿❂");
        list.add("❁ ════ ❃• "+text+" •❃ ════ ❁");
        list.add("✶⊶⊷⊶⊷❍ "+text+" ❍⊶⊷⊶⊷✶");
        list.add("╔╦══• •✠•❀ "+text+" ❀•✠ • •══╦╗");
        list.add("╚╩══• •✠•❀ "+text+" ❀•✠ • •══╩╝");
        list.add("╔═════ ▓▓ \u0fc7  "+text+"  \u0fc7 ▓▓ ═════╗");
        list.add("╚═════ ▓▓ \u0fc7  "+text+"  \u0fc7 ▓▓ ═════╝");
        list.add("⊰\u1bfd⊱┈──╌❊ "+text+" ❊╌──┈⊰\u1bfd⊱");
        list.add("╔═══❖•\u0ccb° "+text+" °\u0ccb•❖═══╗");
        list.add("╚═══❖•\u0ccb° "+text+" °\u0ccb•❖═══╝");
        list.add("♡ᶫᵒᵛᵉᵧₒᵤ ♡ [ "+text+" ] ♡ᶫᵒᵛᵉᵧₒᵤ ♡");
        list.add("\ud83c\udfbc\u0511\u0999<\ud83d\udc99>\u0511\u032e\u0311\u0999\ud83c\udfbc [ "+text+" ] \ud83c\udfbc\u0511\u0999<\ud83d\udc99>\u0511\u032e\u0311\u0999\ud83c\udfbc");
        list.add("✧∭✧∰✧∭✧ [ "+text+" ] ✧∭✧∰✧∭✧");
        return list;
    }

    /**
     * The order of setup matters: binding first so that every view exists, then the database, the
     * toolbar and the lists (whose first category load needs the database), then the ads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ArtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come before setupArtList, which reaches loadSymbols through setupBottomSheet and
        // selectCategory(1).
        initSymbolRepository();
        setupToolbar();
        // Reads the title from the launching intent's "Toolbar" extra; the intent must carry an
        // extras bundle, since getExtras returns null when there are none.
        binding.toolbar.titleText.setText(getIntent().getExtras().getString("Toolbar"));
        setupArtList();
        setupBannerAd();
        loadInterstitialAd();

    }

    /**
     * Dropping the binding lets a pending ArtListTask see that the views are gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Checks the network again whenever the screen comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateBannerVisibility();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only the home (up) item closes the screen, yet the method returns true for every item, so
     * the activity handles all menu selections itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * is always treated as the first of a pair.
     */
    public long exitTime = 0;

    // Exits only on a second back press within two seconds; the first one collapses the symbols sheet
    public void handleBackPress() {
        // For example, a press at t=10000 ms shows the toast and stores 10000; a press at 11500
        // differs by 1500 and finishes, while a press at 12500 differs by 2500 and shows the toast
        // again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastHelper.makeToast(this, getResources().getString(R.string.double_exit), Toast.LENGTH_LONG, 4);
            exitTime = System.currentTimeMillis();
            // The sheet collapses only when it is fully expanded; other states are left as they
            // are.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else {
            finish();
        }
    }

    /**
     * Rebuilds the variants for the given text and installs a new adapter synchronously, without
     * the background task.
     */
    public final void buildArtAdapter(String text) {
        artList = buildArtVariants(text);
        artAdapter = new InterstitialListAdapter(this, R.layout.item_art, artList);
        binding.recyclerView.setAdapter(artAdapter);
    }

    /**
     * A non-static inner class so that onPostExecute can reach the binding; it holds a reference
     * to the activity for as long as it runs.
     */
    @SuppressLint("StaticFieldLeak")
    public class ArtListTask extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {

        /**
         * Does no work off the main thread: it returns the list it received, and that list was
         * already built on the main thread before execute was called.
         */
        @Override
        public ArrayList<String> doInBackground(ArrayList<String>... params) {
            return params[0];
        }

        @Override
        public void onPostExecute(ArrayList<String> artVariants) {
            super.onPostExecute(artVariants);
            // Runs on the main thread. A new adapter replaces the old one on every completed task;
            // after onDestroy the result is dropped.
            if (binding == null) return;
            artAdapter = new InterstitialListAdapter(ActivityArt.this, R.layout.item_art, artVariants);
            binding.recyclerView.setAdapter(artAdapter);
        }
    }

    /**
     * Each call reads the category from the database and installs a new adapter with its own click
     * listener, replacing the previous grid.
     */
    public void loadSymbols(int category) {
        List<StyleHolder> data = symbolRepository.getSymbols(category);
        TextListAdapter symbolsAdapter = new TextListAdapter(this, R.layout.item_symbols, data);
        binding.sheetSymbols.recyclerView.setAdapter(symbolsAdapter);
        symbolsAdapter.setListener(new TextListAdapter.TextClickListener() {
            @Override
            public void onItemClick(View v, StyleHolder item, int position) {
                // The symbol's label is inserted at the start of the current selection, so a
                // selected range is not replaced, only pushed to the right.
                int select = binding.editText.getSelectionStart();
                String text = item.getLabel();
                binding.editText.getText().insert(select, text);
            }
        });
    }

    /**
     * Creates the database helper and copies the database into place when it is not there yet;
     * this must finish before the first getSymbols call.
     */
    public final void initSymbolRepository() {
        symbolRepository = new SymbolDatabase(this);
        symbolRepository.copyDatabaseIfMissing();
    }

    /**
     * Any state other than expanded (collapsed, dragging, settling or hidden) leads to expanded;
     * only expanded leads to collapsed.
     */
    public void toggleBottomSheet() {
        int state = sheetBehavior.getState();
        sheetBehavior.setState(state == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED
                : BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Accepts categories 1 to 13; any other value returns early, so no button is checked and no
     * symbols are loaded.
     */
    public void selectCategory(int category) {
        RadioButton button;
        // Category N is the view rN.
        if (category == 1) {
            button = binding.sheetSymbols.r1;
        } else if (category == 2) {
            button = binding.sheetSymbols.r2;
        } else if (category == 3) {
            button = binding.sheetSymbols.r3;
        } else if (category == 4) {
            button = binding.sheetSymbols.r4;
        } else if (category == 5) {
            button = binding.sheetSymbols.r5;
        } else if (category == 6) {
            button = binding.sheetSymbols.r6;
        } else if (category == 7) {
            button = binding.sheetSymbols.r7;
        } else if (category == 8) {
            button = binding.sheetSymbols.r8;
        } else if (category == 9) {
            button = binding.sheetSymbols.r9;
        } else if (category == 10) {
            button = binding.sheetSymbols.r10;
        } else if (category == 11) {
            button = binding.sheetSymbols.r11;
        } else if (category == 12) {
            button = binding.sheetSymbols.r12;
        } else if (category == 13) {
            button = binding.sheetSymbols.r13;
        } else {
            return;
        }
        // Checking the button here keeps the radio group in step when the category is chosen in
        // code, as with the startup call for category 1.
        button.setChecked(true);
        loadSymbols(category);
    }

    /**
     * Every back press goes through the double-press check instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
