/*
 * Supplies the fragment_dialogue layout to BaseFragment; initView binds nothing and loads nothing,
 * so only that layout is shown.
 */
package com.bellabex.autopart.ui.user.message;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;

public class DialogueFragment extends BaseFragment {

    public static DialogueFragment newInstance() {
        return new DialogueFragment();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_dialogue;
    }

    @Override
    protected void initView() {

    }


}
