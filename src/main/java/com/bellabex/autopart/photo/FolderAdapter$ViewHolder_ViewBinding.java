/*
 * Binds a FolderAdapter.ViewHolder to its item view: the constructor looks up the cover image,
 * folder name and count views by id and reads the picture count format string from resources, and
 * unbind later clears the three view fields. The lookups use ButterKnife's required-view helpers,
 * which expect each id to be present with the given type.
 */
package com.bellabex.autopart.photo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellabex.autopart.R;

public class FolderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FolderAdapter.ViewHolder target;

  public FolderAdapter$ViewHolder_ViewBinding(FolderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverView'", ImageView.class);
    target.folderNameView = Utils.findRequiredViewAsType(source, R.id.folder_name, "field 'folderNameView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // countFormat is a plain string, not a view, so unbind leaves it set.
    target.countFormat = res.getString(R.string.picture_count_format);
  }

  @Override
  public void unbind() {
    FolderAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.folderNameView = null;
    target.countView = null;
  }
}
