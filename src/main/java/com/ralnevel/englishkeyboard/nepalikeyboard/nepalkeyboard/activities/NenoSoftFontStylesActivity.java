package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

import app.billing.AdMobHelper;
import app.billing.FontPreferences;
import fonts.FontLoader;

/**
 * Screen that shows 35 sample TextViews, each drawn in one bundled font. Tapping a sample saves
 * that font's asset path in FontPreferences and shows a confirmation toast.
 */
public class NenoSoftFontStylesActivity extends AppCompatActivity {
    /**
     * These are bound by id in onCreate. The number in each name is also that view's position in
     * the font path list used by loadFontStylesInTextviews and the click handlers.
     */
    public TextView tvFont1,tvFont2,tvFont3,tvFont4,tvFont5,tvFont6,tvFont7,tvFont8,tvFont9,
            tvFont10,tvFont11,tvFont12,tvFont13,tvFont14,tvFont15,tvFont16,tvFont17,
            tvFont18,tvFont19,tvFont20,tvFont21,tvFont22,tvFont23,tvFont24,tvFont25,
            tvFont26,tvFont27,tvFont28,tvFont29,tvFont30,tvFont31,tvFont32,tvFont33,
            tvFont34,tvFont35;
    /**
     * Assigned in onCreate and read by every click handler when a tap happens, not when the
     * handler is created.
     */
    public FontPreferences prefs;
    public Toolbar mToolbar;
    /**
     * Loads the 35 font paths in a chain. Each call gets the face returned by the call before it,
     * starting with angelina. The path in each call is one step ahead of the view in that call.
     * For example, tvFont1's call names black_chancery.ttf, but the path tvFont1 saves on click is
     * angelina.TTF. The path in the tvFont1 call is the one tvFont2 saves, and the path in the
     * tvFont34 call (to_the_point_regular.ttf) is the one tvFont35 saves. To add or reorder a
     * font, change this list and the click handlers together so this one-step offset is kept. The
     * count must also stay the same: one createFromAsset plus 34 calls gives 35 paths for 35
     * views.
     */
    private void loadFontStylesInTextviews() {
        // The upper-case extension matches the exact string tvFont1 saves. Asset lookups are
        // case-sensitive, so both places must keep the file's exact spelling. createFromAsset
        // throws if the asset is not found, so a renamed or missing file stops onCreate here.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/angelina.TTF");
        // The face passed in is angelina's. Every later call gets the value the call before it
        // returned.
        face = FontLoader.loadFont(tvFont1, face, this, "fonts/black_chancery.ttf");
        face = FontLoader.loadFont(tvFont2, face, this, "fonts/black_jack_regular.ttf");
        face = FontLoader.loadFont(tvFont3, face, this, "fonts/bogart_light_italic.otf");
        face = FontLoader.loadFont(tvFont4, face, this, "fonts/calligraphy.ttf");
        face = FontLoader.loadFont(tvFont5, face, this, "fonts/cera_basic.otf");
        face = FontLoader.loadFont(tvFont6, face, this, "fonts/cera_pro_medium.otf");
        face = FontLoader.loadFont(tvFont7, face, this, "fonts/dancing_script_regular.otf");
        face = FontLoader.loadFont(tvFont8, face, this, "fonts/droid_sans.ttf");
        face = FontLoader.loadFont(tvFont9, face, this, "fonts/droid_serif_regular.ttf");
        face = FontLoader.loadFont(tvFont10, face, this, "fonts/eat_at_jos.ttf");
        face = FontLoader.loadFont(tvFont11, face, this, "fonts/handlee_regular.ttf");
        face = FontLoader.loadFont(tvFont12, face, this, "fonts/jeboy_free.ttf");
        face = FontLoader.loadFont(tvFont13, face, this, "fonts/lily_script_one.ttf");
        face = FontLoader.loadFont(tvFont14, face, this, "fonts/love_latters.ttf");
        face = FontLoader.loadFont(tvFont15, face, this, "fonts/mexcellent_regular.ttf");
        face = FontLoader.loadFont(tvFont16, face, this, "fonts/pirulen_regular.ttf");
        face = FontLoader.loadFont(tvFont17, face, this, "fonts/product_sans.ttf");
        face = FontLoader.loadFont(tvFont18, face, this, "fonts/raleway_semi_bold.ttf");
        face = FontLoader.loadFont(tvFont19, face, this, "fonts/remachine_script.ttf");
        face = FontLoader.loadFont(tvFont20, face, this, "fonts/roboto_bold.ttf");
        face = FontLoader.loadFont(tvFont21, face, this, "fonts/roboto_medium.ttf");
        face = FontLoader.loadFont(tvFont22, face, this, "fonts/roboto_regular.ttf");
        face = FontLoader.loadFont(tvFont23, face, this, "fonts/rocko.ttf");
        face = FontLoader.loadFont(tvFont24, face, this, "fonts/sofia.ttf");
        face = FontLoader.loadFont(tvFont25, face, this, "fonts/open_sans.ttf");

        // This group continues the same chain without a break. Its first call still gets the face
        // returned by the open_sans call above.
        face = FontLoader.loadFont(tvFont26, face, this, "fonts/advice_quotes.ttf");
        face = FontLoader.loadFont(tvFont27, face, this, "fonts/affirmation.ttf");
        face = FontLoader.loadFont(tvFont28, face, this, "fonts/ahead_lettering.ttf");
        face = FontLoader.loadFont(tvFont29, face, this, "fonts/droid_kufi_regular.ttf");
        face = FontLoader.loadFont(tvFont30, face, this, "fonts/fonty_regular.ttf");
        // handlee_regular.ttf also appears in the tvFont11 call. Because of the offset, tvFont12
        // and tvFont32 both save this same path.
        face = FontLoader.loadFont(tvFont31, face, this, "fonts/handlee_regular.ttf");
        face = FontLoader.loadFont(tvFont32, face, this, "fonts/mothanna.ttf");
        face = FontLoader.loadFont(tvFont33, face, this, "fonts/roboto_light.ttf");
        face = FontLoader.loadFont(tvFont34, face, this, "fonts/to_the_point_regular.ttf");

        // No call follows, so the face returned by the tvFont34 call is applied here directly. It
        // belongs to to_the_point_regular.ttf, the path tvFont35 saves.
        tvFont35.setTypeface(face);

    }
    /**
     * Looks up bannerContainer in the current content view, so it only works after setContentView
     * has run.
     */
    private void showBannerAds() {
        LinearLayout adLayout = findViewById(R.id.bannerContainer);
        AdMobHelper.loadAppAdMobBanner(this, adLayout);
    }

