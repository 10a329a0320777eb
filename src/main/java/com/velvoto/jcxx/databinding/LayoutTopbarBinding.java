// Written as the view-binding compiler generates it, for layout_topbar.xml.
package com.velvoto.jcxx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.velvoto.jcxx.R;

public final class LayoutTopbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private LayoutTopbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarBinding bind(@NonNull View rootView) {
    return new LayoutTopbarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.ivBack),
        rootView.findViewById(R.id.tvTitle));
  }
}
