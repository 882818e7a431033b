/*
 * Binder that fills the toolbar and eight TextView fields of a RegistrationDetailsActivity from
 * its layout, and unbind clears the same nine fields. Each view is found by the id named in that
 * field's @Bind annotation and cast to the field's type. A missing id makes findRequiredView fail,
 * so the layout must define all nine ids before bind runs. The third argument is only the
 * description used in that failure message.
 */
package com.galsara.vehicleinformation.registration;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RegistrationDetailsActivity$$ViewBinder<T extends com.galsara.vehicleinformation.registration.RegistrationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // textViewRegistrationNo is looked up under the id textViewLicenseNo, as its annotation in the
    // activity declares, so the layout must supply that id.
    view = finder.findRequiredView(source, R.id.textViewLicenseNo, "field 'textViewRegistrationNo'");
    target.textViewRegistrationNo = finder.castView(view, R.id.textViewLicenseNo, "field 'textViewRegistrationNo'");
    view = finder.findRequiredView(source, R.id.textViewRegistrationDate, "field 'textViewRegistrationDate'");
    target.textViewRegistrationDate = finder.castView(view, R.id.textViewRegistrationDate, "field 'textViewRegistrationDate'");
    view = finder.findRequiredView(source, R.id.textViewChasiNo, "field 'textViewChasiNo'");
    target.textViewChasiNo = finder.castView(view, R.id.textViewChasiNo, "field 'textViewChasiNo'");
    // textViewEngineNo likewise comes from the id textViewDateOfIssue, matching its annotation.
    // Renaming either id means changing the annotation as well.
    view = finder.findRequiredView(source, R.id.textViewDateOfIssue, "field 'textViewEngineNo'");
    target.textViewEngineNo = finder.castView(view, R.id.textViewDateOfIssue, "field 'textViewEngineNo'");
    view = finder.findRequiredView(source, R.id.textViewOwnerName, "field 'textViewOwnerName'");
    target.textViewOwnerName = finder.castView(view, R.id.textViewOwnerName, "field 'textViewOwnerName'");
    view = finder.findRequiredView(source, R.id.textViewVehicleClass, "field 'textViewVehicleClass'");
    target.textViewVehicleClass = finder.castView(view, R.id.textViewVehicleClass, "field 'textViewVehicleClass'");
    view = finder.findRequiredView(source, R.id.textViewFuelType, "field 'textViewFuelType'");
    target.textViewFuelType = finder.castView(view, R.id.textViewFuelType, "field 'textViewFuelType'");
    view = finder.findRequiredView(source, R.id.textViewMakerModel, "field 'textViewMakerModel'");
    // castView requires each found element to be a TextView; a layout that uses another widget
    // under one of these ids fails here.
    target.textViewMakerModel = finder.castView(view, R.id.textViewMakerModel, "field 'textViewMakerModel'");
  }

  /**
   * Nulls exactly the nine fields that bind set, so after unbinding the activity holds no view
   * references.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textViewRegistrationNo = null;
    target.textViewRegistrationDate = null;
    target.textViewChasiNo = null;
    target.textViewEngineNo = null;
    target.textViewOwnerName = null;
    target.textViewVehicleClass = null;
    target.textViewFuelType = null;
    target.textViewMakerModel = null;
  }
}
