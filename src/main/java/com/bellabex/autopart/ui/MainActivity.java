/*
 * Hosts five tab fragments in one container and switches between them from a RadioGroup. initView
 * builds the fragments and replaces any that the FragmentManager already holds under the tags tab0
 * to tab4. It then wires the group so that each checked change maps a button id to an index and
 * calls showTab. showTab hides every other added fragment, adds the target on its first use, and
 * records it in mCurrent.
 */
package com.bellabex.autopart.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.ui.home.HomeFragment;
import com.bellabex.autopart.ui.inquiry.InquiryListFragment;
import com.bellabex.autopart.ui.order.OrderFragment;
import com.bellabex.autopart.ui.user.MineFragment;
import com.bellabex.autopart.ui.user.message.MessageFragment;

/**
 * 主界面：首页、询价、订单、消息、我的五个标签页
 */
public class MainActivity extends BaseActivity {
    private RadioGroup rgTab;
    private Fragment[] mFragments;
    private Fragment mCurrent;

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity and closes the screens
     * above it, instead of stacking a second copy.
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        rgTab = findViewById(R.id.rg_tab);
        mFragments = new Fragment[]{HomeFragment.newInstance(), InquiryListFragment.newInstance(),
                OrderFragment.newInstance(), MessageFragment.newInstance(), MineFragment.newInstance()};
        // Fragments the system rebuilt after recreation are found by tag and replace the fresh
        // instances, so showTab never adds a second fragment under the same tag.
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments[i] = restored;
            }
        }
        rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(indexOf(checkedId)));
        // The listener must already be set here, because checking home fires it and that call adds
        // the first tab through showTab(0).
        rgTab.check(R.id.rb_home);
    }

    /**
     * 切换到询价标签页，并打开其中第index个列表
     */
    public void goInquiry(int index) {
        ((InquiryListFragment) mFragments[1]).setInquiryIndex(index);
        // RadioGroup does not fire the listener when the inquiry button is already checked, so in
        // that case only the index set above takes effect.
        rgTab.check(R.id.rb_inquiry);
    }

    /**
     * Any id that is not listed, including the home button, maps to tab 0.
     */
    private int indexOf(int checkedId) {
        if (checkedId == R.id.rb_inquiry) return 1;
        if (checkedId == R.id.rb_order) return 2;
        if (checkedId == R.id.rb_message) return 3;
        if (checkedId == R.id.rb_mine) return 4;
        return 0;
    }

    private void showTab(int index) {
        Fragment target = mFragments[index];
        // Returns early when the target is already the current fragment, for example when the same
        // tab is checked again.
        if (target == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != target && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_main, target, "tab" + index);
        }
        // commitNow applies the change at once, so isAdded is already true for this target on the
        // next switch.
        transaction.commitNow();
        mCurrent = target;
    }
}
