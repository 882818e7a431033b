/*
 * Connects the search screen's view fields to the views of its inflated layout, and later lets go
 * of them. ButterKnife calls bind with a Finder and a source object once the content view exists.
 * Each field is found by resource id, cast to the field's declared type and assigned straight onto
 * the target. unbind walks the same fields and sets each back to null. Both methods cover the same
 * field list, so adding a bound view to the activity means adding it here in both places, or
 * keeping the @Bind annotations and generating this class again.
 */
package com.galsara.vehicleinformation.licenseActivities;

import android.view.View;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

/**
 * The type bound T is LicenseSearchActivity or a subclass, so the package-private fields of that
 * activity can be written directly without reflection.
 */
public class LicenseSearchActivity$$ViewBinder<T extends LicenseSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, in declaration order, reusing one local to hold each looked-up view before
   * casting. The source is whatever ButterKnife.bind was given; for the activity it is the
   * activity itself, so lookups search its window content.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent from the inflated layout. The quoted
    // description names the field so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the field's type, here the support Toolbar, and reports
    // the same field name if the layout view has another class.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.editTextSearch, "field 'editTextSearch'");
    view = finder.findRequiredView(source, R.id.editTextMobileNumber, "field 'editTextMobileNumber'");
    target.editTextMobileNumber = finder.castView(view, R.id.editTextMobileNumber, "field 'editTextMobileNumber'");
    view = finder.findRequiredView(source, R.id.buttonSearch, "field 'buttonSearch'");
    target.buttonSearch = finder.castView(view, R.id.buttonSearch, "field 'buttonSearch'");
    view = finder.findRequiredView(source, R.id.linearLayoutWithoutData, "field 'linearLayoutWithoutData'");
    target.linearLayoutWithoutData = finder.castView(view, R.id.linearLayoutWithoutData, "field 'linearLayoutWithoutData'");
    view = finder.findRequiredView(source, R.id.frameLayoutWithData, "field 'frameLayoutWithData'");
    target.frameLayoutWithData = finder.castView(view, R.id.frameLayoutWithData, "field 'frameLayoutWithData'");
    view = finder.findRequiredView(source, R.id.linearLayoutContent, "field 'linearLayoutContent'");
    target.linearLayoutContent = finder.castView(view, R.id.linearLayoutContent, "field 'linearLayoutContent'");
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
    // The target field is the FloatingActionButton from the clans fab library, so the layout must
    // use that class for this id or the cast step fails.
    view = finder.findRequiredView(source, R.id.shareFloatingActionButton, "field 'shareFloatingActionButton'");
    target.shareFloatingActionButton = finder.castView(view, R.id.shareFloatingActionButton, "field 'shareFloatingActionButton'");
    view = finder.findRequiredView(source, R.id.linearLayoutLastSearchedItem, "field 'linearLayoutLastSearchedItem'");
    target.linearLayoutLastSearchedItem = finder.castView(view, R.id.linearLayoutLastSearchedItem, "field 'linearLayoutLastSearchedItem'");
    view = finder.findRequiredView(source, R.id.linearLayoutContentLicenseNumber, "field 'linearLayoutContentLicenseNumber'");
    target.linearLayoutContentLicenseNumber = finder.castView(view, R.id.linearLayoutContentLicenseNumber, "field 'linearLayoutContentLicenseNumber'");
    view = finder.findRequiredView(source, R.id.textViewViewAll, "field 'textViewViewAll'");
    target.textViewViewAll = finder.castView(view, R.id.textViewViewAll, "field 'textViewViewAll'");
    view = finder.findRequiredView(source, R.id.txtViewLicenseNumber, "field 'txtViewLicenseNumber'");
    target.txtViewLicenseNumber = finder.castView(view, R.id.txtViewLicenseNumber, "field 'txtViewLicenseNumber'");
    view = finder.findRequiredView(source, R.id.txtViewOwnerName, "field 'txtViewOwnerName'");
    target.txtViewOwnerName = finder.castView(view, R.id.txtViewOwnerName, "field 'txtViewOwnerName'");
    view = finder.findRequiredView(source, R.id.imageViewShare, "field 'imageViewShare'");
    target.imageViewShare = finder.castView(view, R.id.imageViewShare, "field 'imageViewShare'");
    view = finder.findRequiredView(source, R.id.imageViewDelete, "field 'imageViewDelete'");
    target.imageViewDelete = finder.castView(view, R.id.imageViewDelete, "field 'imageViewDelete'");
    // Last binding; the coverage table is filled with rows in code by the activity rather than
    // from layout XML, but the table itself must still exist in the layout.
    view = finder.findRequiredView(source, R.id.tableLicenseCovDetails, "field 'tableLicenseCovDetails'");
    target.tableLicenseCovDetails = finder.castView(view, R.id.tableLicenseCovDetails, "field 'tableLicenseCovDetails'");
  }

  /**
   * Clears every field bind assigned, in the same order, so the target no longer holds views from
   * a layout it is leaving. Any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editTextSearch = null;
    target.editTextMobileNumber = null;
    target.buttonSearch = null;
    target.linearLayoutWithoutData = null;
    target.frameLayoutWithData = null;
    target.linearLayoutContent = null;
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
    target.shareFloatingActionButton = null;
    target.linearLayoutLastSearchedItem = null;
    target.linearLayoutContentLicenseNumber = null;
    target.textViewViewAll = null;
    target.txtViewLicenseNumber = null;
    target.txtViewOwnerName = null;
    target.imageViewShare = null;
    target.imageViewDelete = null;
    target.tableLicenseCovDetails = null;
  }
}
