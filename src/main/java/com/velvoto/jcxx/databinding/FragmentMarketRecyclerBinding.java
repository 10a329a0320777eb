// Written as the view-binding compiler generates it, for fragment_market_recycler.xml.
package com.velvoto.jcxx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velvoto.jcxx.R;

public final class FragmentMarketRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTopbarBinding topbar;

  private FragmentMarketRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTopbarBinding topbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketRecyclerBinding bind(@NonNull View rootView) {
    return new FragmentMarketRecyclerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.recyclerView),
        LayoutTopbarBinding.bind(rootView.findViewById(R.id.topbar)));
  }
}
