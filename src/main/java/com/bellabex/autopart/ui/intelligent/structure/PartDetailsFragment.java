/*
 * Shows the details of one part and offers copy and add actions for it. The part must be given
 * through setPartsBean before the view is created, because onCreateView fills the fields only once
 * from it. Setting it later does not redraw. The add button starts disabled when the part's pid is
 * already in GlobalVar.sAccuratePart. A successful add click reports the part to the listener and
 * disables the button.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.PartsEntity;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;

public class PartDetailsFragment extends BaseFragment implements View.OnClickListener {

    private onExpandListener mListener;

    private TextView partsPosition;
    private TextView partNumberTv;
    private ImageView ivCopy;
    private TextView nameTv;
    private TextView priceTv;
    private TextView typeTv;
    private TextView remarkTv;
    private TextView addTv;

    private PartsEntity.PartsBean mPart;

    public static PartDetailsFragment newInstance() {
        return new PartDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_part_details, container, false);

        initView(view);

        // Without a part, the views keep their layout defaults.
        if (mPart != null) {
            updateBaseInfo(mPart);
        }

        return view;
    }

    @Override
    protected void initView() {
    }

    private void initView(View view) {
        partsPosition = view.findViewById(R.id.parts_position);
        partNumberTv = view.findViewById(R.id.part_number_tv);
        ivCopy = view.findViewById(R.id.iv_copy);
        nameTv = view.findViewById(R.id.name_tv);
        priceTv = view.findViewById(R.id.price_tv);
        typeTv = view.findViewById(R.id.type_tv);
        remarkTv = view.findViewById(R.id.remark_tv);
        addTv = view.findViewById(R.id.add_tv);

        ivCopy.setOnClickListener(this);
        addTv.setOnClickListener(this);
    }

    private void updateBaseInfo(PartsEntity.PartsBean part) {
        // The position uses a format string, while the other fields show the raw values. Null
        // fields make the TextViews show empty text.
        partsPosition.setText(getString(R.string.position, part.itid));
        partNumberTv.setText(part.pid);
        nameTv.setText(part.label);
        priceTv.setText(part.prices);
        typeTv.setText(part.model);
        remarkTv.setText(part.remark);

        //判断是否在精准采购中。
        boolean addEnable = true;
        for (CarModelPartDetailEntity entity : GlobalVar.sAccuratePart) {
            // This reads mPart rather than the part parameter. The two are the same object because
            // the only call passes mPart.
            if (TextUtils.equals(entity.pid, mPart.pid)) {
                addEnable = false;
                break;
            }
        }
        addTv.setEnabled(addEnable);
    }

    public void setPartsBean(PartsEntity.PartsBean part) {
        mPart = part;
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_part_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_copy:
                // The displayed number is trimmed before copying, so stray spaces from the data
                // are not copied.
                CopyUtil.copyText(partNumberTv.getText().toString().trim());
                ToastUtil.showToast("复制成功");
                break;
            case R.id.add_tv:
                PartsEntity.PartsBean part = mPart;
                // With no part or no listener, the click does nothing and the button stays
                // enabled.
                if (part != null && mListener != null) {
                    mListener.onAdd(part, v);
                    //点击添加按钮后，就不能再次点击了。
                    addTv.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must be set before the add button is tapped, or the tap is dropped.
     */
    public void setonExpandListener(onExpandListener listener) {
        mListener = listener;
    }

    public interface onExpandListener {
        void onAdd(PartsEntity.PartsBean part, View addView);
    }
}
