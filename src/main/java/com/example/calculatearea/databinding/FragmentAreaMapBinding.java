/*
 * Binds the fragment_area_map layout to a holder with one public final field for each required
 * view, from the map and its touch blocker to the buttons, summary texts, tutorial panel and
 * loading panel. Both inflate overloads load the layout and pass the root to bind. bind looks up
 * every child by id in a fixed order and builds the holder only once all of them are found. One
 * missing view stops binding with a NullPointerException that names its id, so any holder that
 * exists has every field non-null. The root must be a ConstraintLayout.
 */
package com.example.calculatearea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.calculatearea.R;

import org.osmdroid.views.MapView;

public final class FragmentAreaMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the inflated root itself, not a view looked up
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor, from the lookup of its matching id in
   * bind. For example, areaHeaderSummary comes from R.id.area_header_summary.
   */
  @NonNull
  public final TextView areaHeaderSummary;

  @NonNull
  public final LinearLayout areaSectionSummary;

  @NonNull
  public final TextView areaTxt;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView backResult;

  /**
   * baseContainer, layoutResult, loadingContainer and the other ConstraintLayout fields are views
   * nested below the root and are separate from rootView.
   */
  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final ImageView bgLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView calculatingText;

  @NonNull
  public final ImageView deleteAreaBtn;

  @NonNull
  public final ImageView deleteDistanceBtn;

  @NonNull
  public final TextView distanceHeaderSummary;

  @NonNull
  public final LinearLayout distanceSectionSummary;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final TextView headerModule;

  @NonNull
  public final ImageView icTap;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ImageView locateBtn;

  /**
   * Bound from R.id.lottie with the same null check as the platform views. Its type comes from the
   * Lottie library rather than android.widget.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout mapMain;

  /**
   * Declared as a plain View, so any view type under R.id.mapTouchBlocker is accepted. This id is
   * camel case, and the field keeps it unchanged.
   */
  @NonNull
  public final View mapTouchBlocker;

  /**
   * An osmdroid MapView looked up from R.id.map_view like every other child.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout nativeContainer;

  /**
   * The numbOfInst fields come from the ids numb_of_inst_1 to numb_of_inst_3. The underscore
   * before a digit is dropped in the field name, in the same way line_1 becomes line1 and
   * step_1_txt becomes step1Txt.
   */
  @NonNull
  public final TextView numbOfInst1;

  @NonNull
  public final TextView numbOfInst2;

  @NonNull
  public final TextView numbOfInst3;

  @NonNull
  public final ProgressBar progressImg;

  /**
   * resultFragment is the only RelativeLayout in this binding.
   */
  @NonNull
  public final RelativeLayout resultFragment;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView step1Txt;

  @NonNull
  public final ConstraintLayout stepFirstLayout;

  @NonNull
  public final LinearLayout topBarFirstLayout;

  @NonNull
  public final ConstraintLayout topBarMainFragment;

  @NonNull
  public final LinearLayout topBarSecondLayout;

  @NonNull
  public final LinearLayout topBarThirdLayout;

  @NonNull
  public final TextView touchTxt;

  @NonNull
  public final ConstraintLayout tutorialLayout;

  @NonNull
  public final ImageView undoBtn;

  /**
   * Takes the root plus one argument per field, in field order. bind passes its local lookup
   * results by position, so adding or reordering a view means keeping this parameter list, the
   * assignments and the call in bind aligned.
   */
  private FragmentAreaMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaHeaderSummary, @NonNull LinearLayout areaSectionSummary,
      @NonNull TextView areaTxt, @NonNull ImageView backBtn, @NonNull TextView backResult,
      @NonNull ConstraintLayout baseContainer, @NonNull ImageView bgLayout,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView calculatingText,
      @NonNull ImageView deleteAreaBtn, @NonNull ImageView deleteDistanceBtn,
      @NonNull TextView distanceHeaderSummary, @NonNull LinearLayout distanceSectionSummary,
      @NonNull TextView distanceTxt, @NonNull ImageView doneBtn, @NonNull TextView downloadBtn,
      @NonNull ImageView forwardBtn, @NonNull TextView headerModule, @NonNull ImageView icTap,
      @NonNull ImageView infoBtn, @NonNull ImageView lastImg,
      @NonNull LinearLayout layoutButtons, @NonNull ConstraintLayout layoutResult,
      @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ConstraintLayout loadingContainer, @NonNull ImageView locateBtn,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout mapMain,
      @NonNull View mapTouchBlocker, @NonNull MapView mapView,
      @NonNull LinearLayout nativeContainer, @NonNull TextView numbOfInst1,
      @NonNull TextView numbOfInst2, @NonNull TextView numbOfInst3,
      @NonNull ProgressBar progressImg, @NonNull RelativeLayout resultFragment,
      @NonNull ImageView resultImg, @NonNull TextView shareBtn, @NonNull TextView step1Txt,
      @NonNull ConstraintLayout stepFirstLayout, @NonNull LinearLayout topBarFirstLayout,
      @NonNull ConstraintLayout topBarMainFragment, @NonNull LinearLayout topBarSecondLayout,
      @NonNull LinearLayout topBarThirdLayout, @NonNull TextView touchTxt,
      @NonNull ConstraintLayout tutorialLayout, @NonNull ImageView undoBtn) {
    // The constructor only assigns and checks nothing, because bind has already rejected every
    // null before calling it.
    this.rootView = rootView;
    this.areaHeaderSummary = areaHeaderSummary;
    this.areaSectionSummary = areaSectionSummary;
    this.areaTxt = areaTxt;
    this.backBtn = backBtn;
    this.backResult = backResult;
    this.baseContainer = baseContainer;
    this.bgLayout = bgLayout;
    this.buttonsLayout = buttonsLayout;
    this.calculatingText = calculatingText;
    this.deleteAreaBtn = deleteAreaBtn;
    this.deleteDistanceBtn = deleteDistanceBtn;
    this.distanceHeaderSummary = distanceHeaderSummary;
    this.distanceSectionSummary = distanceSectionSummary;
    this.distanceTxt = distanceTxt;
    this.doneBtn = doneBtn;
    this.downloadBtn = downloadBtn;
    this.forwardBtn = forwardBtn;
    this.headerModule = headerModule;
    this.icTap = icTap;
    this.infoBtn = infoBtn;
    this.lastImg = lastImg;
    this.layoutButtons = layoutButtons;
    this.layoutResult = layoutResult;
    this.line1 = line1;
    this.line2 = line2;
    this.loadingContainer = loadingContainer;
    this.locateBtn = locateBtn;
    this.lottie = lottie;
    this.mapMain = mapMain;
    this.mapTouchBlocker = mapTouchBlocker;
    this.mapView = mapView;
    this.nativeContainer = nativeContainer;
    this.numbOfInst1 = numbOfInst1;
    this.numbOfInst2 = numbOfInst2;
    this.numbOfInst3 = numbOfInst3;
    this.progressImg = progressImg;
    this.resultFragment = resultFragment;
    this.resultImg = resultImg;
    this.shareBtn = shareBtn;
    this.step1Txt = step1Txt;
    this.stepFirstLayout = stepFirstLayout;
    this.topBarFirstLayout = topBarFirstLayout;
    this.topBarMainFragment = topBarMainFragment;
    this.topBarSecondLayout = topBarSecondLayout;
    this.topBarThirdLayout = topBarThirdLayout;
    this.touchTxt = touchTxt;
    this.tutorialLayout = tutorialLayout;
    this.undoBtn = undoBtn;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received, already cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with attachToParent false. The caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static FragmentAreaMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off and then adds the root by hand, so bind gets the inflated
    // root rather than the parent the inflater would return. Passing the parent still lets the
    // root's layout parameters be built for it. A true flag with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_area_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * Looks up all 48 child views below rootView and checks each one for null right after its
   * lookup. It then either builds the binding or leaves the labeled block and reaches the error
   * path.
   */
  @NonNull
  public static FragmentAreaMapBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with the id that was not found.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // The order of these lookups decides which missing view is reported first.
      id = R.id.area_header_summary;
      TextView areaHeaderSummary = ViewBindings.findChildViewById(rootView, id);
      if (areaHeaderSummary == null) {
        break missingId;
      }

      id = R.id.area_section_summary;
      LinearLayout areaSectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (areaSectionSummary == null) {
        break missingId;
      }

      id = R.id.area_txt;
      TextView areaTxt = ViewBindings.findChildViewById(rootView, id);
      if (areaTxt == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both back_btn and undo_btn were absent, this break
      // fires and the message names only back_btn; undo_btn is reported only after back_btn is
      // restored.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_result;
      TextView backResult = ViewBindings.findChildViewById(rootView, id);
      if (backResult == null) {
        break missingId;
      }

      // The search covers descendants of rootView at any depth, so nested containers such as
      // base_container, and the views inside them, are found.
      id = R.id.base_container;
      ConstraintLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      ImageView bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.calculating_text;
      TextView calculatingText = ViewBindings.findChildViewById(rootView, id);
      if (calculatingText == null) {
        break missingId;
      }

      id = R.id.delete_area_btn;
      ImageView deleteAreaBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAreaBtn == null) {
        break missingId;
      }

      id = R.id.delete_distance_btn;
      ImageView deleteDistanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteDistanceBtn == null) {
        break missingId;
      }

      id = R.id.distance_header_summary;
      TextView distanceHeaderSummary = ViewBindings.findChildViewById(rootView, id);
      if (distanceHeaderSummary == null) {
        break missingId;
      }

      id = R.id.distance_section_summary;
      LinearLayout distanceSectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (distanceSectionSummary == null) {
        break missingId;
      }

      id = R.id.distance_txt;
      TextView distanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = R.id.done_btn;
      ImageView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.forward_btn;
      ImageView forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.header_module;
      TextView headerModule = ViewBindings.findChildViewById(rootView, id);
      if (headerModule == null) {
        break missingId;
      }

      id = R.id.ic_tap;
      ImageView icTap = ViewBindings.findChildViewById(rootView, id);
      if (icTap == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.last_img;
      ImageView lastImg = ViewBindings.findChildViewById(rootView, id);
      if (lastImg == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_result;
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.line_1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.locate_btn;
      ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The generic lookup is narrowed to the declared type on assignment. A view of another type
      // under this id throws ClassCastException here, not the missing-view exception.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.map_main;
      ConstraintLayout mapMain = ViewBindings.findChildViewById(rootView, id);
      if (mapMain == null) {
        break missingId;
      }

      id = R.id.mapTouchBlocker;
      // Because it is typed as View, this lookup can fail only when the view is absent, never
      // because of its type.
      View mapTouchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (mapTouchBlocker == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Like lottie, this lookup fails with ClassCastException if a view under map_view is not an
      // osmdroid MapView.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.numb_of_inst_1;
      TextView numbOfInst1 = ViewBindings.findChildViewById(rootView, id);
      if (numbOfInst1 == null) {
        break missingId;
      }

      id = R.id.numb_of_inst_2;
      TextView numbOfInst2 = ViewBindings.findChildViewById(rootView, id);
      if (numbOfInst2 == null) {
        break missingId;
      }

      id = R.id.numb_of_inst_3;
      TextView numbOfInst3 = ViewBindings.findChildViewById(rootView, id);
      if (numbOfInst3 == null) {
        break missingId;
      }

      id = R.id.progress_img;
      ProgressBar progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
        break missingId;
      }

      id = R.id.result_fragment;
      RelativeLayout resultFragment = ViewBindings.findChildViewById(rootView, id);
      if (resultFragment == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.share_btn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.step_1_txt;
      TextView step1Txt = ViewBindings.findChildViewById(rootView, id);
      if (step1Txt == null) {
        break missingId;
      }

      id = R.id.step_first_layout;
      ConstraintLayout stepFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepFirstLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_first_layout;
      LinearLayout topBarFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarFirstLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_main_fragment;
      ConstraintLayout topBarMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (topBarMainFragment == null) {
        break missingId;
      }

      id = R.id.top_bar_second_layout;
      LinearLayout topBarSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarSecondLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_third_layout;
      LinearLayout topBarThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarThirdLayout == null) {
        break missingId;
      }

      id = R.id.touch_txt;
      TextView touchTxt = ViewBindings.findChildViewById(rootView, id);
      if (touchTxt == null) {
        break missingId;
      }

      id = R.id.tutorial_layout;
      ConstraintLayout tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 48 views were found.
      id = R.id.undo_btn;
      ImageView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many of them share a
      // type, such as the TextViews and ImageViews, so a swap would still compile but would wire
      // fields to the wrong views.
      return new FragmentAreaMapBinding((ConstraintLayout) rootView, areaHeaderSummary,
          areaSectionSummary, areaTxt, backBtn, backResult, baseContainer, bgLayout, buttonsLayout,
          calculatingText, deleteAreaBtn, deleteDistanceBtn, distanceHeaderSummary,
          distanceSectionSummary, distanceTxt, doneBtn, downloadBtn, forwardBtn, headerModule,
          icTap, infoBtn, lastImg, layoutButtons, layoutResult, line1, line2, loadingContainer,
          locateBtn, lottie, mapMain, mapTouchBlocker, mapView, nativeContainer, numbOfInst1,
          numbOfInst2, numbOfInst3, progressImg, resultFragment, resultImg, shareBtn, step1Txt,
          stepFirstLayout, topBarFirstLayout, topBarMainFragment, topBarSecondLayout,
          topBarThirdLayout, touchTxt, tutorialLayout, undoBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name, such as com.example.calculatearea:id/undo_btn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers need no handling, and both inflate
    // overloads pass it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
