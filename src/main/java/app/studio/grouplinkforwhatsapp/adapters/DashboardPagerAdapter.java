/*
 * Supplies the dashboard pages: a ListFragment first, then a GroupTypeFragment at every other
 * position. The page count and the tab titles both come from the titles array.
 */
package app.studio.grouplinkforwhatsapp.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.studio.grouplinkforwhatsapp.fragments.GroupTypeFragment;
import app.studio.grouplinkforwhatsapp.fragments.ListFragment;

public class DashboardPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public DashboardPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ListFragment();
        }
        // Any position past 0 lands here, so a three-title array gives two GroupTypeFragment
        // pages.
        return new GroupTypeFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
