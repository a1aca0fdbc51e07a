/*
 * Connects the fragment's fields to views in its inflated layout and routes the clicks of
 * seventeen of those views to the fragment. The constructor finds each view by id, stores it in
 * the matching field on the fragment, and for clickable ones attaches a listener and keeps the
 * view in a private field. unbind() reverses this: it clears every fragment field and removes
 * every listener. The fragment must call unbind() once, after the constructor has run and before
 * its views are discarded; a second call throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.CircleImageView;

/**
 * The binder holds the fragment strongly until unbind() runs, because every click listener below
 * captures the final target parameter.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value is the marker unbind() uses to
   * reject a second call.
   */
  private MineFragment target;

  /**
   * Each ...ClickView field keeps the view that got a listener, so unbind() can call
   * setOnClickListener(null) on it without looking the id up again.
   */
  private View settingClickView;

  private View avatarClickView;

  private View fwDfkClickView;

  private View fwDfwClickView;

  private View fwFwzClickView;

  private View fwYfwClickView;

  private View favoritesListClickView;

  private View repairClickView;

  private View mallDfkClickView;

  private View mallDfhClickView;

  private View mallDshClickView;

  private View mallShpjClickView;

  private View qykbClickView;

  private View yqhyClickView;

  private View tsjyClickView;

  private View wdqbClickView;

  private View vipClickView;

  /**
   * The source view must be the root of the fragment's inflated layout. Every lookup is
   * "required", so a layout missing any of these ids makes the constructor throw
   * IllegalStateException before binding finishes, and the fragment is left partly bound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted description in the message.
    // That is why it names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.imageSetting, "field 'imageSetting' and method 'onViewClicked'");
    // castView checks the found view against the declared type and throws on a mismatch. For
    // example, a plain View under R.id.imageSetting would fail here and leave the listener below
    // unset.
    target.imageSetting = Utils.castView(view, R.id.imageSetting, "field 'imageSetting'", ImageView.class);
    settingClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binder calls the same fragment method. The passed view,
        // usually checked by its id, is the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageAvatar, "field 'imageAvatar' and method 'onViewClicked'");
    // The avatar field is typed as the app's CircleImageView, so the layout entry for
    // R.id.imageAvatar must be that class or a subclass, or castView throws.
    target.imageAvatar = Utils.castView(view, R.id.imageAvatar, "field 'imageAvatar'", CircleImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step. They get no ...ClickView field,
    // and unbind() only nulls their fragment field.
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutFwDfk, "field 'layoutFwDfk' and method 'onViewClicked'");
    target.layoutFwDfk = Utils.castView(view, R.id.layoutFwDfk, "field 'layoutFwDfk'", RelativeLayout.class);
    fwDfkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHasDfk = Utils.findRequiredViewAsType(source, R.id.imageHasDfk, "field 'imageHasDfk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutFwDfw, "field 'layoutFwDfw' and method 'onViewClicked'");
    target.layoutFwDfw = Utils.castView(view, R.id.layoutFwDfw, "field 'layoutFwDfw'", RelativeLayout.class);
    fwDfwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHasDfw = Utils.findRequiredViewAsType(source, R.id.imageHasDfw, "field 'imageHasDfw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutFwFwz, "field 'layoutFwFwz' and method 'onViewClicked'");
    target.layoutFwFwz = Utils.castView(view, R.id.layoutFwFwz, "field 'layoutFwFwz'", RelativeLayout.class);
    fwFwzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHasFwz = Utils.findRequiredViewAsType(source, R.id.imageHasFwz, "field 'imageHasFwz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutFwYfw, "field 'layoutFwYfw' and method 'onViewClicked'");
    target.layoutFwYfw = Utils.castView(view, R.id.layoutFwYfw, "field 'layoutFwYfw'", RelativeLayout.class);
    fwYfwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHasYfw = Utils.findRequiredViewAsType(source, R.id.imageHasYfw, "field 'imageHasYfw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutFavoritesList, "field 'layoutFavoritesList' and method 'onViewClicked'");
    target.layoutFavoritesList = Utils.castView(view, R.id.layoutFavoritesList, "field 'layoutFavoritesList'", RelativeLayout.class);
    favoritesListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textFavoritesNum = Utils.findRequiredViewAsType(source, R.id.textFavoritesNum, "field 'textFavoritesNum'", TextView.class);
    // Unlike the nearby rows, the reservation row is bound as a field only and gets no listener,
    // so taps on it do not reach onViewClicked.
    target.layoutReservation = Utils.findRequiredViewAsType(source, R.id.layoutReservation, "field 'layoutReservation'", RelativeLayout.class);
    target.textReservationNum = Utils.findRequiredViewAsType(source, R.id.textReservationNum, "field 'textReservationNum'", TextView.class);
    target.imageHasReservation = Utils.findRequiredViewAsType(source, R.id.imageHasReservation, "field 'imageHasReservation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutRepair, "field 'layoutRepair' and method 'onViewClicked'");
    target.layoutRepair = Utils.castView(view, R.id.layoutRepair, "field 'layoutRepair'", RelativeLayout.class);
    repairClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRepairNum = Utils.findRequiredViewAsType(source, R.id.textRepairNum, "field 'textRepairNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMallDfk, "field 'layoutMallDfk' and method 'onViewClicked'");
    target.layoutMallDfk = Utils.castView(view, R.id.layoutMallDfk, "field 'layoutMallDfk'", RelativeLayout.class);
    mallDfkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHasMallDfk = Utils.findRequiredViewAsType(source, R.id.imageHasMallDfk, "field 'imageHasMallDfk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutMallDfh, "field 'layoutMallDfh' and method 'onViewClicked'");
    target.layoutMallDfh = Utils.castView(view, R.id.layoutMallDfh, "field 'layoutMallDfh'", RelativeLayout.class);
    mallDfhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHasMallDfh = Utils.findRequiredViewAsType(source, R.id.imageHasMallDfh, "field 'imageHasMallDfh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutMallDsh, "field 'layoutMallDsh' and method 'onViewClicked'");
    target.layoutMallDsh = Utils.castView(view, R.id.layoutMallDsh, "field 'layoutMallDsh'", RelativeLayout.class);
    mallDshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHasMallDsh = Utils.findRequiredViewAsType(source, R.id.imageHasMallDsh, "field 'imageHasMallDsh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutMallShpj, "field 'layoutMallShpj' and method 'onViewClicked'");
    target.layoutMallShpj = Utils.castView(view, R.id.layoutMallShpj, "field 'layoutMallShpj'", RelativeLayout.class);
    mallShpjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHasMallShpj = Utils.findRequiredViewAsType(source, R.id.imageHasMallShpj, "field 'imageHasMallShpj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutQykb, "field 'layoutQykb' and method 'onViewClicked'");
    target.layoutQykb = Utils.castView(view, R.id.layoutQykb, "field 'layoutQykb'", RelativeLayout.class);
    qykbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutYqhy, "field 'layoutYqhy' and method 'onViewClicked'");
    target.layoutYqhy = Utils.castView(view, R.id.layoutYqhy, "field 'layoutYqhy'", RelativeLayout.class);
    yqhyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutWdht, layoutZyfw and layoutZnfw are likewise field-only rows, so none of them forwards
    // clicks here.
    target.layoutWdht = Utils.findRequiredViewAsType(source, R.id.layoutWdht, "field 'layoutWdht'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutTsjy, "field 'layoutTsjy' and method 'onViewClicked'");
    target.layoutTsjy = Utils.castView(view, R.id.layoutTsjy, "field 'layoutTsjy'", RelativeLayout.class);
    tsjyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutZyfw = Utils.findRequiredViewAsType(source, R.id.layoutZyfw, "field 'layoutZyfw'", RelativeLayout.class);
    target.imageHasZyfw = Utils.findRequiredViewAsType(source, R.id.imageHasZyfw, "field 'imageHasZyfw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutWdqb, "field 'layoutWdqb' and method 'onViewClicked'");
    target.layoutWdqb = Utils.castView(view, R.id.layoutWdqb, "field 'layoutWdqb'", RelativeLayout.class);
    wdqbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups are independent of each other, so this one sits between the wallet row and the VIP
    // image without affecting either.
    target.layoutZnfw = Utils.findRequiredViewAsType(source, R.id.layoutZnfw, "field 'layoutZnfw'", RelativeLayout.class);
    target.imageHasWdht = Utils.findRequiredViewAsType(source, R.id.imageHasWdht, "field 'imageHasWdht'", ImageView.class);
    // The VIP image is the last of the seventeen clickable views. Its listener is removed last in
    // unbind().
    view = Utils.findRequiredView(source, R.id.imageVip, "field 'imageVip' and method 'onViewClicked'");
    target.imageVip = Utils.castView(view, R.id.imageVip, "field 'imageVip'", ImageView.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the method clear this.target first and still reach the
    // fragment for the steps below.
    MineFragment target = this.target;
    // This guard makes unbind() single-use. A second call finds target already null and throws
    // instead of touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind() hits the guard, even if a step below
    // throws.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views after they are discarded. Code
    // that reads these fields after unbind() sees null.
    target.imageSetting = null;
    target.imageAvatar = null;
    target.textUserName = null;
    target.layoutFwDfk = null;
    target.imageHasDfk = null;
    target.layoutFwDfw = null;
    target.imageHasDfw = null;
    target.layoutFwFwz = null;
    target.imageHasFwz = null;
    target.layoutFwYfw = null;
    target.imageHasYfw = null;
    target.layoutFavoritesList = null;
    target.textFavoritesNum = null;
    target.layoutReservation = null;
    target.textReservationNum = null;
    target.imageHasReservation = null;
    target.layoutRepair = null;
    target.textRepairNum = null;
    target.layoutMallDfk = null;
    target.imageHasMallDfk = null;
    target.layoutMallDfh = null;
    target.imageHasMallDfh = null;
    target.layoutMallDsh = null;
    target.imageHasMallDsh = null;
    target.layoutMallShpj = null;
    target.imageHasMallShpj = null;
    target.layoutQykb = null;
    target.layoutYqhy = null;
    target.layoutWdht = null;
    target.layoutTsjy = null;
    target.layoutZyfw = null;
    target.imageHasZyfw = null;
    target.layoutWdqb = null;
    target.layoutZnfw = null;
    target.imageHasWdht = null;
    target.imageVip = null;

    // Removing each listener drops the anonymous callback that still references the fragment. The
    // view is then nulled so the binder keeps nothing alive.
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    fwDfkClickView.setOnClickListener(null);
    fwDfkClickView = null;
    fwDfwClickView.setOnClickListener(null);
    fwDfwClickView = null;
    fwFwzClickView.setOnClickListener(null);
    fwFwzClickView = null;
    fwYfwClickView.setOnClickListener(null);
    fwYfwClickView = null;
    favoritesListClickView.setOnClickListener(null);
    favoritesListClickView = null;
    repairClickView.setOnClickListener(null);
    repairClickView = null;
    mallDfkClickView.setOnClickListener(null);
    mallDfkClickView = null;
    mallDfhClickView.setOnClickListener(null);
    mallDfhClickView = null;
    mallDshClickView.setOnClickListener(null);
    mallDshClickView = null;
    mallShpjClickView.setOnClickListener(null);
    mallShpjClickView = null;
    qykbClickView.setOnClickListener(null);
    qykbClickView = null;
    yqhyClickView.setOnClickListener(null);
    yqhyClickView = null;
    tsjyClickView.setOnClickListener(null);
    tsjyClickView = null;
    wdqbClickView.setOnClickListener(null);
    wdqbClickView = null;
    // The set of views released here must match the set given listeners in the constructor. A
    // clickable view added above without a line here would keep its listener and its reference to
    // the fragment.
    vipClickView.setOnClickListener(null);
    vipClickView = null;
  }
}
