/*
 * Shows a grid of frame thumbnails for one category and, on a tap, passes the chosen frame to
 * Decorate through the shared Session. onCreate reads the category, the number of built-in frames
 * and the drawable name prefix from the Intent. It then picks two or three columns, wires up the
 * adapter and touch listener, and starts fetchImages. The Volley callback fills the images list
 * and stores the matching entry's ext, count and URL prefixes in fields, which the click handler
 * later reads to build the chosen frame's address. Back presses go through backpress, which shows
 * a loaded interstitial before finishing.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.velmeria.AppController;
import com.velmeria.R;
import com.velmeria.adapter.GalleryAdapter;
import com.velmeria.model.Image;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import module.base.Session;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {

    /**
     * A single fixed JSON source: an array of objects whose "type" selects a category and whose
     * "ext", "count", "name" and "large" describe that category's online frames.
     */
    private static final String endpoint = "http://www.frames-host.example/json/frame/missu/missu.json";
    /**
     * The list shared with GalleryAdapter; the first sourcecount entries are built-in frames and
     * the rest are online ones, so a list position maps straight to a frame number.
     */
    private ArrayList<Image> images;
    private GalleryAdapter mAdapter;
    private int selectedPosition;

    /**
     * These are set by the response handler from the matching JSON entry; until it runs they keep
     * these empty and zero defaults, and a tap before then copies those defaults into Session.
     */
    String ext="";
    int count=0;
    String imageurl="";
    String largeurl="";
    /**
     * Pixel width of each cell passed to the adapter: the screen width divided by the column
     * count.
     */
    int cellwidth = 0;

    String framename;
    String categoryname;
    int sourcecount;
    int gridnumber=0;
    RecyclerView.LayoutManager mLayoutManager;
    Session session;

    InterstitialAd mInterstitialAd;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gridmain);
        recyclerView = findViewById(R.id.recycler_view);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().
            getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();

        images = new ArrayList<>();
        Display display = getWindowManager().getDefaultDisplay();

        // All three extras must be present, since categoryname is compared with equals right
        // below.
        framename = getIntent().getExtras().getString("framename");
        sourcecount = getIntent().getExtras().getInt("sourcecount");
        categoryname= getIntent().getExtras().getString("categoryname");

        session=Session.getInstance();

        // Landscape frames get two wider columns and every other category gets three; a
        // 1080-pixel-wide display gives cells of 540 or 360 pixels.
        if(categoryname.equals("newpotrait") || categoryname.equals("newfaces"))
        {
            cellwidth = display.getWidth()/3;
            gridnumber=3;
        }
        else if(categoryname.equals("newlandscape"))
        {
            cellwidth = display.getWidth()/2;
            gridnumber=2;
        }
        else
        {
            cellwidth = display.getWidth()/3;
            gridnumber=3;
        }

        mLayoutManager = new GridLayoutManager(this, gridnumber);

        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new GalleryAdapter(this, images,cellwidth,framename,sourcecount,categoryname);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(this, recyclerView, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Online frames are numbered from 1, right after the built-in ones
                selectedPosition = position - (sourcecount-1);

                Intent intent = new Intent(CategoryActivity.this, Decorate.class);


                // With sourcecount 4, positions 0 to 3 load drawables named framename plus the
                // position (prefix "pic" at position 2 gives pic2); position 4 becomes online
                // frame 4 - 3 = 1, read as largeurl + "1." + ext.
                if(position<sourcecount)
                {
                    //Internal Source
                    String uri="android.resource://" + getPackageName() + "/drawable/"+ framename+position;
                    session.setImageUrl(uri);
                }
                else
                {
                    session.setImageUrl(largeurl+selectedPosition+"."+ext);
                }

                // The category's ext, count and both URL prefixes are stored alongside the chosen
                // image whichever branch was taken.
                session.setext(ext);
                session.setcount(count);
                session.setshortUrl(imageurl);
                session.setlongUrl(largeurl);

                intent.putExtra("category", categoryname);


                // CLEAR_TOP brings an existing Decorate in the task to the front and closes the
                // activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The request is asynchronous, so the grid stays empty until one of its callbacks adds
        // entries.
        fetchImages(categoryname);
    }

    /**
     * Sends one request through the app-wide Volley queue; the response listener uses categoryname
     * to pick the matching entry.
     */
    private void fetchImages(String categoryname) {

        JsonArrayRequest req = new JsonArrayRequest(endpoint,
            new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    Log.d("GifHeaderParser", response.toString());
                    // Clearing first keeps entries from doubling when the list already holds
                    // items.
                    images.clear();

                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject object = response.getJSONObject(i);
                            // Entries of other types are skipped. If several share the type, the
                            // last one's values win. If none match, count keeps its previous value
                            // (0 on first load), so only built-in frames appear.
                            if(categoryname.equals(object.getString("type")))
                            {
                                ext = object.getString("ext");
                                count = object.getInt("count");
                                imageurl = object.getString("name");
                                largeurl = object.getString("large");
                            }

                        } catch (JSONException e) {
                            // A malformed entry is logged and skipped so the rest of the array is
                            // still scanned.
                            Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
                        }
                    }
                  // Adding source frame to list
                    for(int i=0; i<sourcecount ; i++)
                    {
                        // Built-in entries all carry the same value, the drawable name prefix, and
                        // differ only by their list position.
                        Image image = new Image();
                        image.setSmall(framename);
                        images.add(image);
                    }
                    // Adding Online frames to list
                    for(int i=1; i<=count ; i++)
                    {
                        try {
                            // Online thumbnails are numbered 1 to count: with name "t/", ext "png"
                            // and count 3 the list gets t/1.png, t/2.png and t/3.png.
                            String uri = imageurl + i + "." + ext;

                            Image image = new Image();
                            image.setSmall(uri);
                            images.add(image);

                        } catch (Exception e) {
                            Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
                        }
                    }


                    // The grid is redrawn once, after both loops.
                    mAdapter.notifyDataSetChanged();
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("GifHeaderParser", "Error: " + error.getMessage());
                // On a failed request only the built-in frames are listed.
                for(int i=0; i<sourcecount ; i++)
                {
                    Image image = new Image();
                    image.setSmall(framename);
                    images.add(image);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * The close listener is set before show so that closing the ad finishes the activity; with no
     * ad loaded it finishes at once.
     */
    public void backpress()
    {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            finish();
        }
        // Another ad load starts in both branches.
        requestNewInterstitial();
    }

    /**
     * Replaces the default back behaviour so every back press goes through backpress.
     */
    public void onBackPressed() {
        backpress();
    }

    private void requestNewInterstitial()
    {
        // Each call builds a fresh request marked with a test device ID and loads it into the
        // shared InterstitialAd.
        AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }



}
