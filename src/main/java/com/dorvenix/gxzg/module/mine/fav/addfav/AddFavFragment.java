/*
 * Screen for entering a group name. It sets up the toolbar and hands its EditText to the view
 * model. The toolbar action runs the view model's save command. When the view model posts an
 * existing entity, the screen switches the title and action text to edit mode and fills in the
 * name. A text watcher recolours the action text depending on whether the field is empty.
 */
package com.dorvenix.gxzg.module.mine.fav.addfav;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;

import unnamed.AddFavBinding;

public class AddFavFragment extends BaseBindingFragment<AddFavBinding, AddFavViewModel> {

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.txt_add_fav_new_list)
                .setActionText(R.string.txt_dialog_fav_complete)
                .setActionTextColor(R.color.blue_30_1c8aff)
                .setOnActionClickListener(v -> viewModel.saveCommand.execute())
                .setLeftActionText(R.string.txt_cancel)
                .setLeftTextColor(R.color.color_77818c)
                .showNavigation(false)
                .setLeftActionVisible(View.VISIBLE)
                .setActionVisible(View.VISIBLE)
                .setLeftActionListener(v -> onFinish());
        // saveCommand reads the text straight from this EditText and calls requireNonNull on it,
        // so this must be set before any save can run.
        viewModel.groupNameField.set(binding.groupNameEdit);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // loadData sets a value only when the arguments carry an entity. The cursor is placed
        // after the last character, so a 5-character name gives selection 5.
        viewModel.entityLiveData.observe(this, result -> {
            getToolBar().setTitle(R.string.txt_fav_add_edit)
                    .setActionText(R.string.txt_action_edit);
            binding.groupNameEdit.setText(result.getGroupName());
            binding.groupNameEdit.setSelection(result.getGroupName().length());
        });
        binding.groupNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field keeps the action colour set in initData, and any text switches to
                // the other colour. Saving an empty name is also ignored by the view model.
                if (TextUtils.isEmpty(s)) {
                    getToolBar().setActionTextColor(R.color.blue_30_1c8aff);
                } else {
                    getToolBar().setActionTextColor(R.color.c8aff);
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_add_fav;
    }

    @Override
    public int initVariableId() {
        return 5;
    }
}
