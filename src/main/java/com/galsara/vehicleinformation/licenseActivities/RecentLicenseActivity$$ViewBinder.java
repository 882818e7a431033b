package com.galsara.vehicleinformation.licenseActivities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;

/**
 * Binds toolbar and listView by id after setContentView. Binding fails when either id is missing
 * from the layout, and unbind nulls both fields so the views are released.
 */
public class RecentLicenseActivity$$ViewBinder<T extends RecentLicenseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder source, final T target, Object context) {
    View view;
    view = source.findRequiredView(context, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) source.castView(view, R.id.toolbar, "field 'toolbar'");
    view = source.findRequiredView(context, R.id.listView, "field 'listView'");
    target.listView = (ListView) source.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
  }
}
