/*
 * Holds typed references to the views of one inflated navigation layout, so callers can use them
 * without their own id lookups or casts. A caller goes through either inflate overload, which
 * inflates the layout resource and hands the root to bind, or calls bind directly on a view tree
 * it already has. bind looks up every child id in a fixed sequence, stops at the first one it
 * cannot find, and throws with that resource's name. Only when every lookup succeeds does it pass
 * all the found views, in constructor order, to the constructor. The constructor stores each view
 * in a final field together with the root, and getRoot returns that root.
 */
package app.navigation3;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import navigationmodule.R;

import org.osmdroid.views.MapView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. Instances are
 * immutable once built: every field is final and assigned exactly once in the constructor. Through
 * bind, each field refers to a distinct lookup of a view inside one root layout. The binding keeps
 * only references and does not own or detach the views, so their lifetime follows the view
 * hierarchy they came from.
 */
public final class NavigationFragmentBinding implements ViewBinding {
  /**
   * Each view field below is annotated NonNull. That holds in practice only for instances made by
   * bind, because bind returns nothing unless every lookup found a view. Annotations are not
   * checked at run time, so the constructor itself would accept nulls.
   */
  @NonNull
  public final MaterialCardView btnAddAddress;

  @NonNull
  public final MaterialCardView btnAddMore;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final MaterialButton btnFinishTheTrip;

  @NonNull
  public final MaterialCardView btnHome;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final MaterialCardView btnStart;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final MaterialCardView cardWeather;

  @NonNull
  public final MaterialCardView cardWhereToGo;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView cursor;

  /**
   * Declared as a plain TextView, so callers get only the TextView API here, whatever subclass the
   * layout actually places under this id.
   */
  @NonNull
  public final TextView etTypeALocation;

