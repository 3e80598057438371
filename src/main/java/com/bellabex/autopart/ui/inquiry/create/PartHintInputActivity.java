/*
 * Screen for typing a part name and picking parts from the matching suggestions. Each edit of the
 * input asks InquiryCreateViewModel to search, using the mcid, brandCode and vin passed in the
 * launching intent, and the observed hint list is pushed into PartHintInputAdapter. Picked parts
 * live in the shared GlobalVar.sAccuratePart list. The adapter callbacks add or remove entries
 * there, and showPartCount turns the list's size into the badge and counter.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.SearchPartNameBean;
import com.bellabex.autopart.ui.dialog.SelectedPartDialogFragment;
import com.bellabex.autopart.util.AnimManager;
import com.bellabex.autopart.widget.ClearWithIconEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PartHintInputActivity extends BaseActivity implements PartHintInputAdapter.OnItemClickListener {

    @BindView(R.id.peijian_ll)
    LinearLayout peijianLl;

    @BindView(R.id.cet_input)
    ClearWithIconEditText cetInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.peijian_iv)
    ImageView peijianIv;
    @BindView(R.id.peijian_num_tv)
    TextView peijianNumTv;
    @BindView(R.id.part_count_tv)
    TextView partCountTv;

    private PartHintInputAdapter mAdapter;
    private InquiryCreateViewModel mViewModel;
    private String mMcid;
    private String mBrandCode;
    private String mVin;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_part_hint_input;
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PartHintInputAdapter();
        rvList.setAdapter(mAdapter);

        cetInput.requestFocus();
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(InquiryCreateViewModel.class);
        Intent intent = getIntent();
        mMcid = intent.getStringExtra("mcid");
        mBrandCode = intent.getStringExtra("brandCode");
        mVin = intent.getStringExtra("vin");

        // Each search result ends the loading state started in searchVin, and a null list is shown
        // as an empty one.
        mViewModel.mHintNameData.observe(this, new Observer<List<SearchPartNameBean>>() {
            @Override
            public void onChanged(List<SearchPartNameBean> hints) {
                hideLoading();
                if (hints == null) {
                    hints = new ArrayList<>();
                }
                mAdapter.setData(hints);
            }
        });
    }

    @Override
    protected void initListener() {
        cetInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A search starts on every change of the text, not only when typing stops.
                searchVin();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mAdapter.setListener(this);
    }

    private void searchVin() {
        String vinName = cetInput.getText().toString().trim();
        // Blank or whitespace-only input clears the suggestions and skips both the loading
        // indicator and the request.
        if (TextUtils.isEmpty(vinName)) {
            mAdapter.setData(new ArrayList<>());
            return;
        }
        showLoading();

        mViewModel.searchPartName(vinName, mMcid, mBrandCode, mVin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounting on each resume picks up any change made to the shared list while this screen
        // was hidden.
        showPartCount();
    }

    private void showPartCount() {
        int size = GlobalVar.sAccuratePart.size();
        // An empty selection disables the selected-parts button and hides the badge. With 3 parts,
        // the badge reads 3 and the counter reads 已选零件3.
        peijianLl.setEnabled(size > 0);
        peijianIv.setSelected(size > 0);
        peijianNumTv.setText(String.valueOf(size));
        peijianNumTv.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
        partCountTv.setText("已选零件" + size);
    }

    @OnClick({R.id.tv_cancel, R.id.save_tv, R.id.peijian_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.peijian_ll:
                SelectedPartDialogFragment fragment = SelectedPartDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), "part");
                fragment.setListener(new SelectedPartDialogFragment.OnListener() {
                    @Override
                    public void onItemClick(int position, CarModelPartDetailEntity entity) {

                    }

                    @Override
                    public void onDelete() {
                        showPartCount();
                        mAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.save_tv:
                ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry")
                        .withInt("global_part", 1).navigation();
                break;
        }
    }

    @Override
    public void onAddPartClick(int position, CharSequence text, View view) {
        // Animates an icon flying from the tapped add button to the selected-parts icon, then
        // records the part.
        new AnimManager.Builder()
                .with(this)
                .startView(view)
                .endView(peijianIv)
                .imageUrl(R.drawable.img_tianjia)
                .build()
                .startAnim();
        CarModelPartDetailEntity entity = new CarModelPartDetailEntity();
        // Only the label is filled in, and the adapter matches rows against this label to show
        // them as added.
        entity.label = text.toString();
        GlobalVar.sAccuratePart.add(entity);
        showPartCount();
    }

    @Override
    public void onDeleteClick(int position, CharSequence text) {
        Iterator<CarModelPartDetailEntity> iterator = GlobalVar.sAccuratePart.iterator();
        while (iterator.hasNext()) {
            CarModelPartDetailEntity partDetailEntity = iterator.next();
            // Only the first entry with a matching label is removed, so if the same label was
            // added twice, one copy stays.
            if (TextUtils.equals(partDetailEntity.label, text)) {
                iterator.remove();
                break;
            }
        }

        showPartCount();
    }
}
