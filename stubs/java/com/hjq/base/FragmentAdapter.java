// Stand-in for com.hjq.base.FragmentAdapter of the app's "base" module (AndroidProject template,
// never published; the obfuscated com.hjq.base.f). A ViewPager adapter over a list of fragments
// that can switch the pager to the page of a given fragment class.
package com.hjq.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> fragments = new ArrayList<>();
    private ViewPager viewPager;

    public FragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        fragments.add(fragment);
    }

    public int getFragmentCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            viewPager = (ViewPager) container;
        }
    }

    /** Shows the first page whose fragment is of this class, once the adapter is on its pager. */
    public void setCurrentFragment(Class<? extends Fragment> fragmentClass) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getClass() == fragmentClass) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(i);
                }
                return;
            }
        }
    }
}
