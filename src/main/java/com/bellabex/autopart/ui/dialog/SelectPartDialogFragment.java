/*
 * A bottom sheet that lists candidate parts, lets the user tick several, and returns the ticked
 * ones. The part list travels in the arguments under "parts", is read back in onCreate, and is
 * handed to a SelectPartAdapter in onViewCreated. The save button then walks mParts for beans
 * whose isSelected flag is set. Call setListener before the view is created, because the listener
 * is copied into the adapter only once, in onViewCreated.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.PartSearchBean;

import java.util.ArrayList;

public class SelectPartDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private ArrayList<PartSearchBean> mParts;
    private OnListener mListener;

    public SelectPartDialogFragment() {
    }

    /**
     * Passing the list through arguments lets it be restored when the system recreates the
     * fragment. putParcelableArrayList requires PartSearchBean to be Parcelable.
     */
    public static SelectPartDialogFragment newInstance(ArrayList<PartSearchBean> data) {
        SelectPartDialogFragment fragment = new SelectPartDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("parts", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, mParts keeps its null default.
            mParts = args.getParcelableArrayList("parts");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sheet's container is the parent of the fragment view. Clearing its background lets
        // the layout's own background show, and the peek height sets how tall the sheet opens.
        View parent = (View) getView().getParent();
        parent.setBackground(new ColorDrawable(Color.TRANSPARENT));
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_640));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_select_part, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectPartAdapter adapter = new SelectPartAdapter();
        list.setAdapter(adapter);
        // The adapter gets the listener value current at this moment; a later setListener call on
        // the fragment does not reach it.
        adapter.setListener(mListener);

        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);

        adapter.setData(mParts);


    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.btn_save:
                if (mListener != null) {
                    // Collects ticked parts in list order. The result can be empty, and onSave
                    // still receives it.
                    ArrayList<PartSearchBean> selected = new ArrayList<>();
                    for (int i = 0; i < mParts.size(); i++) {
                        PartSearchBean bean = mParts.get(i);
                        if (bean.isSelected) {
                            selected.add(bean);
                        }
                    }
                    mListener.onSave(selected);
                }
                // The sheet closes on save whether or not a listener is set.
                dismiss();
                break;
        }
    }

    public interface OnListener {
        void onDetail(int position, PartSearchBean partBean);

        void onSave(ArrayList<PartSearchBean> selected);
    }
}
