/*
 * Binds one Image per grid position: positions below sourcecount load a bundled drawable found by
 * name, and the rest download a thumbnail through the shared Volley queue. Every cell is forced to
 * the width passed in, which also caps the decoded thumbnail. RecyclerTouchListener is attached to
 * the grid on its own and reports taps and long presses, with the adapter position under the
 * finger, through ClickListener.
 */
package com.velmeria.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.velmeria.AppController;
import com.velmeria.R;
import com.velmeria.model.Image;

import java.util.List;

/**
 * Grid cells of one category: built-in frames (the first sourcecount positions) from the
 * drawables, online thumbnails from their URLs.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<Image> images;
    /**
     * Pixel width given to every cell and passed to Volley as the maximum bitmap width.
     */
    private final int width;
    /**
     * Built-in frames occupy positions 0 to sourcecount - 1 of images; later positions are online
     * entries.
     */
    private final int sourcecount;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public GalleryAdapter(Context context, List<Image> images, int width, String framename,
                          int sourcecount, String categoryname) {
        mContext = context;
        this.images = images;
        this.width = width;
        this.sourcecount = sourcecount;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.gallery_thumbnail, parent, false);
        // Overrides the width from the inflated layout, so every cell is exactly width pixels,
        // whatever gallery_thumbnail declares.
        itemView.getLayoutParams().width = width;
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Image image = images.get(position);
        if (position < sourcecount) {
            // The drawable name is the position appended to getSmall(): small "landscape" at
            // position 3 looks up drawable landscape3; getIdentifier gives 0 when no such drawable
            // exists.
            holder.thumbnail.setImageResource(mContext.getResources()
                .getIdentifier(image.getSmall() + position, "drawable", mContext.getPackageName()));
        } else {
            // Clears the picture left from the holder's previous position, so a recycled cell
            // shows nothing until its own download arrives.
            holder.thumbnail.setImageDrawable(null);
            // Volley scales the bitmap down to at most width pixels wide, keeping its aspect ratio
            // because the height limit is 0.
            AppController.getInstance().addToRequestQueue(new ImageRequest(image.getSmall(),
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        holder.thumbnail.setImageBitmap(bitmap);
                    }
                }, width, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888, null));
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns a tap on a grid cell into onClick and a long press into onLongClick.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
                                     final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                // Answering true here makes gestureDetector.onTouchEvent return true when a tap
                // lifts, which onInterceptTouchEvent turns into onClick.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the grid still scrolls and onTouchEvent
            // below is never called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
