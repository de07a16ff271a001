/*
 * Supplies the result pager with one search page per entry in ResultActivity.SEARCH_ENGINES, so
 * the page count, each page's engine argument and each tab title all come from that one array.
 */
package adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.searchresult.SearchResultFragment;

import com.seltatec.searchbyimage.ResultActivity;

/**
 * One result page per search engine, in ResultActivity.SEARCH_ENGINES order.
 */
public final class ResultPagerAdapter extends FragmentPagerAdapter {
    public ResultPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return ResultActivity.SEARCH_ENGINES.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment whose "engine" argument is the array entry at that
        // position, so positions run from 0 to SEARCH_ENGINES.length - 1.
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("engine", ResultActivity.SEARCH_ENGINES[position]);
        fragment.mArguments = args;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the engine string itself, the same value EngineTabListener saves.
        return ResultActivity.SEARCH_ENGINES[position];
    }
}
