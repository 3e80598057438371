/*
 * Screen for picking images that hosts a PickerFragment and a FolderFragment in one container,
 * showing one and hiding the other. It opens on the picker with a null folder. Back from the
 * picker switches to the folder list, and tapping a folder points the picker at that folder and
 * shows it again. The selection limit comes from the launching intent, and picked images are
 * returned as the activity result before it closes.
 */
package com.bellabex.autopart.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.darsh.multipleimageselect.helpers.Constants;
import com.darsh.multipleimageselect.models.Image;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.photo.ImageFolder;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity implements View.OnClickListener, FolderAdapter.OnFolderClickListener, PickerFragment.OnPickedListener {
    private FolderFragment mFolderFragment;
    private PickerFragment mPickerFragment;
    /**
     * The fragment currently shown. onBackPressed decides what back does from its type, and
     * switchFragment hides it before showing the next one.
     */
    private Fragment mCurrentFragment;
    private TextView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Intent intent = getIntent();
        if (intent==null){
            finish();
            return;
        }
        // The limit goes into the image library's static Constants.limit, so it applies to
        // everything reading that field; it is 10 when the intent has no "limit" extra.
        Constants.limit = intent.getIntExtra("limit",10);
        View left = findViewById(R.id.left);
        left.setOnClickListener(this);
        mTitleView = findViewById(R.id.title);
        TextView right = findViewById(R.id.right);
        right.setText("取消");
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(this);
        mTitleView.setText("最近项目");
        mFolderFragment = new FolderFragment();
        mPickerFragment = PickerFragment.newInstance(null);
        mCurrentFragment = mPickerFragment;
        // After recreation, the fragment manager has already restored the previously added
        // fragments. Those instances replace the fresh ones above, and the one not hidden becomes
        // current, so nothing is added to the container twice.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof FolderFragment) {
                    mFolderFragment = (FolderFragment) f;
                } else if (f instanceof PickerFragment) {
                    mPickerFragment = (PickerFragment) f;
                } else {
                    // Fragments of any other type are skipped so they can never become
                    // mCurrentFragment.
                    continue;
                }
                if (!f.isHidden()) {
                    mCurrentFragment = f;
                }
            }
        }
        // On first launch, the picker is not yet added, so it is placed in the container; after
        // restoration, the current fragment is already attached and this is skipped.
        if (!mCurrentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,mCurrentFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The left title button behaves exactly like the system back key.
            case R.id.left:
                onBackPressed();
                break;
            case R.id.right:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // From the folder list, back leaves the activity; from the picker, it goes to the folder
        // list instead.
        if (mCurrentFragment instanceof FolderFragment){
            super.onBackPressed();
        }else if (mCurrentFragment instanceof PickerFragment) {
            mTitleView.setText(R.string.gallery);
            switchFragment(mFolderFragment);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fragments are hidden rather than replaced, so the hidden one keeps its view and state. The
     * target is added on the first switch and only shown after that, and mCurrentFragment changes
     * right away even though the commit runs later.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()){
            transaction.hide(mCurrentFragment).add(R.id.container,fragment).commit();
        }else {
            transaction.hide(mCurrentFragment).show(fragment).commit();
        }
        mCurrentFragment = fragment;
    }

    /**
     * Sends the folder's getDir value, which PhotoViewModel fills with the bucket display name, to
     * the picker. The picker is then shown, titled with the folder's name.
     */
    @Override
    public void onFolderClick(ImageFolder folder) {
        if (mPickerFragment == null) {
            mPickerFragment = PickerFragment.newInstance(folder.getDir());
        } else {
            mPickerFragment.updateFolder(folder.getDir());
        }
        switchFragment(mPickerFragment);
        mTitleView.setText(folder.getName());
    }

    @Override
    public void onPicked(ArrayList<Image> images) {
        // Only a non-empty selection sets RESULT_OK with the "images" extra. An empty or null list
        // just finishes with the default canceled result.
        if (images!=null&&!images.isEmpty()){
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("images",images);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void onUpTitle(String title) {
        mTitleView.setText(title);
    }
}
