/*
 * Registers sixteen activity destinations of the "jiameng" route group with the ARouter navigation
 * library. The library passes its route map to loadInto. The method adds one RouteMeta per
 * activity, keyed by a path string, and later navigation by path reads those entries back from
 * that map. Only the routes to AllNewsActivity, BrandDetailsActivity and LoginActivity declare a
 * parameter. The class has no fields, so nothing carries over between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortera.ppjmw.MainActivity;
import com.dortera.ppjmw.ui.activity.AboutActivity;
import com.dortera.ppjmw.ui.activity.AllNewsActivity;
import com.dortera.ppjmw.ui.activity.BrandDetailsActivity;
import com.dortera.ppjmw.ui.activity.BrandsConcernActivity;
import com.dortera.ppjmw.ui.activity.EnterpriseEntryActivity;
import com.dortera.ppjmw.ui.activity.FeedActivity;
import com.dortera.ppjmw.ui.activity.GuideActivity;
import com.dortera.ppjmw.ui.activity.InterestIndustryActivity;
import com.dortera.ppjmw.ui.activity.InvestmentIndustryActivity;
import com.dortera.ppjmw.ui.activity.LastContactInfoActivity;
import com.dortera.ppjmw.ui.activity.LoginActivity;
import com.dortera.ppjmw.ui.activity.MeActivity;
import com.dortera.ppjmw.ui.activity.SearchActivity;
import com.dortera.ppjmw.ui.activity.StartActivity;
import com.dortera.ppjmw.ui.activity.UserAgreementActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$jiameng implements IRouteGroup {
  /**
   * Each put replaces any existing entry with the same key, so running this twice on one map still
   * leaves sixteen entries. The map must be non-null and mutable, or the first put throws.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map keys keep the class-name casing, but the path stored inside RouteMeta is lowercased: key
    // "/jiameng/AboutActivity" holds path "/jiameng/aboutactivity", and a lookup must use the key
    // form. The trailing -1 and Integer.MIN_VALUE are the same on every route here.
    atlas.put("/jiameng/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/jiameng/aboutactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass whose initializer puts "mid" with type
    // code 3. The same code is used for "bid" and "index" below.
    atlas.put("/jiameng/AllNewsActivity", RouteMeta.build(RouteType.ACTIVITY, AllNewsActivity.class, "/jiameng/allnewsactivity", "jiameng", new HashMap<String, Integer>() {{put("mid", 3); }}, -1, Integer.MIN_VALUE));
    // A null here instead of a map means the route declares no parameters.
    atlas.put("/jiameng/BrandDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BrandDetailsActivity.class, "/jiameng/branddetailsactivity", "jiameng", new HashMap<String, Integer>() {{put("bid", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/BrandsConcernActivity", RouteMeta.build(RouteType.ACTIVITY, BrandsConcernActivity.class, "/jiameng/brandsconcernactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/EnterpriseEntryActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseEntryActivity.class, "/jiameng/enterpriseentryactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/FeedActivity", RouteMeta.build(RouteType.ACTIVITY, FeedActivity.class, "/jiameng/feedactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/jiameng/guideactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/InterestIndustryActivity", RouteMeta.build(RouteType.ACTIVITY, InterestIndustryActivity.class, "/jiameng/interestindustryactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/InvestmentIndustryActivity", RouteMeta.build(RouteType.ACTIVITY, InvestmentIndustryActivity.class, "/jiameng/investmentindustryactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/LastContactInfoActivity", RouteMeta.build(RouteType.ACTIVITY, LastContactInfoActivity.class, "/jiameng/lastcontactinfoactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/jiameng/loginactivity", "jiameng", new HashMap<String, Integer>() {{put("index", 3); }}, -1, Integer.MIN_VALUE));
    // MainActivity lives in a different package from the other activities, yet it joins the same
    // group, because the group comes from the "jiameng" argument, not from the class's package.
    atlas.put("/jiameng/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/jiameng/mainactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/MeActivity", RouteMeta.build(RouteType.ACTIVITY, MeActivity.class, "/jiameng/meactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/jiameng/searchactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    atlas.put("/jiameng/StartActivity", RouteMeta.build(RouteType.ACTIVITY, StartActivity.class, "/jiameng/startactivity", "jiameng", null, -1, Integer.MIN_VALUE));
    // A new route needs one more put in this form, with a key not already used in the map.
    atlas.put("/jiameng/UserAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, UserAgreementActivity.class, "/jiameng/useragreementactivity", "jiameng", null, -1, Integer.MIN_VALUE));
  }
}
