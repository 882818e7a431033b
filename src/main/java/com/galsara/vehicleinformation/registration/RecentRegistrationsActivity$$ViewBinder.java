/*
 * Binder that fills the toolbar and listView fields of a RecentRegistrationsActivity from its
 * inflated layout, and clears them again on unbind. bind must run after the layout is set, because
 * findRequiredView looks up each id in source and fails when one is absent.
 */
package com.galsara.vehicleinformation.registration;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RecentRegistrationsActivity$$ViewBinder<T extends com.galsara.vehicleinformation.registration.RecentRegistrationsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the field's declared type, so the layout element must
    // really be a Toolbar.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Clears both fields so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
  }
}
