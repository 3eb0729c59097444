/*
 * Binds a list of maps to several row layouts. getItemViewType reads each map's "itemType" as an
 * index into layouts. getView looks up that layout's key array in from and its view-id array in
 * to, then copies the value of the i-th key into the i-th view. The constructor builds one
 * RequestOptions from the loading and failure pictures, and every picture load uses it.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Map;

/**
 * Rows of maps in several layouts: a row's "itemType" picks its layout from layouts, and that
 * layout's from keys fill its to views in order (text, a rating, or a picture address loaded with
 * the options). The two ints are the picture shown while loading and on failure (0: the
 * options' own).
 */
public class SocialStreamAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, Object>> data;
    private final int[] layouts;
    private final Map<Integer, String[]> from;
    private final Map<Integer, int[]> to;
    private final RequestOptions options;

    public SocialStreamAdapter(Context context, List<Map<String, Object>> data, int[] layouts,
                               Map<Integer, String[]> from, Map<Integer, int[]> to,
                               int loadingImage, int failImage, RequestOptions options) {
        this.context = context;
        this.data = data;
        this.layouts = layouts;
        this.from = from;
        this.to = to;
        // A picture id of 0 keeps whatever the options already set for that case, and null options
        // start from a plain RequestOptions.
        RequestOptions opts = options == null ? new RequestOptions() : options;
        if (loadingImage != 0) {
            opts = opts.placeholder(loadingImage);
        }
        if (failImage != 0) {
            opts = opts.error(failImage);
        }
        this.options = opts;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every itemType to lie between 0 and layouts.length - 1; for example, with
        // two layouts only types 0 and 1 are allowed.
        return layouts.length;
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) data.get(position).get("itemType");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layout = layouts[getItemViewType(position)];
        // A recycled row is reused as it is: ListView hands back only rows of the same view type,
        // so the row already has this layout.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        String[] keys = from.get(layout);
        int[] ids = to.get(layout);
        Map<String, Object> item = data.get(position);
        // keys and ids pair up by index, so for each layout ids needs at least as many entries as
        // keys, in the same order.
        for (int i = 0; i < keys.length; i++) {
            View view = row.findViewById(ids[i]);
            Object value = item.get(keys[i]);
            // A view that is none of these three kinds is left unchanged. A missing value gives a
            // rating of 0 or empty text, and a picture load with a null address.
            if (view instanceof RatingBar) {
                ((RatingBar) view).setRating(value == null ? 0 : Float.parseFloat(value.toString()));
            } else if (view instanceof ImageView) {
                Glide.with(context).load(value == null ? null : value.toString()).apply(options).into((ImageView) view);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(value == null ? "" : value.toString());
            }
        }
        return row;
    }
}
