/*
 * Shows a vehicle's basic details: a title, a year line, a logo loaded with Glide and a key/value
 * configuration list parsed from the mains string. getInstance stores four strings in the
 * arguments, and onCreateView reads them back with "" as the default. mains is split into lines,
 * and each line is split on ":" into a TitleContentEntity. The copy icon is shown only when the
 * title contains the "车架号: " marker; tapping it copies the title with that marker removed.
 */
package com.bellabex.autopart.maintenance;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.TitleContentEntity;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.CustomDividerItemDecoration;

import java.util.ArrayList;

public class MaintainCarBaseInfoFragment extends Fragment implements View.OnClickListener {
    private TextView titleTv;
    private View copyIv;
    private ImageView imageIv;
    private TextView carInfoTv;
    private RecyclerView carConfigRv;

    /**
     * These argument keys must match the ones read in onCreateView.
     */
    public static MaintainCarBaseInfoFragment getInstance(String title, String year, String imglogo, String mains) {
        MaintainCarBaseInfoFragment fragment = new MaintainCarBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("year", year);
        bundle.putString("imglogo", imglogo);
        bundle.putString("mains", mains);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_car_base_info, container, false);
        initView(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With the "" default, a missing or null value still gives a string, so the split and
            // contains calls below never get null.
            String title = arguments.getString("title", "");
            String year = arguments.getString("year", "");
            String imglogo = arguments.getString("imglogo", "");
            String mains = arguments.getString("mains", "");
            Glide.with(getContext()).load(imglogo).into(imageIv);
            // For example, "A:1\nB:2" gives two rows. An empty mains string still yields one
            // element, so one row with an empty key and an empty value is shown.
            String[] split = mains.split("\n");
            ArrayList<TitleContentEntity> titleContentEntities = new ArrayList<>(split.length);
            for (String str : split) {
                // Only the first two pieces are kept. "T:10:30" becomes key "T" and value "10",
                // and a line with no colon becomes the key with an empty value.
                String[] keyValue = str.split(":");
                String key = "";
                String value = "";
                if (keyValue.length > 0) key = keyValue[0];
                if (keyValue.length > 1) value = keyValue[1];

                titleContentEntities.add(new TitleContentEntity(key, value));
            }

            CarConfigAdapter adapter = new CarConfigAdapter(titleContentEntities);
            carConfigRv.setAdapter(adapter);

            titleTv.setText(title);
            carInfoTv.setText(year);
            // The match is on the exact marker, including the space after the colon.
            copyIv.setVisibility(title.contains("车架号: ") ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    private void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        copyIv = view.findViewById(R.id.iv_copy);
        imageIv = view.findViewById(R.id.image_iv);
        carInfoTv = view.findViewById(R.id.car_info_tv);
        carConfigRv = view.findViewById(R.id.car_config_rv);
        carConfigRv.setNestedScrollingEnabled(false);
        // Rows are divided by a 1-pixel line in the color_F2F2F2 colour.
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(1,
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_F2F2F2)));
        itemDecoration.setHeight(1);

        carConfigRv.addItemDecoration(itemDecoration);
        carConfigRv.setLayoutManager(new LinearLayoutManager(getContext()));

        copyIv.setOnClickListener(this);
        // The switch_model_tv click falls into the default case in onClick, which does nothing.
        view.findViewById(R.id.switch_model_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_copy:
                // The title is trimmed first and then stripped of the marker, so "车架号: ABC" copies
                // "ABC".
                CopyUtil.copyText(titleTv.getText().toString().trim().replace("车架号: ",""));
                ToastUtil.showToast("复制成功");
                break;
            default:
                break;
        }
    }
}
