/*
 * Binds a list of LicenseDetail items to rows that show the registration number and owner name.
 * Taps on a row's share, delete and content areas are forwarded to a RecordClickListener as that
 * row's position. Rows are reused through a ViewHolder kept in each view's tag. setListener must
 * be called before any row is tapped, since every click handler calls the listener directly.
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
import com.galsara.vehicleinformation.listener.RecordClickListener;
import com.galsara.vehicleinformation.model.LicenseDetail;

import java.util.List;

public class LicenseDetailAdapter extends ArrayAdapter<LicenseDetail> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * getView reads rows from this reference by position rather than through getItem.
     */
    private List<LicenseDetail> items;

    RecordClickListener listener;

    /**
     * Caches the five child views found once per inflated row, so rebinding a recycled row needs
     * no findViewById calls.
     */
    private class ViewHolder {
        TextView registrationNumberView;
        TextView ownerNameView;
        ImageView shareButton;
        ImageView deleteButton;
        LinearLayout contentLayout;
    }

    public LicenseDetailAdapter(Context context, int textViewResourceId, List<LicenseDetail> items) {

        super(context, R.layout.list_row_recent_license_detail, items);

        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setListener(RecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null convertView means a new row is inflated and its holder stored as the tag; otherwise
     * the recycled row's holder is reused. The click handlers are replaced on every bind so that a
     * recycled row reports its current position: a row first shown at 2 and reused for 7 calls
     * onOpen(7).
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
