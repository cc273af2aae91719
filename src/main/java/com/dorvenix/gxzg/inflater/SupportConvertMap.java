/*
 * Builds the lookup from widget class names to the InfAuto subclasses in this package. Entries
 * from BaseConvertMap are copied first and the puts below come after, so a key set here overrides
 * an inherited one. Library and app widgets are keyed by fully qualified name, framework widgets
 * by bare tag name.
 */
package com.dorvenix.gxzg.inflater;

import com.yan.inflaterauto.AutoConvert;

import java.util.HashMap;

public class SupportConvertMap extends BaseConvertMap implements AutoConvert {
    @Override
    public HashMap<String,String> getConvertMap(){
        // A new map on each call, so a caller changing the result does not affect the next call.
        HashMap<String,String> map = new HashMap<>();

        HashMap<String, String> initedMap = super.getConvertMap();

        // BaseConvertMap returns null, and HashMap.putAll throws NullPointerException on null, so
        // the copy is skipped in that case.
        if (initedMap!=null) map.putAll(initedMap);

        // Values are plain strings, so renaming or moving an InfAuto class requires editing its
        // entry here; the compiler will not catch it.
        map.put("androidx.constraintlayout.widget.ConstraintLayout", "com.dorvenix.gxzg.inflater.InfAutoConstraintLayout");
        map.put("androidx.coordinatorlayout.widget.CoordinatorLayout", "com.dorvenix.gxzg.inflater.InfAutoCoordinatorLayout");
        map.put("com.google.android.material.appbar.AppBarLayout", "com.dorvenix.gxzg.inflater.InfAutoAppBarLayout");

        map.put("com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout", "com.dorvenix.gxzg.inflater.InfAutoTwinklingRefreshLayout");
        map.put("com.youth.banner.Banner", "com.dorvenix.gxzg.inflater.InfAutoBanner");
        map.put("com.tuo.customview.VerificationCodeView", "com.dorvenix.gxzg.inflater.InfAutoVerificationCodeView");
        map.put("com.dorvenix.gxzg.ui.widget.BottomView", "com.dorvenix.gxzg.inflater.InfAutoBottomView");
        map.put("com.dorvenix.gxzg.ui.widget.CustomListView", "com.dorvenix.gxzg.inflater.InfAutoCustomListView");
        map.put("com.dorvenix.gxzg.ui.widget.CustomGridView", "com.dorvenix.gxzg.inflater.InfAutoCustomGridView");
        map.put("com.dorvenix.gxzg.ui.widget.XRadioGroup", "com.dorvenix.gxzg.inflater.InfAutoXRadioGroup");

        map.put("androidx.drawerlayout.widget.DrawerLayout", "com.dorvenix.gxzg.inflater.InfAutoDrawerLayout");
        map.put("androidx.swiperefreshlayout.widget.SwipeRefreshLayout", "com.dorvenix.gxzg.inflater.InfAutoSwipeRefreshLayout");
        map.put("androidx.core.widget.NestedScrollView", "com.dorvenix.gxzg.inflater.InfAutoNestedScrollView");

        map.put("com.google.android.material.tabs.TabLayout", "com.dorvenix.gxzg.inflater.InfAutoTabLayout");

        map.put("androidx.recyclerview.widget.RecyclerView", "com.dorvenix.gxzg.inflater.InfAutoRecyclerView");
        map.put("androidx.appcompat.widget.Toolbar", "com.dorvenix.gxzg.inflater.InfAutoToolbar");

        // AutoLayout is itself replaced by InfAutoAutoLayout, which extends it and passes the
        // params AutoLayout returns to autoLayout.
        map.put("com.dorvenix.gxzg.inflater.AutoLayout", "com.dorvenix.gxzg.inflater.InfAutoAutoLayout");
        // Framework widgets use bare names with no package, unlike every key above.
        map.put("RadioGroup", "com.dorvenix.gxzg.inflater.InfAutoRadioGroup");
        map.put("RelativeLayout", "com.dorvenix.gxzg.inflater.InfAutoRelativeLayout");
        map.put("FrameLayout", "com.dorvenix.gxzg.inflater.InfAutoFrameLayout");
        map.put("ScrollView", "com.dorvenix.gxzg.inflater.InfAutoScrollView");
        map.put("LinearLayout", "com.dorvenix.gxzg.inflater.InfAutoLinearLayout");
        map.put("ListView", "com.dorvenix.gxzg.inflater.InfAutoListView");

        // Returns 23 entries plus any inherited keys not repeated here.
        return map;
    }
}
