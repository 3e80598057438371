/*
 * Shows the shared list GlobalVar.sAccuratePart in a bottom sheet and lets the user open or remove
 * entries. A delete removes the part from that shared list itself, then updates the adapter and
 * notifies the caller's OnListener. Taps on a part are passed to the listener unchanged. Once the
 * list becomes empty, the sheet closes itself.
 */
package com.bellabex.autopart.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.ui.intelligent.SelectedPartDetailAdapter;

/**
 * The parts picked so far (GlobalVar.sAccuratePart); a part can be removed from the pick here.
 */
public class SelectedPartDialogFragment extends BottomSheetDialogFragment {
    private OnListener mListener;

    public interface OnListener {
        void onItemClick(int position, CarModelPartDetailEntity entity);

        void onDelete();
    }

    public static SelectedPartDialogFragment newInstance() {
        return new SelectedPartDialogFragment();
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_selected_part, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel only dismisses; parts already deleted stay removed from the shared list.
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectedPartDetailAdapter adapter = new SelectedPartDetailAdapter();
        adapter.setData(GlobalVar.sAccuratePart);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectedPartDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, CarModelPartDetailEntity entity) {
                if (mListener != null) {
                    mListener.onItemClick(pos, entity);
                }
            }

            @Override
            public void onDeleteClick(int pos, CarModelPartDetailEntity entity) {
                // pos comes from the adapter's callback and is used as an index into
                // GlobalVar.sAccuratePart, so the adapter rows and the shared list must stay in
                // the same order.
                GlobalVar.sAccuratePart.remove(pos);
                adapter.notifyItemRemoved(pos);
                if (mListener != null) {
                    // onDelete carries no position, so the listener has to read the shared list to
                    // see what remains.
                    mListener.onDelete();
                }
                // With the last part gone, the sheet closes instead of staying open on an empty
                // list.
                if (GlobalVar.sAccuratePart.isEmpty()) {
                    dismiss();
                }
            }
        });
    }
}
