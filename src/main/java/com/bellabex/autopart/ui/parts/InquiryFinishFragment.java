/*
 * Shows the last step of an inquiry, where tapping save_tv asks the hosting context to go home
 * through InquiryListener.onGoHome.
 */
package com.bellabex.autopart.ui.parts;

import android.content.Context;

import butterknife.OnClick;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.ui.listener.InquiryListener;

public class InquiryFinishFragment extends BaseFragment {

    private InquiryListener mListener;

    public static InquiryFinishFragment newInstance() {
        return new InquiryFinishFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement InquiryListener; attaching to any other context throws, so
        // mListener is always set once the fragment is attached.
        if (context instanceof InquiryListener) {
            mListener = (InquiryListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_inquiry_finish;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.save_tv)
    public void onViewClicked() {
        if (null != mListener) mListener.onGoHome();
    }
}
