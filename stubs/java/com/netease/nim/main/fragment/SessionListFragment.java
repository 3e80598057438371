// Stand-in for SessionListFragment of the NetEase NIM demo (com.netease.nim.main.fragment), which the app
// calls but does not hold. The demo shows the recent IM sessions; the stand-in lists the accounts of the
// sessions started through the stand-in SessionHelper (none at first).
package com.netease.nim.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.netease.nim.main.model.MainTab;
import com.netease.nim.session.SessionHelper;

import java.util.ArrayList;

public class SessionListFragment extends Fragment {

    private ArrayAdapter<String> adapter;

    /** The stand-in has only the recent-contacts tab, so the tab changes nothing. */
    public void attachTabData(MainTab tab) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.clear();
        adapter.addAll(SessionHelper.getSessions());
    }
}
