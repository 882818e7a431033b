/*
 * Wires every view the registration search screen uses into the matching fields of a
 * RegistrationSearchActivity and clears them again. ButterKnife.bind(this) in the activity's
 * onCreate locates this class by its $$ViewBinder name and calls bind, which looks up each layout
 * id under the given source and assigns the result to a field. unbind nulls the same fields so the
 * activity no longer holds its views. The two methods must stay in step: each field assigned in
 * bind is reset in unbind, 24 in all.
 */
package com.galsara.vehicleinformation.registration;

import android.view.View;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

/**
 * The type parameter lets the same binder fill the fields of the activity or of any subclass of
 * it. The fields have package access, which is why this binder sits in the activity's package.
 */
public class RegistrationSearchActivity$$ViewBinder<T extends com.galsara.vehicleinformation.registration.RegistrationSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so no bound view is optional. If an id is absent
   * from the inflated layout, binding fails with the quoted field description rather than leaving
   * that field null. castView then converts the found View to the field's declared type. The
   * description is used again there, so a view whose type does not match also fails naming the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view variable is reused for each lookup. A pair of lines (find, then cast and
    // assign) handles one field, and a new view is added by appending another pair here and a null
    // assignment in unbind.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.editTextSearch1, "field 'editTextSearch1'");
    target.editTextSearch1 = finder.castView(view, R.id.editTextSearch1, "field 'editTextSearch1'");
    view = finder.findRequiredView(source, R.id.editTextSearch2, "field 'editTextSearch2'");
    target.editTextSearch2 = finder.castView(view, R.id.editTextSearch2, "field 'editTextSearch2'");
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
    // The field textViewRegistrationNo is filled from the layout id textViewLicenseNo. The
    // description string carries the field name, not the id name.
    view = finder.findRequiredView(source, R.id.textViewLicenseNo, "field 'textViewRegistrationNo'");
    target.textViewRegistrationNo = finder.castView(view, R.id.textViewLicenseNo, "field 'textViewRegistrationNo'");
    view = finder.findRequiredView(source, R.id.textViewRegistrationDate, "field 'textViewRegistrationDate'");
    target.textViewRegistrationDate = finder.castView(view, R.id.textViewRegistrationDate, "field 'textViewRegistrationDate'");
    view = finder.findRequiredView(source, R.id.textViewChasiNo, "field 'textViewChasiNo'");
    target.textViewChasiNo = finder.castView(view, R.id.textViewChasiNo, "field 'textViewChasiNo'");
    // The field textViewEngineNo is filled from the layout id textViewDateOfIssue, matching the
    // @Bind annotation on that field in the activity.
    view = finder.findRequiredView(source, R.id.textViewDateOfIssue, "field 'textViewEngineNo'");
    target.textViewEngineNo = finder.castView(view, R.id.textViewDateOfIssue, "field 'textViewEngineNo'");
    view = finder.findRequiredView(source, R.id.textViewOwnerName, "field 'textViewOwnerName'");
    target.textViewOwnerName = finder.castView(view, R.id.textViewOwnerName, "field 'textViewOwnerName'");
    view = finder.findRequiredView(source, R.id.textViewVehicleClass, "field 'textViewVehicleClass'");
    target.textViewVehicleClass = finder.castView(view, R.id.textViewVehicleClass, "field 'textViewVehicleClass'");
    view = finder.findRequiredView(source, R.id.textViewFuelType, "field 'textViewFuelType'");
    target.textViewFuelType = finder.castView(view, R.id.textViewFuelType, "field 'textViewFuelType'");
    view = finder.findRequiredView(source, R.id.textViewMakerModel, "field 'textViewMakerModel'");
    target.textViewMakerModel = finder.castView(view, R.id.textViewMakerModel, "field 'textViewMakerModel'");
    // The cast target here is the floating action button type the activity field declares, from
    // the com.github.clans.fab library, not the support library's.
    view = finder.findRequiredView(source, R.id.shareFloatingActionButton, "field 'shareFloatingActionButton'");
    target.shareFloatingActionButton = finder.castView(view, R.id.shareFloatingActionButton, "field 'shareFloatingActionButton'");
    // The lookups from here to the end feed the last-searched card that the activity's
    // showLastSearched fills in and wires up.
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
   * Undoes bind field by field. After this call, any code in the target that touches these fields
   * will get null, so it must run only while the views are bound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editTextSearch1 = null;
    target.editTextSearch2 = null;
    target.editTextMobileNumber = null;
    target.buttonSearch = null;
    target.linearLayoutWithoutData = null;
    target.frameLayoutWithData = null;
    target.linearLayoutContent = null;
    target.textViewRegistrationNo = null;
    target.textViewRegistrationDate = null;
    target.textViewChasiNo = null;
    target.textViewEngineNo = null;
    target.textViewOwnerName = null;
    target.textViewVehicleClass = null;
    target.textViewFuelType = null;
    target.textViewMakerModel = null;
    target.shareFloatingActionButton = null;
    target.linearLayoutLastSearchedItem = null;
    target.linearLayoutContentRegistrationNumber = null;
    target.textViewViewAll = null;
    target.txtViewRegistrationNumber = null;
    target.txtViewOwnerName = null;
    target.imageViewShare = null;
    target.imageViewDelete = null;
  }
}
