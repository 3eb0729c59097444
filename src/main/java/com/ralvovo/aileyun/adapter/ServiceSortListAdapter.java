package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvovo.aileyun.R;

import java.util.List;

/**
 * The drop-down sort list of ServiceListActivity: one label a row, the selected row (or none
 * for -1) in the highlight colour. The handler is the screen's; no row posts to it.
 */
public class ServiceSortListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> data;
    private final int selected;
    private final Handler handler;

    public ServiceSortListAdapter(Context context, List<String> data, int selected, Handler handler) {
        this.context = context;
        this.data = data;
        this.selected = selected;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_service_sort, parent, false));
        row.setText(data.get(position));
        row.setTextColor(position == selected ? 0xFFFF7C85 : 0xFF333333);
        return row;
    }
}
