/*
 * Builds a fixed catalogue of twelve mantra entries as five parallel lists (titles, drawable IDs,
 * raw audio IDs, short texts and long texts) and shows them as a vertical list through the inner
 * MainAdapter. Entries are matched only by position, so index i in every list must describe the
 * same entry. Tapping a row asks AdMobLoadAds to show an interstitial, and from its callback
 * starts Play_Mnatra_Activity with that row's values as extras. The action bar shows a custom
 * title view with an up arrow handled as Back, and the banner ad is loaded again on each resume.
 */
package com.rentevan.meditation.music.laxmimantra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private CoordinatorLayout coordinatorLayout;
    private RecyclerView rvMantra;

    private Typeface fontText;

    /**
     * Parallel lists filled once in onCreate and handed by reference to MainAdapter, which reads
     * them by row position; adding an entry means appending to all five lists in the same order.
     */
    private ArrayList<String> Title, Long_Dec,Short_Dec;
    private ArrayList<Integer> Image;
    private ArrayList<Integer> MP3;

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, hiding the
        // default title; the up-arrow flags are switched back on below, after the custom view is
        // set.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        // The title TextView lives inside the custom view set on the line above, so setCustomView
        // must run before this lookup or getCustomView has nothing to search.
        TextView title = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
        title.setText(getResources().getString(R.string.app_name));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        fontText = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        // New lists are created on each onCreate, so a recreated activity rebuilds the catalogue
        // rather than appending to old entries.
        Title = new ArrayList<>();
        Image = new ArrayList<>();
        MP3 = new ArrayList<>();
        Short_Dec = new ArrayList<>();
        Long_Dec = new ArrayList<>();

        // The order here sets each entry's position; for example position 3, "Arti", pairs with i4
        // and lm4 and with the empty strings at index 3 of both text lists.
        Title.add("Tripur Sundari Beej Mantra");
        Title.add("Mahalaxmi Purarnokta Mantra");
        Title.add("Mahalaxmi Beej Mantra");
        Title.add("Arti");
        Title.add("Devi Mantra");
        Title.add("Lakshmi Mantra Instrument");
        Title.add("Lakshmi-Ganesh Mantra");
        Title.add("Maha Laxmi Mantra");
        Title.add("Laxmi Arti");
        Title.add("Lakshmi Gayatri Mantra");
        Title.add("Mahalakshmi Mantra");
        Title.add("Lakshmi Beej Mantra");

        Image.add(R.drawable.i1);
        Image.add(R.drawable.i2);
        Image.add(R.drawable.i3);
        Image.add(R.drawable.i4);
        Image.add(R.drawable.i5);
        Image.add(R.drawable.i6);
        Image.add(R.drawable.i7);
        Image.add(R.drawable.i8);
        Image.add(R.drawable.i9);
        Image.add(R.drawable.i10);
        Image.add(R.drawable.i11);
        Image.add(R.drawable.i12);

        MP3.add(R.raw.lm1);
        MP3.add(R.raw.lm2);
        MP3.add(R.raw.lm3);
        MP3.add(R.raw.lm4);
        MP3.add(R.raw.lm5);
        MP3.add(R.raw.lm6);
        MP3.add(R.raw.lm7);
        MP3.add(R.raw.lm8);
        MP3.add(R.raw.lm9);
        MP3.add(R.raw.lm10);
        MP3.add(R.raw.lm11);
        MP3.add(R.raw.lm12);

        // Short texts in the same order as the titles; indexes 3 and 4 are empty strings, and each
        // value is passed unchanged as the "short" extra.
        Short_Dec.add("\u090a\u0901 \u0936\u094d\u0930\u0940 \u0936\u094d\u0930\u0940 \u0932\u0932\u093f\u0924\u093e \u092e\u0939\u093e\u0924\u094d\u0930\u093f\u092a\u0941\u0930\u0938\u0941\u0928\u094d\u0926\u0930\u094d\u092f\u0948 \u0936\u094d\u0930\u0940 \u092e\u0939\u093e\u0932\u0915\u094d\u0937\u094d\u092e\u094d\u092f\u0948 \u0928\u092e\u0903\u0964\u0964");
        Short_Dec.add("\u092f\u093e \u0926\u0947\u0935\u0940 \u0938\u0930\u094d\u0935\u092d\u0942\u0924\u0947\u0937\u0941 \u0932\u0915\u094d\u0937\u094d\u092e\u0940\u0930\u0941\u092a\u0947\u0923 \u0938\u0902\u0938\u094d\u0925\u093f\u0924\u093e\u0964 \u0928\u092e\u0938\u094d\u0924\u0938\u094d\u092f\u0948 \u0928\u092e\u0938\u094d\u0924\u0938\u094d\u092f\u0948 \u0928\u092e\u0938\u094d\u0924\u0938\u094d\u092f\u0948 \u0928\u092e\u094b\u0928\u092e\u0903\u0964\u0964");
        Short_Dec.add("\u090a\u0901 \u0936\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u0940\u0902 \u0936\u094d\u0930\u0940\u0902 \u0915\u092e\u0932\u0947 \u0915\u092e\u0932\u093e\u0932\u092f\u0947 \u092a\u094d\u0930\u0938\u0940\u0926 \u092a\u094d\u0930\u0938\u0940\u0926\u0964 \u0936\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u0940\u0902 \u0936\u094d\u0930\u0940\u0902 \u090a\u0901 \u092e\u0939\u093e\u0932\u0915\u094d\u0937\u094d\u092e\u094d\u092f\u0948 \u0928\u092e\u0903\u0964\u0964");
        Short_Dec.add("");
        Short_Dec.add("");
        Short_Dec.add("Lakshmi Mantra " + " Instrument");
        Short_Dec.add("\u0950 \u0936\u094d\u0930\u0940\u0902 \u0917\u0902 \u0938\u094c\u092e\u094d\u092f\u093e\u092f \u0917\u0923\u092a\u0924\u092f\u0947 \u0935\u0930 \u0935\u0930\u0926 \u0938\u0930\u094d\u0935\u091c\u0928\u0902 \u092e\u0947 \u0935\u0936\u092e\u093e\u0928\u092f \u0938\u094d\u0935\u093e\u0939\u093e\u0965");
        Short_Dec.add("Om Mahalaxmi Namo Namah,Om Vishnu Priyayai Namo Namah,\n\nOm Dhana Pradayei Namo Namah, Om Vishwa Jananyei Namo Namah");
        Short_Dec.add("Arti");
        Short_Dec.add("\u0950 \u0936\u094d\u0930\u0940 \u092e\u0939\u093e\u0932\u0915\u094d\u0937\u094d\u092e\u094d\u092f\u0948 \u091a \u0935\u093f\u0926\u094d\u092e\u0939\u0947 \u0935\u093f\u0937\u094d\u0923\u0941 \u092a\u0924\u094d\u0928\u094d\u092f\u0948 \u091a \u0927\u0940\u092e\u0939\u093f \u0924\u0928\u094d\u0928\u094b \u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u092a\u094d\u0930\u091a\u094b\u0926\u092f\u093e\u0924\u094d \u0950\u0965");
        Short_Dec.add("\u0950 \u0936\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u0940\u0902 \u0936\u094d\u0930\u0940\u0902 \u0915\u092e\u0932\u0947 \u0915\u092e\u0932\u093e\u0932\u092f\u0947 \u092a\u094d\u0930\u0938\u0940\u0926 \u092a\u094d\u0930\u0938\u0940\u0926 \u0950 \u0936\u094d\u0930\u0940\u0902 \u0939\u094d\u0930\u0940\u0902 \u0936\u094d\u0930\u0940\u0902 \u092e\u0939\u093e\u0932\u0915\u094d\u0937\u094d\u092e\u092f\u0948 \u0928\u092e:\u0965");
        Short_Dec.add("\u0950 \u0939\u094d\u0930\u0940\u0902 \u0936\u094d\u0930\u0940\u0902 \u0932\u0915\u094d\u0937\u094d\u092e\u0940\u092d\u092f\u094b \u0928\u092e\u0903\u0965");

        // Long texts, also index-aligned with the titles; entries 3 and 4 are empty here as well
        // and become the "long" extra.
        Long_Dec.add("Om Shree Shree Lalita Mahatripursundraye Shree Mahalaxmaye Namah ||");
        Long_Dec.add("Ya Devi Sarvabhooteshu Laxmirupen Sansthita | \nNamastasyai Namastasyai Namastasyai Namo Namah ||");
        Long_Dec.add("Om Shreeng Hreeng Shreeng Kamale Kamalalaye Praseed Praseed |\nShreeng Hreeng Shreeng Om Mahalaxmye Namah ||");
        Long_Dec.add("");
        Long_Dec.add("");
        Long_Dec.add("Lakshmi Mantra " + " Instrument");
        Long_Dec.add("\u0907\u0938 \u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u0935\u093f\u0928\u093e\u092f\u0915 \u092e\u0902\u0924\u094d\u0930 \u0915\u093e \u091c\u093e\u092a \u0930\u094b\u091c\u0917\u093e\u0930 \u092a\u094d\u0930\u093e\u092a\u094d\u0924\u093f \u0914\u0930 \u0906\u0930\u094d\u0925\u093f\u0915 \u0935\u0943\u0926\u094d\u0927\u093f \u0915\u0947 \u0932\u093f\u090f \u0915\u093f\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964 \u0907\u0938 \u092e\u0902\u0924\u094d\u0930 \u0915\u0947 \u090b\u0937\u093f \u0905\u0902\u0924\u0930\u094d\u092f\u093e\u092e\u0940, \u091b\u0902\u0926 \u0917\u093e\u092f\u0924\u094d\u0930\u0940, \u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u0935\u093f\u0928\u093e\u092f\u0915 \u0926\u0947\u0935\u0924\u093e \u0939\u0948\u0902, \u0936\u094d\u0930\u0940\u0902 \u092c\u0940\u091c \u0914\u0930 \u0938\u094d\u0935\u093e\u0939\u093e \u0936\u0915\u094d\u0924\u093f \u0939\u0948\u0964 \u092d\u0917\u0935\u093e\u0928 \u0936\u094d\u0930\u0940 \u0917\u0923\u0947\u0936 \u0935 \u092e\u093e\u0902 \u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u0915\u0947 \u0907\u0938 \u092e\u0902\u0924\u094d\u0930 \u092e\u0947\u0902 \u0950, \u0936\u094d\u0930\u0940\u0902, \u0917\u0902 \u092c\u0940\u091c\u092e\u0902\u0924\u094d\u0930 \u0939\u0948\u0902 \u091c\u094b \u092a\u0930\u092e\u092a\u093f\u0924\u093e \u092a\u0930\u092e\u093e\u0924\u094d\u092e\u093e, \u092e\u093e\u0902 \u0932\u0915\u094d\u0937\u094d\u092e\u0940, \u0914\u0930 \u092d\u0917\u0935\u093e\u0928 \u0936\u094d\u0930\u0940 \u0917\u0923\u0947\u0936 \u0915\u0947 \u092c\u0940\u091c \u092e\u0902\u0924\u094d\u0930 \u0939\u0948\u0902\u0964 \u0907\u0938 \u092e\u0902\u0924\u094d\u0930 \u0915\u093e \u0905\u0930\u094d\u0925 \u0939\u0948 \u092e\u093e\u0902 \u0932\u0915\u094d\u0937\u094d\u092e\u0940 \u0935 \u0935\u093f\u0918\u094d\u0928\u0939\u0930\u094d\u0924\u093e \u092d\u0917\u0935\u093e\u0928 \u0936\u094d\u0930\u0940 \u0917\u0923\u0947\u0936 \u0915\u0940 \u0915\u0943\u092a\u093e \u0914\u0930 \u0906\u0936\u0940\u0930\u094d\u0935\u093e\u0926 \u0939\u092e\u0947\u0902 \u0939\u0930 \u091c\u0928\u094d\u092e \u092e\u0947\u0902 \u092e\u093f\u0932\u0924\u093e \u0930\u0939\u0947\u0964 \u0907\u0928\u0915\u0947 \u0906\u0936\u0940\u0930\u094d\u0935\u093e\u0926 \u0938\u0947 \u0939\u092e \u090f\u0915 \u0938\u094d\u0935\u0938\u094d\u0925 \u090f\u0935\u0902 \u0916\u0941\u0936\u0939\u093e\u0932 \u091c\u0940\u0935\u0928 \u0935\u094d\u092f\u0924\u0940\u0924 \u0915\u0930\u0947\u0902\u0964 \u092f\u0947\u0902 \u0939\u092e\u0947\u0902 \u0938\u094c\u092d\u093e\u0917\u094d\u092f \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930 \u0939\u092e\u093e\u0930\u0940 \u0939\u0930 \u092c\u093e\u0927\u093e \u0915\u094b \u0926\u0942\u0930 \u0915\u0930\u0947\u0902\u0964");
        Long_Dec.add("Om. Let us meditate on the Great Goddess Sri Lakshmi, the consort of Sri Maha Vishnu. May that effulgent Maha Lakshmi Devi inspire and illuminate our mind with understanding.\u201d\n\nhant this amazing mantra for success and personal virtues. Women who recite this potent mantra will develop irresistible beauty, power, and radiance, that shines from within. Praying to the Goddess you will learn how to be truly feminine and win everybody\u2019s admiration. This powerful mantra is a supplement for those, who are in show business or in modeling and acting. The mantra will help you to be noticed, brings luck, prosperity, abundance, and fortune.");
        Long_Dec.add("");
        Long_Dec.add("Lakshmi Gayatri Mantra is one of the famous Mantras of Goddess Lakshmi.");
        Long_Dec.add("Devotees practice various Mantras to appease Maha Lakshmi, the Goddess of wealth and prosperity. However this Mantra of Goddess Lakshmi, which is also known as Mantra of Mahalakshmi, is the most popular and widely accepted one.");
        Long_Dec.add("Lakshmi Beej Mantra is considered as origin of all powers of Goddess Lakshmi. The Beej Mantra of Goddess Lakshmi is only \u0936\u094d\u0930\u0940\u0902, which is combined with other words to form various Mantras.");



        rvMantra = findViewById(R.id.rvMantra);
        // A vertical, non-reversed LinearLayoutManager makes the rows a single scrolling column.
        rvMantra.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The arguments must follow MainAdapter's parameter order exactly: short and long texts
        // share a type, so swapping them would still compile but send each text under the wrong
        // extra key.
        rvMantra.setAdapter(new MainAdapter(getApplicationContext(), Title, Image, MP3, Short_Dec, Long_Dec));
    }

    /**
     * Declared as an inner class so the click handler can use MainActivity.this both to show the
     * interstitial and to start the player activity.
     */
    public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public ArrayList<String> titles, longDescriptions,  shortDescriptions;
        public ArrayList<Integer> images, sounds;

        public MainAdapter(Context context, ArrayList<String> titles, ArrayList<Integer> images, ArrayList<Integer> sounds, ArrayList<String> shortDescriptions, ArrayList<String> longDescriptions) {
            this.context = context;
            this.titles = titles;
            this.images = images;
            this.sounds = sounds;
            this.shortDescriptions = shortDescriptions;
            this.longDescriptions = longDescriptions;
        }

        @Override
        public int getItemCount() {
            // The row count comes from the image list alone, so every other list needs at least as
            // many entries, or get(i) throws IndexOutOfBoundsException on bind or click.
            return images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {

            // The cast holds because onCreateViewHolder only ever creates SampleViewHolder
            // instances.
            SampleViewHolder vh = (SampleViewHolder) holder;

            // Glide loads the drawable by resource ID, shows the launcher icon until it is ready
            // and centre-crops the result; targeting the recycled ImageView replaces any load
            // still pending from the row's earlier position.
            Glide.with(context).load(images.get(i)).placeholder(R.drawable.ic_launcher).apply(new RequestOptions().centerCrop()).into(vh.imageView);

            vh.titleView.setText(titles.get(i));

            vh.rootView.setTag(i);

            // A new listener is set on every bind and captures the bound position i; since the
            // lists never change after onCreate, that index keeps pointing at the same entry.
            vh.rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The player is started only from callbackCall, so navigation happens when
                    // AdMobLoadAds invokes the callback after its interstitial step, not directly
                    // on the tap.
                    AdMobLoadAds.getInstance()
                            .showInterstitialAds(MainActivity.this, new AdMobLoadAds.MyCallback() {
                                @Override
                                public void callbackCall() {

                                    // The intent is built with the application context but started
                                    // through MainActivity.this, so it launches from an activity
                                    // and needs no new-task flag.
                                    Intent playMantraIntent = new Intent(MainActivity.this.getApplicationContext(), Play_Mnatra_Activity.class);
                                    // These extra keys are the names the player screen must read;
                                    // image and sound values are resource IDs from R.drawable and
                                    // R.raw.
                                    playMantraIntent.putExtra("backgroundImage", images.get(i));
                                    playMantraIntent.putExtra("sounds", sounds.get(i));
                                    playMantraIntent.putExtra("title", titles.get(i));
                                    playMantraIntent.putExtra("short", shortDescriptions.get(i));
                                    playMantraIntent.putExtra("long", longDescriptions.get(i));
                                    MainActivity.this.startActivity(playMantraIntent);

                                }
                            });
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while leaving attachment to RecyclerView.
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.recycler_row, viewGroup, false);

            return new SampleViewHolder(itemView);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Caches the row's three child views so binding does not repeat findViewById for each
         * position.
         */
        public class SampleViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;
            public LinearLayout rootView;
            public TextView titleView;

            public SampleViewHolder(View itemView) {
                super(itemView);

                // These IDs must exist in recycler_row; a missing one leaves the field null and
                // the next bind fails with a NullPointerException.
                rootView = itemView.findViewById(R.id.rootView);
                imageView = itemView.findViewById(R.id.imageView);
                titleView = itemView.findViewById(R.id.title);

            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it is treated like Back, and
        // returning true marks the event as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading the banner in onResume instead of onCreate refreshes it each time the screen
        // returns to the foreground, for example after coming back from the player.
        showBannerAds();
    }

    public void showBannerAds() {
        // The banner goes into the adBanner container of activity_main, so that layout must define
        // it.
        LinearLayout adBanner = findViewById(R.id.adBanner);
        AdMobLoadAds.getInstance().loadBanner(this, adBanner);

    }
}
