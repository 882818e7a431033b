/*
 * Fills the view fields of a WebviewRegistrationActivity from its inflated layout and clears them
 * again. ButterKnife.bind(activity) finds this class by the target's class name followed by
 * $$ViewBinder, then calls bind with the activity as both target and source. unbind sets the same
 * fourteen fields back to null. The activity calls ButterKnife.bind right after setContentView
 * because every lookup here needs the layout to be in place.
 */
package com.galsara.vehicleinformation.registration;

import android.view.View;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

public class WebviewRegistrationActivity$$ViewBinder<T extends com.galsara.vehicleinformation.registration.WebviewRegistrationActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls looks a view up by id in the source and then casts it to the declared type
   * of the field; the quoted text only labels the error. findRequiredView throws if the id is not
   * in the layout, and castView throws if the view has another type. A layout change that drops or
   * retypes one of these views therefore fails here at bind time rather than later as a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and only carries each found view into its cast.
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webkit, "field 'webkit'");
    target.webkit = finder.castView(view, R.id.webkit, "field 'webkit'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.editTextSearch, "field 'editTextSearch'");
    view = finder.findRequiredView(source, R.id.linearLayoutPageNotLoaded, "field 'linearLayoutPageNotLoaded'");
    target.linearLayoutPageNotLoaded = finder.castView(view, R.id.linearLayoutPageNotLoaded, "field 'linearLayoutPageNotLoaded'");
    view = finder.findRequiredView(source, R.id.buttonTryAgain, "field 'buttonTryAgain'");
    target.buttonTryAgain = finder.castView(view, R.id.buttonTryAgain, "field 'buttonTryAgain'");
    view = finder.findRequiredView(source, R.id.linearLayoutWebview, "field 'linearLayoutWebview'");
    target.linearLayoutWebview = finder.castView(view, R.id.linearLayoutWebview, "field 'linearLayoutWebview'");
    view = finder.findRequiredView(source, R.id.linearLayoutLastSearchedItem, "field 'linearLayoutLastSearchedItem'");
    target.linearLayoutLastSearchedItem = finder.castView(view, R.id.linearLayoutLastSearchedItem, "field 'linearLayoutLastSearchedItem'");
    view = finder.findRequiredView(source, R.id.linearLayoutContentRegistrationNumber, "field 'linearLayoutContentRegistrationNumber'");
    target.linearLayoutContentRegistrationNumber = finder.castView(view, R.id.linearLayoutContentRegistrationNumber, "field 'linearLayoutContentRegistrationNumber'");
    view = finder.findRequiredView(source, R.id.textViewViewAll, "field 'textViewViewAll'");
    target.textViewViewAll = finder.castView(view, R.id.textViewViewAll, "field 'textViewViewAll'");
    view = finder.findRequiredView(source, R.id.txtViewRegistrationNumber, "field 'txtViewRegistrationNumber'");
    target.txtViewRegistrationNumber = finder.castView(view, R.id.txtViewRegistrationNumber, "field 'txtViewRegistrationNumber'");
    view = finder.findRequiredView(source, R.id.txtViewOwnerName, "field 'txtViewOwnerName'");
    target.txtViewOwnerName = finder.castView(view, R.id.txtViewOwnerName, "field 'txtViewOwnerName'");
    view = finder.findRequiredView(source, R.id.imageViewShare, "field 'imageViewShare'");
    target.imageViewShare = finder.castView(view, R.id.imageViewShare, "field 'imageViewShare'");
    view = finder.findRequiredView(source, R.id.imageViewDelete, "field 'imageViewDelete'");
    target.imageViewDelete = finder.castView(view, R.id.imageViewDelete, "field 'imageViewDelete'");
  }

  /**
   * Drops the view references so they are not held past the target's use; any read of these fields
   * after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.webkit = null;
    target.toolbar = null;
    target.editTextSearch = null;
    target.linearLayoutPageNotLoaded = null;
    target.buttonTryAgain = null;
    target.linearLayoutWebview = null;
    target.linearLayoutLastSearchedItem = null;
    target.linearLayoutContentRegistrationNumber = null;
    target.textViewViewAll = null;
    target.txtViewRegistrationNumber = null;
    target.txtViewOwnerName = null;
    target.imageViewShare = null;
    target.imageViewDelete = null;
  }
}
