/*
 * Fills a list with RegistrationDetail rows showing the registration number and owner name, and
 * turns taps on share, delete and the row body into onShare, onDelete and onOpen calls on a
 * RecordActionListener. Each row keeps its looked-up child views in a ViewHolder stored as the
 * view tag, so scrolling reuses rows without new lookups. A listener has to be set through
 * setListener before rows can be tapped.
 */
package com.galsara.vehicleinformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.listener.RecordActionListener;
import com.galsara.vehicleinformation.model.RegistrationDetail;

import java.util.List;

public class RegistrationDetailAdapter extends ArrayAdapter<RegistrationDetail> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read directly by position in getView, so its size must cover every position the list asks
     * for.
     */
    private List<RegistrationDetail> items;

    RecordActionListener listener;

    /**
     * Filled once when a row is inflated, then fetched from the tag each time that row view is
     * reused.
     */
    private class ViewHolder {
        TextView registrationNumberView;
        TextView ownerNameView;
        ImageView shareButton;
        ImageView deleteButton;
        LinearLayout contentLayout;
    }

    public RegistrationDetailAdapter(Context context, int textViewResourceId, List<RegistrationDetail> items) {

        super(context, R.layout.list_row_recent_registration_detail, items);

        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setListener(RecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * New rows are inflated without attaching to parent, since the list view adds them itself.
     * Text and click handlers are set on every call, whether the row is new or recycled, so no
     * value from a previous item is left behind. For example, position 4 binds item 4 and makes
     * delete call onDelete(4).
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.list_row_recent_registration_detail, parent, false);
            holder.ownerNameView = convertView.findViewById(R.id.txtViewOwnerName);
            holder.registrationNumberView = convertView.findViewById(R.id.txtViewRegistrationNumber);
            holder.shareButton=convertView.findViewById(R.id.imageViewShare);
            holder.deleteButton=convertView.findViewById(R.id.imageViewDelete);
            holder.contentLayout=convertView.findViewById(R.id.linearLayoutContentRegistrationNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.registrationNumberView.setText(items.get(position).getRegistrationNumber());
        holder.ownerNameView.setText(items.get(position).getOwnerName());
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpen(position);
            }
        });



        return convertView;

    }

}
