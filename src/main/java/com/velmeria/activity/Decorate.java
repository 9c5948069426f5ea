/*
 * Reads the frame URL that the Session singleton holds and shows it in one ImageView: an
 * android.resource URI is set directly, and any other URL is downloaded through the shared Volley
 * queue, with the bitmap set when it arrives.
 */
package com.velmeria.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.velmeria.AppController;
import com.velmeria.R;

import module.base.Session;

/**
 * Shows the frame picked in CategoryActivity, whose URL the Session holds.
 */
public class Decorate extends AppCompatActivity {

    ImageView frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate);
        frame = findViewById(R.id.frame);

        String url = Session.getInstance().getImageUrl();
        // A null URL, as when nothing called setImageUrl first, throws NullPointerException here.
        if (url.startsWith("android.resource://")) {
            // A built-in frame
            frame.setImageURI(Uri.parse(url));
        } else {
            // An online frame
            AppController.getInstance().addToRequestQueue(new ImageRequest(url,
                new Response.Listener<Bitmap>() {
                    // Delivered on the main thread; width and height limits of 0 keep the bitmap
                    // at full size.
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        frame.setImageBitmap(bitmap);
                    }
                }, 0, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888, null));
        }
    }
}
