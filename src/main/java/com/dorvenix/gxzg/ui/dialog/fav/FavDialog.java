/*
 * Bottom dialog that embeds a group list fragment and remembers the group the user last tapped.
 * setType must be called before the views are created, because initViews passes focusType to the
 * list, and focusId is later sent to the listener. "Done" reports the selection and leaves closing
 * to the listener; with no selection or no listener it just closes.
 */
package com.dorvenix.gxzg.ui.dialog.fav;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.ui.dialog.BaseDialog;

import unnamed.DialogFavListBinding;
import unnamed.DialogUtils;

/**
 * Bottom panel shown after a favourite was added: the user picks one of the groups of that
 * focus type (FavSelectListFragment) and taps "done", which hands (groupId, focusId) to the
 * listener (no choice leaves it in the default group); "new group" asks the listener to open
 * the new-group page. Call setType before showing the dialog.
 */
public class FavDialog extends BaseDialog<DialogFavListBinding> {
    private int focusType;
    private String focusId;
    /**
     * Empty until a row is picked; an empty value means the favourite keeps its default group.
     */
    private String selectedGroupId = "";
    private OnCompleteListener listener;

    public interface OnCompleteListener {
        /**
         * The group chosen and the favourite to file into it.
         */
        void onComplete(String groupId, String focusId);

        /**
         * Called when the new-group entry is tapped; the dialog itself stays open.
         */
        void onAddClick();
    }

    public void setType(int focusType, String focusId) {
        this.focusType = focusType;
        this.focusId = focusId;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_fav_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A recreated dialog already has its child list, which is reused here. In either case its
        // type and select listener are set again below.
        FavSelectListFragment listFragment = (FavSelectListFragment) getChildFragmentManager()
                .findFragmentById(R.id.flFavList);
        if (listFragment == null) {
            listFragment = new FavSelectListFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), listFragment, R.id.flFavList);
        }
        listFragment.setData(focusType);
        listFragment.setSelectListener(groupId -> selectedGroupId = groupId);
        binding.tvFavAdd.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddClick();
            }
        });
        binding.tvFavComplete.setOnClickListener(v -> {
            // Without a choice the favourite stays in the default group it was added to.
            if (listener == null || TextUtils.isEmpty(selectedGroupId)) {
                dismiss();
            } else {
                // The dialog does not dismiss itself here; the listener decides when to close it.
                listener.onComplete(selectedGroupId, focusId);
            }
        });
    }
}
