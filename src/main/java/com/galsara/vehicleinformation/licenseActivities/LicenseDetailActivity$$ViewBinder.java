package com.galsara.vehicleinformation.licenseActivities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

public class LicenseDetailActivity$$ViewBinder<T extends LicenseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when the id is not in the inflated layout.
   * Every id here must therefore exist in activity_license_detail.
   */
  @Override public void bind(final ButterKnife.Finder source, final T target, Object context) {
    View view;
    view = source.findRequiredView(context, R.id.toolbar, "field 'toolbar'");
    // castView fails with the field name when the view at this id is not of the field's type,
    // rather than assigning a wrong view.
    target.toolbar = (Toolbar) source.castView(view, R.id.toolbar, "field 'toolbar'");
    view = source.findRequiredView(context, R.id.textViewLicenseNo, "field 'textViewLicenseNo'");
    target.textViewLicenseNo = (TextView) source.castView(view, R.id.textViewLicenseNo, "field 'textViewLicenseNo'");
    view = source.findRequiredView(context, R.id.textViewStatus, "field 'textViewStatus'");
    target.textViewStatus = (TextView) source.castView(view, R.id.textViewStatus, "field 'textViewStatus'");
    view = source.findRequiredView(context, R.id.textViewOwnerName, "field 'textViewOwnerName'");
    target.textViewOwnerName = (TextView) source.castView(view, R.id.textViewOwnerName, "field 'textViewOwnerName'");
    view = source.findRequiredView(context, R.id.textViewDateOfIssue, "field 'textViewDateOfIssue'");
    target.textViewDateOfIssue = (TextView) source.castView(view, R.id.textViewDateOfIssue, "field 'textViewDateOfIssue'");
    view = source.findRequiredView(context, R.id.textViewLastTransactedAt, "field 'textViewLastTransactedAt'");
    target.textViewLastTransactedAt = (TextView) source.castView(view, R.id.textViewLastTransactedAt, "field 'textViewLastTransactedAt'");
    view = source.findRequiredView(context, R.id.textViewNonTransportFrom, "field 'textViewNonTransportFrom'");
    target.textViewNonTransportFrom = (TextView) source.castView(view, R.id.textViewNonTransportFrom, "field 'textViewNonTransportFrom'");
    view = source.findRequiredView(context, R.id.textViewNonTransportTo, "field 'textViewNonTransportTo'");
    target.textViewNonTransportTo = (TextView) source.castView(view, R.id.textViewNonTransportTo, "field 'textViewNonTransportTo'");
    view = source.findRequiredView(context, R.id.textViewTransportFrom, "field 'textViewTransportFrom'");
    target.textViewTransportFrom = (TextView) source.castView(view, R.id.textViewTransportFrom, "field 'textViewTransportFrom'");
    view = source.findRequiredView(context, R.id.textViewTransportTo, "field 'textViewTransportTo'");
    target.textViewTransportTo = (TextView) source.castView(view, R.id.textViewTransportTo, "field 'textViewTransportTo'");
    view = source.findRequiredView(context, R.id.textViewHazardousValidTill, "field 'textViewHazardousValidTill'");
    target.textViewHazardousValidTill = (TextView) source.castView(view, R.id.textViewHazardousValidTill, "field 'textViewHazardousValidTill'");
    view = source.findRequiredView(context, R.id.textViewHillValidTill, "field 'textViewHillValidTill'");
    target.textViewHillValidTill = (TextView) source.castView(view, R.id.textViewHillValidTill, "field 'textViewHillValidTill'");
    view = source.findRequiredView(context, R.id.tableLicenseCovDetails, "field 'tableLicenseCovDetails'");
    target.tableLicenseCovDetails = (TableLayout) source.castView(view, R.id.tableLicenseCovDetails, "field 'tableLicenseCovDetails'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. It must list the same
   * fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textViewLicenseNo = null;
    target.textViewStatus = null;
    target.textViewOwnerName = null;
    target.textViewDateOfIssue = null;
    target.textViewLastTransactedAt = null;
    target.textViewNonTransportFrom = null;
    target.textViewNonTransportTo = null;
    target.textViewTransportFrom = null;
    target.textViewTransportTo = null;
    target.textViewHazardousValidTill = null;
    target.textViewHillValidTill = null;
    target.tableLicenseCovDetails = null;
  }
}
