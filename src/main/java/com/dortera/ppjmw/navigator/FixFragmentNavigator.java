/*
 * Navigator registered as "fixfragment" that keeps one fragment per destination class in the
 * container and switches between them by hiding and showing. Each navigate call hides every known
 * fragment except the target. It then shows the target, or creates it with the given arguments and
 * adds it tagged with its class name, and commits. The map of created fragments is the only state
 * and lives as long as the navigator.
 */
package com.dortera.ppjmw.navigator;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.HashMap;

/**
 * 底部 tab 用的 FragmentNavigator：切换时 hide/show，不再 replace，
 * 这样切到别的 tab 时原来的 fragment (如 HomeFragment) 还活着。
 */
@Navigator.Name("fixfragment")
public class FixFragmentNavigator extends FragmentNavigator {
    private final Context mContext;
    private final FragmentManager mManager;
    private final int mContainerId;
    // 已创建的 tab fragment，按类名 (也包括还没执行 commit 的)
    private final HashMap<String, Fragment> mFragments = new HashMap<>();

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        mContext = context;
        mManager = manager;
        mContainerId = containerId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        String className = destination.getClassName();
        FragmentTransaction ft = mManager.beginTransaction();
        // The map is keyed by class name, so two destinations with the same fragment class share
        // one instance. The lookup is null on the first visit.
        Fragment frag = mFragments.get(className);
        // 隐藏其它 tab 的 fragment
        for (Fragment f : mFragments.values()) {
            if (f != frag) {
                ft.hide(f);
            }
        }

        if (frag != null) {
            // 已存在：直接显示，参数只在创建时给 (BrandFragment 的 link 另由 GoFragmentBean 送到)
            ft.show(frag);
        } else {
            frag = instantiateFragment(mContext, mManager, className, args);
            frag.setArguments(args);
            ft.add(mContainerId, frag, className);
        }
        mFragments.put(className, frag);
        ft.commit();
        // The incoming destination is always returned, so the NavController records the switch.
        return destination;
    }
}