    /**
     * The home menu item routes through this method, so the toolbar's Up arrow behaves the same as
     * the system Back action.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first. Every findViewById below, including the banner container
        // and the toolbar, searches this layout.
        setContentView(R.layout.nenosoft_fonts_styles_activity);
        showBannerAds();
        setTitle("Fonts Styles");
        // The toolbar is installed before the getSupportActionBar() calls below, so those calls
        // act on this toolbar.
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // All 35 ids must exist in nenosoft_fonts_styles_activity. If one is missing, findViewById
        // returns null and a later setTypeface or setOnClickListener on that field throws a
        // NullPointerException.
        tvFont1 = findViewById(R.id.tvFont1);
        tvFont2 = findViewById(R.id.tvFont2);
        tvFont3= findViewById(R.id.tvFont3);
        tvFont4= findViewById(R.id.tvFont4);
        tvFont5= findViewById(R.id.tvFont5);
        tvFont6= findViewById(R.id.tvFont6);
        tvFont7= findViewById(R.id.tvFont7);
        tvFont8= findViewById(R.id.tvFont8);
        tvFont9= findViewById(R.id.tvFont9);
        tvFont10= findViewById(R.id.tvFont10);
        tvFont11= findViewById(R.id.tvFont11);
        tvFont12= findViewById(R.id.tvFont12);
        tvFont13= findViewById(R.id.tvFont13);
        tvFont14= findViewById(R.id.tvFont14);
        tvFont15= findViewById(R.id.tvFont15);
        tvFont16= findViewById(R.id.tvFont16);
        tvFont17= findViewById(R.id.tvFont17);
        tvFont18= findViewById(R.id.tvFont18);
        tvFont19= findViewById(R.id.tvFont19);
        tvFont20= findViewById(R.id.tvFont20);
        tvFont21= findViewById(R.id.tvFont21);
        tvFont22= findViewById(R.id.tvFont22);
        tvFont23= findViewById(R.id.tvFont23);
        tvFont24= findViewById(R.id.tvFont24);
        tvFont25= findViewById(R.id.tvFont25);
        tvFont26= findViewById(R.id.tvFont26);
        tvFont27= findViewById(R.id.tvFont27);
        tvFont28= findViewById(R.id.tvFont28);
        tvFont29= findViewById(R.id.tvFont29);
        tvFont30= findViewById(R.id.tvFont30);
        tvFont31= findViewById(R.id.tvFont31);
        tvFont32= findViewById(R.id.tvFont32);
        tvFont33= findViewById(R.id.tvFont33);
        tvFont34= findViewById(R.id.tvFont34);
        tvFont35= findViewById(R.id.tvFont35);



        // This must run after every lookup above, because it passes each field to the font loader.
        loadFontStylesInTextviews();

       // Created before onCreate returns, so prefs is already set when the first tap arrives. The
       // handlers only read the field when a click happens.
       prefs = new FontPreferences(this);


        // Each handler saves one fixed path and then shows the same toast. Nothing compares the
        // new path with the stored one, so tapping the current font saves it again and still shows
        // the toast. Because of the offset in loadFontStylesInTextviews, the path saved here is
        // the one passed alongside the previous view, not the one in this view's own call.
        tvFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must match the string given to createFromAsset character for character,
                // including the upper-case extension.
                prefs.setFontName("fonts/angelina.TTF");
                // The builder gets the application context rather than this activity.
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/black_chancery.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/black_jack_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/bogart_light_italic.otf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/calligraphy.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/cera_basic.otf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/cera_pro_medium.otf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/dancing_script_regular.otf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/droid_sans.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/droid_serif_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/eat_at_jos.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same path tvFont32 saves, so both entries store an identical value.
                prefs.setFontName("fonts/handlee_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/jeboy_free.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/lily_script_one.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/love_latters.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/mexcellent_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/pirulen_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/product_sans.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/raleway_semi_bold.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/remachine_script.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/roboto_bold.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/roboto_medium.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/roboto_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/rocko.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/sofia.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/open_sans.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/advice_quotes.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/affirmation.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/ahead_lettering.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/droid_kufi_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/fonty_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This duplicates tvFont12's path. Selecting either entry leaves the same value in
                // FontPreferences.
                prefs.setFontName("fonts/handlee_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/mothanna.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFontName("fonts/roboto_light.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the last path in the chain. It matches the face applied directly to
                // tvFont35 at the end of loadFontStylesInTextviews.
                prefs.setFontName("fonts/to_the_point_regular.ttf");
                toast.ToastHelper.ToastBuilder toastBuilder = new toast.ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.duration = -1;
                toastBuilder.color = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });





    }

    /**
     * Only the home item is handled here. Every other item id falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the id the toolbar's Up arrow reports. Returning true marks the event as
            // consumed after the back navigation.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
