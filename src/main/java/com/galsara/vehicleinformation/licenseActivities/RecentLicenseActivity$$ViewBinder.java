/*
 * Binds RecentLicenseActivity's toolbar and listView fields to their required layout views by id
 * and casts each to its field type; unbind sets both fields back to null.
 */
package com.galsara.vehicleinformation.licenseActivities;

import android.view.View;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

public class RecentLicenseActivity$$ViewBinder<T extends RecentLicenseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
  }
}
