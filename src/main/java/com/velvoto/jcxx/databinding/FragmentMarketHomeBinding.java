// Written as the view-binding compiler generates it, for fragment_market_home.xml.
package com.velvoto.jcxx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velvoto.jcxx.R;
import com.youth.banner.Banner;

public final class FragmentMarketHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final RecyclerView rvVertical;

  @NonNull
  public final LayoutTopbarBinding topbar;

  private FragmentMarketHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView bannerTitle, @NonNull RecyclerView rvHorizontal,
      @NonNull RecyclerView rvVertical, @NonNull LayoutTopbarBinding topbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerTitle = bannerTitle;
    this.rvHorizontal = rvHorizontal;
    this.rvVertical = rvVertical;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketHomeBinding bind(@NonNull View rootView) {
    return new FragmentMarketHomeBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.banner), rootView.findViewById(R.id.bannerTitle),
        rootView.findViewById(R.id.rvHorizontal), rootView.findViewById(R.id.rvVertical),
        LayoutTopbarBinding.bind(rootView.findViewById(R.id.topbar)));
  }
}
