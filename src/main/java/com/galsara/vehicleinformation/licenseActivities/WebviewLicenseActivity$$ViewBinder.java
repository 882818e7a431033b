/*
 * Connects each field the license web screen uses to a view in its layout, and releases the fields
 * again. bind looks up every view by its resource id and assigns it to the matching field on the
 * target. unbind sets the same fourteen fields back to null. bind must run after the target's
 * layout is set, because every lookup is required.
 */
package com.galsara.vehicleinformation.licenseActivities;

import android.view.View;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

/**
 * Parameterised on the activity type, so bind and unbind can write the activity's non-private view
 * fields directly.
 */
public class WebviewLicenseActivity$$ViewBinder<T extends com.galsara.vehicleinformation.licenseActivities.WebviewLicenseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each view, findRequiredView fetches it from source and castView converts it to the field's
   * declared type. If an id is absent, the lookup fails at this point instead of leaving a null
   * field. The quoted field name is only used to describe a failed lookup or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup; only the value assigned to the field is kept.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webkit, "field 'webkit'");
    target.webkit = finder.castView(view, R.id.webkit, "field 'webkit'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.linearLayoutPageNotLoaded, "field 'linearLayoutPageNotLoaded'");
    target.linearLayoutPageNotLoaded = finder.castView(view, R.id.linearLayoutPageNotLoaded, "field 'linearLayoutPageNotLoaded'");
    view = finder.findRequiredView(source, R.id.buttonTryAgain, "field 'buttonTryAgain'");
    target.buttonTryAgain = finder.castView(view, R.id.buttonTryAgain, "field 'buttonTryAgain'");
    view = finder.findRequiredView(source, R.id.linearLayoutWebview, "field 'linearLayoutWebview'");
    target.linearLayoutWebview = finder.castView(view, R.id.linearLayoutWebview, "field 'linearLayoutWebview'");
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.editTextSearch, "field 'editTextSearch'");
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
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the activity no longer holds its
   * views after unbinding; nothing else on the target is touched.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.webkit = null;
    target.toolbar = null;
    target.linearLayoutPageNotLoaded = null;
    target.buttonTryAgain = null;
    target.linearLayoutWebview = null;
    target.editTextSearch = null;
    target.linearLayoutLastSearchedItem = null;
    target.linearLayoutContentLicenseNumber = null;
    target.textViewViewAll = null;
    target.txtViewLicenseNumber = null;
    target.txtViewOwnerName = null;
    target.imageViewShare = null;
    target.imageViewDelete = null;
  }
}
