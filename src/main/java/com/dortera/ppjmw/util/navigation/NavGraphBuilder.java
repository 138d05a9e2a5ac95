/*
 * Builds the navigation graph in code from the destination config and installs it on the given
 * NavController. Each configured destination becomes one of two kinds. A fragment destination is
 * created from a FixFragmentNavigator bound to the activity's fragment manager and the given
 * container id. An activity destination is launched by component name. Both kinds get the
 * configured id and use the page URL as a deep link, so pages can be reached by URL as well as by
 * id.
 */
package com.dortera.ppjmw.util.navigation;

import android.content.ComponentName;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.dortera.ppjmw.navigator.FixFragmentNavigator;
import com.dortera.ppjmw.util.bean.Destination;

//动态生成导航图
public class NavGraphBuilder {
    /**
     * The fragment navigator is registered before destinations are created so the graph can
     * resolve it by the navigator name those destinations carry. setGraph comes last so the
     * controller receives the complete graph.
     */
    public static void build(NavController controller, FragmentActivity activity, int containId) {
        NavigatorProvider navigatorProvider = controller.getNavigatorProvider();
        //导航Fragment
        FixFragmentNavigator fragmentNavigator =
                new FixFragmentNavigator(activity, activity.getSupportFragmentManager(), containId);
        navigatorProvider.addNavigator(fragmentNavigator);

        //跳转器Activity
        ActivityNavigator activityNavigator =
                navigatorProvider.getNavigator(ActivityNavigator.class);

        //创建图
        NavGraph navGraph = new NavGraph(new NavGraphNavigator(navigatorProvider));

        for (Destination destination :
                AppConfig.getsDestConfig().values()) {
            // A fragment destination needs only a class name; an activity destination needs a
            // ComponentName built from the app's package and the configured class name.
            if (destination.isIsFragment()) {
                FragmentNavigator.Destination desFragment =
                        fragmentNavigator.createDestination();
                desFragment.setClassName(destination.clazName);
                desFragment.setId(destination.id);
                desFragment.addDeepLink(destination.pageUrl);
                //添加到导航图里面就可以
                navGraph.addDestination(desFragment);
            } else {
                ActivityNavigator.Destination desActivity =
                        activityNavigator.createDestination();
                desActivity.setId(destination.id);
                desActivity.addDeepLink(destination.pageUrl);
                desActivity.setComponentName(
                        new ComponentName(AppGlobals.getApplication().getPackageName(),
                                destination.clazName));
                navGraph.addDestination(desActivity);
            }
            // If several destinations are flagged as starter, the last one visited wins, in the
            // iteration order of the config map's values.
            if (destination.asStarter) {
                navGraph.setStartDestination(destination.id);
            }

        }
        controller.setGraph(navGraph);


    }
}