  /**
   * Typed as AppCompatImageView rather than ImageView. bind's unchecked lookup must therefore find
   * a view of that class or a subclass, or the assignment there fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icBtnBackOnSelection;

  @NonNull
  public final ImageView imgAddAddress;

  @NonNull
  public final ImageView imgAddMore;

  @NonNull
  public final ImageView imgCarPark;

  @NonNull
  public final ImageView imgCarParkClose;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLineRoute;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final ImageView imgMyLocationExtra;

  @NonNull
  public final ImageView imgRadar;

  @NonNull
  public final ImageView imgSpeedLimitCircle;

  @NonNull
  public final ImageView imgSpeedLimitTop;

  @NonNull
  public final ImageView imgTargetLocation;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final ImageView imgYourSpeedCircle;

  @NonNull
  public final ImageView imgYourSpeedTop;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutMapControl;

  @NonNull
  public final MaterialCardView layoutNextRadar;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutRadarInfo;

  @NonNull
  public final MaterialCardView layoutRouteInfo;

  @NonNull
  public final ConstraintLayout layoutSelection;

  @NonNull
  public final ConstraintLayout layoutSpeedLimit;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final ConstraintLayout layoutTrip;

  @NonNull
  public final ConstraintLayout layoutYourSpeed;

  /**
   * The osmdroid MapView from the layout. Map-specific calls on it go straight to the osmdroid
   * widget, and this binding adds no handling of its own.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final FrameLayout nightVisionContainer;

  @NonNull
  public final ImageView nightVisionExit;

  @NonNull
  public final ImageView nightVisionFull;

  @NonNull
  public final ImageView nightVisionSmall;

  @NonNull
  public final ImageView nightVisionToggle;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final MaterialRadioButton radioBicycle;

  @NonNull
  public final MaterialRadioButton radioCar;

  @NonNull
  public final MaterialRadioButton radioFoot;

  @NonNull
  public final RecyclerView recyclerPoi;

  /**
   * Filled from the resource id rg, not from an id that matches this field's name. A missing-view
   * error for it therefore names rg.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewSwitcher switcherRouteInfo;

  /**
   * Filled from the resource id textureView, which, unlike the other ids here, is written in camel
   * case. That spelling is what appears in a missing-view message.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final MaterialTextView txtClosestRadar;

  @NonNull
  public final TextView txtClosestRadarValue;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final MaterialTextView txtEstimatedTime;

  @NonNull
  public final TextView txtEstimatedTimeValue;

  @NonNull
  public final MaterialTextView txtNextRadar;

  @NonNull
  public final TextView txtPanAndZoomTheMap;

  @NonNull
  public final TextView txtRadarDuration;

  @NonNull
  public final TextView txtRadarDurationUnit;

  @NonNull
  public final TextView txtSelectYourDestination;

  @NonNull
  public final TextView txtSpeedLimit;

  @NonNull
  public final TextView txtSpeedLimitUnit;

  @NonNull
  public final TextView txtTargetLocation;

  @NonNull
  public final TextView txtWeather;

  @NonNull
  public final TextView txtWhereToGo;

  @NonNull
  public final TextView txtYourLocation;

  @NonNull
  public final TextView txtYourSpeed;

  @NonNull
  public final TextView txtYourSpeedUnit;

  /**
   * Copies the references without checking or changing them. The parameter order must match the
   * argument list in bind exactly. Many parameters share a type, such as TextView or ImageView, so
   * a swapped pair would still compile while silently binding the wrong views.
   */
  public NavigationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAddAddress, @NonNull MaterialCardView btnAddMore,
      @NonNull ImageView btnBack, @NonNull TextView btnDone,
      @NonNull MaterialButton btnFinishTheTrip, @NonNull MaterialCardView btnHome,
      @NonNull TextView btnInfo, @NonNull ImageView btnLocation, @NonNull MaterialCardView btnStart,
      @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut,
      @NonNull MaterialCardView cardWeather, @NonNull MaterialCardView cardWhereToGo,
      @NonNull ConstraintLayout content, @NonNull ImageView cursor,
      @NonNull TextView etTypeALocation, @NonNull AppCompatImageView icBtnBackOnSelection,
      @NonNull ImageView imgAddAddress, @NonNull ImageView imgAddMore,
      @NonNull ImageView imgCarPark, @NonNull ImageView imgCarParkClose,
      @NonNull ImageView imgHome, @NonNull ImageView imgLineRoute,
      @NonNull ImageView imgMyLocation, @NonNull ImageView imgMyLocationExtra,
      @NonNull ImageView imgRadar, @NonNull ImageView imgSpeedLimitCircle,
      @NonNull ImageView imgSpeedLimitTop, @NonNull ImageView imgTargetLocation,
      @NonNull ImageView imgWeather, @NonNull ImageView imgYourSpeedCircle,
      @NonNull ImageView imgYourSpeedTop, @NonNull LinearLayout layoutAds,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutInfo,
      @NonNull LinearLayout layoutMapControl, @NonNull MaterialCardView layoutNextRadar,
      @NonNull LinearLayout layoutOptions, @NonNull LinearLayout layoutRadarInfo,
      @NonNull MaterialCardView layoutRouteInfo, @NonNull ConstraintLayout layoutSelection,
      @NonNull ConstraintLayout layoutSpeedLimit, @NonNull ConstraintLayout layoutStart,
      @NonNull ConstraintLayout layoutTrip, @NonNull ConstraintLayout layoutYourSpeed,
      @NonNull MapView map, @NonNull FrameLayout nightVisionContainer,
      @NonNull ImageView nightVisionExit, @NonNull ImageView nightVisionFull,
      @NonNull ImageView nightVisionSmall, @NonNull ImageView nightVisionToggle,
      @NonNull LottieAnimationView progress, @NonNull MaterialRadioButton radioBicycle,
      @NonNull MaterialRadioButton radioCar, @NonNull MaterialRadioButton radioFoot,
      @NonNull RecyclerView recyclerPoi, @NonNull RadioGroup radioGroup,
      @NonNull ViewSwitcher switcherRouteInfo, @NonNull TextureView textureView,
      @NonNull MaterialTextView txtClosestRadar, @NonNull TextView txtClosestRadarValue,
      @NonNull TextView txtDistance, @NonNull TextView txtDuration,
      @NonNull MaterialTextView txtEstimatedTime, @NonNull TextView txtEstimatedTimeValue,
      @NonNull MaterialTextView txtNextRadar, @NonNull TextView txtPanAndZoomTheMap,
      @NonNull TextView txtRadarDuration, @NonNull TextView txtRadarDurationUnit,
      @NonNull TextView txtSelectYourDestination, @NonNull TextView txtSpeedLimit,
      @NonNull TextView txtSpeedLimitUnit, @NonNull TextView txtTargetLocation,
      @NonNull TextView txtWeather, @NonNull TextView txtWhereToGo,
      @NonNull TextView txtYourLocation, @NonNull TextView txtYourSpeed,
      @NonNull TextView txtYourSpeedUnit) {
    // rootLayout is assigned here even though its declaration comes after the constructor. Java
    // allows this because the position of a field declaration does not limit its use inside
    // constructors.
    this.rootLayout = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnAddMore = btnAddMore;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnFinishTheTrip = btnFinishTheTrip;
    this.btnHome = btnHome;
    this.btnInfo = btnInfo;
    this.btnLocation = btnLocation;
    this.btnStart = btnStart;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.cardWeather = cardWeather;
    this.cardWhereToGo = cardWhereToGo;
    this.content = content;
    this.cursor = cursor;
    this.etTypeALocation = etTypeALocation;
    this.icBtnBackOnSelection = icBtnBackOnSelection;
    this.imgAddAddress = imgAddAddress;
    this.imgAddMore = imgAddMore;
    this.imgCarPark = imgCarPark;
    this.imgCarParkClose = imgCarParkClose;
    this.imgHome = imgHome;
    this.imgLineRoute = imgLineRoute;
    this.imgMyLocation = imgMyLocation;
    this.imgMyLocationExtra = imgMyLocationExtra;
    this.imgRadar = imgRadar;
    this.imgSpeedLimitCircle = imgSpeedLimitCircle;
    this.imgSpeedLimitTop = imgSpeedLimitTop;
    this.imgTargetLocation = imgTargetLocation;
    this.imgWeather = imgWeather;
    this.imgYourSpeedCircle = imgYourSpeedCircle;
    this.imgYourSpeedTop = imgYourSpeedTop;
    this.layoutAds = layoutAds;
    this.layoutContent = layoutContent;
    this.layoutInfo = layoutInfo;
    this.layoutMapControl = layoutMapControl;
    this.layoutNextRadar = layoutNextRadar;
    this.layoutOptions = layoutOptions;
    this.layoutRadarInfo = layoutRadarInfo;
    this.layoutRouteInfo = layoutRouteInfo;
    this.layoutSelection = layoutSelection;
    this.layoutSpeedLimit = layoutSpeedLimit;
    this.layoutStart = layoutStart;
    this.layoutTrip = layoutTrip;
    this.layoutYourSpeed = layoutYourSpeed;
    this.map = map;
    this.nightVisionContainer = nightVisionContainer;
    this.nightVisionExit = nightVisionExit;
    this.nightVisionFull = nightVisionFull;
    this.nightVisionSmall = nightVisionSmall;
    this.nightVisionToggle = nightVisionToggle;
    this.progress = progress;
    this.radioBicycle = radioBicycle;
    this.radioCar = radioCar;
    this.radioFoot = radioFoot;
    this.recyclerPoi = recyclerPoi;
    this.radioGroup = radioGroup;
    this.switcherRouteInfo = switcherRouteInfo;
    this.textureView = textureView;
    this.txtClosestRadar = txtClosestRadar;
    this.txtClosestRadarValue = txtClosestRadarValue;
    this.txtDistance = txtDistance;
    this.txtDuration = txtDuration;
    this.txtEstimatedTime = txtEstimatedTime;
    this.txtEstimatedTimeValue = txtEstimatedTimeValue;
    this.txtNextRadar = txtNextRadar;
    this.txtPanAndZoomTheMap = txtPanAndZoomTheMap;
    this.txtRadarDuration = txtRadarDuration;
    this.txtRadarDurationUnit = txtRadarDurationUnit;
    this.txtSelectYourDestination = txtSelectYourDestination;
    this.txtSpeedLimit = txtSpeedLimit;
    this.txtSpeedLimitUnit = txtSpeedLimitUnit;
    this.txtTargetLocation = txtTargetLocation;
    this.txtWeather = txtWeather;
    this.txtWhereToGo = txtWhereToGo;
    this.txtYourLocation = txtYourLocation;
    this.txtYourSpeed = txtYourSpeed;
    this.txtYourSpeedUnit = txtYourSpeedUnit;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower return type ConstraintLayout, which Java's
   * covariant returns permit. Callers holding this class get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that bind received and cast, not a copy or a fresh lookup. Calling
    // getRoot repeatedly always yields that one view.
    return rootLayout;
  }

  /**
   * The outermost view of the bound tree. It is the rootView passed to bind after the cast to
   * ConstraintLayout, so it is never one of the child views stored in the other fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Inflates the module's navigation layout and binds it in one step. parent may be null only when
   * attachToParent is false, because a true flag leads to parent.addView. Passing a parent while
   * attachToParent is false still matters: LayoutInflater uses it to build layout params from the
   * root's layout attributes, without adding the view anywhere.
   */
  @NonNull
  public static NavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and attachment is done by hand afterwards.
    // With true, LayoutInflater.inflate would return the parent rather than the inflated layout,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.navigation_module_navigation_fragment, parent, false);
    if (attachToParent) {
      // Adds the fully inflated root as the last child of parent. This runs before bind, so a
      // failed lookup in bind throws after the view has already been attached.
      parent.addView(root);
    }
    // Any missing-view exception from bind propagates unchanged to the caller of inflate, and no
    // partial binding is ever returned.
    return bind(root);
  }

  /**
   * Shortcut that inflates with no parent and no attachment. LayoutInflater then has no parent to
   * resolve the root's layout attributes against, so the root carries no layout params from the
   * layout file until it is added to a container.
   */
  @NonNull
  public static NavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Resolves all child views from an existing tree, for example one inflated elsewhere. The
   * lookups run one by one in a fixed sequence, and the first that returns null ends the labeled
   * block early. That sequence decides which id is reported when several are absent: if both
   * btn_home and map were missing, the message would name btn_home, because its check comes first.
   */
  @NonNull
  public static NavigationFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The code after the block reads it to name the missing resource.
    int id;
    // A labeled block used as a single exit for every failed lookup. break skips everything after
    // it, including the return, and lands on the error path at the end of the method. When nothing
    // is missing, control leaves through the return inside the block instead.
    missingId: {
      id = R.id.btn_add_address;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has this id. Its generic return type is checked only at this assignment, so a
      // view of an incompatible class under the id throws a ClassCastException here rather than
      // producing a missing-view error.
      MaterialCardView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_add_more;
      MaterialCardView btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_finish_the_trip;
      MaterialButton btnFinishTheTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishTheTrip == null) {
        break missingId;
      }

      id = R.id.btn_home;
      MaterialCardView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_info;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialCardView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.card_weather;
      MaterialCardView cardWeather = ViewBindings.findChildViewById(rootView, id);
      if (cardWeather == null) {
        break missingId;
      }

      id = R.id.card_where_to_go;
      MaterialCardView cardWhereToGo = ViewBindings.findChildViewById(rootView, id);
      if (cardWhereToGo == null) {
        break missingId;
      }

      // Looks up this module's R.id.content under the root. The lookup starts from the supplied
      // rootView, so it finds only a view inside this layout.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cursor;
      ImageView cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.et_type_a_location;
      TextView etTypeALocation = ViewBindings.findChildViewById(rootView, id);
      if (etTypeALocation == null) {
        break missingId;
      }

      id = R.id.ic_btn_back_on_selection;
      AppCompatImageView icBtnBackOnSelection = ViewBindings.findChildViewById(rootView, id);
      if (icBtnBackOnSelection == null) {
        break missingId;
      }

      id = R.id.img_add_address;
      ImageView imgAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddAddress == null) {
        break missingId;
      }

      id = R.id.img_add_more;
      ImageView imgAddMore = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMore == null) {
        break missingId;
      }

      id = R.id.img_car_park;
      ImageView imgCarPark = ViewBindings.findChildViewById(rootView, id);
      if (imgCarPark == null) {
        break missingId;
      }

      id = R.id.img_car_park_close;
      ImageView imgCarParkClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCarParkClose == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_line_route;
      ImageView imgLineRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgLineRoute == null) {
        break missingId;
      }

      id = R.id.img_my_location;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.img_my_location_extra;
      ImageView imgMyLocationExtra = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocationExtra == null) {
        break missingId;
      }

      id = R.id.img_radar;
      ImageView imgRadar = ViewBindings.findChildViewById(rootView, id);
      if (imgRadar == null) {
        break missingId;
      }

      id = R.id.img_speed_limit_circle;
      ImageView imgSpeedLimitCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeedLimitCircle == null) {
        break missingId;
      }

      id = R.id.img_speed_limit_top;
      ImageView imgSpeedLimitTop = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeedLimitTop == null) {
        break missingId;
      }

      id = R.id.img_target_location;
      ImageView imgTargetLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgTargetLocation == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.img_your_speed_circle;
      ImageView imgYourSpeedCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgYourSpeedCircle == null) {
        break missingId;
      }

      id = R.id.img_your_speed_top;
      ImageView imgYourSpeedTop = ViewBindings.findChildViewById(rootView, id);
      if (imgYourSpeedTop == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_map_control;
      LinearLayout layoutMapControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapControl == null) {
        break missingId;
      }

      id = R.id.layout_next_radar;
      MaterialCardView layoutNextRadar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextRadar == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layout_radar_info;
      LinearLayout layoutRadarInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadarInfo == null) {
        break missingId;
      }

      id = R.id.layout_route_info;
      MaterialCardView layoutRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteInfo == null) {
        break missingId;
      }

      id = R.id.layout_selection;
      ConstraintLayout layoutSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelection == null) {
        break missingId;
      }

      id = R.id.layout_speed_limit;
      ConstraintLayout layoutSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedLimit == null) {
        break missingId;
      }

      id = R.id.layout_start;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layout_trip;
      ConstraintLayout layoutTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrip == null) {
        break missingId;
      }

      id = R.id.layout_your_speed;
      ConstraintLayout layoutYourSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutYourSpeed == null) {
        break missingId;
      }

      // A MapView must be found under map for the binding to exist. A layout variant without the
      // map therefore cannot be bound at all and fails with the missing-view error, not with a
      // null field.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.night_vision_container;
      FrameLayout nightVisionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionContainer == null) {
        break missingId;
      }

      id = R.id.night_vision_exit;
      ImageView nightVisionExit = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionExit == null) {
        break missingId;
      }

      id = R.id.night_vision_full;
      ImageView nightVisionFull = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionFull == null) {
        break missingId;
      }

      id = R.id.night_vision_small;
      ImageView nightVisionSmall = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionSmall == null) {
        break missingId;
      }

      id = R.id.night_vision_toggle;
      ImageView nightVisionToggle = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionToggle == null) {
        break missingId;
      }

      // The Lottie animation view is required like every other entry. There are no optional views
      // in this binding, so none of the fields can legitimately be null.
      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_bicycle;
      MaterialRadioButton radioBicycle = ViewBindings.findChildViewById(rootView, id);
      if (radioBicycle == null) {
        break missingId;
      }

      id = R.id.radio_car;
      MaterialRadioButton radioCar = ViewBindings.findChildViewById(rootView, id);
      if (radioCar == null) {
        break missingId;
      }

      id = R.id.radio_foot;
      MaterialRadioButton radioFoot = ViewBindings.findChildViewById(rootView, id);
      if (radioFoot == null) {
        break missingId;
      }

      id = R.id.recycler_poi;
      RecyclerView recyclerPoi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPoi == null) {
        break missingId;
      }

      // The resource id rg is looked up here but stored in the local radioGroup. That naming
      // difference carries through to the constructor argument and the field.
      id = R.id.rg;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.switcher_route_info;
      ViewSwitcher switcherRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (switcherRouteInfo == null) {
        break missingId;
      }

      // Uses the camel-case id textureView. The resource name in any missing-view error for this
      // lookup keeps that exact spelling.
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.txt_closest_radar;
      MaterialTextView txtClosestRadar = ViewBindings.findChildViewById(rootView, id);
      if (txtClosestRadar == null) {
        break missingId;
      }

      id = R.id.txt_closest_radar_value;
      TextView txtClosestRadarValue = ViewBindings.findChildViewById(rootView, id);
      if (txtClosestRadarValue == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_estimated_time;
      MaterialTextView txtEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedTime == null) {
        break missingId;
      }

      id = R.id.txt_estimated_time_value;
      TextView txtEstimatedTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedTimeValue == null) {
        break missingId;
      }

      id = R.id.txt_next_radar;
      MaterialTextView txtNextRadar = ViewBindings.findChildViewById(rootView, id);
      if (txtNextRadar == null) {
        break missingId;
      }

      id = R.id.txt_pan_and_zoom_the_map;
      TextView txtPanAndZoomTheMap = ViewBindings.findChildViewById(rootView, id);
      if (txtPanAndZoomTheMap == null) {
        break missingId;
      }

      id = R.id.txt_radar_duration;
      TextView txtRadarDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtRadarDuration == null) {
        break missingId;
      }

      id = R.id.txt_radar_duration_unit;
      TextView txtRadarDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtRadarDurationUnit == null) {
        break missingId;
      }

      id = R.id.txt_select_your_destination;
      TextView txtSelectYourDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectYourDestination == null) {
        break missingId;
      }

      id = R.id.txt_speed_limit;
      TextView txtSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedLimit == null) {
        break missingId;
      }

      id = R.id.txt_speed_limit_unit;
      TextView txtSpeedLimitUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedLimitUnit == null) {
        break missingId;
      }

      id = R.id.txt_target_location;
      TextView txtTargetLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetLocation == null) {
        break missingId;
      }

      id = R.id.txt_weather;
      TextView txtWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather == null) {
        break missingId;
      }

      id = R.id.txt_where_to_go;
      TextView txtWhereToGo = ViewBindings.findChildViewById(rootView, id);
      if (txtWhereToGo == null) {
        break missingId;
      }

      id = R.id.txt_your_location;
      TextView txtYourLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtYourLocation == null) {
        break missingId;
      }

      id = R.id.txt_your_speed;
      TextView txtYourSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtYourSpeed == null) {
        break missingId;
      }

      // Last lookup in the sequence. When it succeeds, all required views have been found and
      // construction can proceed.
      id = R.id.txt_your_speed_unit;
      TextView txtYourSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtYourSpeedUnit == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout happens only after every lookup has passed. A root of
      // any other class therefore still goes through all the lookups and then fails with a
      // ClassCastException, not with the missing-view message. The arguments follow the
      // constructor's parameter order one-for-one.
      return new NavigationFragmentBinding((ConstraintLayout) rootView, btnAddAddress, btnAddMore,
          btnBack, btnDone, btnFinishTheTrip, btnHome, btnInfo, btnLocation, btnStart, btnZoomIn,
          btnZoomOut, cardWeather, cardWhereToGo, content, cursor, etTypeALocation,
          icBtnBackOnSelection, imgAddAddress, imgAddMore, imgCarPark, imgCarParkClose, imgHome,
          imgLineRoute, imgMyLocation, imgMyLocationExtra, imgRadar, imgSpeedLimitCircle,
          imgSpeedLimitTop, imgTargetLocation, imgWeather, imgYourSpeedCircle, imgYourSpeedTop,
          layoutAds, layoutContent, layoutInfo, layoutMapControl, layoutNextRadar, layoutOptions,
          layoutRadarInfo, layoutRouteInfo, layoutSelection, layoutSpeedLimit, layoutStart,
          layoutTrip, layoutYourSpeed, map, nightVisionContainer, nightVisionExit, nightVisionFull,
          nightVisionSmall, nightVisionToggle, progress, radioBicycle, radioCar, radioFoot,
          recyclerPoi, radioGroup, switcherRouteInfo, textureView, txtClosestRadar,
          txtClosestRadarValue, txtDistance, txtDuration, txtEstimatedTime, txtEstimatedTimeValue,
          txtNextRadar, txtPanAndZoomTheMap, txtRadarDuration, txtRadarDurationUnit,
          txtSelectYourDestination, txtSpeedLimit, txtSpeedLimitUnit, txtTargetLocation, txtWeather,
          txtWhereToGo, txtYourLocation, txtYourSpeed, txtYourSpeedUnit);
    }
    // Reached only through a break. id then holds the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example a name ending in
    // id/btn_back. An id not present in the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned, so callers never see a half-filled binding.
    // The message joins a fixed prefix with the resource name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
