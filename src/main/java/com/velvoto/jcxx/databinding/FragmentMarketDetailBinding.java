// Written as the view-binding compiler generates it, for fragment_market_detail.xml.
package com.velvoto.jcxx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dreamlin.widget.radius.RadiusImageView;
import com.velvoto.jcxx.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FragmentMarketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivHead;

  @NonNull
  public final MaterialRatingBar rb;

  @NonNull
  public final LayoutTopbarBinding topbar;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvTips;

  private FragmentMarketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivHead, @NonNull MaterialRatingBar rb,
      @NonNull LayoutTopbarBinding topbar, @NonNull TextView tvSec, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rb = rb;
    this.topbar = topbar;
    this.tvSec = tvSec;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketDetailBinding bind(@NonNull View rootView) {
    return new FragmentMarketDetailBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ivHead), rootView.findViewById(R.id.rb),
        LayoutTopbarBinding.bind(rootView.findViewById(R.id.topbar)),
        rootView.findViewById(R.id.tvSec), rootView.findViewById(R.id.tvTips));
  }
}
