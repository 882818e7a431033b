/*
 * Connects LicenseDetailActivity's annotated view fields to the views in its inflated layout, and
 * later releases them. ButterKnife.bind(this) in the activity's onCreate reaches bind here. bind
 * looks up each of the thirteen views by resource id and assigns it straight into the target's
 * fields, so those fields cannot be private. unbind clears the same thirteen fields. Every lookup
 * is required, so the layout set before binding must contain all of these ids.
 */
package com.galsara.vehicleinformation.licenseActivities;

import android.view.View;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

public class LicenseDetailActivity$$ViewBinder<T extends LicenseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound in two steps: findRequiredView fetches the view from source by id, then
   * castView converts it to the field's declared type (Toolbar, TextView or TableLayout). The
   * quoted description only labels the field in the error raised when a view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds the untyped view only between its find and
    // its cast.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.textViewLicenseNo, "field 'textViewLicenseNo'");
    target.textViewLicenseNo = finder.castView(view, R.id.textViewLicenseNo, "field 'textViewLicenseNo'");
    view = finder.findRequiredView(source, R.id.textViewStatus, "field 'textViewStatus'");
    target.textViewStatus = finder.castView(view, R.id.textViewStatus, "field 'textViewStatus'");
    view = finder.findRequiredView(source, R.id.textViewOwnerName, "field 'textViewOwnerName'");
    target.textViewOwnerName = finder.castView(view, R.id.textViewOwnerName, "field 'textViewOwnerName'");
    view = finder.findRequiredView(source, R.id.textViewDateOfIssue, "field 'textViewDateOfIssue'");
    target.textViewDateOfIssue = finder.castView(view, R.id.textViewDateOfIssue, "field 'textViewDateOfIssue'");
    view = finder.findRequiredView(source, R.id.textViewLastTransactedAt, "field 'textViewLastTransactedAt'");
    target.textViewLastTransactedAt = finder.castView(view, R.id.textViewLastTransactedAt, "field 'textViewLastTransactedAt'");
    view = finder.findRequiredView(source, R.id.textViewNonTransportFrom, "field 'textViewNonTransportFrom'");
    target.textViewNonTransportFrom = finder.castView(view, R.id.textViewNonTransportFrom, "field 'textViewNonTransportFrom'");
    view = finder.findRequiredView(source, R.id.textViewNonTransportTo, "field 'textViewNonTransportTo'");
    target.textViewNonTransportTo = finder.castView(view, R.id.textViewNonTransportTo, "field 'textViewNonTransportTo'");
    view = finder.findRequiredView(source, R.id.textViewTransportFrom, "field 'textViewTransportFrom'");
    target.textViewTransportFrom = finder.castView(view, R.id.textViewTransportFrom, "field 'textViewTransportFrom'");
    view = finder.findRequiredView(source, R.id.textViewTransportTo, "field 'textViewTransportTo'");
    target.textViewTransportTo = finder.castView(view, R.id.textViewTransportTo, "field 'textViewTransportTo'");
    view = finder.findRequiredView(source, R.id.textViewHazardousValidTill, "field 'textViewHazardousValidTill'");
    target.textViewHazardousValidTill = finder.castView(view, R.id.textViewHazardousValidTill, "field 'textViewHazardousValidTill'");
    view = finder.findRequiredView(source, R.id.textViewHillValidTill, "field 'textViewHillValidTill'");
    target.textViewHillValidTill = finder.castView(view, R.id.textViewHillValidTill, "field 'textViewHillValidTill'");
    // The table is bound like the text views, and LicenseDetailActivity later appends coverage
    // rows to it at runtime.
    view = finder.findRequiredView(source, R.id.tableLicenseCovDetails, "field 'tableLicenseCovDetails'");
    target.tableLicenseCovDetails = finder.castView(view, R.id.tableLicenseCovDetails, "field 'tableLicenseCovDetails'");
  }

  /**
   * Sets to null exactly the fields that bind assigned, so the target no longer holds references
   * to those views. The fields must not be used again until bind runs.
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
