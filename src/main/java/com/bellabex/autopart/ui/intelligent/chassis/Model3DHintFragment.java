/*
 * Builds a plain AlertDialog with the 3D hint message and one positive button. Its null listener
 * just lets the dialog dismiss. getInstance returns a new fragment with no arguments each time.
 */
package com.bellabex.autopart.ui.intelligent.chassis;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bellabex.autopart.R;

/**
 * 首次打开三维底盘时的操作提示
 */
public class Model3DHintFragment extends DialogFragment {

    public static Model3DHintFragment getInstance() {
        return new Model3DHintFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.catalog_3d_hint)
                .setPositiveButton(R.string.catalog_save, null)
                .create();
    }
}
